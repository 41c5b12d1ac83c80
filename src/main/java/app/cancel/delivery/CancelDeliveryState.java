/*
 * Observable holder of dialog fields; title and message start empty, and both flags start false.
 */
package app.cancel.delivery;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class CancelDeliveryState extends BaseObservable {
    @NotNull
    public String title = "";

    public boolean isEnabled;

    public boolean isLoading;

    @NotNull
    public String message = "";
 }
