/*
 * Specialises the settings preference fragment for the system settings screen by injecting through
 * SystemSettingsFragmentInjector. It keeps its own wrapped context and flags, the fields ending in
 * 2. It overrides getContext, inflation, inject and both onAttach overloads as final and reuses
 * the inherited generatedComponent.
 */
package app.settings2;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.melrinia.cashdesk.android.activity.main.ui.settings.additional.sections.SystemSettingsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.flags.FragmentContextFix;

public abstract class SystemSettingsBaseFragment extends SettingsPreferencesFragment {
  public ContextWrapper componentContext2;

  @Override
  public final void inject() {if (!injected2) {
      injected2 = true;
      ((SystemSettingsFragmentInjector) generatedComponent()).inject((SystemSettingsFragment) this);
    }}

  public final void ensureOwnComponentContext() {
    if (componentContext2 == null) {
      // super.getContext() runs the superclass's getContext override, so this wrapper is built on
      // whatever context that override returns.
      componentContext2 =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjected2 = FragmentContextFix.readDisableFlag(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected2) {
      return null;
    }
    ensureOwnComponentContext();
    return componentContext2;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public boolean injected2 = false;
  public boolean contextInjected2;// = false, initialized in ensureOwnComponentContext

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureOwnComponentContext();
    inject();
  }

  @SuppressWarnings("deprecation")
  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity throws IllegalArgumentException, since
    // componentContext2 still refers to the first activity.
    Preconditions.checkArgument(
        componentContext2 == null
            || FragmentComponentManager.findActivity(componentContext2) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureOwnComponentContext();
    inject();
  }
}
