/*
 * Passes Handler messages to a MessageListener held only through a WeakReference, so the handler
 * does not keep the listener alive; once the listener has been collected, or when a message is
 * null, the message is dropped.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<MessageListener> mReference;

    public WeakHandler(MessageListener messageListener) {
        mReference = new WeakReference<>(messageListener);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener messageListener = mReference.get();
        if (messageListener != null && msg != null) {
            messageListener.onMessage(msg);
        }
    }

    public interface MessageListener {

        void onMessage(Message message);

    }

}
