/*
 * Base for server responses. The constructor unwraps the root "Result" object, and the accessors
 * here and in the subclasses shown read from that inner object. Error state comes from its "Error"
 * object, where code 0 means success. Optional validation messages come from a "Validation" array.
 */
package ibox.pro.sdk.external.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIResult extends AbstractEntity {
    private static final long serialVersionUID = -771842661237716091L;

    private static String MSG_SERVER_ERROR = "Connection error";

    public static class Consts {
        private final static String Result = "Result";

        private final static String Validation = "Validation";

        private final static String ErrorEntity = "Error";
        private final static String ErrorMsg = "Message";
        private final static String ErrorCode = "Code";

        private Consts() {}
    }

    /**
     * Throws JSONException when "Result" is missing, so no instance exists without it.
     */
    public APIResult(JSONObject json) throws JSONException {
        super(json.getJSONObject(Consts.Result));
    }

    /**
     * Returns "" on success, or when Message is null or missing. When the Error object is absent,
     * the code is -1, the lookup throws, and the fixed connection text is returned. The code is
     * appended in parentheses only when it is positive.
     */
    public String getErrorMessage() {
        String description = "";
        try {
            if(getErrorCode() != 0 && !getJSON().getJSONObject(Consts.ErrorEntity).isNull(Consts.ErrorMsg))
                description = getJSON().getJSONObject(Consts.ErrorEntity).getString(Consts.ErrorMsg);
        } catch (Exception e) {
            description = MSG_SERVER_ERROR + (getErrorCode() > 0 ? " (" + getErrorCode() + ")" : "");
        }
        return description;
    }

    /**
     * Transient, so it is null after deserialization and is rebuilt from the restored JSON on the
     * next call.
     */
    private transient ArrayList<Validation> mValidations = null;

    public ArrayList<Validation> getValidation() {
        if (mValidations == null) {
            try {
                JSONArray jValidations = getJSON().getJSONArray(Consts.Validation);
                mValidations = new ArrayList<>(jValidations.length());
                for (int i = 0, length = jValidations.length(); i < length; i++) {
                    mValidations.add(new Validation(jValidations.getJSONObject(i)));
                }
            } catch (Exception e) {
                mValidations = null;
            }
        }
        return mValidations;
    }

    /**
     * -1 covers a missing Error object or a Code that is not an integer; isValid treats both as
     * failure.
     */
    public int getErrorCode() {
        try {
            return getJSON().getJSONObject(Consts.ErrorEntity).getInt(Consts.ErrorCode);
        } catch (Exception e) {
            return -1;
        }
    }

    public boolean isValid() {
        return getErrorCode() == 0;
    }

    public static class Validation {
        public static class Consts {
            protected final static String Message = "Message";
        }
        private JSONObject mJSON;

        public Validation(JSONObject json) {
            mJSON = json;
        }

        /**
         * Returns "" when Message is absent or JSON null.
         */
        public String getMessage() {
            String message = "";
            try {
                if(mJSON.has(Consts.Message) && !mJSON.isNull(Consts.Message)) {
                    message = mJSON.getString(Consts.Message);
                }
            } catch (Exception e) {}
            return message;
        }
    }
}
