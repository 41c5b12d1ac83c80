/*
 * Holds typed references to fourteen filter checkboxes for a receipts filter screen, plus a
 * bindable filter view model slot, for Android data binding. The static inflate method is the
 * entry point: it asks DataBindingUtil to inflate the receipts filter layout and returns the
 * binding built for it. The constructor then stores each checkbox in a final public field. A
 * concrete subclass implements setFilter to connect a ReceiptsFilterViewModel, which callers read
 * back through mFilter.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;

public abstract class ReceiptsFilterBinding extends ViewDataBinding {


    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox7;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox8;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox12;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox13;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox14;

    /**
     * Unlike the other thirteen checkboxes, this one is typed as AppCompatCheckBox. Code that
     * treats every filter box as a MaterialCheckBox must handle it separately or cast it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox filterCheckBox5;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox6;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox3;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox4;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox1;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox2;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox10;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox11;

    @NonNull
    public final com.google.android.material.checkbox.MaterialCheckBox filterCheckBox9;

    // variables		
    @Bindable
    public com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel mFilter;
    public abstract void setFilter(@Nullable com.melrinia.cashdesk.android.activity.main.ui.receipts.filter.ReceiptsFilterViewModel filter);

    /**
     * Checkboxes arrive in the non-numeric order 7, 8, 12, 13, 14, 5, 6, 3, 4, 1, 2, 10, 11, 9,
     * and each is assigned to the field of the same name. Any subclass calling this must keep
     * exactly that order. All parameters except filterCheckBox5 share the MaterialCheckBox type,
     * so a swap would compile silently and wire the wrong box.
     */
    public ReceiptsFilterBinding(Object bindingComponent, View root, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox7, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox8, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox12, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox13, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox14, androidx.appcompat.widget.AppCompatCheckBox filterCheckBox5, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox6, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox3, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox4, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox1, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox2, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox10, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox11, com.google.android.material.checkbox.MaterialCheckBox filterCheckBox9) {
        // Tells the ViewDataBinding base class that this binding tracks one observable local field
        // for change notification.
        super(bindingComponent, root, 1);
        this.filterCheckBox7 = filterCheckBox7;
        this.filterCheckBox8 = filterCheckBox8;
        this.filterCheckBox12 = filterCheckBox12;
        this.filterCheckBox13 = filterCheckBox13;
        this.filterCheckBox14 = filterCheckBox14;
        this.filterCheckBox5 = filterCheckBox5;
        this.filterCheckBox6 = filterCheckBox6;
        this.filterCheckBox3 = filterCheckBox3;
        this.filterCheckBox4 = filterCheckBox4;
        this.filterCheckBox1 = filterCheckBox1;
        this.filterCheckBox2 = filterCheckBox2;
        this.filterCheckBox10 = filterCheckBox10;
        this.filterCheckBox11 = filterCheckBox11;
        this.filterCheckBox9 = filterCheckBox9;
    }
    /**
     * Set to 0 in the static block below. The inflate method names
     * R.layout.fragment_receipts_filter directly and does not read this field.
     */
    public static final int layoutId;
    static {
        layoutId = 0;
    }

    @NonNull
    public static ReceiptsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so its result is returned as ReceiptsFilterBinding
        // without an explicit cast. The attachToRoot flag follows the usual LayoutInflater
        // meaning: when true and root is non-null, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_receipts_filter, root, attachToRoot);
    }
}
