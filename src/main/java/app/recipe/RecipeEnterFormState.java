/*
 * Holds the editable fields of a recipe entry form as observable state and derives one valid flag
 * from them. Callers write the public fields and then call updateValid, which recomputes the flag
 * and notifies observers only when it changes.
 */
package app.recipe;

import androidx.databinding.BaseObservable;

import app.common.text.NullSafeStrings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecipeEnterFormState extends BaseObservable {

    public RecipeEnterFormState () {}

    public boolean valid;

    public boolean requireName;

    public boolean requireBarcode;

    @NotNull
    public String title = "";

    @NotNull
    public String name = "";

    @NotNull
    public String price = "";

    @NotNull
    public String barcode = "";

    @NotNull
    public String comment = "";

    @Nullable
    public Long selectedId ;

    public boolean editable;

    public final void updateValid () {

        boolean isValid = false;

        boolean nameFilled = !NullSafeStrings.isEmpty(name);
        boolean priceFilled = !NullSafeStrings.isEmpty(price);
        boolean productSelected = selectedId != null;
        boolean barcodeFilled = !requireBarcode || !NullSafeStrings.isEmpty(barcode);

        // A name and a selected product are always needed. Price is checked only when requireName
        // is true. For example, with requireName false, name "A", price "" and selectedId 5, the
        // form is valid.
        if (requireName) {
            isValid = nameFilled && priceFilled && productSelected && barcodeFilled;
        } else {
            isValid = nameFilled && productSelected && barcodeFilled;
        }

        // Observers hear of a change only when the flag actually flips, so repeated calls with the
        // same result stay silent.
        if (isValid != valid) {
            valid = isValid;
            notifyPropertyChanged(482);
        }
    }
}
