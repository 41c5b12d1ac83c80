/*
 * Holds the title, subtitle and value TextViews of one employee row, together with the bound
 * EmployeeItemModel in mSummary. The Kotlin implementation fills these views from that model.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.employees.EmployeeItemModel;

public abstract class ItemEmployeeBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;





    public ItemEmployeeBinding(Object _bindingComponent, View _root, TextView titleText,
        TextView subtitleText, TextView valueText) {
        // 0 observed slots means nothing inside the model is watched, so view updates need a new
        // setVariable call.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Bindable
    public EmployeeItemModel mSummary;


}
