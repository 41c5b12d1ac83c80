/*
 * Holds six display strings for one good as a data-binding observable; each starts as a dash
 * rather than null, which keeps the @NotNull marks true before any value is set.
 */
package app.goodinfo;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class GoodInfoData extends BaseObservable {

    @NotNull
    public String name;

    @NotNull
    public String code;

    @NotNull
    public String barcode;

    @NotNull
    public String price;

    @NotNull
    public String stockQuantity;

    @NotNull
    public String unit;

    public GoodInfoData() {
        name = "—";
        code = "—";
        barcode = "—";
        price = "—";
        stockQuantity = "—";
        unit = "—";
    }
}
