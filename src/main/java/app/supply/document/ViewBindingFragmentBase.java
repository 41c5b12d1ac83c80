/*
 * Runs Hilt setup for a view-binding fragment. It passes a binding inflater and a
 * shared-view-model flag up to BaseBindingFragment, builds the dependency component lazily, and
 * wraps the context and the layout inflater with it. On first attach it casts the component to
 * SupplyDocumentFragmentListener and hands it this fragment cast to SupplyDocumentFragment. A
 * subclass that is not a SupplyDocumentFragment therefore fails with ClassCastException at attach.
 */
package app.supply.document;

import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.melrinia.cashdesk.android.activity.main.ui.accounting_documents.supply.document.SupplyDocumentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import app.base.BaseBindingFragment;
import kotlin.jvm.functions.Function3;
import dagger.hilt.internal.GeneratedComponentManager;
import app.flags.FragmentContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewBindingFragmentBase<VB extends ViewBinding> extends BaseBindingFragment<VB> implements
      GeneratedComponentManager
{
   /**
    * Built on the first context request and reused afterwards. getContext returns it, and attach
    * checks that it still points to the same activity.
    */
   public ContextWrapper componentManager;
   public volatile FragmentComponentManager hiltComponentManager;

   /**
    * Holds FragmentContextFix.readDisableFlag's result. When true, getContext returns the wrapper
    * after the base context has become null.
    */
   public boolean contextAvailable;

   @Override
   public final Object generatedComponent()
   {
      // A volatile read first lets later calls skip the lock once the manager is set. The inner
      // check stops a second manager from being made when two threads race here.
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

   public final Object componentManagerLock = new Object();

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
      // Returns null before the first attach, when no base context exists and the flag is still
      // false.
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity)
   {
      super.onAttach(activity);
      // Throws IllegalStateException if the fragment is attached again to a different activity.
      Preconditions.checkState(componentManager == null
                  || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();

      // Set before the callback, so calling both onAttach overloads still delivers the fragment to
      // the listener only once.
      if (!injected)
      {
         injected = true;
         final SupplyDocumentFragmentListener fragmentListener = (SupplyDocumentFragmentListener)generatedComponent();
         fragmentListener.onSupplyDocumentReady((SupplyDocumentFragment)this);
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
         final SupplyDocumentFragmentListener fragmentListener = (SupplyDocumentFragmentListener)generatedComponent();
         fragmentListener.onSupplyDocumentReady((SupplyDocumentFragment)this);
      }
   }

   public boolean injected = false;

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
   {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a Hilt wrapper context so they can reach the fragment's component.
      return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
   }

   /**
    * The binding inflater takes a layout inflater, a parent and an attach flag and returns the
    * binding. Both arguments go straight to BaseBindingFragment.
    */
   public ViewBindingFragmentBase(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> viewBindingInflater, boolean useSharedViewModel)
   {
      super(viewBindingInflater, useSharedViewModel);
   }
}
