package com.google.android.gms.tasks;

/**
 * Stand-in for the task API's result of an asynchronous call (the API's AAR isn't needed
 * elsewhere): here the work is done when the task is made, so a listener added later is called
 * at once with the result or the failure.
 */
public class Task<T> {
    private final T result;
    private final Exception failure;

    private Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    public static <T> Task<T> forFailure(Exception failure) {
        return new Task<>(null, failure);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (failure == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }
}
