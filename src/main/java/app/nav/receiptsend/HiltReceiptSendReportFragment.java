/*
 * Base fragment that connects the receipt-send report screen to Hilt dependency injection. On
 * attach it lazily builds one FragmentComponentManager and wraps the host context once. It then
 * casts the component to ReceiptSendReportInjector and injects the concrete
 * ReceiptSendReportFragment a single time. getContext and onGetLayoutInflater return wrapped
 * contexts so that views and lookups reach the fragment's component, and the default ViewModel
 * factory is routed through Hilt. The wrapper is built only after super.onAttach has run, because
 * it is made from the context the base Fragment holds at that point.
 */
package app.nav.receiptsend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.receipts.send.ReceiptSendReportFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses must be ReceiptSendReportFragment instances, because both attach paths cast this to
 * that type before injecting.
 */
public abstract class HiltReceiptSendReportFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Created at most once under componentLock; volatile so that the unlocked first check in
   * generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before the inject call so that a second onAttach overload running for the same attach
   * skips injection.
   */
  public boolean injected = false;

  public HiltReceiptSendReportFragment() {
  }

  @Override
  @NonNull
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
  @CallSuper
  @MainThread
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Once a wrapper exists, the activity behind it must be the one passed in now; reattaching to
    // another activity fails with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReceiptSendReportInjector)this.generatedComponent()).inject((ReceiptSendReportFragment)this);
    }
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ReceiptSendReportInjector)this.generatedComponent()).inject((ReceiptSendReportFragment)this);
    }
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      final Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextIsActivity = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context and the flag stored by ensureContextWrapper
    // is false; otherwise it builds the wrapper if needed and returns the cached one.
    if (super.getContext() == null && !contextIsActivity) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;
  public boolean contextIsActivity;

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built around the parent inflater, so views inflated through the clone see the
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public HiltReceiptSendReportFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @NonNull
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory keeps the framework default as its fallback delegate for ViewModels it does
    // not provide itself.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
