/*
 * Holds the restore dialog's comment and reason text, starting empty, plus confirm-enabled and
 * progress-visible flags.
 */
package app.orders.restore;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class RestoreRefusedOrderViewState extends BaseObservable {

    @NotNull
    public String comment = "";
    @NotNull
    public String reason = "";
    public boolean confirmEnabled;
    public boolean progressVisible;
}
