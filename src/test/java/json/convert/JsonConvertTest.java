/*
 * Round-trips a plain field class through the converters. ValueConverter.fromJson fills fields by
 * name, nested objects and string lists included, and toJson gives a map. The single converters
 * return null or throw on input they do not handle.
 */
package json.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;

import org.json.alipay.JSONArray;
import org.json.alipay.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    public static class Style {
        String name;
        int count;
        List<String> tags;
        Style child;
    }

    @Test
    public void decodesNestedObjectsAndListsFieldByField() throws Exception {
        // The unknown key has no field and is expected to be skipped rather than fail.
        JSONObject json = new JSONObject("{\"name\":\"cartoon\",\"count\":3,\"tags\":[\"a\",\"b\"],"
                + "\"child\":{\"name\":\"inner\"},\"unknown\":1}");
        Style style = (Style) ValueConverter.fromJson(json, Style.class);
        assertEquals("cartoon", style.name);
        assertEquals(3, style.count);
        assertEquals(2, style.tags.size());
        assertEquals("b", style.tags.get(1));
        assertEquals("inner", style.child.name);
        // A key absent from the nested object leaves its field null.
        assertNull(style.child.tags);
    }

    @Test
    public void encodesNonNullFieldsIntoASortedMap() {
        Style style = new Style();
        style.name = "x";
        style.tags = java.util.Arrays.asList("t");
        Map<?, ?> map = (Map<?, ?>) ValueConverter.toJson(style);
        // count is kept at 0 because a primitive is never null, child is null and left out, and
        // the keys come sorted.
        assertEquals("[count, name, tags]", map.keySet().toString());
        assertEquals(java.util.Collections.singletonList("t"), map.get("tags"));
    }

    @Test
    public void rejectsWhatItCannotDecode() throws Exception {
        assertNull(new ReflectiveConverter().decode("text", Style.class));
        // A JSONArray from the plain org.json package is not taken and yields null, while the one
        // from the alipay package with a raw List throws.
        assertNull(new CollectionConverter().decode(new org.json.JSONArray("[1]"), List.class));
        try {
            new CollectionConverter().decode(new JSONArray("[1]"), List.class);
            fail("a raw list type has no element type");
        } catch (IllegalArgumentException expected) {
            assertFalse(expected.getMessage().isEmpty());
        }
    }
}
