/*
 * Sends JSON requests over plain HTTP to a server at the configured host and optional port, under
 * the /api012/v1 path, through one OkHttp client built in init. That client answers authentication
 * challenges with Basic credentials from the settings and stops after the third response in a
 * chain. The get, post and postPrint methods parse the reply as a Gson map and read its numeric
 * "result" code. Each returns the nested "document" when the code is 0, throws when there is a
 * "message" or a non-zero code alongside "document", and otherwise returns the whole map. The
 * *WithRetry variants repeat a call only on ConnectException, pausing 1 s between tries for up to
 * 30 s. close() releases the client and sets okHttpClient to null, so request methods, which
 * dereference it with !!, must not be called afterwards.
 */
package com.melrinia.cashdesk.android.meschera_V2.beans

import android.util.Log
import com.melrinia.cashdesk.android.core.RequestContext
import com.melrinia.cashdesk.android.core.gson
import com.melrinia.cashdesk.android.core.toJson
import java.io.Closeable
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import okhttp3.Credentials
import okhttp3.Dispatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * requestContext is used only as the sink for HTTP log lines; when it is null those lines are
 * dropped.
 */
class MescheraV2HttpConnection(
    private val settings: MescheraV2ConnectionSettings,
    private var requestContext: RequestContext?
) : Closeable {
    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        /**
         * Media type used only by postImage; the JSON type above is used by post and postPrint.
         */
        private val IMAGE = "image/*".toMediaType()
    }
    private val route = "http://${settings.host}${settings.port?.let { ":$it" } ?: ""}/api012/v1"
    /**
     * Nullable so close() can release the client.
     */
    var okHttpClient: OkHttpClient? = null

    init {
        val logger = HttpLoggingInterceptor { message -> requestContext?.log(message) }
        val dispatcher = Dispatcher()
        // Caps the dispatcher at one request in total and one per host.
        dispatcher.maxRequests=1
        dispatcher.maxRequestsPerHost=1
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .addInterceptor(logger)
            .dispatcher(dispatcher)
            .retryOnConnectionFailure(true)
            // Обработчик авторизация
            .authenticator { _, response ->
                if (responseCount(response) >= 3) return@authenticator null

                val credential = Credentials.basic(settings.login, settings.password)
                response.request.newBuilder().header("Authorization", credential).build()
            }
            .build()
    }

    /**
     * Falls back to the same default text when "message" is missing or null; a non-string
     * "message" fails the cast.
     */
    private fun extractDescription(document:Map<*,*>) : String =
        if (document.containsKey("message")) document["message"] as String? ?: "Неизвестная ошибка" else "Неизвестная ошибка"

    // Number of responses in the chain, this one included
    private fun responseCount(response: Response): Int {
        var result = 1
        var res:Response? = response
        // also() moves res to the prior response before the null test. Example: a response with
        // one priorResponse adds one, so the method returns 2.
        while (res?.priorResponse.also({ res = it }) != null) result++
        return result
    }

    /**
     * A second call does nothing because okHttpClient is already null.
     */
    override fun close() {
        if(okHttpClient!=null){
            okHttpClient!!.dispatcher.executorService.shutdown()
            okHttpClient!!.connectionPool.evictAll()
            okHttpClient = null
        }
    }

    @Throws(IOException::class)
    operator fun get(path: String?): Map<*, *> {
        // Always passes print = true, so the request carries silent=0.
        return getWithRetry(path, true)
    }

    @Throws(IOException::class)
    fun getWithRetry(path: String?, print: Boolean): Map<*, *> {
        val time = System.currentTimeMillis()
        // The deadline is checked only before each attempt, so an attempt started just before 30 s
        // can still run until its own timeouts. Only ConnectException is retried; every other
        // exception propagates at once.
        while (System.currentTimeMillis() - time < 30000) {
            try {
                return get(path, print)
            } catch (e: ConnectException){
                Log.d("WEBSERVER_LOG", "Нет соединения с Фискальным ядром, повторная попытка...")
                Thread.sleep(1000)
            }
        }
        throw RuntimeException("Не удалось подключиться к Фискальному ядру после нескольких попыток")
    }

    @Throws(IOException::class)
    fun post(data: Map<*, *>?, path: String?, print: Boolean, externalId: String? = null): Map<*, *> {
        // A null path becomes the literal segment "null" through String.format.
        val url = String.format("%s/%s", route, path)
        // An unparseable URL makes toHttpUrlOrNull return null, and the !! then throws.
        val httpUrl = "$url".toHttpUrlOrNull()!!.newBuilder()
        // externalId is added only when it is non-empty.
        if(!externalId.isNullOrEmpty()) {
            httpUrl.addQueryParameter("externalId", externalId)
        }
        // silent is always sent here: 0 when print is true, 1 otherwise.
        if(print) {
            httpUrl.addQueryParameter("silent", "0")
        } else {
            httpUrl.addQueryParameter("silent", "1")
        }
        if (settings.clientId != null && settings.clientId!!.isNotEmpty()) {
            httpUrl.addQueryParameter("clientId", settings.clientId)
        }
        val request = Request.Builder()
            .url(httpUrl.build())
            .post(data.toJson()!!.toRequestBody(JSON))
            .build()
        val response: Response
        try {
            response = okHttpClient!!.newCall(request).execute()
        } catch (e: ConnectException){
            // A connection failure is rethrown as ConnectException so that postWithRetry retries
            // it. Timeouts and other IOExceptions pass through unchanged and are not retried.
            throw ConnectException("Нет соединения с Фискальным ядром")
        }
        if (response.isSuccessful) {
            // Gson reads numbers in an untyped map as Double, hence the cast below; a missing
            // "result" fails that cast.
            val result = gson.fromJson(response.body!!.string(), MutableMap::class.java )
            val code = (result["result"] as Double).toLong()
            // Examples: {"result":0,"document":{…}} returns the inner map;
            // {"result":5,"document":{…}} throws "5:…". {"result":0,"message":"x"} still throws
            // "0: x", and {"result":0} returns the whole map.
            if (result.containsKey("document")) {
                val document = result["document"] as Map<*, *>
                if (code != 0L) {
                    throw RuntimeException("$code:${extractDescription(result)}")
                }
                return document
            } else if (result.containsKey("message")) {
                throw RuntimeException("$code: ${extractDescription(result)}")
            }
            return result
        } else {
            // A non-2xx status throws IOException with the status code and body text; the retry
            // wrappers do not retry it.
            throw IOException("${response.code}: ${response.body!!.string()}")
        }
    }

    @Throws(IOException::class)
    fun postImage(image: ByteArray, path: String?){
        val url = String.format("%s/%s", route, path)
        val httpUrl = "$url".toHttpUrlOrNull()!!.newBuilder()
        val request = Request.Builder()
            .url(httpUrl.build())
            .post(image.toRequestBody(IMAGE))
            .build()
        val response: Response
        try {
            response = okHttpClient!!.newCall(request).execute()
        } catch (e: ConnectException){
            throw ConnectException("Нет соединения с Фискальным ядром")
        }
        // The response is closed before its status is checked; isSuccessful only reads the code.
        response.close()
        if (!response.isSuccessful) {
            throw RuntimeException("Нет соединения с Фискальным ядром")
        }
    }

    @Throws(IOException::class)
    fun postPrint(text: String, path: String?): Map<*, *> {
        val url = String.format("%s/%s", route, path)
        val httpUrl = "$url".toHttpUrlOrNull()!!.newBuilder()
        val request = Request.Builder()
            .url(httpUrl.build())
            .post(text.toRequestBody(JSON))
            .build()
        val response: Response
        try {
            response = okHttpClient!!.newCall(request).execute()
        } catch (e: ConnectException){
            throw ConnectException("Нет соединения с Фискальным ядром")
        }
        if (response.isSuccessful) {
            val result = gson.fromJson(response.body!!.string(), MutableMap::class.java )
            val code = (result["result"] as Double).toLong()
            if (result.containsKey("document")) {
                val document = result["document"] as Map<*, *>
                if (code != 0L) {
                    throw RuntimeException("$code:${extractDescription(result)}")
                }
                return document
            } else if (result.containsKey("message")) {
                throw RuntimeException("$code: ${extractDescription(result)}")
            }
            return result
        } else {
            throw IOException("${response.code}: ${response.body!!.string()}")
        }
    }

    @Throws(IOException::class, InterruptedException::class)
    fun postPrintWithRetry(text: String, path: String?): Map<*, *> {
        val time = System.currentTimeMillis()
        while (System.currentTimeMillis() - time < 30000) {
            try {
                return postPrint(text, path)
            } catch (e: ConnectException){
                Log.d("WEBSERVER_LOG", "Нет соединения с Фискальным ядром, повторная попытка...")
                Thread.sleep(1000)
            }
        }
        throw RuntimeException("Не удалось подключиться к Фискальному ядру после нескольких попыток")
    }

    @Throws(IOException::class)
    fun postWithRetry(data: Map<*, *>?, path: String?, print: Boolean, externalId: String? = null): Map<*, *> {
        val time = System.currentTimeMillis()
        while (System.currentTimeMillis() - time < 30000) {
            try {
                return post(data, path, print, externalId)
            } catch (e: ConnectException){
                Thread.sleep(1000)
            }
        }
        throw RuntimeException("Не удалось подключиться к Фискальному ядру после нескольких попыток")
    }

    @Throws(IOException::class)
    operator fun get(path: String?, print: Boolean): Map<*, *> {
        // This local route shadows the field and adds the path segment.
        val route = "$route/$path"
        val httpUrl = "$route".toHttpUrlOrNull()!!.newBuilder()
        // Unlike post, silent=1 is never sent; when print is false the parameter is left out.
        if (print) httpUrl.addQueryParameter("silent", "0")
        if (settings.clientId != null && settings.clientId!!.isNotEmpty()) httpUrl.addQueryParameter("clientId", settings.clientId)
        val request = Request.Builder()
            .url(httpUrl.build())
            .get()
            .build()
        val response: Response
        try {
            response = okHttpClient!!.newCall(request).execute()
        } catch (e: ConnectException){
            throw ConnectException("Нет соединения с Фискальным ядром")
        }
        if (response.isSuccessful) {
            var result: Map<*, *> = gson.fromJson(response.body!!.string(), MutableMap::class.java )
            val code = (result["result"] as Double).toLong()
            if (result.containsKey("document")) {
                val document = result["document"] as Map<*, *>
                if (code != 0L) {
                    throw RuntimeException("$code: ${extractDescription(result)}")
                }
                // The document replaces the result only when the code is 0; a non-zero code has
                // already thrown above.
                result = document
            } else if (result.containsKey("message")) {
                throw RuntimeException("$code: ${extractDescription(result)}")
            }
            return result
        } else {
            throw IOException("${response.code}: ${response.body!!.string()}")
        }
    }


}
