/*
 * Builds a Hilt dependency component for a fragment lazily, wraps the host context and the layout
 * inflater with it, and runs injection once on first attach. generatedComponent creates the
 * FragmentComponentManager under a lock. initializeComponentContext creates the context wrapper
 * the first time a context is needed. Each onAttach overload then casts the component to
 * InventoriesFragmentComponent and calls its inject method. It also casts this to
 * InventoriesFragment, so a subclass of another type fails with ClassCastException at attach.
 */
package app.inventories;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.inventories.InventoriesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InventoriesFragmentBase extends Fragment implements
      GeneratedComponentManager
{
   /**
    * Created once by initializeComponentContext and then returned by getContext for the rest of
    * the fragment's life.
    */
   public ContextWrapper componentManager;
   public volatile FragmentComponentManager hiltComponentManager;

   /**
    * Holds the result of FragmentContextFix.readDisableFlag. When true, getContext keeps returning
    * the wrapper even after the base context has become null.
    */
   public boolean contextAvailable;

   @Override
   public final Object generatedComponent()
   {
      // Double-checked locking: the volatile read lets later calls skip the lock, and the second
      // check stops two racing threads from each creating a manager.
      if (hiltComponentManager == null)
      {
         synchronized (componentManagerLock)
         {
            if (hiltComponentManager == null)
            {
               hiltComponentManager = new FragmentComponentManager(this);
            }
         }
      }
      return hiltComponentManager.generatedComponent();
   }

   /**
    * Instance initializers run before any constructor body, so the lock exists before
    * generatedComponent can be called.
    */
   public final Object componentManagerLock = new Object();

   public InventoriesFragmentBase()
   {
   }

   public InventoriesFragmentBase(int contentLayoutId)
   {
      super(contentLayoutId);
   }

   public final void initializeComponentContext()
   {
      if (componentManager == null)
      {
         componentManager =
               FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextAvailable = FragmentContextFix.readDisableFlag(super.getContext());
      }
   }

   @Override
   public final Context getContext()
   {
      // Before the first attach the base context is null and the flag is still false, so this
      // returns null instead of wrapping a null context.
      if (super.getContext() == null && !contextAvailable)
      {
         return null;
      }
      initializeComponentContext();
      return componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
   {
      // Wraps the default view-model factory with Hilt's, so view models obtained through it can
      // be built by the component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity)
   {
      super.onAttach(activity);
      // Throws IllegalStateException if a later attach comes from an activity other than the one
      // the wrapper was made for.
      Preconditions.checkState(componentManager == null
                  || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();

      // The flag is set before injecting, so injection runs only once even if both onAttach
      // overloads are called.
      if (!injected)
      {
         injected = true;
         final InventoriesFragmentComponent fragmentComponent = (InventoriesFragmentComponent)generatedComponent();
         InventoriesFragment fragment = (InventoriesFragment)this;
         fragmentComponent.injectInventoriesFragment();
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context)
   {
      super.onAttach(context);
      initializeComponentContext();

      if (!injected)
      {
         injected = true;
         final InventoriesFragmentComponent fragmentComponent = (InventoriesFragmentComponent)generatedComponent();
         InventoriesFragment fragment = (InventoriesFragment)this;
         fragmentComponent.injectInventoriesFragment();
      }
   }

   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
   {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a Hilt wrapper context so that views inflated through it see the
      // component context.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

}
