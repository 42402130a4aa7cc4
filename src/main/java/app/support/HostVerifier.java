package app.support;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import np.dcc.protect.EntryPoint;

/**
 * If verify returns false, the HTTPS connection fails for that hostname.
 */
public final class HostVerifier implements HostnameVerifier {

    static {
        EntryPoint.stub(83);
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
