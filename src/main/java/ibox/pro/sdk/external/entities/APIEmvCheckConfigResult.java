/*
 * Exposes the EMVConfig object of a configuration check response, parsed on first request and
 * cached.
 */
package ibox.pro.sdk.external.entities;

import org.json.JSONException;
import org.json.JSONObject;

public class APIEmvCheckConfigResult extends APIResult {

    public static class Consts {
        private final static String EmvConfig = "EMVConfig";

        private Consts() {}
    }

    private EMVConfig emvConfig;

    public APIEmvCheckConfigResult(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Stays null, and is retried on later calls, when EMVConfig is missing or fails to parse.
     */
    public EMVConfig getEmvConfig() {
        if (emvConfig == null) {
            try {
                emvConfig = new EMVConfig(getJSON().getJSONObject(Consts.EmvConfig));
            } catch (Exception e) {}
        }
        return emvConfig;
    }
}
