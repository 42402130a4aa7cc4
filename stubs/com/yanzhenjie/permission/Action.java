/*
 * Stand-in for AndPermission's callback (com.yanzhenjie.permission.Action); see AndPermission.
 */
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
