/*
 * Base class for the entities: it holds one JSONObject and offers null-tolerant string reads and a
 * toString that prints the JSON.
 */
package com.galvevik.sdk.entities;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class JsonEntity implements Serializable {

    public final JSONObject json;

    public JsonEntity(JSONObject json) {
        this.json = json;
    }

    public final String optString(String s){
        JSONObject json = this.json;
        try {
            // An absent field, a JSON null or an unreadable value all become the empty string, so
            // callers only need to test the length.
            if (json.has(s) && !json.isNull(s))
                return json.getString(s);
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public final String toString() {
        JSONObject json = this.json;
        return json == null ? "null" : json.toString();
    }
}
