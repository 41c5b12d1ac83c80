/*
 * Abstract Hilt base for ReceiptItemFragment, built directly on Fragment, with a no-argument
 * constructor and one that takes a content layout id. It lazily creates a FragmentComponentManager
 * and hands out a Hilt-wrapped context and inflater. It routes view model creation through Hilt's
 * fragment factory. The first onAttach overload to run casts the component to ReceiptItemInjector
 * and injects, and the injected flag stops the second overload from repeating it.
 */
package app.receiptitem;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.receiptitem.ReceiptItemFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ReceiptItemHiltFragment extends Fragment implements GeneratedComponentManager {

  public ContextWrapper fragmentContext;
  public boolean disableGetContextFix;
  /**
   * Volatile for the double-checked locking in generatedComponent; componentLock is held only
   * while the first manager is built.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public ReceiptItemHiltFragment() {
    super();
  }

  public ReceiptItemHiltFragment(int contentLayoutId) {
    // The layout id goes to Fragment, which inflates it as the fragment's view.
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to Hilt's fragment factory together with this
    // fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContext() {
    if (fragmentContext == null) {
      // The wrapper is made at most once, while fragmentContext is null, and the flag is read at
      // the same moment, so later context changes reset neither.
      fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  // Once detached, returns null unless the getContext fix is disabled.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return fragmentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper during attach, after super.onAttach, when the base context is available.
    initContext();
    if (!injected) {
      injected = true;
      ReceiptItemInjector injector = (ReceiptItemInjector) generatedComponent();
      // Fails fast if this base class is extended by another fragment.
      ReceiptItemFragment fragment = (ReceiptItemFragment) this;
      injector.inject();
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper context = fragmentContext;
    // Compares the activity behind the stored wrapper with the new one; a null wrapper means this
    // is the first attach, so the check passes.
    Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    if (!injected) {
      injected = true;
      ReceiptItemInjector injector = (ReceiptItemInjector) generatedComponent();
      // Fails fast if this base class is extended by another fragment.
      ReceiptItemFragment fragment = (ReceiptItemFragment) this;
      injector.inject();
    }
  }

}
