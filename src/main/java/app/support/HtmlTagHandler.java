package app.support;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Locale;

import np.dcc.protect.EntryPoint;

import org.xml.sax.Attributes;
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
    private final ArrayDeque<String> parentTags = new ArrayDeque<>();
    private final ArrayDeque<Integer> parentCounts = new ArrayDeque<>();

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
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        String name = tag.toLowerCase(Locale.ROOT);
        if (name.equals("ul") || name.equals("ol")) {
            if (opening) {
                parentTags.push(rootTag);
                parentCounts.push(listCount);
                rootTag = name;
                openList(output);
            } else {
                closeList(output);
                if (!parentTags.isEmpty()) {
                    rootTag = parentTags.pop();
                    listCount = parentCounts.pop();
                }
            }
        } else if (name.equals("li") && opening) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append('\n');
            }
            listCount++;
            output.append(rootTag.equals("ol") ? listCount + ". " : "\u2022 ");
            if (indentWidth > 0) {
                output.setSpan(new LeadingMarginSpan.Standard((int) (indentWidth * listIndex)), output.length() - 2, output.length(), Spanned.SPAN_MARK_MARK);
            }
        } else if (name.equals("span") || name.equals("font")) {
            if (opening) {
                processXml(xmlReader);
                styles.put(name + "_start", output.length());
            } else {
                Object start = styles.remove(name + "_start");
                Object color = styles.remove("color");
                if (start instanceof Integer && color instanceof String) {
                    try {
                        output.setSpan(new ForegroundColorSpan(Color.parseColor(((String) color).trim())), (Integer) start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (IllegalArgumentException e) {
                        // An unknown colour leaves the text as it is.
                    }
                }
            }
        }
    }

    private void processXml(XMLReader xmlReader) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Attributes atts = (Attributes) attsField.get(element);
            for (int i = 0; i < atts.getLength(); i++) {
                String attr = atts.getLocalName(i);
                String value = atts.getValue(i);
                if (attr.equals("color")) {
                    styles.put("color", value);
                } else if (attr.equals("style")) {
                    for (String rule : value.split(";")) {
                        String[] pair = rule.split(":");
                        if (pair.length == 2 && pair[0].trim().equals("color")) {
                            styles.put("color", pair[1].trim());
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A parser other than the framework's keeps its attributes to itself.
        }
    }

    public void openList(Editable editable) {
        listIndex++;
        listCount = 0;
        if (editable.length() > 0 && editable.charAt(editable.length() - 1) != '\n') {
            editable.append('\n');
        }
    }

    public void closeList(Editable editable) {
        listIndex = Math.max(0, listIndex - 1);
        editable.append('\n');
    }
}
