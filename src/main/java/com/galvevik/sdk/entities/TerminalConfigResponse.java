/*
 * API reply for terminal configuration whose EMVConfig object is exposed lazily as a
 * SignedPayload, so callers can check its signature.
 */
package com.galvevik.sdk.entities;

import org.json.JSONException;
import org.json.JSONObject;

public final class TerminalConfigResponse extends ApiResponse {

    public SignedPayload emvConfig;

    public final SignedPayload getEmvConfig() {
        if (this.emvConfig == null) {
            try {
                // A missing EMVConfig leaves the cache null, and the lookup repeats on every call.
                this.emvConfig = new SignedPayload(this.json.getJSONObject("EMVConfig"));
            } catch (Exception ignored) {
            }
        }
        return this.emvConfig;
    }

    public TerminalConfigResponse(JSONObject json) throws JSONException {
        super(json);
    }
}
