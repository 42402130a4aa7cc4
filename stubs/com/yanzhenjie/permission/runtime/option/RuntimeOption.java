/*
 * Stand-in for AndPermission's runtime options (com.yanzhenjie.permission.runtime.option.RuntimeOption); see
 * AndPermission.
 */
package com.yanzhenjie.permission.runtime.option;

import android.app.Activity;

import com.yanzhenjie.permission.runtime.PermissionRequest;

public class RuntimeOption {

    private final Activity activity;

    public RuntimeOption(Activity activity) {
        this.activity = activity;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(activity, permissions);
    }
}
