package app.support;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import np.dcc.protect.EntryPoint;

/**
 * Supplies Fresco's memory cache sizes on each get call. It has no fields and keeps no state.
 */
class FallbackSupplier implements Supplier<MemoryCacheParams> {

    static {
        EntryPoint.stub(42);
    }

    @Override
    public MemoryCacheParams get() {
        // The encoded-image cache: a sixteenth of the heap, 128 entries.
        int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 16, Integer.MAX_VALUE);
        return new MemoryCacheParams(maxSize, 128, 0, Integer.MAX_VALUE, maxSize / 4);
    }
}
