package app.nomenclature.picture;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Base for the picture fragment; casts itself to NomenclaturePictureFragment during injection, so
 * only that subclass may extend it.
 */
public abstract class HiltPictureFragment extends Fragment implements GeneratedComponentManager<Object> {
  // Holds the Hilt-generated component for this fragment instance
  public volatile FragmentComponentManager componentManager;

  // Hilt wrapper around the fragment's context
  public ContextWrapper contextWrapper;

  // Whether Hilt's getContext() fix is disabled
  public boolean contextReady;

  // Lock for thread-safe initialization of componentManager
  public final Object componentLock = new Object();

  // Flag indicating if the fragment has already been injected with dependencies
  public boolean injected = false;

  public HiltPictureFragment() {}

  /*
  Constructor for the fragment with layout resource ID.
  Useful when the fragment layout is passed explicitly.
  */
  public HiltPictureFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily initialize the Hilt-generated component safely
    if (componentManager == null) {
      // Double-checked locking: the volatile field plus the second null check under the lock
      // ensure only one FragmentComponentManager is created, even if threads race.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Return the generated component for dependency injection
    Object generatedComponent = componentManager.generatedComponent();
    return generatedComponent;
  }

  public final void initContext() {
    if (contextWrapper == null) {
      // Wrap the fragment's context with Hilt's internal wrapper for DI support
      Context superContext = super.getContext();
      // Created once and reused; a later attach keeps the first wrapper, which is why
      // onAttach(Activity) checks the activity matches.
      contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
      // Reads whether Hilt's getContext() fix is disabled
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // If the base Fragment context is null and the fix is not disabled, return null
    if (super.getContext() == null && !contextReady) {
      // Returning null here keeps getContext() null before attach instead of handing out a wrapper
      // around a null base context.
      return null;
    }
    // Prepare the wrapper context before usage
    initContext();
    // Return the Hilt-wrapped context
    return contextWrapper;
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    // Prepares the context wrapper for Hilt injection
    initContext();

    // Only inject dependencies once
    if (!injected) {
      // Set before injecting so the two onAttach overloads, both called on one attach, inject only
      // once.
      injected = true;
      // Gets the Hilt-generated injector and triggers field injection
      PictureFragmentInjector fragmentComponentManager = (PictureFragmentInjector) generatedComponent();
      // ClassCastException if a subclass other than NomenclaturePictureFragment extends this base.
      fragmentComponentManager.injectPictureFragment((NomenclaturePictureFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Gets the base layout inflater (before injection support)
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Creates a context wrapper with DI-enabled capabilities
    final LayoutInflater baseInflater = baseLayoutInflater;

    // Wraps the inflater itself rather than the fragment context, so inflated views resolve the
    // fragment's component.
    ContextWrapper wrapper = FragmentComponentManager.createContextWrapper(baseLayoutInflater, this);
    // Clones the layout inflater using the wrapped context - required for Hilt compatibility
    return baseInflater.cloneInContext(wrapper);
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    // The check runs after super.onAttach but before initContext; on a second attach the wrapper
    // already exists and must point at the same activity.
    super.onAttach(activity);

    // Ensures the fragment is not attached again to a different activity
    Preconditions.checkState(
          contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments" +
              " should not be retained.");
    // Prepares the context wrapper for Hilt injection
    initContext();
    if (!injected) {
      injected = true;
      // Triggers field injection through the generated Hilt component
      PictureFragmentInjector fragmentComponentManager = (PictureFragmentInjector) generatedComponent();
      fragmentComponentManager.injectPictureFragment((NomenclaturePictureFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Delegates to Hilt's factory for injection-aware ViewModel creation
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
