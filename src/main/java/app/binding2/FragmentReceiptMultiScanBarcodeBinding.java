/*
 * Declares the abstract binding for the multi-scan barcode layout. It holds two floating buttons,
 * title and subtitle text views, a camera PreviewView, and a bindable view model reference.
 * inflate asks DataBindingUtil to inflate the layout and returns the binding it creates, while a
 * concrete subclass implements setViewModel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrinia.cashdesk.android.activity.R;

import app.receipt.elrelia.ReceiptElreLiaBarcodeViewModel;

/**
 * Binding base for a layout with two floating buttons, a title, a subtitle and a camera preview,
 * bound to a ReceiptElreLiaBarcodeViewModel.
 */
public abstract class FragmentReceiptMultiScanBarcodeBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final FloatingActionButton fab;
    /**
     * This button is a different class from fab, taken from a separate floating button library.
     */
    @NonNull
    public final com.getbase.floatingactionbutton.FloatingActionButton secondaryFab;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final PreviewView previewView;
    @Bindable
    public ReceiptElreLiaBarcodeViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentReceiptMultiScanBarcodeBinding(Object _bindingComponent, View _root
        , FloatingActionButton fab, com.getbase.floatingactionbutton.FloatingActionButton secondaryFab
        , TextView titleText, TextView subtitleText, PreviewView previewView) {
        // The 1 is the number of local observable fields the runtime reserves for this binding.
        super(_bindingComponent, _root, 1);
        this.fab = fab;
        this.secondaryFab = secondaryFab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.previewView = previewView;
    }

    public abstract void setViewModel(@Nullable ReceiptElreLiaBarcodeViewModel viewModel);

    @NonNull
    public static FragmentReceiptMultiScanBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_receipt_multi_scan_barcode, root, attachToRoot);
    }

}
