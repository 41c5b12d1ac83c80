package app.repository

/**
 * Suspends until the request completes; configKey is forwarded without validation.
 */
suspend fun PluginsRepository.loadSpbKeyConfig(configKey: String) =
    pluginsApi.getSpbKeyConfig(configKey).await()
