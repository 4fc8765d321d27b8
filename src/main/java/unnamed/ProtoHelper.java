package unnamed;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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
 * to build, copy or compare a message. So this class does that itself over the fields each message
 * declares: builders, copies, merges, equality and hashing. The wire format needs the field
 * numbers, which are hidden: a message reads or writes bytes only where no field of its own is
 * set (its bytes are then just the unknown fields it keeps), otherwise reading throws
 * InvalidProtocolBufferException and writing throws UnsupportedOperationException.
 */
public abstract class ProtoHelper extends ProtoMessageBase implements ProtoMessageOrBuilder {
  static final int GET_MEMOIZED_IS_INITIALIZED = 1;
  static final int SET_MEMOIZED_IS_INITIALIZED = 2;
  static final int BUILD_MESSAGE_INFO = 3;
  static final int NEW_MUTABLE_INSTANCE = 4;
  static final int NEW_BUILDER = 5;
  static final int GET_DEFAULT_INSTANCE = 6;
  static final int GET_PARSER = 7;

  private static final Map<Class<?>, ProtoHelper> defaultInstanceMap = new ConcurrentHashMap<>();
  private static final Map<Class<?>, Field[]> fieldsByClass = new ConcurrentHashMap<>();
  private static final byte[] NO_BYTES = new byte[0];

  /** The bytes of the fields this message read but does not know (all of them, as none is known). */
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
    Object memoized = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null);
    return !(memoized instanceof Byte) || (Byte) memoized != 0;
  }

  final ProtoHelper newMutableInstance() {
    return (ProtoHelper) dynamicMethod(NEW_MUTABLE_INSTANCE, null);
  }

  // Builders. Each returns the builder the message makes for NEW_BUILDER, typed as the caller wants.
  @SuppressWarnings("unchecked")
  public final <B extends GeneratedMessageBuilder> B createBuilder() {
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
    copyFields(this, builder.instance);
    return builder;
  }

  // Lists.
  @SuppressWarnings("unchecked")
  public static <L extends ProtoList> L emptyProtoList() {
    return (L) ArrayProtoList.EMPTY;
  }

  public static <L extends ProtoList> L emptyList() {
    return emptyProtoList();
  }

  @SuppressWarnings("unchecked")
  public static <L extends ProtoList> L mutableCopy(ProtoList list) {
    int size = list.size();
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
    return parsePartial(defaultInstance, data, 0, data.length);
  }

  static ProtoHelper parsePartial(ProtoHelper defaultInstance, byte[] data, int offset, int length)
      throws InvalidProtocolBufferException {
    ProtoHelper message = defaultInstance.newMutableInstance();
    if (length > 0) {
      if (fieldsOf(message.getClass()).length > 0) {
        throw new InvalidProtocolBufferException(
            "Cannot read " + message.getClass().getName() + ": its message info is hidden");
      }
      message.unknownFields = Arrays.copyOfRange(data, offset, offset + length);
    }
    message.makeImmutable();
    return message;
  }

  // Writing: only a message with none of its own fields set has bytes that are known.
  private byte[] knownBytes() {
    if (!sameFields(this, getDefaultInstanceForType())) {
      throw new UnsupportedOperationException(
          "Cannot write " + getClass().getName() + ": its message info is hidden");
    }
    return unknownFields;
  }

  @Override
  public int getSerializedSize() {
    return knownBytes().length;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    output.writeRawBytes(knownBytes());
  }

  // Equality, hashing and text over the declared fields.
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || other.getClass() != getClass()) {
      return false;
    }
    return sameFields(this, (ProtoHelper) other)
        && Arrays.equals(unknownFields, ((ProtoHelper) other).unknownFields);
  }

  @Override
  public int hashCode() {
    int hash = getClass().hashCode();
    for (Field field : fieldsOf(getClass())) {
      hash = hash * 31 + Arrays.deepHashCode(new Object[] {get(field, this)});
    }
    return hash * 31 + Arrays.hashCode(unknownFields);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
    String separator = "";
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
      if (value instanceof ProtoList && ((ProtoList) value).isModifiable()) {
        value = mutableCopy((ProtoList) value);
      } else if (value instanceof ProtoMap && ((ProtoMap) value).mutable) {
        value = ((ProtoMap) value).mutableCopy();
      } else if (value instanceof MapField && ((MapField) value).isMutable) {
        value = ((MapField) value).mutableCopy();
      }
      set(field, to, value);
    }
    to.unknownFields = from.unknownFields;
  }

  /**
   * Merges as the runtime does: a set scalar replaces, a message merges into the one held,
   * repeated fields and maps append, and presence bits add up.
   */
  static void mergeFields(ProtoHelper from, ProtoHelper to) {
    ProtoHelper defaults = from.getDefaultInstanceForType();
    for (Field field : fieldsOf(from.getClass())) {
      Object value = get(field, from);
      Object held = get(field, to);
      if (value instanceof ProtoList) {
        if (!((ProtoList) value).isEmpty()) {
          ProtoList list = (ProtoList) held;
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
        GeneratedMessageBuilder builder = ((ProtoHelper) held).toBuilder();
        mergeFields((ProtoHelper) value, builder.instance);
        set(field, to, builder.buildPartial());
      } else if (field.getType() == int.class && field.getName().startsWith("bitField")) {
        set(field, to, (Integer) held | (Integer) value);
      } else if (!Objects.deepEquals(value, get(field, defaults))) {
        set(field, to, value);
      }
    }
    if (from.unknownFields.length > 0) {
      byte[] merged = Arrays.copyOf(to.unknownFields, to.unknownFields.length + from.unknownFields.length);
      System.arraycopy(from.unknownFields, 0, merged, to.unknownFields.length, from.unknownFields.length);
      to.unknownFields = merged;
    }
  }

  @SuppressWarnings("unchecked")
  private static Object mergedMap(Object held, Map<?, ?> value) {
    if (held instanceof ProtoMap) {
      ProtoMap map = ((ProtoMap) held).mutableCopy();
      map.putAll(value);
      return map;
    }
    MapField map = ((MapField) held).mutableCopy();
    map.putAll(value);
    return map;
  }

  private static boolean sameFields(ProtoHelper a, ProtoHelper b) {
    for (Field field : fieldsOf(a.getClass())) {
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
      for (Class<?> c = clazz; c != ProtoHelper.class; c = c.getSuperclass()) {
        for (Field field : c.getDeclaredFields()) {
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

  private static Object get(Field field, Object target) {
    try {
      return field.get(target);
    } catch (IllegalAccessException e) {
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
