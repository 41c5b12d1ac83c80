/*
 * Holds three text fields and a selection flag for data binding; assigning any field sends no
 * change notification.
 */
package onlineorder.nav;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class OnlineOrderItemState extends BaseObservable {

    @NotNull
    public String title;

    @NotNull
    public String subtitle;

    @NotNull
    public String value;

    public boolean selected;

}
