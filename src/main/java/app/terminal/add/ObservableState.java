/*
 * Groups public fields for data binding: selectable strings, the chosen one, a text value, a hint
 * and four flags. selectables starts as Kotlin's shared immutable empty list, so replace it rather
 * than add to it.
 */
package app.terminal.add;

import androidx.databinding.BaseObservable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.EmptyList;

public final class ObservableState extends BaseObservable {
    @Nullable
    public String selected;

    public boolean visible;

    public boolean enabled;

    public boolean loading;

    @NotNull
    public List<String> selectables = EmptyList.INSTANCE;

    @NotNull
    public String value = "";

    public boolean active = true;

    @Nullable
    public String hint = "";
}
