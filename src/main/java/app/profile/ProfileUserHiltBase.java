/*
 * Connects a profile fragment to Dagger Hilt. The fragment's component is built lazily, the host
 * context is wrapped so lookups resolve through it, and injection happens once on attach. Each
 * onAttach overload prepares the wrapper, then casts the component to ProfileUserFragmentInjector
 * and passes itself as a ProfileUserFragment, so a different subclass fails with a
 * ClassCastException. The context, the inflater and the view model factory are all replaced by
 * Hilt-aware wrappers.
 */
package app.profile;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.profile.ProfileUserFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.flags.FragmentContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt base for {@link ProfileUserFragment}: wraps its context and injects it once. */
public abstract class ProfileUserHiltBase extends Fragment implements GeneratedComponentManager {

  /**
   * The component manager for this Fragment, created lazily.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Guards the one-time creation of componentManager; paired with the volatile field and the
   * second null check inside the lock.
   */
  public final Object lock = new Object();
  /**
   * Flipped before injecting, so a repeated onAttach on this instance does not inject a second
   * time.
   */
  public boolean injected = false;

  public ProfileUserHiltBase() {
  }

  public ProfileUserHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Returns the wrapped context; null without a base context unless the flag allows it.
  @Override
  public final Context getContext() {
    // Null before attach unless contextReady was already read as true. In that case the wrapper
    // built on the first attach keeps being returned after detach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.contextWrapper;
    // A wrapper from an earlier attach must belong to this same activity. If it does not, the
    // fragment was retained across hosts, and checkState throws.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ProfileUserFragmentInjector) generatedComponent()).injectProfileFragment(
          (ProfileUserFragment) this);
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((ProfileUserFragmentInjector) generatedComponent()).injectProfileFragment(
          (ProfileUserFragment) this);
    }
  }

  /** Lazy initialize the fragment context wrapper. */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned over a wrapper around itself, so views it inflates can be injected
    // from this fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Read from the context; when set, getContext() returns the wrapper even without a base context.
  public boolean contextReady;

  /**
   * Context wrapper handed out by getContext().
   */
  public ContextWrapper contextWrapper;
}
