/*
 * Pins the string helpers' rules on sample inputs: validation of emails, URLs, blanks and numbers;
 * phone cleanup and masking; and query parameter lookup. It also covers link extraction from
 * shared text, redirect resolution against a local HTTP server, and date formatting.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void stringChecks() {
        assertTrue(StringHelper.isEmail("a.b+c@mail.example.com"));
        assertFalse(StringHelper.isEmail("a@b"));
        assertFalse(StringHelper.isEmail("no at sign.com"));
        // Only http and https count, and the whole string must be the URL, so a URL preceded by
        // other words fails.
        assertTrue(StringHelper.isUrl("https://v.example.com/abc?x=1"));
        assertFalse(StringHelper.isUrl("ftp://v.example.com"));
        assertFalse(StringHelper.isUrl("look at https://x.com"));
        assertTrue(StringHelper.isBlank(" \t"));
        assertTrue(StringHelper.isBlank(null));
        // isEmpty treats a space as content while isBlank ignores whitespace, and null counts as
        // blank.
        assertFalse(StringHelper.isEmpty(" "));
        assertTrue(StringHelper.isNumber("-12.5"));
        assertFalse(StringHelper.isNumber("12a"));
    }

    @Test
    public void phoneNumbersAndUrlParameters() {
        assertEquals("13812345678", StringHelper.normalize("138 1234-5678"));
        assertEquals("138 1234 5678", StringHelper.formatMobile("13812345678"));
        // mask(s, 2, 4) keeps 2 leading and 4 trailing characters and stars the rest, 5 of them
        // here. "abc" is shorter than 2 + 4, so it comes back unchanged.
        assertEquals("13*****5678", StringHelper.mask("13812345678", 2, 4));
        assertEquals("abc", StringHelper.mask("abc", 2, 4));
        assertTrue(NativeInputValidator.isMobile("13812345678"));
        assertFalse(NativeInputValidator.isMobile("23812345678"));
        String url = "https://pay.example.com/back?order_no=N1&errCode=0#end";
        assertEquals("N1", StringHelper.getUrlParam(url, "order_no"));
        // The fragment after '#' is not part of the value, and a missing parameter gives an empty
        // string.
        assertEquals("0", StringHelper.getUrlParam(url, "errCode"));
        assertEquals("", StringHelper.getUrlParam(url, "errMsg"));
    }

    @Test
    public void sharedTextGivesItsLinkAndTheLinkItsTarget() throws Exception {
        assertEquals("https://v.example.com/s/AbC/", StringTransform.extractUrl("看看这个 https://v.example.com/s/AbC/ 复制此链接"));
        assertEquals("", StringTransform.extractUrl("没有链接"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/s", exchange -> {
            exchange.getResponseHeaders().add("Location", "/video/42");
            // Sends a 302 with a relative Location and no body (length -1). The expected result is
            // that location resolved against the request's host and port, while a plain 200
            // returns the URL it was given.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/plain", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEquals(base + "/video/42", StringTransform.getRedirectUrl(base + "/s/AbC"));
            assertEquals(base + "/plain", StringTransform.getRedirectUrl(base + "/plain"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void datesAreFormattedByPattern() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is set to UTC so the output does not depend on the machine, and the
        // finally block restores it. 97,440,000 ms is one day (86,400,000) plus 3 h (10,800,000)
        // plus 4 min (240,000), hence 1970-01-02 03:04.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("1970-01-02 03:04", DateFormatter.formatMillis(97_440_000L, "yyyy-MM-dd HH:mm"));
            assertTrue(DateFormatter.now().matches("\\d{4}-\\d{2}-\\d{2}"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
