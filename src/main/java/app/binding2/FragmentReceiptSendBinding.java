/*
 * Declares the binding base for the receipt-send layout. It holds the text input and progress bar
 * that the generated subclass passes in, and keeps the bound ReceiptSendViewModel in mViewModel.
 * inflate goes through DataBindingUtil, which returns that subclass cast to this type.
 * setViewModel is left to the subclass, which stores the model and schedules a rebind, while
 * getViewModel returns whatever was last stored, or null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.receiptsend.ReceiptSendViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for the receipt-send input with its progress indicator.
 */
public abstract class FragmentReceiptSendBinding extends ViewDataBinding {

    /**
     * Fixed at 0 and not read anywhere in this class.
     */
    public static final int NO_ID = 0;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final ProgressBar loadingProgress;

    @Bindable
    public ReceiptSendViewModel mViewModel;

    public FragmentReceiptSendBinding(Object obj, View view, TextInputEditText inputField, ProgressBar loadingProgress) {
        // Two observable slots are reserved, indices 0 and 1.
        super(obj, view, 2);
        this.inputField = inputField;
        this.loadingProgress = loadingProgress;
    }

    public abstract void setViewModel(@Nullable ReceiptSendViewModel viewModel);

    @Nullable
    public ReceiptSendViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentReceiptSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_send, root, attachToRoot);
    }
}
