/*
 * OkHttp interceptor that adds a Bearer token to each request whose encoded path contains
 * "protected", and fetches a token through FiscalProcessingApi.getToken when the server answers
 * 401. The token lives in authorizationResponse and is shared by every request through this
 * instance. It starts null, so the first protected call goes out without Authorization, receives
 * 401 and triggers auth. setFiscalProcessingApi must be called before any 401 reaches intercept.
 */
package com.melrinia.cashdesk.android.fp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Response;

class ProtectedInterceptor implements Interceptor {
    private String token;
    private FiscalProcessingApi fiscalProcessingApi;
    private AuthorizationResponse authorizationResponse;

    public ProtectedInterceptor(final String token) {
        this.token = token;
    }

    private void setAuthHeader(final Request.Builder builder) {
        if (authorizationResponse != null && authorizationResponse.getAccessToken() != null) {
            // header() replaces any earlier Authorization value, so calling it again on the same
            // builder after auth swaps in the new token.
            builder.header("Authorization", "Bearer " + authorizationResponse.getAccessToken());
        }
    }

    /**
     * Runs the token call synchronously on the calling thread and returns its HTTP status. The
     * stored token changes on any 2xx status, while intercept retries only on exactly 200; a
     * failed call keeps the old token.
     */
    public int auth() throws IOException {
        final Response<AuthorizationResponse> response = fiscalProcessingApi.getToken(token, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "token").execute();
        if (response.isSuccessful()) {
            authorizationResponse = response.body();
        }

        return response.code();
    }

    @Override
    public okhttp3.Response intercept(final Chain chain) throws IOException {
        if (chain.request().url().encodedPath().contains("protected")) {
            final Request.Builder builder = chain.request().newBuilder();
            setAuthHeader(builder);

            final okhttp3.Response response = chain.proceed(builder.build());

            // On 401 re-authorize once and repeat the request with the new token
            if (response.code() == 401) {
                final int authCode;
                try {
                    authCode = auth();
                } catch (IOException e) {
                    response.close();
                    throw e;
                }
                // On any status other than 200, the original 401 response goes back to the caller
                // still open.
                if (authCode != 200) {
                    return response;
                }
                setAuthHeader(builder);
                // The first 401 response is closed before the second proceed.
                response.close();
                return chain.proceed(builder.build());
            }

            return response;
        } else {
            // Other paths go on unchanged, including oauth/token if that call passes through this
            // interceptor, so fetching a token does not loop back here.
            return chain.proceed(chain.request());
        }
    }

    public void setFiscalProcessingApi(final FiscalProcessingApi fiscalProcessingApi) {
        this.fiscalProcessingApi = fiscalProcessingApi;
    }
}
