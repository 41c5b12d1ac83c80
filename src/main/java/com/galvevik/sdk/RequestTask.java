/*
 * Sends one API request on the calling thread with 30-second connect and read timeouts. When the
 * global request type is URLENCODED, the work is handed to RequestUtils. Otherwise each parameter
 * map becomes one JSON object in a "Method" array and device info goes under "Params". The JSON
 * text is sent as a multipart "Request" field, with byte-array values as file parts. With complete
 * credentials it also adds Login and a SHA-256 Signature of the JSON text plus the password, and
 * it returns what finish returns.
 */
package com.galvevik.sdk;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestTask implements Callable {
    public final Context context;
    public final String url;
    public final ArrayList params;
    public final Credentials login;
    public final int timeout;

    public RequestTask(Context context, String url, ArrayList<HashMap<String, Object>> params, Credentials credentials) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.login = credentials;
        this.timeout = 30000;
    }

    @Override
    public final Object call() throws Exception {
        if (RequestUtils.requestType == PaymentController.RequestType.URLENCODED) {
            return RequestUtils.sendUrlEncodedRequest(this.context, this.url, this.params, this.login, this.timeout);
        }
        RequestUtils.MultipartRequest multipartRequest = new RequestUtils.MultipartRequest(this.url);
        multipartRequest.connection.setConnectTimeout(this.timeout);
        multipartRequest.connection.setReadTimeout(this.timeout);
        try {
            JSONObject request = new JSONObject();
            JSONArray methods = new JSONArray();
            // A null params list still sends an empty Method array.
            if (this.params != null) {
                Iterator iterator = this.params.iterator();
                while (iterator.hasNext()) {
                    JSONObject method = new JSONObject();
                    HashMap hashMap = (HashMap) iterator.next();
                    if (hashMap != null) {
                        // Null values are dropped, and byte arrays go out as file parts, so they
                        // stay outside the signed JSON. JSONObject values stay nested, and any
                        // other value is sent as its toString text.
                        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                            Object value = entry.getValue();
                            if (value != null) {
                                if (value instanceof byte[]) {
                                    multipartRequest.addFile((String) entry.getKey(), (byte[]) value);
                                } else if (value instanceof JSONObject) {
                                    method.put((String) entry.getKey(), (JSONObject) value);
                                } else {
                                    method.put((String) entry.getKey(), value.toString());
                                }
                            }
                        }
                    }
                    // A null or empty map still adds an empty object, so each entry of params
                    // keeps its position in Method.
                    methods.put(method);
                }
            }
            JSONObject deviceParams = new JSONObject();
            RequestUtils.addDeviceInfo(this.context, deviceParams);
            request.put("Method", methods);
            request.put("Params", deviceParams);
            // Serializing once makes the signed text and the Request field the same string.
            String requestJson = request.toString();
            // With no credentials, or when isComplete is false, the request goes out unsigned.
            if (this.login != null && this.login.isComplete()) {
                multipartRequest.addField("Login", this.login.userId);
                multipartRequest.addField("Signature", RequestUtils.sha256Hex(requestJson + this.login.password));
            }
            multipartRequest.addField("Request", requestJson);
            return multipartRequest.finish();
        } finally {
            // Runs even when building the request or finish throws, so an open connection is
            // disconnected and the field cleared.
            HttpURLConnection connection = multipartRequest.connection;
            if (connection != null) {
                connection.disconnect();
                multipartRequest.connection = null;
            }
        }
    }
}
