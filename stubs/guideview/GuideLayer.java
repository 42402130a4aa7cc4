package guideview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the highlight-guide library's overlay: the dim layer with its hole, laid over the
 * activity's window (see e_2).
 */
class GuideLayer extends FrameLayout {
    private final e_2 builder;
    private final RectF hole = new RectF();
    private final Path dim = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideLayer(Activity activity, e_2 builder, Rect target) {
        super(activity);
        this.builder = builder;
        setWillNotDraw(false);
        paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        hole.set(target.left - builder.padding, target.top - builder.padding,
                target.right + builder.padding, target.bottom + builder.padding);
        dim.addRoundRect(hole, builder.corner, builder.corner, Path.Direction.CW);
        dim.setFillType(Path.FillType.INVERSE_WINDING);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = Math.max(0, (int) hole.left);
            params.topMargin = (int) hole.bottom;
            addView(view, params);
        }
    }

    /** Shows the guide when the activity has the target view; otherwise nothing happens. */
    static void show(Activity activity, e_2 builder) {
        View target = activity.findViewById(builder.targetViewId);
        if (target == null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] at = new int[2];
        target.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + target.getWidth(), at[1] + target.getHeight());
        root.addView(new GuideLayer(activity, builder, bounds),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onShown();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(dim, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ((ViewGroup) getParent()).removeView(this);
            if (hole.contains(event.getX(), event.getY()) && builder.clickListener != null) {
                builder.clickListener.onClick();
            }
            if (builder.visibilityListener != null) {
                builder.visibilityListener.onDismiss();
            }
        }
        return true;
    }
}
