package json.convert;

import java.lang.reflect.Type;

import types.TypeHelper;

/**
 * Passes values through unchanged in both directions, for the types TypeHelper.isSimpleType
 * accepts.
 */
public final class IdentityConverter implements JsonEncoder, JsonDecoder {

  @Override
  public  Object encode(Object object) {
    return object;
  }

  /**
   * Convert json value to generics value directly.
   *
   * @param value the json object
   * @param type the type
   * @return the result value
   */
  @Override
  public  Object decode(Object value, Type type) {
    return value;
  }

  @Override
  public  boolean supports(Class<?> clazz) {
    return TypeHelper.isSimpleType(clazz);
  }

}
