/*
 * An observable data-binding holder for two text values, barcode and comment, both of which start
 * as empty strings.
 */
package app.receipt.elrelia;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ReceiptElreLiaFields extends BaseObservable {
    @NotNull
    public String barcode = "";
    @NotNull
    public String comment = "";
}
