/*
 * Observable toolbar state for the filter action; it has no setters, so changes to its fields send
 * no notifications.
 */
package app.filter;

import android.view.View;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.activity.R;

import org.jetbrains.annotations.NotNull;

public final class FilterToolbarState extends BaseObservable {

    /**
     * All three icon fields start on the same drawable, and the badge and action start hidden as
     * View.GONE.
     */
    public int iconRes = R.drawable.ic_filter_list_stb;

    public int activeIconRes = R.drawable.ic_filter_list_stb;

    public int badgeVisibility = View.GONE;

    public int inactiveIconRes = R.drawable.ic_filter_list_stb;

    public int actionVisibility = View.GONE;

    public int labelRes;

    @NotNull public String label = "";
}
