/*
 * Backs a confirmation dialog built on DialogFragment with a component created on first request, a
 * context wrapper built once, and a one-time step on attach. onAttach, in either form, prepares
 * the wrapper and then calls inject, which casts the generated component to
 * ConfirmCalretecDeleteCallback and calls onCalretecDeleteConfirmed. The two constructors only
 * choose whether a content layout id reaches DialogFragment.
 */
package orders.calretec.confirm;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.delete.ConfirmCalretecDeleteDialog;

import app.flags.FragmentContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ConfirmCalretecDeleteDialog, with the same lazy component, context wrapping and
 * one-time attach handling as the trade objects fragment base.
 */
public abstract class ConfirmCalretecDeleteDialogBase extends DialogFragment implements GeneratedComponentManager<Object> {
  // Generated component field
  public volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only by generatedComponent to create componentManager once.
   */
  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean usesHiltContext;

  /**
   * Guards inject so its body runs a single time for the life of the instance.
   */
  public boolean injected = false;

  public ConfirmCalretecDeleteDialogBase() {
  }

  /**
   * Hands the layout id to DialogFragment, which can then inflate it as the content view.
   */
  public ConfirmCalretecDeleteDialogBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Checked twice, outside and inside the lock, so concurrent first calls share one manager and
    // later calls never lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // usesHiltContext is only true once a wrapper exists, so the null return happens only when
    // there is no base context and the flag was never set.
    if (super.getContext() == null && !usesHiltContext) {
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
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // An existing wrapper must resolve to the same activity; attaching again to another activity
    // fails here before any setup repeats.
    boolean isInjectedContext = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    Preconditions.checkState(isInjectedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  // Injects the dialog only once, on the first attach
  private void inject() {
    if (!injected) {
      // The flag flips before the component is fetched, so a failure in the call does not cause a
      // second attempt on the next attach.
      injected = true;
      ConfirmCalretecDeleteCallback callback = (ConfirmCalretecDeleteCallback) generatedComponent();
      ConfirmCalretecDeleteDialog dialog = (ConfirmCalretecDeleteDialog) this;
      callback.onCalretecDeleteConfirmed();
    }
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so inflated views resolve it through this dialog's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
