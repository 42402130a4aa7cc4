/*
 * Stand-in for AndPermission (com.yanzhenjie.permission), the runtime-permission library the app was built with, which
 * no served package holds. Only the members the app calls: with(Activity).runtime().permission(...).onGranted(...)
 * .onDenied(...).start() asks Android for the permissions that aren't held yet and answers on the main thread;
 * hasPermissions tells whether all are held.
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.option.Option;

public final class AndPermission {

    private AndPermission() {
    }

    public static Option with(Activity activity) {
        return new Option(activity);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
