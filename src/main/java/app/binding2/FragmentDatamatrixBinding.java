/*
 * Declares the abstract binding for the fragment_datamatrix layout: the four bound views and the
 * DataMatrixViewModel variable, which the concrete subclass reads and reacts to. inflate goes
 * through DataBindingUtil, which creates the generated subclass for that layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.calretec.scan_datamatrix.DataMatrixViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentDatamatrixBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextInputEditText codeField;

  @NonNull
  public final Button scanButton;

  @NonNull
  public final ImageButton torchButton;

  @Bindable
  public DataMatrixViewModel mViewModel;

  static {
    DEFAULT_VALUE = 0;
  }

  public FragmentDatamatrixBinding(Object _bindingComponent, View _root,
      Button scanButton, TextInputEditText codeField, Button clearButton,
      ImageButton torchButton) {
    // The 1 is the number of observable slots the subclass may register, matching its single
    // input-state slot 0.
    super(_bindingComponent, _root, 1);
    this.scanButton = scanButton;
    this.codeField = codeField;
    this.clearButton = clearButton;
    this.torchButton = torchButton;
  }

  @NonNull
  public static FragmentDatamatrixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned object is the concrete binding generated for this layout, typed as this base
    // class.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_datamatrix, root, attachToRoot);
  }
}
