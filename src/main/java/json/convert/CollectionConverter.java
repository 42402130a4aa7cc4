package json.convert;

import org.json.alipay.JSONArray;

import types.TypeHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.TreeSet;

/**
 * Encodes any Iterable as a list, and decodes a JSONArray into the concrete collection that the
 * target type asks for.
 */
public final class CollectionConverter implements JsonEncoder, JsonDecoder {

  /**
   * Converts every element of the iterable and collects the results in a new list.
   *
   * @param o the iterable to convert
   * @return the list of converted elements
   */
  @SuppressWarnings("unchecked")
  @Override
  public  Object encode(Object o) {
    // The caller must pass an Iterable, or this cast fails.
    Iterable<Object> list = (Iterable<Object>) o;
    // The result is always an ArrayList, so set types are dropped and only the source's iteration
    // order is kept.
    Collection<Object> target = new ArrayList<Object>();
    for (Object value : list) {
      target.add(ValueConverter.toJson(value));
    }
    return target;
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
    // Only an exact JSONArray is accepted. A subclass or any other value yields null rather than
    // an error.
    if (!value.getClass().equals(JSONArray.class)) {
      return null;
    }

    Class clazz = TypeHelper.getRawClass(type);

    JSONArray array = (JSONArray) value;
    Collection<Object> collection = createCollection(clazz, type);

    // A raw collection type gives no element type to decode into, so it is rejected.
    if (type instanceof ParameterizedType) { // handle the generics
      Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
      for (int i = 0; i < array.length(); i++) {
        collection.add(ValueConverter.fromJson(array.a(i), itemType));
      }
      return collection;

    } else {
      throw new IllegalArgumentException("Does not support the implement for generics.");
    }
  }

  /**
   * Create the instance for specify Collection type.
   *
   * @param clazz the clazz
   * @param type the {@link Type} for gettings generics
   * @return the collection
   */
  @SuppressWarnings("unchecked")
  public static Collection<Object> createCollection(Class<?> clazz, Type type) {
    // The first supertype match wins. Collection and Set get a HashSet, SortedSet a TreeSet, and
    // List an ArrayList. AbstractCollection is checked first because it is also a supertype of
    // HashSet.
    if (clazz == AbstractCollection.class) {
      return new ArrayList<Object>();
    } else if (clazz.isAssignableFrom(HashSet.class)) {
      return new HashSet<Object>();
    } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
      return new LinkedHashSet<Object>();
    } else if (clazz.isAssignableFrom(TreeSet.class)) {
      return new TreeSet<Object>();
    } else if (clazz.isAssignableFrom(ArrayList.class)) {
      return new ArrayList<Object>();
    } else if (clazz.isAssignableFrom(EnumSet.class)) {
      // A raw EnumSet type leaves Object.class here, which is not an enum type.
      Class<?> eleType = Object.class;
      if (type instanceof ParameterizedType) {
        // This cast fails if the type argument is itself parameterized or a wildcard.
        eleType = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
      }
      return EnumSet.noneOf((Class) eleType);
    } else {
      try {
        // Needs an accessible no-argument constructor. Any failure becomes
        // IllegalArgumentException.
        return (Collection<Object>) clazz.newInstance();
      } catch (Exception e) {
        throw new IllegalArgumentException("create instane error, class " + clazz.getName());
      }
    }
  }

  /**
   * Whether supports to convert the object of specify type.
   *
   * @param clazz the object type
   * @return the flag
   */
  @Override
  public  boolean supports(Class<?> clazz) {
    return Collection.class.isAssignableFrom(clazz);
  }

}
