/*
 * Checks the string helpers by their results. The numeric argument is shown to change the outcome
 * of the same comparison or search. The tests also cover replacing the first or every match,
 * appending with and without a formatter, and the key formatter's output.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import keyformat.DefaultKeyFormatter;
import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void defaultMaskResetsTheFlagsItMarks() {
        // The same two words compare equal with case ignored under value 0 but not under 4.
        // containsText likewise flips between 0 and 2.
        assertTrue(StringUtils.equalsText("Ab", "aB", true, 0, null));
        assertFalse(StringUtils.equalsText("Ab", "aB", true, 4, null));
        assertTrue(StringUtils.containsText("Photo", "PHO", true, 0, null));
        assertFalse(StringUtils.containsText("Photo", "PHO", true, 2, null));
        // In "abcabc" no 'a' lies at index 4 or later, so value 0 gives -1, while value 2 makes
        // the same call return 0.
        assertEquals(-1, StringUtils.indexOfText("abcabc", "a", 4, false, 0, null));
        assertEquals(0, StringUtils.indexOfText("abcabc", "a", 4, false, 2, null));
    }

    @Test
    public void replacesAndAppends() throws Exception {
        assertEquals("a-b-c", StringUtils.replaceChar("a b c", ' ', "-", 0, null));
        assertEquals("a-b c", StringUtils.replaceFirstChar("a b c", ' ', "-", 0, null));
        assertEquals("none", StringUtils.replaceFirstChar("none", ' ', "-", 0, null));
        StringBuilder sb = new StringBuilder();
        StringUtils.appendValue(sb, 'x', null);
        StringUtils.appendValue(sb, 7, null);
        StringUtils.appendValue(sb, 7, value -> "#" + value);
        assertEquals("x7#7", sb.toString());
        assertTrue(StringUtils.isBlank(" \t"));
    }

    @Test
    public void keyJoinsItsPartsWithBars() {
        assertEquals("1700000000000|3|style|null",
                new DefaultKeyFormatter().format(1700000000000L, 3, "style", null).toString());
    }
}
