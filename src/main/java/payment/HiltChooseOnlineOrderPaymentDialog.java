/*
 * Base for the online order payment choice dialog that adds Hilt component handling to
 * BaseDialogFragment. On attach it builds a wrapped context and, on the first attach only, casts
 * the lazily built component to ChooseOnlineOrderPaymentCallback and calls onDialogReady.
 * getContext and the inflater hand out wrapped contexts, and the default view model factory goes
 * through Hilt. The concrete subclass must be ChooseOnlineOrderPaymentDialog, or the cast in
 * onAttach throws ClassCastException.
 */
package payment;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import com.melrinia.cashdesk.android.dialog.seldeVo.choose.ChooseOnlineOrderPaymentDialog;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.flags.FragmentContextFix;

public abstract class HiltChooseOnlineOrderPaymentDialog extends BaseDialogFragment
    implements GeneratedComponentManager {
  /** Component manager for this fragment, created lazily. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor that generatedComponent locks while creating componentManager.
   */
  public final Object componentLock = new Object();

  public boolean injected;

  /** @see androidx.fragment.app.Fragment#Fragment() */
  public HiltChooseOnlineOrderPaymentDialog() {
    super();
    injected = false;
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking so the manager is created only once.
    if (componentManager == null) {
      // The outer check skips the lock once the manager exists; volatile on componentManager lets
      // that unlocked read see a fully built object.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Context wrapper handed out by getContext(); created once on first attach.
  public ContextWrapper contextWrapper;

  // When set, getContext() still returns the wrapper before the fragment is attached.
  public boolean disableGetContext;

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the real context when the wrapper is made, so both stay fixed for
      // the life of this instance.
      disableGetContext = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Not attached yet: behave like a plain fragment unless the flag says otherwise.
    if (super.getContext() == null && !disableGetContext) {
      // disableGetContext is only set inside initContextWrapper, so a dialog that was never
      // attached still has it false and gets null here.
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching with a wrapper whose activity differs from the new one fails this check with an
    // exception, since the cached wrapper would still point at the old activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      // Androidx's onAttach(Context) also calls onAttach(Activity) when the host is an activity,
      // so this flag keeps onDialogReady to one call per instance.
      injected = true;
      // generatedComponent creates the component on first use, and that component object must
      // implement this callback interface or the cast fails.
      ChooseOnlineOrderPaymentCallback callback = (ChooseOnlineOrderPaymentCallback) generatedComponent();
      ChooseOnlineOrderPaymentDialog dialog = (ChooseOnlineOrderPaymentDialog) this;
      callback.onDialogReady();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ChooseOnlineOrderPaymentCallback callback = (ChooseOnlineOrderPaymentCallback) generatedComponent();
      ChooseOnlineOrderPaymentDialog dialog = (ChooseOnlineOrderPaymentDialog) this;
      callback.onDialogReady();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Unlike getContext, each call builds a new wrapper around the inflater, so views inflated
    // here get a context tied to this dialog.
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
