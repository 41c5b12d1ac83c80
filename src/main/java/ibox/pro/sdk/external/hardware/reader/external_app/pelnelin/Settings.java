/*
 * Holds the credentials for an external-app card reader: a login, an access code and a secret key.
 * They are set through setters that return the same object for chaining, and compared by value.
 * The access code can also be refreshed from a table of custom parameters.
 */
package ibox.pro.sdk.external.hardware.reader.external_app.pelnelin;

import androidx.annotation.Nullable;

import ibox.pro.sdk.external.hardware.reader.ISettings;

import java.util.Hashtable;

public class Settings implements ISettings {

    private String login;
    private String accessCode;
    private String secretKey;

    public String getAccessCode() {
        return accessCode;
    }

    public String getLogin() {
        return login;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public Settings setAccessCode(String accessCode) {
        this.accessCode = accessCode;
        return this;
    }

    public Settings setLogin(String login) {
        this.login = login;
        return this;
    }

    public Settings setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    /**
     * Two null fields count as equal, and a null field matches only null.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (object == null) return false;
        if(object == this) return true;
        if(object instanceof Settings) {
            Settings settings = (Settings) object;
            boolean result;
            if (settings.login == null)
                result = login == null;
            else
                result = settings.login.equals(login);

            if (settings.accessCode == null)
                result = result && accessCode == null;
            else
                result = result && settings.accessCode.equals(accessCode);

            if (settings.secretKey == null)
                result = result && secretKey == null;
            else
                result = result && settings.secretKey.equals(secretKey);

            return result;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Only login and access code are hashed, which keeps equal objects' hashes equal. Null
        // fields become the text "null", so login "a" with no access code hashes "anull".
        return String.valueOf(login + accessCode).hashCode();
    }

    public void updateFromCustomParams(Hashtable<String, Object> customParams) {
        // A null table or a missing "AccessCode" key leaves the access code unchanged. Any other
        // value is stored as its String.valueOf text.
        if (customParams != null &&  customParams.containsKey("AccessCode"))
            setAccessCode(String.valueOf(customParams.get("AccessCode")));
    }
}
