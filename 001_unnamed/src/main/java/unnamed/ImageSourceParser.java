/*
 * Turns JSON from the results page into message objects by reflection, and holds small helpers for
 * star ratings and argument checks. fromJson walks a message's fields, reads the JSON key with the
 * same name, and recurses for arrays and nested messages. Keys with no matching field are ignored,
 * and missing keys leave the field at its default.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.ImageView;

import com.google.android.apps.gsa.plugins.images.viewer.R;
import com.google.common.base.Preconditions;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the images and their metadata that the results page passes as JSON, binds ratings and
 * checks arguments. The JSON holds the message fields under their names, for example
 * {"results":[{"id":"a","thumbnail":{"url":"..."},"details":{"title":"..."}}]}.
 */
public final class ImageSourceParser {
  private ImageSourceParser() {
  }

  public static ImageSource parseSource(String json) {
    try {
      return fromJson(new JSONObject(json), new ImageSource());
    } catch (JSONException e) {
      // Malformed JSON surfaces as IllegalArgumentException, so callers need not handle the
      // checked JSONException.
      throw new IllegalArgumentException(e);
    }
  }

  /** A JSON array of items. */
  public static List<ImageItem> parseItems(String json) {
    try {
      // The array is created with ImageItem as its component type, so the cast holds; the returned
      // list is fixed-size.
      return Arrays.asList((ImageItem[]) fromJson(new JSONArray(json), ImageItem.class));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** Shows a rating of 0 to 5 as that share of the stars. */
  public static void bindRating(double rating, ImageView stars, Resources resources) {
    // Drawable levels run from 0 to 10000, so 5 stars map to 10000 and 3.5 maps to 7000.
    stars.setImageLevel((int) Math.round(rating * 2000));
    stars.setContentDescription(resources.getString(R.string.image_viewer_rating_description, rating));
  }

  public static void checkActivityApi(Object api) {
    Preconditions.checkNotNull(api);
  }

  public static void checkNotNull(Object value) {
    // Guava throws NullPointerException on null; checkPresence below throws IllegalStateException
    // when given false.
    Preconditions.checkNotNull(value);
  }

  public static void checkPresence(boolean present) {
    Preconditions.checkState(present);
  }

  private static <M extends MessageSerializer> M fromJson(JSONObject json, M message) throws JSONException {
    for (Field field : MessageSerializer.fields(message.getClass())) {
      if (json.has(field.getName())) {
        Object value = json.get(field.getName());
        Class<?> type = field.getType();
        MessageSerializer.set(field, message,
            type.isArray() ? fromJson((JSONArray) value, type.getComponentType()) : fromJson(value, type));
      }
    }
    return message;
  }

  private static Object fromJson(JSONArray json, Class<?> type) throws JSONException {
    Object array = Array.newInstance(type, json.length());
    for (int i = 0; i < json.length(); i++) {
      Array.set(array, i, fromJson(json.get(i), type));
    }
    return array;
  }

  private static Object fromJson(Object value, Class<?> type) throws JSONException {
    if (type == int.class) {
      // Numbers are read through Number, so both 3 and 3.0 fill an int field, and 3.7 is truncated
      // to 3.
      return ((Number) value).intValue();
    } else if (type == long.class) {
      return ((Number) value).longValue();
    } else if (type == double.class) {
      return ((Number) value).doubleValue();
    } else if (type == boolean.class || type == String.class) {
      return value;
    }
    // Any other type is taken as a nested message: a fresh instance is filled from the JSON
    // object.
    return fromJson((JSONObject) value, MessageSerializer.newMessage(type));
  }
}
