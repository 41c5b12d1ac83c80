/*
 * Bindable view state for the remainder popup, covering count, filter icons, visibility values and
 * texts. Setting a field does not notify bindings by itself; callers must call notifyChange or
 * notifyPropertyChanged.
 */
package app.popup;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.activity.R;

import org.jetbrains.annotations.NotNull;

public final class RemainderState extends BaseObservable {
    public int count = 0;
    public int iconResId = R.drawable.ic_filter_list_stb;
    public int selectedIconResId = R.drawable.ic_filter_list_stb;
    /**
     * Holds a View visibility constant and starts hidden, as does emptyVisibility.
     */
    public int iconVisibility = View.GONE;
    @NotNull
    public String filterText = "";
    public int emptyVisibility = View.GONE;
    public int emptyIconResId = R.drawable.ic_filter_list_stb;
    @NotNull
    public String hint = "";
    @NotNull
    public String label = "";
}
