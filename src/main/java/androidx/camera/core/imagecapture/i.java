/*
 * Supplies the resolver that CallbackToFutureAdapter calls when building a future. attachCompleter
 * hands the completer and the request to one of two static RequestWithCallback helpers, chosen by
 * kind, and returns whatever that helper returns.
 */
package androidx.camera.core.imagecapture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class i implements CallbackToFutureAdapter.Resolver {
    // Selects which completer the request attaches.
    public final int kind;
    public final RequestWithCallback request;

    public i(RequestWithCallback requestWithCallback, int kind) {
        this.kind = kind;
        this.request = requestWithCallback;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return RequestWithCallback.b(this.request, completer);
            default:
                return RequestWithCallback.a(this.request, completer);
        }
    }
}
