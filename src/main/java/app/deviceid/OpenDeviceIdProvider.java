/*
 * Gets the device's open advertising identifier from a system service that is bound by intent. The
 * action goes to the base class; createIntent aims that action at one fixed package, and
 * createConverter adapts OpenDeviceIdConverter so ServiceBinder receives only the id string. The
 * converter also yields the limit-tracking flag, which this adapter drops.
 */
package app.deviceid;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import aidl.OpenDeviceIdentifierService;
import helper.ServiceBinder;

/**
 * The OAID from the device maker's open identifier service; its converter reads the id and the
 * limit-tracking flag, and this provider keeps the id.
 */
public class OpenDeviceIdProvider extends AbstractIdProvider<OpenDeviceIdentifierService> {
    private static final String ACTION = "com.uodis.opendevice.OPENIDS_SERVICE";
    private static final String PACKAGE = "com.huawei.hwid";

    public OpenDeviceIdProvider() {
        super(ACTION);
    }

    @Override
    public Intent createIntent(Context context) {
        // Setting the package makes the intent explicit, which current Android requires for
        // binding a service; it also keeps the bind from reaching another app that handles the
        // same action.
        return new Intent(ACTION).setPackage(PACKAGE);
    }

    @Override
    public ServiceBinder.Converter<OpenDeviceIdentifierService, String> createConverter() {
        // One converter, built with this provider, is shared by both adapter methods.
        final OpenDeviceIdConverter converter = new OpenDeviceIdConverter(this);
        return new ServiceBinder.Converter<OpenDeviceIdentifierService, String>() {
            @Override
            public OpenDeviceIdentifierService toProxy(android.os.IBinder binder) {
                return converter.toProxy(binder);
            }

            @Override
            public String convertToPair(OpenDeviceIdentifierService service) throws android.os.RemoteException {
                Pair<String, Boolean> pair = converter.convertToPair(service);
                // A null pair from the converter becomes a null id instead of a
                // NullPointerException on pair.first.
                return pair == null ? null : pair.first;
            }
        };
    }
}
