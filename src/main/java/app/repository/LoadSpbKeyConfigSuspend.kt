/*
 * Suspending fetch of the configuration stored under the given key through the plugins API.
 */
package app.repository

suspend fun PluginsRepository.loadSpbKeyConfig(configKey: String) =
    api.getSpbKeyConfig(configKey).await()
