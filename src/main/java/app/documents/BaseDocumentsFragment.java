/*
 * Connects a documents fragment to Hilt's fragment component. One FragmentComponentManager is
 * created on first use, the host context and layout inflater are wrapped around the fragment, and
 * the fragment is injected on attach. Each onAttach overload builds the wrapped context first. It
 * then casts the component to DocumentsFragmentInjector and this to DocumentsFragment, and the
 * injected flag keeps that to one call.
 */
package app.documents;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.reports.statistics.documents.DocumentsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseDocumentsFragment extends Fragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;

  /**
   * Built lazily under componentLock with double-checked locking; volatile lets a manager created
   * on one thread be seen fully built by others.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean contextInjected; // = false, initialized in ensureComponentContext

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
      }
    }}
    return componentManager.generatedComponent();
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no host context, as before attach, unless the flag read in
    // ensureComponentContext was true; in that case the cached wrapper is returned.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper around the fragment, so views inflated here get a context tied to
    // it rather than the bare host.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean injected = false;
  public BaseDocumentsFragment() {
    super();
  }
  public BaseDocumentsFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // androidx's onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
    // fragment, so both overloads can run for one attach; this flag turns the second injection
    // into a no-op.
    if (!injected) {
      injected = true;
      ((DocumentsFragmentInjector) generatedComponent()).inject((DocumentsFragment) this);
    }
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A kept instance that is reattached to another activity throws IllegalArgumentException here,
    // since the cached wrapper still refers to the old activity.
    Preconditions.checkArgument(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((DocumentsFragmentInjector) generatedComponent()).inject((DocumentsFragment) this);
    }
  }
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
