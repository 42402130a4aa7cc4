package com.bytedance.applog.convert;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app-log SDK's network ids (the SDK isn't served): the device's IPv6 addresses
 * from the platform; the SDK's own client id isn't issued here, so it is empty.
 */
public final class IPIDProvider {
    private IPIDProvider() {
    }

    public static String getClientAnpi() {
        return "";
    }

    public static String getAllIPV6Address() {
        List<String> addresses = new ArrayList<>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet6Address && !address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                        addresses.add(address.getHostAddress());
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return String.join(",", addresses);
    }
}
