package app.di2

/**
 * Qualifier names (@Named) that tell AppModule's Retrofits and HTTP client apart; the components
 * pick each binding by its provider, so the names only label them.
 */
object HeaderParamsConst {
    const val BACKEND = "BACKEND"
    const val BACKEND_NO_REDIRECT = "BACKEND_NO_REDIRECT"
    const val BACKEND_FAST = "BACKEND_FAST"
    const val LOCAL_MODULE = "LOCAL_MODULE"
    const val HTTP_CLIENT = "HTTP_CLIENT"
}
