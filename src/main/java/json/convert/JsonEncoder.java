package json.convert;

/**
 * Turns values of the classes it supports into JSON-ready values.
 */
public interface JsonEncoder {
    Object encode(Object object);

    boolean supports(Class<?> clazz);
}
