/*
 * Holds the add-KKM screen's display state in public mutable fields. Nothing here calls
 * notifyPropertyChanged, so a change raises no observable notification by itself.
 */
package app.kkm.add;

import androidx.databinding.BaseObservable;

import kotlin.collections.EmptyList;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddKkmViewState extends BaseObservable {
    public boolean loading;
    public boolean showHints = true;
    public boolean connected;
    public boolean saveEnabled;
    @NotNull
    public String kkmName = "";
    @NotNull
    public List<String> deviceNames = EmptyList.INSTANCE;
    @Nullable
    public String errorMessage;
}
