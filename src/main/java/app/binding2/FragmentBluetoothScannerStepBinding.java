/*
 * Abstract data binding base for the scanner step layout. It holds the six views handed to its
 * constructor and a bindable ActionsViewModel field, and inflate creates an instance from the
 * layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.scanner.bluetooth2.ActionsViewModel;

import com.melrinia.cashdesk.android.activity.R;

public abstract class FragmentBluetoothScannerStepBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int NONE;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ViewPager2 pager;

    @Bindable
    public ActionsViewModel mHeaderState;

    static {
        NONE = 0;
    }

    public FragmentBluetoothScannerStepBinding(Object _bindingComponent, View _root,
            ImageView leftIcon, ImageView rightIcon, TextView titleText, TextView subtitleText,
            TextView countText, ViewPager2 pager) {
        // The third argument, 1, is the number of observable local fields a subclass may register.
        super(_bindingComponent, _root, 1);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.pager = pager;
    }

    @NonNull
    public static FragmentBluetoothScannerStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to DataBindingUtil with this layout; when attachToRoot is false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth_scanner_step, root, attachToRoot);
    }
}
