/*
 * Holds the connection and login values for a reader session: POS ID, email, password, host and
 * port, with host defaulting to the loopback address. Setters return the same object so calls
 * chain, and equals and hashCode use all five values.
 */
package ibox.pro.sdk.external.hardware.reader.ttk;

import ibox.pro.sdk.external.hardware.reader.ISettings;

public class Settings implements ISettings {

    private String posID, email, password;

    private String host = "127.0.0.1";

    private int port = 43888;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (o == this) {
            return true;
        }

        if (o instanceof Settings) {
            final Settings other = (Settings) o;
            // Each string is compared null-safely, two nulls counting as equal; instanceof also
            // accepts subclasses.
            return
                    (posID == null ? other.posID == null : posID.equals(other.posID))
                            && (email == null ? other.email == null : email.equals(other.email))
                            && (password == null ? other.password == null : password.equals(other.password))
                            && port == other.port
                            && (host == null ? other.host == null : host.equals(other.host))
                    ;
        } else {
            return false;
        }
    }

    public String getEmail() {
        return email;
    }

    public String getHost() {
        return host;
    }

    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public String getPosID() {
        return posID;
    }

    @Override
    public int hashCode() {
        // Concatenation turns nulls into the text "null", so objects equal under equals always
        // build the same string and therefore the same hash.
        return String.valueOf(posID + email + password + port + host).hashCode();
    }

    public Settings setEmail(String email) {
        this.email = email;
        return this;
    }

    public Settings setHost(String host) {
        this.host = host;
        return this;
    }

    public Settings setPassword(String password) {
        this.password = password;
        return this;
    }

    public Settings setPort(int port) {
        this.port = port;
        return this;
    }

    public Settings setPosID(String posID) {
        this.posID = posID;
        return this;
    }
}
