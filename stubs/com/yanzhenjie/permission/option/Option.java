/*
 * Stand-in for AndPermission's request options (com.yanzhenjie.permission.option.Option); see AndPermission.
 */
package com.yanzhenjie.permission.option;

import android.app.Activity;

import com.yanzhenjie.permission.runtime.option.RuntimeOption;

public class Option {

    private final Activity activity;

    public Option(Activity activity) {
        this.activity = activity;
    }

    public RuntimeOption runtime() {
        return new RuntimeOption(activity);
    }
}
