/*
 * A serializable bag of login and session fields. copyFrom overwrites all four fields from another
 * instance, and isComplete only checks that the user id and password are both non-empty, ignoring
 * the session key and merchant id.
 */
package com.galvevik.sdk;

import java.io.Serializable;

public final class Credentials2 implements Serializable {
    public String userId;
    public String password;
    public String sessionKey;
    public String merchantId;

    public final void copyFrom(Credentials2 credentials) {
        userId = credentials.userId;
        password = credentials.password;
        sessionKey = credentials.sessionKey;
        merchantId = credentials.merchantId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getPassword() {
        return this.password;
    }

    public final boolean isComplete() {
        return userId != null && userId.length() > 0
                && password != null && password.length() > 0;
    }
}
