/*
 * Base class for ID providers that read an identifier from a bound Android service. Subclasses
 * supply the bind Intent and a converter for the service proxy. fetchId runs both through
 * ServiceBinder, and isSupported uses availabilityCache to check whether the service action
 * resolves.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import helper.CachedValue;
import helper.ServiceBinder;
import helper.ServiceUtils;
import provider.IdProvider;

public abstract class AbstractIdProvider<SERVICE> implements IdProvider {

    public final CachedValue<Boolean> availabilityCache;
    public final String serviceAction;

    public AbstractIdProvider(String serviceAction) {
        // compute expects the Context as its first argument. It captures the constructor
        // parameter, not the field, so it does not matter that serviceAction is assigned
        // afterwards.
        availabilityCache = new CachedValue<Boolean>() {
            @Override
            public Boolean compute(Object... args) {
                Context context = (Context) args[0];
                return ServiceUtils.isServiceAvailable(context, serviceAction);
            }
        };
        this.serviceAction = serviceAction;
    }

    @Override
    public IdProvider.IdResult fetchId(@NonNull Context context) {
        String id = new ServiceBinder<>(context, createIntent(context), createConverter()).call();
        // A null or empty ID yields null rather than an IdResult with no id.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        IdProvider.IdResult idSupplier = new IdProvider.IdResult();
        idSupplier.id = id;
        return idSupplier;
    }

    @Override
    public boolean isSupported(Context context) {
        // A null context is rejected here because compute would cast args[0] to Context.
        if (context == null) {
            return false;
        }
        return availabilityCache.get(context);
    }

    public abstract Intent createIntent(Context context);

    public abstract ServiceBinder.Converter<SERVICE, String> createConverter();
}
