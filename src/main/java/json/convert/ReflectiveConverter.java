package json.convert;

import org.json.alipay.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

/**
 * Encodes any object as a name-sorted map of its fields, and decodes a JSONObject by setting
 * fields by name.
 */
public final class ReflectiveConverter implements JsonEncoder, JsonDecoder {

  /**
   * Uses reflection to copy the non-null fields of the object and its superclasses into a sorted map,
   * converting each field value.
   *
   * @param o the object to copy into a map
   * @return the new map
   */
  @Override
  public  Object encode(Object o) {
    Map<String, Object> map = new TreeMap<String, Object>();
    Object value = null;
    Field[] fields = null;
    Class clazz = o.getClass();

    // Walks from the runtime class up to Object, excluding Object itself, so inherited private
    // fields are included. Static fields are skipped.
    while (true) {
      fields = clazz.getDeclaredFields();

      if (clazz.equals(Object.class)) {
        break;
      }

      if (fields != null && fields.length > 0) {
        for (Field field : fields) {

          // this$0 holds an inner class's enclosing instance. It is skipped so the outer object is
          // not encoded.
          if (field == null || "this$0".equals(field.getName())
              || Modifier.isStatic(field.getModifiers())) {
            continue;
          }

          boolean accessFlag = field.isAccessible();
          field.setAccessible(true);
          value = null;

          Object ret = null;
          try {
            ret = field.get(o);
          } catch (IllegalAccessException ex) {
            throw sneakyThrow(ex);
          }

          if (ret != null) {
            field.setAccessible(accessFlag);
            value = ValueConverter.toJson(ret);
          }

          // Null fields are left out. A same-named superclass field, read later, overwrites the
          // subclass entry.
          if (value != null) {
            map.put(field.getName(), value);
          }
        }
      }
      clazz = clazz.getSuperclass();
    }

    return map;
  }

  /**
   * Convert json to {@link Object}.
   *
   * @param value the json object
   * @param type the type
   * @return the result value
   */
  @Override
  public  Object decode(Object value, Type type) {
    if (!value.getClass().equals(JSONObject.class)) {
      return null;
    }

    JSONObject object = (JSONObject) value;
    // type must be a plain Class; a parameterized type fails this cast.
    Class clazz = (Class) type;
    Object instance = null;

    try {
      // Requires an accessible no-argument constructor. Checked failures are rethrown unwrapped.
      instance = clazz.newInstance();
    } catch (Exception e) {
      throw sneakyThrow(e);
    }

    while (true) {
      Field[] fields = clazz.getDeclaredFields();

      if (clazz.equals(Object.class)) {
        break;
      }

      if (fields != null && fields.length > 0) {

        for (Field field : fields) {

          String key = field.getName();
          Type component = field.getGenericType();

          // Fields are set only when object.b(key) holds; the rest keep their constructed values.
          if (object.b(key)) {
            field.setAccessible(true);
            try {
              field.set(instance, ValueConverter.fromJson(object.a(key), component));
            } catch (IllegalAccessException e) {
              throw sneakyThrow(e);
            }
          }
        }
      }

      clazz = clazz.getSuperclass();
    }

    return instance;
  }

  /**
   * Accepts every class.
   */
  @Override
  public  boolean supports(Class<?> clazz) {
    return true;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure lets the checked exception escape unchanged. The return type lets callers write
    // throw sneakyThrow(ex).
    throw (T) thrown;
  }

}
