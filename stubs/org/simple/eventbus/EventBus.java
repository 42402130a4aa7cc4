// Stand-in for AndroidEventBus' EventBus (org.simple.eventbus): delivers each posted event on
// the main thread to every registered @Subscriber method whose parameter type accepts it.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> mSubscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public synchronized void post(Object event) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        for (Object subscriber : mSubscribers) {
            for (Class<?> type = subscriber.getClass(); type != null; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Class<?>[] params = method.getParameterTypes();
                    // Only the parameter type is matched and every call goes to the main thread;
                    // AndroidEventBus also matches a tag and honours each subscriber's thread
                    // mode.
                    if (method.isAnnotationPresent(Subscriber.class) && params.length == 1
                            && params[0].isInstance(event)) {
                        mainHandler.post(() -> deliver(subscriber, method, event));
                    }
                }
            }
        }
    }

    private void deliver(Object subscriber, Method method, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
