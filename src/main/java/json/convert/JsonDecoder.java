package json.convert;

import java.lang.reflect.Type;

/**
 * Turns JSON values into values of the types it supports.
 */
public interface JsonDecoder {
    Object decode(Object value, Type type);

    boolean supports(Class<?> clazz);
}
