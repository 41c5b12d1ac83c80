/*
 * Holds the text and hint of a scan input as a data-binding observable, both starting as empty
 * strings.
 */
package app.receipts.remove;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ScanInputObservable extends BaseObservable {
    @NotNull
    public String text = "";
    @NotNull
    public String hint = "";

    public ScanInputObservable() {
        super();
    }
}
