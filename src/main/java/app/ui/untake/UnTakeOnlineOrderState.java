/*
 * Bindable state for the un-take order dialog: comment text plus two flags that start false.
 */
package app.ui.untake;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class UnTakeOnlineOrderState extends BaseObservable {

    @NotNull
    public String comment = "";
    public boolean canUntake;
    public boolean isSubmitting;
}
