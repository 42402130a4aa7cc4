package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the network SDK's response (the SDK isn't served): a status code, its description
 * and the body, written to a parcel in that order.
 */
public class NetworkResponse implements Parcelable {
    private final int statusCode;
    private final String desc;
    private final byte[] body;

    public NetworkResponse(int statusCode, String desc, byte[] body) {
        this.statusCode = statusCode;
        this.desc = desc;
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(desc);
        dest.writeByteArray(body);
    }
}
