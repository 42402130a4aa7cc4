package com.google.android.gms.tasks;

/** Stand-in for the task API's success listener (see Task). */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
