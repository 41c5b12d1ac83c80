/*
 * Data-binding observable state: a revision counter starting at 1, a non-null list of selected
 * boxes, search text, a barcode and two flags. The fields are public and have no setters, so
 * assigning them notifies no observers.
 */
package addbox.navigation;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddBoxState extends BaseObservable {

    public long revision = 1L;

    @NotNull
    public List<String> selectedBoxes = new ArrayList<>();

    @Nullable
    public String searchText = "";

    @Nullable
    public String barcode;

    public boolean scanned;

    public boolean editable;
}
