package uaid;

import org.json.JSONObject;

/**
 * Stand-in for the carrier-id (UAID) SDK's result: the ids it got, per carrier, as JSON. None here.
 */
public class UaidInfo {
    @Override
    public String toString() {
        return new JSONObject().toString();
    }
}
