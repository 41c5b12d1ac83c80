/*
 * Observable data-binding holder with a fixed reason string, a reassignable comment and a loading
 * flag.
 */
package app.dialog.cancelsubstatus;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class CancelSubStatusState extends BaseObservable {

    @NotNull
    public final String reason = "";

    @NotNull
    public String comment = "";

    public boolean loading;
}
