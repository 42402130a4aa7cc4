package app.support;

import cache.CacheParams;

import np.dcc.protect.EntryPoint;

import supplier.ValueSupplier;

/**
 * Supplies CacheParams on each get call. It has no fields and keeps no state.
 */
class PrimarySupplier implements ValueSupplier<CacheParams> {

    static {
        EntryPoint.stub(41);
    }

    @Override
    public native CacheParams get();
}
