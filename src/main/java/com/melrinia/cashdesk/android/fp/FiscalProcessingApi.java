/*
 * Retrofit declarations for the fiscal-processing service: a form-encoded token request and two
 * calls under protected/, which ProtectedInterceptor signs with the Bearer token because their
 * paths contain that word. Each method returns an unexecuted Call, which runs through execute or
 * enqueue.
 */
package com.melrinia.cashdesk.android.fp;

import com.melrinia.cashdesk.android.core.kkm.receipt.Receipt;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FiscalProcessingApi {

    @FormUrlEncoded
    @POST("oauth/token")
    @NotNull Call<AuthorizationResponse> getToken(@Field("token") @NotNull final String token,
                                                  @Field("client_id") @NotNull final String clientId,
                                                  @Field("client_secret") @NotNull final String clientPassword,
                                                  @Field("grant_type") @NotNull final String grantType);

    /**
     * The caller supplies the Idempotency-Key value; by the usual convention for that header, a
     * retry of the same receipt reuses the same key.
     */
    @POST("protected/documents/registration/receipts")
    @NotNull Call<Long> addReceipt(@Header("Idempotency-Key") @NotNull final String idempotencyKey,
                                   @Body final @NotNull Receipt receipt);

    /**
     * {id} is filled from the long, so an id of 42 gives protected/documents/42.
     */
    @GET("protected/documents/{id}")
    @NotNull Call<Document<Receipt>> getReceipt(@Path("id") final long id);
}
