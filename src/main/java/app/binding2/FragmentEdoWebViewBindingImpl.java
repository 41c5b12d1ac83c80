/*
 * Binds a layout whose root ConstraintLayout holds a single WebView, finding the WebView through
 * the id table in sViewsWithIds. Only bit 0x2 is used in the dirty flags: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrinia.cashdesk.android.activity.R;

import app.ui.edo.SavedStateUserViewModel;

public final class FragmentEdoWebViewBindingImpl extends WebViewBinding  {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps the webView id to slot 1 of the bindings array, so the constructor can cast bindings[1]
    // to WebView while slot 0 holds the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 1);
  }

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public FragmentEdoWebViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Asks for two slots, the root at index 0 and the WebView at index 1, as laid out in
    // sViewsWithIds.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentEdoWebViewBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (WebView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // After this, hasPendingBindings returns true until executeBindings resets the flags to
        // zero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true only for variable id 617; any other id reports the variable as not handled.
    if (617 == variableId) {
      SavedStateUserViewModel viewModel = (SavedStateUserViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass; no view attribute is changed here.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final void refresh() {
  }

}
