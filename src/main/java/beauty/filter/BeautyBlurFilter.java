/*
 * Supplies the blur pass used by BeautyFilterGroup by building a ChainFilter from the beauty blur
 * vertex and fragment shader resources.
 */
package beauty.filter;

import android.content.Context;

import com.bramerel.xjxx.R;

import chainfilter.ChainFilter;
import glutil.GlUtils;

/**
 * 磨皮滤镜，得到blur图
 */

class BeautyBlurFilter extends ChainFilter {
    public BeautyBlurFilter(Context context) {
        super(context, GlUtils.readRawResource(context, R.raw.vertex_beauty_blur)
                , GlUtils.readRawResource(context, R.raw.fragment_beauty_blur));
    }
}
