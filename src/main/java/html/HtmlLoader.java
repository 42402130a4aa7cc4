package html;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/** Reads a page's HTML, as the import web view hands it on, into a document. */
public final class HtmlLoader {
    private HtmlLoader() {
    }

    public static Element load(String html) {
        return html == null ? null : Jsoup.parse(html);
    }
}
