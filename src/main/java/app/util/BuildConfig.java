package app.util;

/**
 * Build constants of this flavor (tsdMelrinia, com.melrinia.cashdesk.mobile.tsd), as the build writes
 * them: the web-server flavors alone enable the web server. The Alfa access token is a build secret
 * that this tree does not hold, so it is empty.
 */
public final class BuildConfig {
    public static final boolean IS_WEB_SERVER_ENABLED = false;
    public static final String ALFA_ACCESS_TOKEN = "";

    private BuildConfig() {
    }
}
