/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value delivered to
 * onChanged goes to the stored callback, and its Unit result is dropped.
 */
package app.receipt.discount;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class LambdaObserver<T> implements Observer<T> {
    @NotNull
    public final Function1<T, Unit> callback;

    public LambdaObserver(@NotNull Function1<T, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T value) {
        callback.invoke(value);
    }
}
