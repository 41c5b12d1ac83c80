package app.jalreRa;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

/**
 * State for the take to work dialog.
 */
public final class JalreRaState extends BaseObservable {
    public boolean checked;
    public boolean enabled;

    /**
     * Starts empty, never null, so bindings need no null check.
     */
    public @NotNull String comment = "";
}
