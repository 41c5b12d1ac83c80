/*
 * Observable holder of a filter widget's icons, visibilities and texts. The constructor gives all
 * four icons one drawable and sets the secondary, tertiary and general icon visibilities to 8
 * (View.GONE), leaving primaryIconVisibility at 0 and the strings empty rather than null.
 */
package app.dashboard;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.activity.R;

import org.jetbrains.annotations.NotNull;

public final class FilterViewState extends BaseObservable {

    public int primaryIcon;

    public int secondaryIcon;

    public int primaryIconVisibility;

    public int tertiaryIcon;

    public int secondaryIconVisibility;

    public int quaternaryIcon;

    @NotNull
    public String hint = "";

    public int iconVisibility;

    @NotNull
    public String text = "";

    @NotNull
    public String label = "";

    public int tertiaryIconVisibility;

    public FilterViewState() {
        int commonIcon = R.drawable.ic_filter_list_stb;
        this.primaryIcon = commonIcon;
        this.secondaryIcon = commonIcon;
        this.secondaryIconVisibility = 8;
        this.tertiaryIcon = commonIcon;
        this.tertiaryIconVisibility = 8;
        this.quaternaryIcon = commonIcon;
        this.iconVisibility = 8;
    }
}
