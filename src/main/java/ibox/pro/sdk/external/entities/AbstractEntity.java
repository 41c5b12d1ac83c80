/*
 * Base for JSON-backed entities. It holds the parsed JSONObject and offers typed getters that
 * return a caller-supplied default instead of throwing. Java serialization uses custom hooks that
 * write the JSON as a string and parse it back, so the object's state travels as text.
 */
package ibox.pro.sdk.external.entities;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractEntity implements Serializable {
	private static final long serialVersionUID = 3780267147362035822L;
	private JSONObject mJSON;

	public AbstractEntity(JSONObject json) {
		mJSON = json;
	}

	/**
	 * Must mirror writeObject by reading one object and parsing its string form. A parse failure
	 * is printed and leaves mJSON null. After that, the typed getters here return their defaults,
	 * because the resulting exception is swallowed.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		try {
			mJSON = new JSONObject(in.readObject().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like the other typed getters, this returns the default for a missing key, a JSON null, or a
	 * value that cannot be converted, because every exception is swallowed.
	 */
	public final boolean getBoolean(String name, boolean defaultValue) {
	    boolean result = defaultValue;
	    try {
            if(getJSON().has(name) && !getJSON().isNull(name)) {
                result = getJSON().getBoolean(name);
            }
        } catch (Exception e) {}
	    return result;
    }

    public final double getDouble(String name, double defaultValue) {
        double result = defaultValue;
        try {
            if(getJSON().has(name) && !getJSON().isNull(name)) {
                result = getJSON().getDouble(name);
            }
        } catch (Exception e) {}
        return result;
    }

    /**
     * Creates each item by reflection through the class's public constructor that takes a
     * JSONObject. Returns null when the key is missing or null. If an item fails, the items built
     * before it are still returned; for example, a failure at index 2 gives a list of two entries.
     */
    public final <T extends AbstractEntity> List<T> getEntityList(String name, Class<T> itemEntityClass) {
        List<T> result = null;
        try {
            if (getJSON().has(name) && !getJSON().isNull(name)) {
                JSONArray jsonArray = getJSON().getJSONArray(name);
                if (jsonArray != null) {
                    result = new ArrayList<T>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        result.add(itemEntityClass.getConstructor(JSONObject.class).newInstance(jsonArray.getJSONObject(i)));
                    }
                }
            }
        } catch (Exception e) {}
        return result;
    }

    public final int getInt(String name, int defaultValue) {
	    int result = defaultValue;
	    try {
            if(getJSON().has(name) && !getJSON().isNull(name)) {
                result = getJSON().getInt(name);
            }
        } catch (Exception e) {}
	    return result;
    }

    /**
     * The return type is boxed, so the caller may pass null as the default.
     */
    public final Long getLong(String name, Long defaultValue) {
        Long result = defaultValue;
        try {
            if(getJSON().has(name) && !getJSON().isNull(name)) {
                result = getJSON().getLong(name);
            }
        } catch (Exception e) {}
        return result;
    }

    public final String getString(String name, String defaultValue) {
        String result = defaultValue;
        try {
            if(getJSON().has(name) && !getJSON().isNull(name)) {
                result = getJSON().getString(name);
            }
        } catch (Exception e) {}
        return result;
    }
    
	/**
	 * Writes only the JSON text, which readObject parses back.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(mJSON.toString());
	}

	public JSONObject getJSON() {
		return mJSON;
	}

	@Override
	public String toString() {
		return mJSON == null ? "null" : mJSON.toString();
	}
}
