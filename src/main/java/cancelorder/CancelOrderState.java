/*
 * Observable cancel-order form state. reason and comment start empty, and both flags start false.
 */
package cancelorder;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class CancelOrderState extends BaseObservable {
    @NotNull
    public String reason = "";

    @NotNull
    public String comment = "";

    public boolean canCancel;

    public boolean isBusy;
}
