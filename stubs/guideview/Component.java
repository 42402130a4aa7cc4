package guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for the highlight-guide library's component: a view shown just below the highlighted
 * view while the guide is up.
 */
public interface Component {
    View getView(LayoutInflater inflater);
}
