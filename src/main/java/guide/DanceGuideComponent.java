package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.bramerel.xjxx.R;

import guideview.Component;

/** The tip that the dance screen's guide shows below its produce button. */
public class DanceGuideComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.layout_dance_guide, null);
    }
}
