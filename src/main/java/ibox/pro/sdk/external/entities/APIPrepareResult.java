/*
 * Exposes the PreparedFields array of a prepare response as a lazily built, cached list of
 * PreparedField entries.
 */
package ibox.pro.sdk.external.entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIPrepareResult extends APIResult {

    private static final String PreparedFields = "PreparedFields";

    public APIPrepareResult(JSONObject json) throws JSONException {
        super(json);
    }

    private ArrayList<PreparedField> mFields;

    /**
     * Only JSONException is caught here. A missing array or a bad element gives null and a retry
     * on the next call. The cached list itself is returned, so every caller shares the same
     * instance.
     */
    public List<PreparedField> getFields() {
        if (mFields == null) {
            try {
                JSONArray jsonArray = getJSON().getJSONArray(PreparedFields);
                mFields  = new ArrayList<>(jsonArray.length());
                for (int i = 0; i < jsonArray.length(); i++) {
                    mFields.add(new PreparedField(jsonArray.getJSONObject(i)));
                }
            } catch (JSONException e) {
                mFields = null;
            }
        }
        return mFields ;
    }
}
