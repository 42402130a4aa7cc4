package com.google.android.gms.tasks;

/** Stand-in for the task API's failure listener (see Task). */
public interface OnFailureListener {
    void onFailure(Exception e);
}
