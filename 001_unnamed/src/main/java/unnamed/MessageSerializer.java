/*
 * Reads and writes protocol-buffer messages by reflection over public fields marked with
 * ProtoField. mergeFrom reads tags from an InputStream until the data ends, finds the field with
 * the tag's number, and either sets it, appends it to an array, or keeps the whole unknown field,
 * tag included, as raw bytes. writeTo walks the same fields and writes each value that is present
 * and not a zero default, then appends the kept unknown bytes unchanged. Nested messages recurse
 * through parse and serialize on fresh byte arrays.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the part's protocol-buffer messages. Public fields marked {@link ProtoField} are read
 * and written by reflection; hand-written messages override mergeFrom, writeTo and
 * computeSerializedSize instead. Unknown fields are kept as read and written back.
 */
public abstract class MessageSerializer {
  protected volatile int cachedSize = -1;
  protected List<byte[]> unknownFieldData;

  /**
   * Only the first length bytes of data are read, and the values are merged into the given
   * instance, which is returned.
   */
  public static <M extends MessageSerializer> M parse(M message, byte[] data, int length) {
    message.mergeFrom(new InputStream(data, length));
    return message;
  }

  /**
   * A failed write becomes an unchecked IllegalStateException, so callers declare nothing.
   */
  public static byte[] serialize(MessageSerializer message) {
    OutputStream output = new OutputStream();
    try {
      message.writeTo(output);
    } catch (IoException e) {
      throw new IllegalStateException(e);
    }
    return output.toByteArray();
  }

  public MessageSerializer mergeFrom(InputStream input) {
    while (true) {
      int tag = input.readTag();
      if (tag == 0) {
        return this;
      }
      // The low three bits hold the wire type and are dropped, so tag 0x12 means field 2. A known
      // field is then read according to its Java type.
      Field field = field(getClass(), tag >>> 3);
      if (field != null) {
        readField(input, field);
      } else if (!parseUnknownField(input, tag)) {
        return this;
      }
    }
  }

  public void writeTo(OutputStream output) throws IoException {
    for (Field field : fields(getClass())) {
      Object value = get(field, this);
      int number = field.getAnnotation(ProtoField.class).value();
      // A byte[] is one bytes field, while any other array is repeated and each element is written
      // with its own tag.
      if (value != null && value.getClass().isArray() && !(value instanceof byte[])) {
        for (int i = 0; i < Array.getLength(value); i++) {
          writeValue(output, number, Array.get(value, i));
        }
      } else if (value != null) {
        writeValue(output, number, value);
      }
    }
    // Unknown fields go after all known ones, so their position relative to known fields is not
    // kept.
    if (unknownFieldData != null) {
      for (byte[] unknownField : unknownFieldData) {
        output.writeRawBytes(unknownField);
      }
    }
  }

  /** The size of the unknown fields; hand-written messages add their own fields. */
  protected int computeSerializedSize() {
    int size = 0;
    if (unknownFieldData != null) {
      for (byte[] unknownField : unknownFieldData) {
        size += unknownField.length;
      }
    }
    return size;
  }

  /** Keeps the field of {@code tag} as read; false for an end-group tag, which ends the message. */
  protected final boolean parseUnknownField(InputStream input, int tag) {
    // This is captured before skipping, so the copied slice starts at the tag: a tag at offset 10
    // and a varint ending at 13 keep bytes 10 to 13.
    int start = input.lastTagStart;
    if (!input.skipField(tag)) {
      return false;
    }
    if (unknownFieldData == null) {
      unknownFieldData = new ArrayList<byte[]>();
    }
    unknownFieldData.add(input.copy(start, input.getPosition()));
    return true;
  }

  static List<Field> fields(Class<?> type) {
    List<Field> fields = new ArrayList<Field>();
    // getFields also returns inherited public fields. The list is rebuilt on every call, and
    // field() scans it once per tag, taking the first match.
    for (Field field : type.getFields()) {
      if (field.isAnnotationPresent(ProtoField.class)) {
        fields.add(field);
      }
    }
    return fields;
  }

  private static Field field(Class<?> type, int number) {
    for (Field field : fields(type)) {
      if (field.getAnnotation(ProtoField.class).value() == number) {
        return field;
      }
    }
    return null;
  }

  static Object get(Field field, Object message) {
    try {
      return field.get(message);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  static void set(Field field, Object message, Object value) {
    try {
      field.set(message, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A new message of {@code type}, which every message class allows. */
  static MessageSerializer newMessage(Class<?> type) {
    try {
      // Every message class needs a no-argument constructor; a reflection failure becomes
      // IllegalStateException.
      return (MessageSerializer) type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Repeated fields are arrays; each value read is appended. */
  private void readField(InputStream input, Field field) {
    Class<?> type = field.getType();
    // A scalar or byte[] value replaces the old one, so a field read twice keeps the last value.
    if (!type.isArray() || type == byte[].class) {
      set(field, this, readValue(input, type));
      return;
    }
    Object old = get(field, this);
    int length = old == null ? 0 : Array.getLength(old);
    // Each entry makes a copy one element longer: two entries for field 7 give arrays of length 1,
    // then 2.
    Object grown = Array.newInstance(type.getComponentType(), length + 1);
    if (old != null) {
      System.arraycopy(old, 0, grown, 0, length);
    }
    Array.set(grown, length, readValue(input, type.getComponentType()));
    set(field, this, grown);
  }

  private static Object readValue(InputStream input, Class<?> type) {
    if (type == String.class) {
      return input.readString();
    } else if (type == byte[].class) {
      return input.readBytes();
    } else if (type == int.class) {
      return input.readInt32();
    } else if (type == long.class) {
      return input.readRawVarint64();
    } else if (type == boolean.class) {
      return input.readRawVarint64() != 0;
    } else if (type == double.class) {
      return Double.longBitsToDouble(input.readRawLittleEndian64());
    }
    // Any type not listed is taken as a nested message, read from a length-delimited block into a
    // new instance.
    byte[] bytes = input.readBytes();
    return parse(newMessage(type), bytes, bytes.length);
  }

  /** Scalars equal to their default are not written. */
  private static void writeValue(OutputStream output, int number, Object value) {
    if (value instanceof String) {
      output.writeString(number, (String) value);
    } else if (value instanceof byte[]) {
      output.writeBytes(number, (byte[]) value);
    } else if (value instanceof Integer || value instanceof Long) {
      // An int widens to long with its sign, so a negative value takes ten varint bytes.
      long number64 = ((Number) value).longValue();
      if (number64 != 0) {
        output.writeTag(number, 0);
        output.writeRawVarint64(number64);
      }
    } else if (value instanceof Boolean) {
      if ((Boolean) value) {
        output.writeTag(number, 0);
        output.writeRawVarint64(1);
      }
    } else if (value instanceof Double) {
      // Both 0.0 and -0.0 compare equal to zero here, so neither is written.
      if ((Double) value != 0) {
        output.writeTag(number, 1);
        output.writeRawLittleEndian64(Double.doubleToLongBits((Double) value));
      }
    } else {
      // The nested message is serialised into its own array first, which gives the length prefix.
      output.writeBytes(number, serialize((MessageSerializer) value));
    }
  }
}
