package app.di2

/**
 * The masking levels that AppModule passes to SecretMaskingLogger for its clients (level 0, the
 * default, is the main API client's).
 */
object Obfucastador {
    const val PluginCrptApi = 1
    const val Other = 2
}
