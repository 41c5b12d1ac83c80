/*
 * Holds the find sheet's title, query and loading flag. These are plain fields, so writing them
 * notifies no bound view.
 */
package app.lorreren.find;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class FindRouteSheetState extends BaseObservable {

    @NotNull
    public String title = "";
    @NotNull
    public String query = "";
    public boolean loading;
}
