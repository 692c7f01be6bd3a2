// Stand-in for the search server's image endpoints (related images, rich metadata, more images,
// short links, saves) and for an image host, which can't be had here: a server on this machine.
package com.google.android.apps.gsa.search.core.google;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import unnamed.BatchRequest;
import unnamed.ImageGroupInfo;
import unnamed.ImageItem;
import unnamed.ImageResult;
import unnamed.ImageSource;
import unnamed.ImageSourceParser;
import unnamed.MessageSerializer;
import unnamed.ProductMetadata;
import unnamed.RecipeMetadata;
import unnamed.RelatedImagesResponse;
import unnamed.ResponseMessage;
import unnamed.RichMetadata;
import unnamed.RichMetadataItem;
import unnamed.RichMetadataResponse;
import unnamed.ShareResponse;
import unnamed.VideoMetadata;

/**
 * A search domain and image host on this machine, set as the search domain. It serves solid PNG
 * images (/thumb/NAME.png 40x30, /full/NAME.png 400x300) and answers the viewer's endpoints with
 * messages built from the request: related images of the image asked for, rich metadata of each id,
 * more images of the page asked for, a short link of the image, and saves it keeps. Related images
 * of ids that start with "fail", and thumbnails whose name holds "missing", are not found.
 */
public final class ViewerServer {
  public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
  public final List<BatchRequest> saveRequests = Collections.synchronizedList(new ArrayList<BatchRequest>());
  private static final String SEARCH_DOMAIN = "search.test";
  public final String base;
  private final HttpServer server;

  public ViewerServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
    server.createContext("/", this::handle);
    server.start();
    base = "http://localhost:" + server.getAddress().getPort();
    // The search domain is a host name without a port, as the host gives it: the save and share
    // URLs set it with Uri.Builder.authority, which escapes a ':'. Requests to it reach this
    // server as the HTTP proxy (".test" names no real host).
    System.setProperty("search.domain", SEARCH_DOMAIN);
    System.setProperty("search.domain.scheme", "http");
    System.setProperty("http.proxyHost", "localhost");
    System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
  }

  public void stop() {
    server.stop(0);
    System.clearProperty("http.proxyHost");
    System.clearProperty("http.proxyPort");
  }

  /** The JSON the results page passes for images {@code ids}, with the message fields by name. */
  public String imagesJson(String... ids) {
    StringBuilder json = new StringBuilder("{\"results\":[");
    for (int i = 0; i < ids.length; i++) {
      json.append(i == 0 ? "" : ",").append(imageJson(ids[i]));
    }
    return json.append("]}").toString();
  }

  private String imageJson(String id) {
    return String.format("{\"id\":\"%1$s\",\"imageId\":\"%1$s\",\"url\":\"%2$s/full/%1$s.png\",\"presenceFlags\":2,"
        + "\"thumbnail\":{\"url\":\"%2$s/thumb/%1$s.png\"},\"fullSize\":{\"url\":\"%2$s/full/%1$s.png\",\"width\":400,\"height\":300},"
        + "\"source\":{\"url\":\"%2$s/full/%1$s.png\",\"width\":400,\"height\":300},\"size\":{\"width\":400,\"height\":300,\"presenceFlags\":6},"
        + "\"metadata\":{\"altText\":\"Picture %1$s\",\"width\":400,\"height\":300},"
        + "\"details\":{\"title\":\"Title %1$s\",\"url\":\"%2$s/page/%1$s\",\"sourceUrl\":\"%2$s/page/%1$s\",\"name\":\"doc-%1$s\","
        + "\"thumbnailUrl\":\"%2$s/thumb/%1$s.png\",\"presenceFlags\":34},"
        + "\"sourceExtension\":{\"domain\":\"site-%1$s.example\"},\"docExtension\":{\"docId\":\"doc-%1$s\",\"referrerUrl\":\"%2$s/page/%1$s\"}}",
        id, base);
  }

  private ImageResult image(String id) {
    return ImageSourceParser.parseSource(imagesJson(id)).results[0];
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String query = exchange.getRequestURI().getRawQuery();
    requests.add(path + (query == null ? "" : "?" + query));
    MessageSerializer answer = null;
    byte[] body = null;
    if ((path.startsWith("/thumb/") && !path.contains("missing")) || path.startsWith("/full/")) {
      boolean thumb = path.startsWith("/thumb/");
      body = png(thumb ? 40 : 400, thumb ? 30 : 300, path.hashCode() & 0xFFFFFF);
    } else if (path.equals("/async/imgri") && !find(query, "imgdii:([^,]+)").startsWith("fail")) {
      String id = find(query, "imgdii:([^,]+)");
      RelatedImagesResponse related = new RelatedImagesResponse();
      related.resultSet = new ImageSource();
      related.resultSet.results = new ImageResult[] {image(id + "-r1"), image(id + "-r2"), image(id + "-r3")};
      for (ImageResult result : related.resultSet.results) {
        result.groupInfo = new ImageGroupInfo();
      }
      related.resultSet.results[1].groupInfo.lastInGroup = true;
      related.resultSet.results[2].groupInfo.lastInGroup = true;
      related.metadata = "tbs=simg:" + id;
      answer = related;
    } else if (path.equals("/search") && query.contains("asearch=imgmd")) {
      RichMetadata rich = new RichMetadata();
      rich.metadata = new RichMetadataResponse();
      String[] entries = find(query, "mdids:([^,]*)").split("%3B");
      rich.metadata.items = new RichMetadataItem[entries.length];
      for (int i = 0; i < entries.length; i++) {
        rich.metadata.items[i] = new RichMetadataItem();
        rich.metadata.items[i].image = item(entries[i].split("%20")[0], (i + 1) % 3);
      }
      answer = rich;
    } else if (path.equals("/search") && query.contains("asearch=isch")) {
      String page = find(query, "ijn:(\\d+)");
      ResponseMessage more = new ResponseMessage();
      more.resultSet = new ImageSource();
      more.resultSet.results = new ImageResult[] {image("m" + page + "a"), image("m" + page + "b")};
      answer = more;
    } else if (path.equals("/async/imgsh")) {
      ShareResponse share = new ShareResponse();
      String imgres = URLDecoder.decode(URLDecoder.decode(query, "UTF-8"), "UTF-8");
      share.shortUrl = base + "/s/" + find(imgres, "tbnid=([^&,]+)");
      answer = share;
    } else if (path.equals("/save/agsa")) {
      byte[] request = exchange.getRequestBody().readAllBytes();
      saveRequests.add(MessageSerializer.parse(new BatchRequest(), request, request.length));
      body = new byte[0];
    }
    if (answer != null) {
      body = MessageSerializer.serialize(answer);
    }
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null || body.length == 0 ? -1 : body.length);
    if (body != null && body.length > 0) {
      exchange.getResponseBody().write(body);
    }
    exchange.close();
  }

  /** A product, a recipe or a video card for image {@code id}. */
  private static ImageItem item(String id, int kind) {
    ImageItem item = new ImageItem();
    item.id = id;
    if (kind == 0) {
      item.productMetadata = new ProductMetadata();
      item.productMetadata.flags = 512 | 256 | 16 | 4 | 2 | 1;
      item.productMetadata.price = 19.5;
      item.productMetadata.currencyCode = "USD";
      item.productMetadata.rating = 4.5;
      item.productMetadata.reviewCount = 12;
      item.productMetadata.brand = "Brand " + id;
      item.productMetadata.inStock = true;
      item.productMetadata.description = "Product " + id;
      item.productMetadata.caption = "Caption " + id;
    } else if (kind == 1) {
      item.recipeMetadata = new RecipeMetadata();
      item.recipeMetadata.flags = 8 | 16 | 32;
      item.recipeMetadata.description = "Recipe " + id;
      item.recipeMetadata.totalTime = "30 min";
      item.recipeMetadata.yield = "4 servings";
      item.recipeMetadata.ingredients = new String[] {"flour", "eggs"};
    } else {
      item.videoMetadata = new VideoMetadata();
      item.videoMetadata.flags = 4 | 8 | 256 | 2;
      item.videoMetadata.duration = "3:15";
      item.videoMetadata.viewCount = 1000;
      item.videoMetadata.commentCount = 7;
      item.videoMetadata.description = "Video " + id;
    }
    return item;
  }

  private static String find(String text, String regex) {
    Matcher matcher = Pattern.compile(regex).matcher(text);
    return matcher.find() ? matcher.group(1) : "";
  }

  /** A PNG of one colour. */
  private static byte[] png(int width, int height, int rgb) throws IOException {
    ByteArrayOutputStream pixels = new ByteArrayOutputStream();
    try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
      for (int y = 0; y < height; y++) {
        deflater.write(0);
        for (int x = 0; x < width; x++) {
          deflater.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
        }
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
    chunk(png, "IHDR", new byte[] {0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
    chunk(png, "IDAT", pixels.toByteArray());
    chunk(png, "IEND", new byte[0]);
    return png.toByteArray();
  }

  private static void chunk(OutputStream out, String type, byte[] data) throws IOException {
    byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(typeBytes);
    crc.update(data);
    out.write(new byte[] {(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
    out.write(typeBytes);
    out.write(data);
    long value = crc.getValue();
    out.write(new byte[] {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
  }
}
