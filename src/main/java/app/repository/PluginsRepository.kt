/*
 * Runs plugin requests, each wrapped in ApiCallWrapper.safeApiCall and unwrapped with getOrThrow,
 * so a wrapped failure and a thrown exception both end up in the same catch. Every public load
 * method returns null on failure, after postError logs the stack trace and passes the message to
 * the caller's callback. Some requests call the PluginsApi in api directly. Others are delegated
 * to SbpProvidersLoader, NspkLinksCoroutine, getNspkLinksByOrgId or loadSpbKeyConfig. The only
 * state shared across calls is api and the FileLogger.
 */
package app.repository

import app.common.log.FileLogger
import app.common.log.TextSink.LogUtils
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.beans.SbpProvider
import com.melrinia.cashdesk.android.core.plugins.ParamInfo
import com.melrinia.cashdesk.android.core.plugins.PayMeToken
import com.melrinia.cashdesk.android.core.plugins.QrLink
import com.melrinia.cashdesk.android.rest.api.PluginsApi

class PluginsRepository(val api: PluginsApi, private val logInterceptor : FileLogger) {
    /**
     * The request itself takes no arguments; lookup is only handed the error when the call fails,
     * so callers get null rather than an exception.
     */
    suspend fun loadPluginsFor(lookup: (String) -> Unit): List<SbpProvider>? =
            try {
                // getOrThrow rethrows a failure held by the wrapper, so the catch below turns it
                // into a null result.
                ApiCallWrapper.safeApiCall {
                    // The loader is given this repository and invoked at once, so it uses the same
                    // api instance.
                    SbpProvidersLoader(this@PluginsRepository)()
                }.getOrThrow()
            } catch (e: Throwable) {
                postError(e, lookup)
                null
            }

    /**
     * Returns null on any failure; the error is passed to errorCallback.
     */
    suspend fun loadPlugins(pluginType: String, errorCallback : (String) -> Unit): List<QrLink>? {
        return try {
            ApiCallWrapper.safeApiCall {
                // A new NspkLinksCoroutine is built on each call with the requested plugin type.
                NspkLinksCoroutine(this@PluginsRepository, pluginType).run()
            }.getOrThrow()
        } catch (e: Throwable) {
            postError(e, errorCallback)
            return null
        }
    }
    suspend fun loadPluginsByType(pluginType: String, callback : (String) -> Unit): List<QrLink>? {
        return try {
            ApiCallWrapper.safeApiCall {
                // Unlike loadPlugins, the lookup here runs through a helper called on this
                // repository.
                getNspkLinksByOrgId(pluginType)
            }.getOrThrow()
        } catch (e: Throwable) {
            postError(e, callback)
            return null
        }
    }

    suspend fun loadConfiguration(pluginId: String, pluginConfigurationName: String, callback: (String?) -> Unit): List<ParamInfo>? {
        return try {
            ApiCallWrapper.safeApiCall {
                // await suspends until the Retrofit call finishes and yields its deserialized
                // body.
                api.loadConfiguration(pluginId, pluginConfigurationName).await()
            }.getOrThrow()
        } catch (e: Throwable) {
            postError(e, callback)
            return null
        }
    }

    suspend fun loadPayMePelnelinKey(pluginId: String, pluginConfigurationName: String, callback: (String?) -> Unit): PayMeToken? {
        return try {
            ApiCallWrapper.safeApiCall {
                api.loadPayMePelnelinKey(pluginId, pluginConfigurationName).await()
            }.getOrThrow()
        } catch (e: Throwable) {
            postError(e, callback)
            return null
        }
    }

    suspend fun loadParams(nspkLink : String, callback : (String) -> Unit): Map<String, String>? {
        return try {
            ApiCallWrapper.safeApiCall {
                loadSpbKeyConfig(nspkLink)
            }.getOrThrow()
        } catch (e: Throwable) {
            postError(e, callback)
            return null
        }
    }

    /** Logs the failure and hands its message to the caller's handler. */
    private fun postError(e: Throwable, post: (String) -> Unit) {
        LogUtils.write(logInterceptor, e.stackTraceToString())
        // A failure with no message reaches the callback as the text "null", because toString on a
        // null String? returns that word.
        post(e.message.toString())
    }
}
