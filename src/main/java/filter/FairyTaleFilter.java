/*
 * Colour-grades frames through the lookup-table image at filter/fairy_tale.png.
 */
package filter;

import android.content.Context;

public class FairyTaleFilter extends LookupTableFilter {

    public FairyTaleFilter(Context context) {
        super(context, "filter/fairy_tale.png");
    }
}
