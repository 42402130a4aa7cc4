package types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What a JSON converter needs to know of a type: its class, and whether JSON holds it as is.
 */
public final class TypeHelper {
    /** Primitives, their boxes and strings. */
    public static boolean isSimpleType(Class<?> clazz) {
        return clazz.isPrimitive() || clazz == String.class || Number.class.isAssignableFrom(clazz)
                || clazz == Boolean.class || clazz == Character.class;
    }

    /** The class of a type, the raw class of a parameterized one, else Object. */
    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }
}
