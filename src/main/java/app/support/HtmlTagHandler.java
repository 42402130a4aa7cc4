package app.support;

import android.text.Editable;
import android.text.Html;

import java.util.HashMap;

import np.dcc.protect.EntryPoint;

import org.xml.sax.XMLReader;

/**
 * Html.fromHtml calls handleTag for tags it does not handle itself. opening is true at start tags.
 */
public class HtmlTagHandler implements Html.TagHandler {

    /**
     * A raw HashMap, created by both constructors.
     */
    final HashMap styles;
    private String rootTag;
    private int listIndex;
    private int listCount;
    private float indentWidth;

    static {
        EntryPoint.stub(81);
    }

    /**
     * indentWidth stays 0.0f with this constructor. Both constructors set rootTag to "html" and
     * zero the counters.
     */
    public HtmlTagHandler() {
        this.rootTag = "html";
        this.listIndex = 0;
        this.listCount = 0;
        this.styles = new HashMap();
    }

    public HtmlTagHandler(float indentWidth) {
        this.rootTag = "html";
        this.listIndex = 0;
        this.listCount = 0;
        this.styles = new HashMap();
        this.indentWidth = indentWidth;
    }

    @Override
    public native void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader);

    private native void processXml(XMLReader xmlReader);

    public native void openList(Editable editable);

    public native void closeList(Editable editable);
}
