package anetwork.channel.aidl;

import android.os.IInterface;

/**
 * Stand-in for the network SDK's remote input stream interface (obfuscated name kept; the SDK isn't
 * served): a binder interface, read by whoever holds the connection.
 */
public interface c_2 extends IInterface {
}
