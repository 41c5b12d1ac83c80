package app.util

/**
 * The build's constants for this flavour (tsdMelrinia), as the Android build writes them into
 * BuildConfig.
 */
object BuildConfig {
    /** Web-server (boxed KKM) builds take only the organisations of their partner list. */
    @JvmField
    val IS_WEB_SERVER_ENABLED = AppSettings.isWebServerFlavor()

    /**
     * The token sent as recaptcha_token when an organisation or an employee is created. This
     * flavour is built without one.
     */
    const val ALFA_ACCESS_TOKEN = ""
}
