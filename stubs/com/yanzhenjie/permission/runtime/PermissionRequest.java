/*
 * Stand-in for AndPermission's request (com.yanzhenjie.permission.runtime.PermissionRequest); see AndPermission. A
 * headless fragment asks Android for the missing permissions and receives the answer.
 */
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {

    private static final int REQUEST_CODE = 0x5a5;
    private static final String TAG = "permission_request";

    private final Activity activity;
    private final String[] permissions;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        if (AndPermission.hasPermissions(activity, permissions)) {
            deliver(new ArrayList<>());
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    private void deliver(List<String> refused) {
        if (refused.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }

    public static class RequestFragment extends Fragment {

        PermissionRequest request;

        @Override
        public void onStart() {
            super.onStart();
            if (request != null) {
                requestPermissions(request.permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(names[i]);
                }
            }
            PermissionRequest done = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            done.deliver(refused);
        }
    }
}
