package guideview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the highlight-guide library's builder (the library isn't served): which view of
 * the activity to highlight (h), the dim layer's alpha 0-255 (c), the hole's corner radius (d)
 * and padding (e) in px, the listener of a tap on the highlighted view (f), the shown/dismissed
 * listener (g) and the components shown beside it (a); b() makes the guide.
 */
public class e_2 {
    public interface c_2 {
        void onShown();

        void onDismiss();
    }

    public interface OnTargetClickListener {
        void onClick();
    }

    int targetViewId;
    int alpha = 150;
    int corner;
    int padding;
    OnTargetClickListener clickListener;
    c_2 visibilityListener;
    final List<Component> components = new ArrayList<>();

    public e_2 h(int viewId) {
        targetViewId = viewId;
        return this;
    }

    public e_2 c(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public e_2 d(int corner) {
        this.corner = corner;
        return this;
    }

    public e_2 e(int padding) {
        this.padding = padding;
        return this;
    }

    public e_2 f(OnTargetClickListener listener) {
        clickListener = listener;
        return this;
    }

    public e_2 g(c_2 listener) {
        visibilityListener = listener;
        return this;
    }

    public e_2 a(Component component) {
        components.add(component);
        return this;
    }

    public Guide b() {
        return new Guide(this);
    }

    /**
     * The guide: m(activity) lays a dim layer over the activity with a hole over the highlighted
     * view and the components below it. Any tap closes it; a tap inside the hole also calls the
     * click listener.
     */
    public static class Guide {
        private final e_2 builder;

        Guide(e_2 builder) {
            this.builder = builder;
        }

        public void m(Activity activity) {
            GuideLayer.show(activity, builder);
        }
    }
}
