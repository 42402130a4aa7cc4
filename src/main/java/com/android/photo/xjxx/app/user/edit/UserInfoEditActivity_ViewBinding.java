/*
 * Looks up the views of UserInfoEditActivity by id from the source view, assigns them to its
 * package-visible fields, and routes clicks on the delete icon, save button and back icon to
 * onViewClicked through DebouncingOnClickListener. The constructor runs on the UI thread. unbind
 * reverses every assignment and removes the three listeners, and a second unbind throws
 * IllegalStateException.
 */
package com.android.photo.xjxx.app.user.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class UserInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it and uses that null to detect a repeated unbind.
     */
    private UserInfoEditActivity target;
    /**
     * The clickable views are kept here so unbind can remove their listeners; the back icon has no
     * field in the activity, so backView is the only reference to it.
     */
    private View ivDeleteView;
    private View tvSaveView;
    private View backView;
    @UiThread
    public UserInfoEditActivity_ViewBinding(UserInfoEditActivity target, View source) {
        this.target = target;

        // findRequiredView throws, naming the field and method in the message, when the id is not
        // found under source, so each of these ids must exist in the layout passed in.
        View view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        target.rlDescription = Utils.findRequiredViewAsType(source, R.id.rl_description, "field 'rlDescription'", RelativeLayout.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_description_count, "field 'tvCount'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);

        View view1 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view1, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Only a listener is attached here, with no field assignment, since the activity declares
        // no back-icon field.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView=view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoEditActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.ivDelete = null;
        activity.llNickName = null;
        activity.etNickName = null;
        activity.rlDescription = null;
        activity.etDescription = null;
        activity.tvCount = null;
        activity.tvTitle = null;
        activity.tvModel = null;
        activity.tvSave = null;
        // Listeners are removed before the references are dropped so the views no longer call into
        // the released activity.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        backView.setOnClickListener(null);
        backView=null;
    }
}
