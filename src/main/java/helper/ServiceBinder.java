/*
 * Turns Android's asynchronous bindService into one blocking call. The connection callback drops
 * the binder into a one-slot queue. call waits on that queue, turns the binder into a proxy, reads
 * one result through the converter, and then unbinds. The converter is the only part specific to a
 * service. Connection callbacks arrive on the main thread, so waiting there would only run out the
 * timeout.
 */
package helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds a remote service, asks it one thing through the converter and unbinds; call() waits up to
 * 3 s for the service (off the main thread) and gives null when it doesn't come or fails.
 */
public class ServiceBinder<SERVICE, RESULT> {
    private static final String TAG = "ServiceBinder";

    /**
     * toProxy wraps the raw binder in the service's interface. convertToPair then makes the remote
     * call, and any exception it throws makes call return null.
     */
    public interface Converter<SERVICE, RESULT> {
        SERVICE toProxy(IBinder binder);

        RESULT convertToPair(SERVICE service) throws RemoteException;
    }

    private final Context context;
    private final Intent intent;
    private final Converter<SERVICE, RESULT> converter;

    public ServiceBinder(Context context, Intent intent, Converter<SERVICE, RESULT> converter) {
        this.context = context;
        this.intent = intent;
        this.converter = converter;
    }

    public RESULT call() {
        // Capacity is one. If a second connection callback arrives, offer drops it instead of
        // blocking the callback thread.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        try {
            // When the bind is refused, null comes back without any wait, but finally still tries
            // to unbind.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return null;
            }
            // Gives null after 3 s if onServiceConnected has not fired. An interrupt during the
            // wait ends up in the catch below.
            IBinder binder = binders.poll(3, TimeUnit.SECONDS);
            return binder == null ? null : converter.convertToPair(converter.toProxy(binder));
        } catch (Exception e) {
            Log.w(TAG, "call", e);
            return null;
        } finally {
            try {
                // Tried on success, failure and timeout alike. An exception from unbinding is
                // swallowed so it cannot replace the result.
                context.unbindService(connection);
            } catch (Exception ignored) {
                // not bound
            }
        }
    }
}
