/*
 * Declares Retrofit calls that POST form-encoded data to the server root path and parse the reply
 * into SalutResponse.
 */
package com.melrinia.cashdesk.android.salut

import com.melrinia.cashdesk.android.salut.beans.SalutResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface SalutApi {

    @FormUrlEncoded
    @POST("/")
    fun request(@Field("jsonrpc") query: String?): Call<SalutResponse>

    /**
     * Here jsonrpc travels in the URL query string, while check is sent as the form-encoded body
     * field.
     */
    @FormUrlEncoded
    @POST("/")
    fun requestWithBody(@Query("jsonrpc") query: String?,
                        @Field("check") body: String?): Call<SalutResponse>
}
