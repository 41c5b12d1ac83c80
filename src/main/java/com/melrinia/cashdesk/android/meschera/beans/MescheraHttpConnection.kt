/*
 * Sends GET and POST requests to a fiscal core service through one OkHttp client and answers auth
 * challenges with Basic credentials from the settings. get and post build the URL the same way and
 * add print and clientId query parameters. Each runs its call synchronously, parses the body with
 * gson into a map, and unwraps a document envelope whose numeric result decides between returning
 * its data map and throwing. After close the client is null, so get and post can no longer be
 * called.
 */
package com.melrinia.cashdesk.android.meschera.beans

import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import java.io.Closeable
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class MescheraHttpConnection(private val settings: MescheraConnectionSettings) : Closeable {
    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()!!
    }

    private val route: String = "http://${settings.host}${settings.port?.let { ":$it" } ?: ""}"
    private var okHttpClient: OkHttpClient? = null

    init {
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = 1
        dispatcher.maxRequestsPerHost = 1
        // On each 401 the authenticator re-sends the request with Basic credentials until
        // responseCount reaches 3, which allows two retries. It then returns null, the 401 reaches
        // get or post, and they throw an IOException.
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .dispatcher(dispatcher)
            .retryOnConnectionFailure(true)
            .authenticator { _, response ->
                if (responseCount(response) >= 3) {
                    //нет толку
                    null
                } else {
                    val credential = Credentials.basic(settings.login, settings.password)
                    response.request.newBuilder()
                        .header("Authorization", credential)
                        .build()
                }
            }
            .build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun extractDescription(document: Map<*, *>): String {
        if (document.containsKey("message") && document["message"] is Map<*,*> ) {
            var result = (document["message"] as Map<*,*>)["resultDescription"] as String?
            if(result == null && document.containsKey("data")) {
                result = (document["data"] as Map<*,*>)["resultDescription"] as String?
            }
            if(result!=null) return result
        }
        return "Неизвестная ошибка"
    }

    private fun responseCount(response: Response): Int {
        // Counts this response plus every priorResponse link, so a first response gives 1.
        var prior = response.priorResponse
        var result = 1
        while (prior != null) {
            result++
            prior = prior.priorResponse
        }
        return result
    }

    override fun close() {
        // A second call finds the client null and does nothing.
        okHttpClient?.let {
            it.dispatcher.executorService.shutdown()
            it.connectionPool.evictAll()
            okHttpClient = null
        }
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun get(path: String?, print: Boolean = true): Map<*, *>? {
        // The !! throws if route plus path does not form a valid HTTP URL.
        val url = "$route/${path}".toHttpUrlOrNull()!!.newBuilder()
        if (print) {
            url.addQueryParameter("print", "1")
        }
        settings.clientId?.let {
            if(it.isNotEmpty()) url.addQueryParameter("clientId", it)
        }
        val request = Request.Builder()
            .url(url.build())
            .get()
            .build()

        val response: Response
        try {
            // Only ConnectException is rewrapped; timeouts and other IOExceptions propagate
            // unchanged.
            response = okHttpClient!!.newCall(request).execute()
        } catch (ex: ConnectException) {
            throw RuntimeException("Нет соединения с Фискальным ядром")
        }

        if (response.isSuccessful) {
            // gson reads JSON numbers into this map as Double, which is why result is cast to
            // Double.
            var result = gson.fromJson(response.body!!.string(), Map::class.java)

            //сперва попробуем прочитать результат исполнения от ККТ
            if (result.containsKey("document")) {
                result= result["document"]!! as Map<*,*> //проверили на наличие
                val errorCode = result["result"] as Double
                // Any non-zero code throws: result 2.0 gives a message starting "2: ". A zero code
                // returns the data map, or null if it is absent.
                if (errorCode.toLong() != 0L) {
                    throw RuntimeException("${errorCode.toLong()}: ${extractDescription(result)}")
                }
                result =  result["data"] as Map<*, *>?
            }
            return result
        } else {
            // For a non-2xx status, the code and the raw body become the IOException message.
            throw IOException("${response.code}: ${response.body!!.string()}")
        }
    }

    @Throws(IOException::class)
    fun post(data: Map<*, *>?, path: String?, print: Boolean): Map<*, *>? {
        val url = "$route/${path}".toHttpUrlOrNull()!!.newBuilder()
        if (print) {
            url.addQueryParameter("print", "1")
        }
        settings.clientId?.let {
            if(it.isNotEmpty()) url.addQueryParameter("clientId", it)
        }
        // The body is the toJson output of data, sent as UTF-8 JSON.
        val request = Request.Builder()
            .url(url.build())
            .post(data.toJson()!!.toRequestBody(JSON))
            .build()

        val response: Response
        try {
            response = okHttpClient!!.newCall(request).execute()
        } catch (ex: ConnectException) {
            throw RuntimeException("Нет соединения с Фискальным ядром")
        }

        if (response.isSuccessful) {
            var result = gson.fromJson(response.body!!.string(), Map::class.java)

            //сперва попробуем прочитать результат исполнения от ККТ
            if (result.containsKey("document")) {
                result= result["document"]!! as Map<*,*> //проверили на наличие
                val errorCode = result["result"] as Double
                if (errorCode.toLong() != 0L) {
                    // Unlike get, a non-zero result still returns data when that key exists and
                    // throws only when it is missing.
                    result = if(result.containsKey("data")) {
                        result["data"] as Map<*, *>?
                    } else {
                        throw RuntimeException("${errorCode.toLong()}: ${extractDescription(result)}")
                    }
                } else {
                    //нормальный ответ
                    result =  result["data"] as Map<*, *>?
                }
            }
            return result
        } else {
            //если доковался сюда, значит ошибка HTTP
            throw IOException("${response.code}: ${response.body!!.string()}")
        }
    }

}
