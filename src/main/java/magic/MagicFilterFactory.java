package magic;

import android.content.Context;

import com.android.photo.xjxx.app.camera.otherfilter.helper.MagicFilterType;

import filter.CrayonFilter;
import filter.FairyTaleFilter;
import filter.GlShaderFilter;
import filter.SketchFilter;

/**
 * The camera's filter for a filter type; null for a type that has no filter here.
 */
public final class MagicFilterFactory {
    private MagicFilterFactory() {
    }

    public static GlShaderFilter create(MagicFilterType type, Context context) {
        switch (type) {
            case 童话:
                return new FairyTaleFilter(context);
            case 蜡笔:
                return new CrayonFilter(context);
            case 素描:
                return new SketchFilter(context);
            default:
                return null;
        }
    }
}
