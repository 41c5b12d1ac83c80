/*
 * Wraps an API reply and keeps only its Result object, reading the error code and message from
 * Result's Error object and an optional Validation array. Subclasses read their own fields from
 * the same stored Result object, so every getter works on that inner object and not on the outer
 * reply.
 */
package com.galvevik.sdk.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse extends JsonEntity {

    public ApiResponse(JSONObject json) throws JSONException {
        // A reply without a Result object fails here with JSONException.
        super(json.getJSONObject("Result"));
        this.validations = null;
    }

    /**
     * Cache filled on first call to getValidations; being transient, it is left out of
     * serialization and rebuilt from json on demand.
     */
    public transient ArrayList<ValidationItem> validations;

    public final boolean isSuccess() {
        return getErrorCode() == 0;
    }

    public final int getErrorCode() {
        // A missing Error object, a missing Code or a non-numeric Code gives -1, which isSuccess
        // treats as failure.
        try {
            return json.getJSONObject("Error").getInt("Code");
        } catch (Exception e) {
            return -1;
        }
    }

    public final String getErrorMessage() {
        JSONObject json = this.json;
        try {
            // A zero code gives an empty message, as does a JSON-null or absent Message.
            return getErrorCode() != 0 && !json.getJSONObject("Error").isNull("Message")
                    ? json.getJSONObject("Error").getString("Message") : "";
        } catch (Exception e) {
            // Reached when Error is absent: the code is then -1, giving just "Connection error"; a
            // positive code is appended, so code 5 gives "Connection error (5)".
            return "Connection error" +
                    (getErrorCode() > 0 ? " (" + getErrorCode() + ")" : "");
        }
    }

    public final ArrayList<ValidationItem> getValidations() {
        if (this.validations == null) {
            try {
                JSONArray json = this.json.getJSONArray("Validation");
                int length = json.length();
                this.validations = new ArrayList(length);
                for (int i = 0; i < length; ++i) {
                    ValidationItem item = new ValidationItem();
                    item.json = json.getJSONObject(i);
                    this.validations.add(item);
                }
            } catch (Exception e) {
                // A missing Validation array leaves the cache null, so null is returned and the
                // lookup is retried on the next call.
                this.validations = null;
            }
        }
        return this.validations;
    }

    public final static class ValidationItem {

        public JSONObject json;
    }
}
