/*
 * Data-binding state for a sync time display. Times start as the placeholder "--:--", the start
 * and end colors as color resource IDs, statusText as empty and endEnabled as true, while active,
 * startEnabled and visible keep the default false.
 */
package app.sydatix;

import androidx.databinding.BaseObservable;

import com.melrinia.cashdesk.android.activity.R;

import org.jetbrains.annotations.NotNull;

public final class SyncTimesState extends BaseObservable {
    public boolean active;
    public boolean startEnabled;
    public boolean endEnabled;
    public boolean visible;
    @NotNull
    public String startTime;
    @NotNull
    public String endTime;
    @NotNull
    public String durationTime;
    public int startColor;
    public int endColor;
    @NotNull
    public String statusText;

    public SyncTimesState() {
        this.statusText = "";
        this.startTime = "--:--";
        this.startColor = R.color.colorAccent;
        this.endTime = "--:--";
        this.endColor = R.color.colorPrimary;
        this.durationTime = "--:--";
        this.endEnabled = true;
    }
}
