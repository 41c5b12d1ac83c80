package app.repository

import app.cardpayment.ParamsCallback
import app.common.log.Logger2
import app.terminal.add.IbankSbpLookup
import app.terminal.add.PostErrorLambda
import app.util.ApiCallWrapper
import com.melrinia.cashdesk.android.core.plugins.ParamInfo
import com.melrinia.cashdesk.android.core.plugins.PayMeToken
import com.melrinia.cashdesk.android.rest.api.PluginsApi
import org.spongycastle.asn1.cmc.x

class PluginsRepository(private val api: PluginsApi, private val logInterceptor : Logger2) {
    /**
     * The request itself takes no arguments; lookup is only handed to x when the call fails, so
     * callers get null rather than an exception.
     */
    suspend fun loadPluginsFor(lookup: IbankSbpLookup): List<PluginInfo>? =
            try {
                // getOrThrow turns a failed wrapped result back into an exception, so API errors
                // and transport errors both reach the same catch branch.
                ApiCallWrapper.safeApiCall {
                    api.loadPluginsFor().await()
                }.getOrThrow()
            } catch (e: Throwable) {
                // Every method here passes showauth = false and its own caller-supplied handler as
                // post.
                x(e, logInterceptor, showauth = false, post = lookup)
                null
            }

    /**
     * Returns null on any failure; the error is routed through x together with errorCallback.
     */
    suspend fun loadPlugins(pluginType: String, errorCallback : PostErrorLambda): List<PluginInfo>? {
        return try {
            ApiCallWrapper.safeApiCall {
                api.loadPlugins(pluginType).await()
            }.getOrThrow()
        } catch (e: Throwable) {
            x(e, logInterceptor, showauth = false, post = errorCallback)
            return null
        }
    }
    /**
     * Same contract as loadPlugins, but the request goes to the by-type endpoint and the failure
     * handler is a PluginCallback.
     */
    suspend fun loadPluginsByType(pluginType: String, callback : PluginCallback): List<PluginInfo>? {
        return try {
            ApiCallWrapper.safeApiCall {
                api.loadPluginsByType(pluginType).await()
            }.getOrThrow()
        } catch (e: Throwable) {
            x(e, logInterceptor, showauth = false, post = callback)
            return null
        }
    }

    /**
     * A null result means the load failed, never an empty configuration.
     */
    suspend fun loadConfiguration(pluginId: String, pluginConfigurationName: String, callback: (String?) -> Unit): List<ParamInfo>? {
        return try {
            ApiCallWrapper.safeApiCall {
                api.loadConfiguration(pluginId, pluginConfigurationName).await()
            }.getOrThrow()
        } catch (e: Throwable) {
            x(e, logInterceptor, showauth = false, post = callback)
            return null
        }
    }

    /**
     * Returns null when the key request fails.
     */
    suspend fun loadPayMePelnelinKey(pluginId: String, pluginConfigurationName: String, callback: (String?) -> Unit): PayMeToken? {
        return try {
            ApiCallWrapper.safeApiCall {
                api.loadPayMePelnelinKey(pluginId, pluginConfigurationName).await()
            }.getOrThrow()
        } catch (e: Throwable) {
            x(e, logInterceptor, showauth = false, post = callback)
            return null
        }
    }

    /**
     * nspkLink is forwarded unchanged to the API; a null map signals failure.
     */
    suspend fun loadParams(nspkLink : String, callback : ParamsCallback): Map<String, String>? {
        return try {
            ApiCallWrapper.safeApiCall {
                api.loadParams(nspkLink).await()
            }.getOrThrow()
        } catch (e: Throwable) {
            x(e, logInterceptor, showauth = false, post = callback)
            return null
        }
    }
}
