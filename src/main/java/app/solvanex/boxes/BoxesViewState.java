/*
 * Holds the boxes list's selection state. The three id lists are final, so code changes their
 * contents in place and never replaces them.
 */
package app.solvanex.boxes;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class BoxesViewState extends BaseObservable {
    public boolean selectionEnabled;
    @NotNull
    public final ArrayList<String> selectedBoxIds = new ArrayList<>();
    @NotNull
    public final ArrayList<String> boxIdsToDelete = new ArrayList<>();
    @NotNull
    public final ArrayList<String> keptBoxIds = new ArrayList<>();
}
