/*
 * Callable with one shared instance; call reads MobileVisionBase.g for its side effect and always
 * returns null.
 */
package alrarix;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class WarmUpCallable implements Callable {
    public static final WarmUpCallable INSTANCE = new WarmUpCallable();

    @Override
    public final Object call() {
        // Reading the field loads and initializes MobileVisionBase.
        int localHandle = MobileVisionBase.g;
        return null;
    }

    private WarmUpCallable() {
    }
}
