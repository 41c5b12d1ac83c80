/*
 * Abstract dialog-fragment base that ties a dialog to a Hilt component. The component manager is
 * created lazily, and the host context is wrapped once. Either onAttach overload ensures the
 * wrapper, then casts the component to DialogInjector and calls injectDialog, with the injected
 * flag guarding it. getContext and the layout inflater expose the wrapper, and view models come
 * from Hilt's fragment factory.
 */
package app.hilt.dialog;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.dialog.BaseDialogFragment;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.purchase_orders.dialogs.comment.PurchaseOrderCommentDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends BaseDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Written only under componentLock and read without it, so volatile lets the unlocked read see a
   * fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Never reset, so injection happens at most once per instance, even across repeated attaches.
   */
  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean parentIsHilt;

  @Override
  public final Context getContext() {
    // While detached this returns null, unless parentIsHilt was set when the wrapper was first
    // built.
    if (super.getContext() == null && !parentIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper(){
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated against the host context only when the wrapper is first made, and never
      // refreshed after that.
      parentIsHilt = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component lacks DialogInjector; injected is already true
      // by then, so a later attach will not retry.
      DialogInjector injector = ((DialogInjector) generatedComponent());
      // the cast fails for any subclass other than PurchaseOrderCommentDialog
      PurchaseOrderCommentDialog dialog = (PurchaseOrderCommentDialog) this;
      injector.injectDialog();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper from an earlier attach must belong to this same activity, or checkState throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ==  activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      DialogInjector injector = ((DialogInjector) generatedComponent());
      // the cast fails for any subclass other than PurchaseOrderCommentDialog
      PurchaseOrderCommentDialog dialog = (PurchaseOrderCommentDialog) this;
      injector.injectDialog();
    }
  }

  @Override
  public final Object generatedComponent() {
    // After the first creation, every call returns the same manager's component without taking the
    // lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
