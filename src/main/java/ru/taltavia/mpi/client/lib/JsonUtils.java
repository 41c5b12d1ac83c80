/*
 * Reads typed values out of json-simple objects and parses JSON text, turning every failure into a
 * JsonParsingException. Each getter casts the raw map value. A wrong type and a missing key both
 * raise an exception whose message carries the key and the whole JSON text, built by the private
 * helper at the end.
 */
package ru.taltavia.mpi.client.lib;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.JsonParsingException;

class JsonUtils {

    private JsonUtils() {
    }

    static final String RESPONSE_PARSING_ADDITIONAL_ERROR_INFO_STRING =
            "Ошибка при обработке ответа сервиса";

    public static boolean getBooleanJsonValue(JSONObject json, String key) throws JsonParsingException {
        Boolean result;
        try {
            // A value of another JSON type fails this cast with ClassCastException, which is
            // wrapped below; json-simple stores whole numbers as Long, so the same applies to
            // getLongJsonValue given a decimal number.
            result = (Boolean) json.get(key);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(json, key, e);
        }
        // An absent key and an explicit JSON null both arrive here as null and are rejected, so
        // the unboxing in the return never throws.
        if (result == null) {
            throw createInvalidJsonKeyException(json, key, null);
        }
        return result;
    }

    public static long getLongJsonValue(JSONObject json, String key) throws JsonParsingException {
        Long result;
        try {
            result = (Long) json.get(key);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(json, key, e);
        }
        if (result == null) {
            throw createInvalidJsonKeyException(json, key, null);
        }
        return result;
    }

    public static String getStringJsonValue(JSONObject json, String key) throws JsonParsingException {
        String result;
        try {
            result = (String) json.get(key);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(json, key, e);
        }
        if (result == null) {
            throw createInvalidJsonKeyException(json, key, null);
        }
        return result;
    }

    /**
     * Unlike the scalar getters, a missing key or JSON null is returned as null instead of raising
     * an exception.
     */
    public static JSONObject getJsonObjectFromJsonObject(JSONObject json, String key) throws JsonParsingException {
        try {
            return (JSONObject) json.get(key);
        } catch (Exception e) {
            throw createInvalidJsonKeyException(json, key, e);
        }
    }

    public static JSONObject parseJsonObject(String jsonString) throws JsonParsingException {
        try {
            // Top-level JSON that is not an object, such as an array, fails the cast and is
            // reported as a parsing error.
            return (JSONObject) JSONValue.parse(jsonString);
        } catch (Exception e) {
            throw new JsonParsingException("Json parsing error", e);
        }
    }

    private static JsonParsingException createInvalidJsonKeyException(JSONObject json, String key, Throwable exception) {
        // When the getters receive a null json, json.get throws NullPointerException and ends up
        // here, so the message is still built with the text null.
        String jsonString = (json != null) ? json.toJSONString() : "null";
        return (exception != null) ?
                new JsonParsingException("Invalid json key: " + key + " Json: " + jsonString, exception)
                : new JsonParsingException("Invalid json key: " + key + " Json: " + jsonString);
    }
}
