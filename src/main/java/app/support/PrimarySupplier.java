package app.support;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

import np.dcc.protect.EntryPoint;

/**
 * Supplies Fresco's memory cache sizes on each get call. It has no fields and keeps no state.
 */
class PrimarySupplier implements Supplier<MemoryCacheParams> {

    static {
        EntryPoint.stub(41);
    }

    @Override
    public MemoryCacheParams get() {
        // The decoded-bitmap cache: an eighth of the heap, 256 entries, no eviction queue.
        int maxSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        return new MemoryCacheParams(maxSize, 256, 0, Integer.MAX_VALUE, maxSize / 4);
    }
}
