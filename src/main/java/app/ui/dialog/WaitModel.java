/*
 * Observable data-binding model that exposes a fixed wait message for a dialog.
 */
package app.ui.dialog;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class WaitModel extends BaseObservable {

    @NotNull
    public final String message = "Подождите ...";

    public WaitModel() {

        super();
    }
}
