/*
 * Declares Retrofit endpoints that read scanner setting containers, the set of replacement symbols
 * and a scanner image by id; each call yields a Deferred to await.
 */
package com.melrinia.cashdesk.android.rest.api

import kotlinx.coroutines.Deferred as Call2
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingContainer
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ScannerSettingsApi {
    @GET("protected/scanner")
    fun getScannerContainerList(): Call2<Response<List<ScannerSettingContainer>>>

    @GET("protected/scanner/replace_symbols")
    fun getReplaceSymbols(): Call2<Response<Set<String>>>

    /**
     * The image arrives as a raw OkHttp ResponseBody, which the caller must read or close to
     * release the connection.
     */
    @GET("protected/scanner/image/{id}")
    fun getImageById(@Path("id") id: Long): Call2<Response<ResponseBody>>
}
