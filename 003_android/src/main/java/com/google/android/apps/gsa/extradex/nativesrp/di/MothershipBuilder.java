/*
 * Builds the MothershipRequest protocol buffer for a Query. buildRequest fills an SrpRequest from
 * the query's text and search params, then buildClientParams gathers URL parameters, headers,
 * client data and card traits through a SearchUrlBuilder taken from the lazily fetched
 * SearchUrlHelper. That builder is state shared by the helper methods: parseClientData reads its
 * X-Client-Data byte header, and buildHeaders then removes that entry from the same map, so they
 * must run in that order. buildRequestBytes serializes the finished message.
 */
package com.google.android.apps.gsa.extradex.nativesrp.di;

import com.google.android.apps.gsa.search.core.google.SearchUrlBuilder;
import com.google.android.apps.gsa.search.core.google.SearchUrlHelper;
import com.google.android.apps.gsa.search.core.nativesrpui.api.MothershipRequestBuilder;
import com.google.android.apps.gsa.shared.search.Query;
import com.google.android.apps.gsa.shared.util.ByteEncoding;
import com.google.android.apps.gsa.shared.util.KeyValueParser;
import com.google.android.apps.gsa.shared.util.common.Logs;
import com.google.clientdata.protos.nano.api.messages.ClientDataHeader;
import com.google.common.collect.ImmutableList;
import com.google.mothership.protos.nano.api.messages.CardTraits;
import com.google.mothership.protos.nano.api.messages.ClientParams;
import com.google.mothership.protos.nano.api.messages.Header;
import com.google.mothership.protos.nano.api.messages.MothershipRequest;
import com.google.mothership.protos.nano.api.messages.QueryParam;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.srp.protos.nano.api.messages.QueryInfo;
import com.google.srp.protos.nano.api.messages.RequestContext;
import com.google.srp.protos.nano.api.messages.SearchParams;
import com.google.srp.protos.nano.api.messages.SrpRequest;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MothershipBuilder implements MothershipRequestBuilder {
  private Lazy searchUrlHelper;
  public MothershipBuilder(Lazy searchUrlHelper) {
    super();
    this.searchUrlHelper = searchUrlHelper;
  }

  public final byte[] buildRequestBytes(Query query) {
    return MessageNano.toByteArray(buildRequest(query));
  }

  public final MothershipRequest buildRequest(Query query) {
    MothershipRequest request = new MothershipRequest();
    SrpRequest srpRequest = new SrpRequest();
    // An empty query string leaves srpRequest.query unset. A non-empty one sets presence bit 1 on
    // QueryInfo along with its text.
    if (!query.queryString.isEmpty()) {
      QueryInfo queryWrapper = new QueryInfo();
      queryWrapper.bitField0_ |= 1;
      if (query.queryString == null) {
        throw new NullPointerException();
      }
      queryWrapper.text = query.queryString;
      srpRequest.query = queryWrapper;
    }
    
    srpRequest.enabled = true;
    // enabled is set to true on every request and marked present by bit 1.
    srpRequest.bitField0_ |= 1;

    srpRequest.requestContext = new RequestContext();
    RequestContext requestContext = srpRequest.requestContext;
    requestContext.type = 6;
    requestContext.bitField0_ |= 1;

    // searchParams is attached even when neither field below is set. text uses presence bit 2 and
    // code uses bit 1, and a code of 0 counts as absent.
    SearchParams cardParams = new SearchParams();
    
    srpRequest.searchParams = cardParams;
    if (query.searchParamsText != null) {
      cardParams.text = query.searchParamsText;
      cardParams.bitField0_ |= 2;
    }
    
    if (query.searchParamsCode != 0) {
      cardParams.code = query.searchParamsCode;
      cardParams.bitField0_ |= 1;
    }
    
    request.srpRequest = srpRequest;

    request.clientParams = buildClientParams(query, (SearchUrlHelper) this.searchUrlHelper.get());
    
    return request;
  }

  /**
   * @return ClientParams object to be set in the protobuffer to pass certain client-specific
   *         attributes to Mothership
   */
  private static ClientParams buildClientParams(Query query, SearchUrlHelper searchUrlHelper) {
    // The URL builder collects params and both header maps, and everything below reads from it or
    // adds to it.
    SearchUrlBuilder queryParams = 
        searchUrlHelper.newUrlBuilder(query, false, true).withPath((String) searchUrlHelper.searchPath.get());
    
    String extraQueryParams = searchUrlHelper.preferences.getString("extra_query_params", null);
    
    // Entries from the extra_query_params preference, parsed using '&' and '=', are added to the
    // builder before the merge below.
    for (Map.Entry<String, String> param : KeyValueParser.parse('&', '=', extraQueryParams)
        .entrySet()) {
      queryParams.addParam(param.getKey(), param.getValue());
    }

    ImmutableList<String> streamIds = ImmutableList.copyOf(searchUrlHelper.configFlags.getStringArray(1130));
    // addHeaders receives the builder's string header map, which buildHeaders later turns into
    // Header messages. It also gets the search URI and the stream ids from config flag 1130.
    searchUrlHelper.addHeaders(searchUrlHelper.getSearchUri(true), streamIds, queryParams.stringHeaders);
    
    ClientParams clientParams = new ClientParams();
    
    // Must run before buildHeaders, which deletes the X-Client-Data byte header read here. A
    // missing or unparsable header leaves clientData unset.
    ClientDataHeader clientDataProto = parseClientData(queryParams);
    if (clientDataProto != null) {
      clientParams.clientData = clientDataProto;
    }
    
    // Merge the query's params with the URL builder's params.
    Set<Map.Entry<String, String>> mergedheaders = new HashSet<>();
    // A HashSet of entries drops exact key-value duplicates but keeps one key with different
    // values. For example, extraParams {a=1}, additional {a=1, b=2} and builder {b=3} yield a=1,
    // b=2, b=3, which become three QueryParams. Iteration order is unspecified.
    mergedheaders.addAll(query.extraParams.entries());
    mergedheaders.addAll(query.getAdditionalParams().entries());
    
    for (Map.Entry<String, String> param : queryParams.params.entrySet()) {
      mergedheaders.add(param);
    }

    List<QueryParam> paramlist = new ArrayList<>(mergedheaders.size());

    for (Map.Entry<String, String> header : mergedheaders) {
      QueryParam param = new QueryParam();
      
      // A null key or value throws NullPointerException and aborts the whole request. Each param
      // gets presence bit 1 for its key and bit 2 for its value.
      if (header.getKey() == null) {
        throw new NullPointerException();
      }
      
      param.bitField0_ |= 1;
      param.key = header.getKey();
      
      if (header.getValue() == null) {
        throw new NullPointerException();
      }
      
      param.bitField0_ |= 2;
      param.value = header.getValue();
      
      paramlist.add(param);
    }

    clientParams.params = paramlist.toArray(new QueryParam[paramlist.size()]);

    clientParams.headers = buildHeaders(queryParams);

    byte[] cardTraits = query.cardTraits;
    // Null card traits leave the field unset. Bytes that fail to parse are logged and the field
    // also stays unset, so the request is still returned.
    if (cardTraits != null) {
      try {
         clientParams.cardTraits = MessageNano.mergeFrom(new CardTraits(), cardTraits);
      } catch (InvalidProtocolBufferNanoException e) {
        Logs.error("MothershipBuilderImpl", e,
            "CardTraits is not parsable.", new Object[0]);
      }
    }

    return clientParams;
  }

  private static Header[] buildHeaders(SearchUrlBuilder queryParams) {
    Map<String, byte[]> headersBytes = queryParams.byteHeaders;
    
    // X-Client-Data goes into the client params as a parsed proto instead.
    headersBytes.remove("X-Client-Data");
    
    Set<Map.Entry<String, byte[]>> headersSet = headersBytes.entrySet();
    Set<Map.Entry<String, String>> stringHeaders = queryParams.stringHeaders.entrySet();

    // Sized after the removal above: each remaining byte header plus each string header, with byte
    // headers first. index runs through both loops.
    Header[] result = new Header[headersSet.size() + stringHeaders.size()];
    int index = 0;

    for (Map.Entry<String, byte[]> header : headersSet) {
      // Byte header values are converted to text with ByteEncoding before being set as the header
      // value.
      String headerValue = ByteEncoding.encode((byte[]) header.getValue(), 11L);
      result[index] = new Header().setName((String) header.getKey()).setValue(headerValue);
      index += 1;
    }

    for (Map.Entry<String, String> param : stringHeaders) {
      result[index] = new Header().setName((String) param.getKey())
          .setValue((String) param.getValue());
      index += 1;
    }
    
    return result;
  }

  private static ClientDataHeader parseClientData(SearchUrlBuilder queryParams) {
    ClientDataHeader clientDataHeaderProto = null;
    byte[] bytes = (byte[])queryParams.byteHeaders.get("X-Client-Data");
    // Any exception during parsing, not only a protocol buffer error, is caught and logged, and
    // null is then returned.
    try {
      if (bytes != null)
      {
        clientDataHeaderProto = MessageNano.mergeFrom(new ClientDataHeader(), bytes);
      }
    }
    catch (Exception e)
    {
      Logs.error("MothershipBuilderImpl", e,
          "ClientDataHeaderProto parsing error!!!", new Object[0]);
    }
    return clientDataHeaderProto;
  }
}
