/*
 * Abstract binding for the about screen's second layout. It holds fourteen views from that layout
 * as final fields, plus a bindable LogsViewModel in detail, which FragmentAboutV2BindingImpl sets
 * through setVariable and reads in executeBindings.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.about.logs.LogsViewModel;

public abstract class FragmentAboutV2Binding extends ViewDataBinding {
    public static final int layoutId = 0;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView amountView;
    @Bindable
    public LogsViewModel detail;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView numberView;
    @NonNull
    public final TextView ownerView;
    @NonNull
    public final TextView taxView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView totalView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView noteView;

    public FragmentAboutV2Binding( Object obj,  View view,  TextView textView,  TextView textView2,  TextView textView3,  View view2,  TextView textView4,  TextView textView5,  Button button,  ConstraintLayout constraintLayout,  TextView textView6,  TextView textView7,  TextView textView8,  TextView textView9,  TextView textView10,  TextView textView11) {
        // 3 reserves the observable slots that FragmentAboutV2BindingImpl registers: 0 for
        // loading, 1 for sending and 2 for sendAllowed.
        super(obj, view, 3);
        // Fields are filled in parameter order, not declaration order: the first TextView becomes
        // titleView and the Button, seventh in the list, becomes actionButton. Callers must pass
        // the views in exactly this sequence.
        this.titleView   = textView;
        this.amountView = textView2;
        this.dateView = textView3;
        this.divider = view2;
        this.numberView = textView4;
        this.statusView = textView5;
        this.actionButton    = button;
        this.container  = constraintLayout;
        this.noteView  = textView6;
        this.totalView = textView7;
        this.taxView = textView8;
        this.discountView    = textView9;
        this.ownerView  = textView10;
        this.footerView  = textView11;
    }
}
