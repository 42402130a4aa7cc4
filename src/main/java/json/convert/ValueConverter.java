package json.convert;

import java.lang.reflect.Type;

import types.TypeHelper;

/**
 * Converts between objects and JSON values with the first converter that supports the class:
 * simple values as they are, collections element by element, any other object field by field.
 * Null stays null.
 */
public final class ValueConverter {
    private static final IdentityConverter IDENTITY = new IdentityConverter();
    private static final CollectionConverter COLLECTION = new CollectionConverter();
    private static final ReflectiveConverter REFLECTIVE = new ReflectiveConverter();

    public static Object toJson(Object value) {
        if (value == null) {
            return null;
        }
        Class<?> clazz = value.getClass();
        if (IDENTITY.supports(clazz)) {
            return IDENTITY.encode(value);
        }
        if (value instanceof Iterable) {
            return COLLECTION.encode(value);
        }
        return REFLECTIVE.encode(value);
    }

    public static Object fromJson(Object json, Type type) {
        if (json == null) {
            return null;
        }
        Class<?> clazz = TypeHelper.getRawClass(type);
        if (IDENTITY.supports(clazz)) {
            return IDENTITY.decode(json, type);
        }
        if (COLLECTION.supports(clazz)) {
            return COLLECTION.decode(json, type);
        }
        return REFLECTIVE.decode(json, type);
    }
}
