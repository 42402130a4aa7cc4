/*
 * Lays the dialog out in code rather than from a layout file: a vertical column with padding holds
 * the centred message and a single button.
 */
package guide;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.xjxx.R;

/**
 * The making notice: a message and one button. The button hands the dialog and itself to the
 * OnViewClickListener, which decides what follows.
 */
public class GuideDialog extends Dialog {

    private OnViewClickListener onViewClickListener;

    public GuideDialog(Activity activity, String message, String buttonText) {
        super(activity);
        // 20 density-independent pixels converted to pixels; at density 2.0 this is 40 px.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        root.addView(messageView);
        Button button = new Button(activity);
        // The fixed id lets a listener tell this button apart by the view it receives.
        button.setId(R.id.guide_button);
        // Null or empty button text falls back to the guide_go_works string.
        button.setText(TextUtils.isEmpty(buttonText) ? activity.getString(R.string.guide_go_works) : buttonText);
        button.setOnClickListener(this::onButtonClick);
        root.addView(button);
        setContentView(root);
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    private void onButtonClick(View view) {
        // Once a listener is set, the dialog stays open unless the listener dismisses it; with no
        // listener set, the button just dismisses it.
        if (onViewClickListener != null) {
            onViewClickListener.onViewClick(this, view);
        } else {
            dismiss();
        }
    }

    public interface OnViewClickListener {

        void onViewClick(GuideDialog item, View clickedView);
    }
}
