/*
 * JSON-RPC 2.0 message used for both requests and replies: method and params describe a call,
 * result or error describes its answer, and id ties the two together. The id is kept as a string,
 * and params stays a raw JsonElement until a caller asks for the object or primitive view.
 */
package com.dorrania.skypos.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class Rpc {
    /**
     * String.valueOf turns 7 into "7" and a null Integer into "null".
     */
    public final void setId(Integer id) {
        this.id = String.valueOf(id);
    }

    public final void setMethod(@Nullable String method) {
        this.method = method;
    }

    public final void setParams(JsonElement params) {
        this.params = params;
    }

    public final void setResult(@Nullable String result) {
        this.result = result;
    }

    @Nullable
    public final RpcError getError() {
        return this.error;
    }

    public final void setError(@Nullable RpcError error) {
        this.error = error;
    }

    /**
     * Parses the stored id back into an Integer; an id that was never set, "null" or any
     * non-numeric text gives null.
     */
    @Nullable
    public final Integer getId() {
        try {
            return Integer.valueOf(this.id);
        } catch (NumberFormatException numberFormatException) {
            return null;
        }
    }

    @Nullable
    public final String getMethod() {
        return this.method;
    }

    /**
     * params must be set and must be a JSON object, or Gson's accessor throws.
     */
    public final JsonObject getParamsAsJsonObject() {
        return this.params.getAsJsonObject();
    }

    public final JsonPrimitive getParamsAsJsonPrimitive() {
        return this.params.getAsJsonPrimitive();
    }

    @Nullable
    public final String getResult() {
        return this.result;
    }

    private String jsonrpc = "2.0";

    private String id;

    @Nullable
    private String method;

    private JsonElement params;

    @Nullable
    private String result;

    @Nullable
    private RpcError error;

    @Override
    @NonNull
    public final String toString() {
        // A result longer than 128 characters is cut to its first 128 plus an ellipsis, 129
        // characters in all; a null result is printed as null.
        String resultString = this.result;
        if (resultString == null) {
            resultString = this.result;
        } else if (resultString.length() > 128) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.result.substring(0, 128));
            stringBuilder.append('\u2026');
            resultString = stringBuilder.toString();
        }
        return "{jsonrpc: " + this.jsonrpc + ", method: " + this.method + ", params: " + this.params + ", result: " + resultString + ", error: " + this.error + ", id: " + this.id + '}';
    }
}
