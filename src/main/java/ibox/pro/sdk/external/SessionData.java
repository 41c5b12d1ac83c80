/*
 * Holds the login credentials, the processing host with its trust flag, and the last
 * authentication result for one session. assignFrom copies every field from another instance and
 * clear resets them all. setEmail splits a "login:instance" string, so it sets email and instance
 * together, and setProcessing stores the host and trust flag as a pair.
 */
package ibox.pro.sdk.external;

import ibox.pro.sdk.external.entities.APIAuthResult;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

final class SessionData implements Serializable {
    private static final long serialVersionUID = 8273506042331361426L;
    private String email;
    private String password;
    private String processing;
    private String instance;
    private boolean isHostTrusted;
    private APIAuthResult authResult;

    public SessionData() {
    }

    public SessionData assignFrom(SessionData sessionData) {
        this.email = sessionData.email;
        this.password = sessionData.password;
        this.processing = sessionData.processing;
        this.instance = sessionData.instance;
        this.isHostTrusted = sessionData.isHostTrusted;
        // This assigns a reference, so both sessions share the same auth result object and each
        // sees changes made to it.
        this.authResult = sessionData.authResult;
        return this;
    }

    public void clear() {
        email = null;
        password = null;
        processing = null;
        instance = null;
        isHostTrusted = false;
        authResult = null;
    }

    public APIAuthResult getAuthResult() {
        return authResult;
    }

    public String getEmail() {
        return email;
    }

    public String getInstance() {
        return instance;
    }

    public String getPassword() {
        return password;
    }

    public String getProcessing() {
        return processing;
    }

    public boolean hasAccountData() {
        // Email and password must both be non-null and non-empty; setting the email to ":x" leaves
        // an empty login, which fails this check.
        return email != null && email.length() > 0 && password != null && password.length() > 0;
    }

    /**
     * @return true, если processing задан и хост помечен как доверенный.
     */
    public boolean isHostTrusted() {
        // The trust flag alone is not enough: a null or empty processing host gives false even
        // when the flag is set.
        return StringUtils.isNotEmpty(processing) && isHostTrusted;
    }

    public void setAuthResult(APIAuthResult authResult) {
        this.authResult = authResult;
    }

    // Email вида "login:instance" разделяется на логин и instance
    public void setEmail(String email) {
        this.email = email;
        if (email != null && email.contains(":")) {
            // The -1 limit keeps trailing empty parts, so "user:" gives instance "", and "a:b:c"
            // gives email "a" and instance "b", dropping "c".
            String[] parts = email.split(":", -1);
            this.email = parts[0];
            this.instance = parts[1];
        } else {
            // Without a colon any earlier instance is cleared, so calling setEmail after
            // assignFrom discards the copied instance.
            this.instance = null;
        }
    }

    public void setProcessing(String processing, boolean isHostTrusted) {
        this.processing = processing;
        this.isHostTrusted = isHostTrusted;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
