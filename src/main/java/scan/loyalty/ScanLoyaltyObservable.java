/*
 * Observable holder for the scan screen's search query and barcode text, both starting empty.
 */
package scan.loyalty;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class ScanLoyaltyObservable extends BaseObservable {
    @NotNull
    public String query = "";
    @NotNull
    public String barcode = "";
}
