/*
 * Runs lite messages by reflection: each message class supplies only its default instance and a
 * dispatch switch, and this class reads the declared instance fields to build, copy, merge,
 * compare, hash, print, parse and serialize it. Per-class field metadata is computed once and
 * cached in concurrent maps. Default instances come from a map that each message's static block
 * fills. Parsing flows parsePartial, readFrom, readField, readValue, and recurses into
 * parsePartial for nested messages; writing flows toBytes, writeField, writeValue, and recurses
 * into toBytes. Builders work through copyFields and mergeFields, and makeImmutable freezes lists
 * and maps once a parse succeeds.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.WireFormat;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the lite messages: javalite's GeneratedMessageLite under its renamed name. A message
 * overrides one of dynamicMethod, invokeOperation, dispatch or dispatchOperation, switching on the
 * method number (MethodToInvoke's ordinal + 1).
 *
 * <p>The messages carry their message info blanked (""), and the real runtime needs that info even
 * to build, copy, compare or write a message. So this class does all of it itself over the fields
 * each message declares: builders, copies, merges, equality, hashing and the wire format. The
 * field numbers are this runtime's own: a message's data fields are numbered 1, 2, 3... in the
 * order its class declares them. Presence words (int fields named bitField..., and the leading
 * bits, presenceBits, setFields, flags or flagA words) are no fields: the wire does not carry
 * them, and equality and hashing leave them out. A oneof (an Object field with the int case field
 * declared next to it; the oneofs here hold strings) follows the data fields: its member of case c
 * is field n + c, where n is the number of data fields. On the wire a field is written where it
 * differs from the default instance: ints, longs and booleans as varints (enums by their
 * number), floats and doubles as fixed32/fixed64, strings, bytes and messages length-delimited;
 * a repeated field one record per element, its numbers packed, its element type the type
 * argument of the list field; a map field one record per entry (a message of key 1 and value 2,
 * the types those of the map field's type arguments). Unknown fields are kept and written again.
 */
public abstract class ProtoHelper extends ProtoMessageBase implements ProtoMessageOrBuilder {
  /**
   * The messages switch on method - 1, so GET_MEMOIZED_IS_INITIALIZED is their case 0 and
   * GET_PARSER their case 6.
   */
  static final int GET_MEMOIZED_IS_INITIALIZED = 1;
  static final int SET_MEMOIZED_IS_INITIALIZED = 2;
  static final int BUILD_MESSAGE_INFO = 3;
  static final int NEW_MUTABLE_INSTANCE = 4;
  static final int NEW_BUILDER = 5;
  static final int GET_DEFAULT_INSTANCE = 6;
  static final int GET_PARSER = 7;

  /**
   * Filled by registerDefaultInstance from each message's static block; defaultInstanceOf forces
   * that block to run for a class not in the map yet.
   */
  private static final Map<Class<?>, ProtoHelper> defaultInstanceMap = new ConcurrentHashMap<>();
  /**
   * Unsynchronized caches: two threads may compute the same class at once, but both derive the
   * same fields, so whichever put lands last holds an equivalent value.
   */
  private static final Map<Class<?>, Field[]> fieldsByClass = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Layout> layoutByClass = new ConcurrentHashMap<>();
  /**
   * These names count as presence words only within the unbroken run of presence words at the
   * start of a class; see Layout.
   */
  private static final List<String> LEADING_PRESENCE_WORDS =
      Arrays.asList("bits", "presenceBits", "setFields", "flags", "flagA");
  /**
   * A shared empty array, so a message with no unknown fields allocates nothing; concat returns it
   * unchanged when nothing is appended.
   */
  private static final byte[] NO_BYTES = new byte[0];

  /** The bytes of the fields this message read but does not know. */
  byte[] unknownFields = NO_BYTES;

  protected static void registerDefaultInstance(Class<?> clazz, ProtoHelper defaultInstance) {
    defaultInstanceMap.put(clazz, defaultInstance);
  }

  protected static void registerDefault(Class<?> clazz, ProtoHelper defaultInstance) {
    registerDefaultInstance(clazz, defaultInstance);
  }

  /** Keeps the (blanked) message info as given; nothing decodes it. */
  protected static Object newMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    return new MessageInfo(defaultInstance, info, objects);
  }

  protected static Object buildMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
    return newMessageInfo(defaultInstance, info, objects);
  }

  // The four names the messages override; each falls through to the next, so whichever one a
  // message overrides answers.
  protected Object dynamicMethod(int method, Object arg) {
    return invokeOperation(method, arg);
  }

  protected Object invokeOperation(int method, Object arg) {
    return dispatch(method, arg);
  }

  protected Object dispatch(int method, Object arg) {
    return dispatchOperation(method, arg);
  }

  protected Object dispatchOperation(int method, Object arg) {
    // Reached only when a class overrides none of the four names.
    throw new UnsupportedOperationException(getClass().getName() + " answers no method " + method);
  }

  @Override
  public Object dynamicMethod(int method) {
    return dynamicMethod(method, null);
  }

  /** Other names callers use for dynamicMethod(int). */
  public Object invokeMethod(int method) {
    return dynamicMethod(method, null);
  }

  public Object callDynamicMethod(int method) {
    return dynamicMethod(method, null);
  }

  public Object newBuilderForType(int method) {
    return dynamicMethod(method, null);
  }

  @Override
  public ProtoHelper getDefaultInstanceForType() {
    return (ProtoHelper) dynamicMethod(GET_DEFAULT_INSTANCE, null);
  }

  public ProtoParser getParserForType() {
    return (ProtoParser) dynamicMethod(GET_PARSER, null);
  }

  @Override
  public final boolean isInitialized() {
    // The messages here return (byte) 1. Anything that is not a Byte, including null, counts as
    // initialized; only a Byte of 0 means not initialized.
    Object memoized = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null);
    return !(memoized instanceof Byte) || (Byte) memoized != 0;
  }

  final ProtoHelper newMutableInstance() {
    // The messages answer method 4 with a fresh instance holding the field initializers' values;
    // parsing then fills it.
    return (ProtoHelper) dynamicMethod(NEW_MUTABLE_INSTANCE, null);
  }

  // Builders. Each returns the builder the message makes for NEW_BUILDER, typed as the caller wants.
  @SuppressWarnings("unchecked")
  public final <B extends GeneratedMessageBuilder> B createBuilder() {
    // Unchecked cast: B must match the builder class the message returns for method 5, or a
    // ClassCastException surfaces at the call site.
    return (B) dynamicMethod(NEW_BUILDER, null);
  }

  public final <B extends GeneratedMessageBuilder> B newBuilder() {
    return createBuilder();
  }

  public final <B extends GeneratedMessageBuilder> B newBuilderForType() {
    return createBuilder();
  }

  public final <B extends GeneratedMessageBuilder> B buildPartialBuilder() {
    return createBuilder();
  }

  /** createBuilder under a minified name. */
  public final <B extends GeneratedMessageBuilder> B k() {
    return createBuilder();
  }

  /** dynamicMethod under a minified name. */
  public Object y(int method) {
    return dynamicMethod(method, null);
  }

  /** A builder holding a copy of this message. */
  public final <B extends GeneratedMessageBuilder> B toBuilder() {
    B builder = createBuilder();
    // Every declared field of the builder's instance is overwritten with this message's values, so
    // the builder starts equal to this message.
    copyFields(this, builder.instance);
    return builder;
  }

  // Lists.
  @SuppressWarnings("unchecked")
  public static <L extends ProtoList> L emptyProtoList() {
    // One read-only list serves every empty repeated field, so writers check isModifiable and call
    // mutableCopy first, as readField and mergeFields do.
    return (L) ArrayProtoList.EMPTY;
  }

  public static <L extends ProtoList> L emptyList() {
    return emptyProtoList();
  }

  @SuppressWarnings("unchecked")
  public static <L extends ProtoList> L mutableCopy(ProtoList list) {
    int size = list.size();
    // Capacity is twice the current size, or 10 for an empty list: a 3-element list gets room for
    // 6.
    return (L) list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
  }

  // Reading.
  public static ProtoHelper parseFrom(ProtoHelper defaultInstance, byte[] data)
      throws InvalidProtocolBufferException {
    return parsePartial(defaultInstance, data, 0, data.length);
  }

  public static ProtoHelper parseFrom(
      ProtoHelper defaultInstance, byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The registry is ignored; both overloads parse the whole array.
    return parsePartial(defaultInstance, data, 0, data.length);
  }

  static ProtoHelper parsePartial(ProtoHelper defaultInstance, byte[] data, int offset, int length)
      throws InvalidProtocolBufferException {
    // Parsing fills a new mutable instance, so the shared default instance is never written.
    ProtoHelper message = defaultInstance.newMutableInstance();
    try {
      message.readFrom(CodedInputStream.newInstance(data, offset, length));
    } catch (InvalidProtocolBufferException e) {
      // A protocol error passes through unchanged. Other IO and runtime errors, such as the
      // IllegalStateException from get or set, are wrapped with the class name and kept as the
      // cause.
      throw e;
    } catch (IOException | RuntimeException e) {
      InvalidProtocolBufferException invalid = new InvalidProtocolBufferException(
          "Cannot parse " + message.getClass().getName() + ": " + e.getMessage());
      invalid.initCause(e);
      throw invalid;
    }
    // Freezing comes only after a complete read; a failed parse throws before any message is
    // returned.
    message.makeImmutable();
    return message;
  }

  private void readFrom(CodedInputStream input) throws IOException {
    Layout layout = layoutOf(getClass());
    // skipField copies each unrecognised record, tag included, into this buffer, and it is
    // appended once at the end.
    ByteArrayOutputStream unknown = new ByteArrayOutputStream();
    CodedOutputStream unknownOutput = CodedOutputStream.newInstance(unknown);
    // readTag returns 0 at the end of input, which ends the loop.
    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
      if (!readField(input, layout, WireFormat.getTagFieldNumber(tag), WireFormat.getTagWireType(tag))) {
        input.skipField(tag, unknownOutput);
      }
    }
    unknownOutput.flush();
    // Appended rather than assigned, so any unknown bytes already held are kept.
    if (unknown.size() > 0) {
      unknownFields = concat(unknownFields, unknown.toByteArray());
    }
  }

  /** Reads one record into its field; false where the number or wire type is not the field's. */
  @SuppressWarnings("unchecked")
  private boolean readField(CodedInputStream input, Layout layout, int number, int wireType)
      throws IOException {
    // Numbers past the data fields select the oneof. With 4 data fields, field 5 sets case 1 and
    // field 6 sets case 2. Only strings are read there, so any other wire type is kept as unknown.
    if (number > layout.data.length) {
      if (layout.oneofValue == null || wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
        return false;
      }
      set(layout.oneofCase, this, number - layout.data.length);
      set(layout.oneofValue, this, input.readStringRequireUtf8());
      return true;
    }
    // Number n maps to data[n - 1] because data fields are numbered from 1.
    Field field = layout.data[number - 1];
    Class<?> type = field.getType();
    if (List.class.isAssignableFrom(type)) {
      Class<?> elementType = typeArgument(field, 0);
      // A raw or wildcard List type has no element class, so the record is kept as unknown.
      if (elementType == null) {
        return false;
      }
      ProtoList list = (ProtoList) get(field, this);
      // A null or read-only list is replaced by a private mutable copy before the first add.
      if (list == null || !list.isModifiable()) {
        list = mutableCopy(list == null ? ArrayProtoList.EMPTY : list);
        set(field, this, list);
      }
      // Numeric elements arrive either packed or as one record per value. Packed ints 1, 2, 3 come
      // as one length-delimited record of three varints.
      if (isNumber(elementType) && wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
        // pushLimit returns the previous limit, and popLimit restores it so reading resumes after
        // this record.
        int limit = input.pushLimit(input.readRawVarint32());
        while (input.getBytesUntilLimit() > 0) {
          list.add(readValue(input, elementType));
        }
        input.popLimit(limit);
        return true;
      }
      if (wireType != wireTypeOf(elementType)) {
        return false;
      }
      list.add(readValue(input, elementType));
      return true;
    }
    if (Map.class.isAssignableFrom(type)) {
      Class<?> keyType = typeArgument(field, 0);
      Class<?> valueType = typeArgument(field, 1);
      if (keyType == null || valueType == null || wireType != WireFormat.WIRETYPE_LENGTH_DELIMITED) {
        return false;
      }
      Map<Object, Object> map = (Map<Object, Object>) get(field, this);
      // A frozen map is copied before the put, and a null map field gets a new map of the declared
      // kind.
      if (map instanceof ProtoMap && !((ProtoMap) map).mutable) {
        map = ((ProtoMap) map).mutableCopy();
      } else if (map instanceof MapField && !((MapField) map).isMutable) {
        map = ((MapField) map).mutableCopy();
      } else if (map == null) {
        map = type == ProtoMap.class ? new ProtoMap() : new MapField();
      }
      set(field, this, map);
      // Each map entry is a small message read from its own stream over the entry's bytes.
      CodedInputStream entry = CodedInputStream.newInstance(input.readByteArray());
      // A key or value missing from the entry keeps its type's default: an int-keyed entry
      // carrying only value 7 puts 0 -> 7.
      Object key = defaultValue(keyType);
      Object value = defaultValue(valueType);
      for (int tag = entry.readTag(); tag != 0; tag = entry.readTag()) {
        int entryNumber = WireFormat.getTagFieldNumber(tag);
        int entryWireType = WireFormat.getTagWireType(tag);
        if (entryNumber == 1 && entryWireType == wireTypeOf(keyType)) {
          key = readValue(entry, keyType);
        } else if (entryNumber == 2 && entryWireType == wireTypeOf(valueType)) {
          value = readValue(entry, valueType);
        } else {
          entry.skipField(tag);
        }
      }
      // put replaces, so a repeated key keeps the last entry read.
      map.put(key, value);
      return true;
    }
    // A scalar or message with the wrong wire type is kept as unknown rather than misread.
    if (wireType != wireTypeOf(type)) {
      return false;
    }
    set(field, this, readValue(input, type));
    return true;
  }

  private static Object readValue(CodedInputStream input, Class<?> type) throws IOException {
    // Primitive types are boxed first, so int and Integer take the same branch.
    type = boxed(type);
    if (type == Integer.class) {
      return input.readInt32();
    } else if (type == Long.class) {
      return input.readInt64();
    } else if (type == Boolean.class) {
      return input.readBool();
    } else if (type == Float.class) {
      return input.readFloat();
    } else if (type == Double.class) {
      return input.readDouble();
    } else if (type == String.class) {
      return input.readStringRequireUtf8();
    } else if (type == ByteString.class) {
      return input.readBytes();
    }
    // Any other type is read as a nested message, parsed from its bytes by the default instance
    // registered for that class.
    byte[] data = input.readByteArray();
    return parsePartial(defaultInstanceOf(type), data, 0, data.length);
  }

  // Writing.
  /** This message's bytes: its data fields by number, then its oneof member, then unknown fields. */
  private byte[] toBytes() {
    try {
      Layout layout = layoutOf(getClass());
      // Each field is compared with the default instance, so a field still at its default, such as
      // int 0, false or an empty list, writes no bytes.
      ProtoHelper defaults = getDefaultInstanceForType();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      CodedOutputStream output = CodedOutputStream.newInstance(bytes);
      for (int i = 0; i < layout.data.length; i++) {
        Object value = get(layout.data[i], this);
        // deepEquals also compares array values element by element, and a null value is skipped
        // outright.
        if (value != null && !Objects.deepEquals(value, get(layout.data[i], defaults))) {
          writeField(output, i + 1, layout.data[i], value);
        }
      }
      if (layout.oneofValue != null) {
        // Case 0 means no member is set. With 3 data fields, case 2 is written as field 5.
        int oneofCase = (Integer) get(layout.oneofCase, this);
        Object value = get(layout.oneofValue, this);
        if (oneofCase != 0 && value != null) {
          writeValue(output, layout.data.length + oneofCase, value.getClass(), value);
        }
      }
      // Unknown bytes go last, exactly as read, so a round trip keeps fields this class does not
      // declare.
      output.writeRawBytes(unknownFields);
      output.flush();
      return bytes.toByteArray();
    } catch (IOException e) {
      // Made unchecked so that getSerializedSize, which declares no exception, can call this
      // method.
      throw new IllegalStateException(e);
    }
  }

  private static void writeField(CodedOutputStream output, int number, Field field, Object value)
      throws IOException {
    // Numeric elements are gathered into one packed record, while strings, bytes and messages are
    // written straight to output as one tagged record each.
    if (value instanceof List) {
      Class<?> elementType = typeArgument(field, 0);
      ByteArrayOutputStream packed = new ByteArrayOutputStream();
      CodedOutputStream packedOutput = CodedOutputStream.newInstance(packed);
      for (Object element : (List<?>) value) {
        // Without a declared element type, each element's runtime class decides how it is written.
        Class<?> type = elementType != null ? elementType : element.getClass();
        if (isNumber(type)) {
          writeValue(packedOutput, 0, type, element);
        } else {
          writeValue(output, number, type, element);
        }
      }
      packedOutput.flush();
      // An empty packed buffer writes nothing, so a list of strings produces only its tagged
      // records.
      if (packed.size() > 0) {
        output.writeByteArray(number, packed.toByteArray());
      }
    } else if (value instanceof Map) {
      // Each entry becomes one length-delimited record under the field's number, in the map's
      // iteration order.
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream entryOutput = CodedOutputStream.newInstance(bytes);
        // The key and value types come from the entries' runtime classes, whereas reading uses the
        // field's type arguments.
        writeValue(entryOutput, 1, entry.getKey().getClass(), entry.getKey());
        writeValue(entryOutput, 2, entry.getValue().getClass(), entry.getValue());
        entryOutput.flush();
        output.writeByteArray(number, bytes.toByteArray());
      }
    } else {
      writeValue(output, number, field.getType(), value);
    }
  }

  /** Writes one value; number 0 writes it without a tag (an element of a packed field). */
  private static void writeValue(CodedOutputStream output, int number, Class<?> type, Object value)
      throws IOException {
    type = boxed(type);
    // Number 0 marks a packed element, which is written as the bare value with no tag.
    if (number != 0) {
      output.writeTag(number, wireTypeOf(type));
    }
    if (type == Integer.class) {
      output.writeInt32NoTag((Integer) value);
    } else if (type == Long.class) {
      output.writeInt64NoTag((Long) value);
    } else if (type == Boolean.class) {
      output.writeBoolNoTag((Boolean) value);
    } else if (type == Float.class) {
      output.writeFloatNoTag((Float) value);
    } else if (type == Double.class) {
      output.writeDoubleNoTag((Double) value);
    } else if (type == String.class) {
      output.writeStringNoTag((String) value);
    } else if (type == ByteString.class) {
      output.writeBytesNoTag((ByteString) value);
    } else {
      // A nested message is written as its own bytes with a length prefix, recursing through
      // toBytes.
      output.writeByteArrayNoTag(((ProtoHelper) value).toBytes());
    }
  }

  @Override
  public int getSerializedSize() {
    // Computed by serializing in full each time; nothing is cached.
    return toBytes().length;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    output.writeRawBytes(toBytes());
  }

  // Equality, hashing and text over the declared fields.
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Classes must match exactly, so an instance of a subclass is never equal.
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    // Presence words are left out of the comparison, but unknown bytes count: two messages
    // differing only in unknown fields are unequal.
    return sameFields(this, (ProtoHelper) other)
        && Arrays.equals(unknownFields, ((ProtoHelper) other).unknownFields);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals plus unknownFields, so equal messages hash alike. Wrapping
    // each value in an array lets deepHashCode handle null and array values.
    int hash = getClass().hashCode();
    for (Field field : layoutOf(getClass()).compared) {
      hash = hash * 31 + Arrays.deepHashCode(new Object[] {get(field, this)});
    }
    return hash * 31 + Arrays.hashCode(unknownFields);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
    String separator = "";
    // Prints every declared field, presence words included, unlike equals.
    for (Field field : fieldsOf(getClass())) {
      Object value = get(field, this);
      sb.append(separator).append(field.getName()).append('=')
          .append(value instanceof Object[] ? Arrays.deepToString((Object[]) value) : value);
      separator = ", ";
    }
    return sb.append('}').toString();
  }

  /** Marks the repeated and map fields read-only, as building does. */
  void makeImmutable() {
    for (Field field : fieldsOf(getClass())) {
      Object value = get(field, this);
      // Only lists and maps are frozen; nested messages are left as they are.
      if (value instanceof ArrayProtoList) {
        ((ArrayProtoList) value).makeImmutable();
      } else if (value instanceof ProtoMap) {
        ((ProtoMap) value).mutable = false;
      } else if (value instanceof MapField) {
        ((MapField) value).isMutable = false;
      }
    }
  }

  /** Copies every field; a list or map still being written is copied, a read-only one shared. */
  static void copyFields(ProtoHelper from, ProtoHelper to) {
    for (Field field : fieldsOf(from.getClass())) {
      Object value = get(field, from);
      // A writable list or map is copied so the two messages do not share it; a read-only one is
      // shared.
      if (value instanceof ProtoList && ((ProtoList) value).isModifiable()) {
        value = mutableCopy((ProtoList) value);
      } else if (value instanceof ProtoMap && ((ProtoMap) value).mutable) {
        value = ((ProtoMap) value).mutableCopy();
      } else if (value instanceof MapField && ((MapField) value).isMutable) {
        value = ((MapField) value).mutableCopy();
      }
      set(field, to, value);
    }
    // The array is shared; concat makes a new array whenever it appends, so a later append to one
    // message does not reach the other.
    to.unknownFields = from.unknownFields;
  }

  /**
   * Merges as the runtime does: a set scalar replaces, a message merges into the one held,
   * repeated fields and maps append, and presence bits add up.
   */
  static void mergeFields(ProtoHelper from, ProtoHelper to) {
    // The default instance decides whether a scalar counts as set: a value equal to its default
    // never overwrites the target. A nested message whose target is still null falls through to
    // that test and is set whole.
    ProtoHelper defaults = from.getDefaultInstanceForType();
    for (Field field : fieldsOf(from.getClass())) {
      Object value = get(field, from);
      // held is the target's current value. Presence words are ORed with it: target 0b01 and
      // source 0b10 give 0b11.
      Object held = get(field, to);
      if (value instanceof ProtoList) {
        // An empty source list adds nothing and leaves the target's list untouched.
        if (!((ProtoList) value).isEmpty()) {
          ProtoList list = (ProtoList) held;
          // The target's list may be the shared read-only one, so it is copied before adding.
          if (!list.isModifiable()) {
            list = mutableCopy(list);
            set(field, to, list);
          }
          list.addAll((ProtoList) value);
        }
      } else if (value instanceof Map) {
        if (!((Map<?, ?>) value).isEmpty()) {
          set(field, to, mergedMap(held, (Map<?, ?>) value));
        }
      } else if (value instanceof ProtoHelper && held instanceof ProtoHelper) {
        // The held message is copied into a builder, the source is merged into it, and the built
        // result is stored, so the held message itself is unchanged.
        GeneratedMessageBuilder builder = ((ProtoHelper) held).toBuilder();
        mergeFields((ProtoHelper) value, builder.instance);
        set(field, to, builder.buildPartial());
      } else if (layoutOf(from.getClass()).presence.contains(field)) {
        set(field, to, (Integer) held | (Integer) value);
      } else if (!Objects.deepEquals(value, get(field, defaults))) {
        set(field, to, value);
      }
    }
    // The source's unknown bytes are appended after the target's.
    to.unknownFields = concat(to.unknownFields, from.unknownFields);
  }

  @SuppressWarnings("unchecked")
  private static Object mergedMap(Object held, Map<?, ?> value) {
    // The held map is copied before putAll, so a frozen target map is never written; source keys
    // replace equal held keys.
    if (held instanceof ProtoMap) {
      ProtoMap map = ((ProtoMap) held).mutableCopy();
      map.putAll(value);
      return map;
    }
    MapField map = ((MapField) held).mutableCopy();
    map.putAll(value);
    return map;
  }

  /** Whether the two hold the same fields (presence words aside: the wire does not carry them). */
  private static boolean sameFields(ProtoHelper a, ProtoHelper b) {
    // Presence words are skipped, while the oneof case and value are included.
    for (Field field : layoutOf(a.getClass()).compared) {
      if (!Objects.deepEquals(get(field, a), get(field, b))) {
        return false;
      }
    }
    return true;
  }

  /** The instance fields the message class itself declares (those of this runtime excluded). */
  private static Field[] fieldsOf(Class<?> clazz) {
    Field[] fields = fieldsByClass.get(clazz);
    if (fields == null) {
      List<Field> list = new ArrayList<>();
      // Walks up to, but not into, ProtoHelper, so unknownFields is never treated as a message
      // field. A subclass's fields come before its superclass's.
      for (Class<?> c = clazz; c != ProtoHelper.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
          // Static fields such as the default instance and PARSER are left out, along with
          // synthetic ones. setAccessible lets reflection reach private and package fields.
          if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
            field.setAccessible(true);
            list.add(field);
          }
        }
      }
      fields = list.toArray(new Field[0]);
      fieldsByClass.put(clazz, fields);
    }
    return fields;
  }

  /** The numbered fields of a message class (see the class comment). */
  private static Layout layoutOf(Class<?> clazz) {
    Layout layout = layoutByClass.get(clazz);
    if (layout == null) {
      layout = new Layout(fieldsOf(clazz));
      layoutByClass.put(clazz, layout);
    }
    return layout;
  }

  /**
   * Splits a class's fields into data (in number order), compared (for equals and hashCode),
   * presence (ORed on merge) and the oneof's value and case.
   */
  private static final class Layout {
    final Field[] data;
    final List<Field> compared = new ArrayList<>();
    final List<Field> presence = new ArrayList<>();
    Field oneofValue;
    Field oneofCase;

    Layout(Field[] fields) {
      for (int i = 0; i < fields.length; i++) {
        if (fields[i].getType() == Object.class) {
          oneofValue = fields[i];
          // The case is the int field just before the Object field, or otherwise the field just
          // after it.
          oneofCase = i > 0 && fields[i - 1].getType() == int.class ? fields[i - 1] : fields[i + 1];
        }
      }
      List<Field> numbered = new ArrayList<>();
      // leading stays true only through the opening run of presence words. In ProbeResultMetadata,
      // bitField, bitField0 and flagA are all presence, but a field named flags placed after a
      // data field would be numbered.
      boolean leading = true;
      for (Field field : fields) {
        String name = field.getName();
        boolean isPresence = field.getType() == int.class
            && (name.startsWith("bitField") || leading && LEADING_PRESENCE_WORDS.contains(name));
        leading &= isPresence;
        if (isPresence) {
          presence.add(field);
          continue;
        }
        compared.add(field);
        // The oneof's two fields are compared but not numbered; their wire numbers follow the data
        // fields.
        if (field != oneofValue && field != oneofCase) {
          numbered.add(field);
        }
      }
      data = numbered.toArray(new Field[0]);
    }
  }

  /** The class a list field's elements (index 0) or a map field's keys (0) and values (1) have. */
  private static Class<?> typeArgument(Field field, int index) {
    Type type = field.getGenericType();
    if (type instanceof ParameterizedType) {
      Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
      // A wildcard or parameterized argument is not a Class, so the result is null.
      return argument instanceof Class ? (Class<?>) argument : null;
    }
    return null;
  }

  private static Class<?> boxed(Class<?> type) {
    // MethodType.wrap maps a primitive to its wrapper, int to Integer, without a hand-written
    // table.
    return type.isPrimitive() ? MethodType.methodType(type).wrap().returnType() : type;
  }

  private static boolean isNumber(Class<?> type) {
    type = boxed(type);
    // Booleans and floating point count as numbers here, so they are packed too.
    return type == Integer.class || type == Long.class || type == Boolean.class
        || type == Float.class || type == Double.class;
  }

  private static int wireTypeOf(Class<?> type) {
    type = boxed(type);
    if (type == Integer.class || type == Long.class || type == Boolean.class) {
      return WireFormat.WIRETYPE_VARINT;
    } else if (type == Float.class) {
      return WireFormat.WIRETYPE_FIXED32;
    } else if (type == Double.class) {
      return WireFormat.WIRETYPE_FIXED64;
    }
    return WireFormat.WIRETYPE_LENGTH_DELIMITED;
  }

  /** The value a map entry holds for a key or value it does not carry. */
  private static Object defaultValue(Class<?> type) {
    type = boxed(type);
    if (type == Integer.class) {
      return 0;
    } else if (type == Long.class) {
      return 0L;
    } else if (type == Boolean.class) {
      return false;
    } else if (type == Float.class) {
      return 0f;
    } else if (type == Double.class) {
      return 0d;
    } else if (type == String.class) {
      return "";
    } else if (type == ByteString.class) {
      return ByteString.EMPTY;
    }
    // Any other type is a message, and its default instance is the value for an entry that carries
    // none.
    return defaultInstanceOf(type);
  }

  private static ProtoHelper defaultInstanceOf(Class<?> type) {
    ProtoHelper instance = defaultInstanceMap.get(type);
    if (instance == null) {
      try {
        // Initializing the class runs its static block, which registers the default instance, so
        // the map is read again.
        Class.forName(type.getName(), true, type.getClassLoader());
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
      // Still null if the class registers nothing.
      instance = defaultInstanceMap.get(type);
    }
    return instance;
  }

  private static byte[] concat(byte[] a, byte[] b) {
    // Returns a itself when b is empty and a new array otherwise; neither input is modified.
    if (b.length == 0) {
      return a;
    }
    byte[] joined = Arrays.copyOf(a, a.length + b.length);
    System.arraycopy(b, 0, joined, a.length, b.length);
    return joined;
  }

  private static Object get(Field field, Object target) {
    try {
      return field.get(target);
    } catch (IllegalAccessException e) {
      // An access failure becomes IllegalStateException, which parsePartial wraps as a parse
      // error.
      throw new IllegalStateException(e);
    }
  }

  private static void set(Field field, Object target, Object value) {
    try {
      field.set(target, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The message info as the message gives it (its strings blanked). */
  static final class MessageInfo {
    final ProtoMessage defaultInstance;
    final String info;
    final Object[] objects;

    MessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
      this.defaultInstance = defaultInstance;
      this.info = info;
      this.objects = objects;
    }
  }
}
