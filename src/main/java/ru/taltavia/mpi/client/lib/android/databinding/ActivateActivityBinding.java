/*
 * Abstract binding for the activate_activity layout with one variable, an
 * ActivateActivityViewModel, kept in mViewModel and read back through getViewModel; subclasses
 * implement setViewModel. The two non-deprecated inflate overloads and bind(View) add
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads do
 * the work through ViewDataBinding.inflateInternal or bind with R.layout.activate_activity.
 */
package ru.taltavia.mpi.client.lib.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.taltavia.mpi.client.lib.android.R;
import ru.taltavia.mpi.client.lib.android.ui.activate.activity.ActivateActivityViewModel;

public abstract class ActivateActivityBinding extends ViewDataBinding {
  @NonNull
  public static ActivateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivateActivityBinding>inflateInternal(inflater, R.layout.activate_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached and
    // gets no LayoutParams from a parent.
    return ViewDataBinding.<ActivateActivityBinding>inflateInternal(inflater, R.layout.activate_activity, null, false, component);
  }

  public static ActivateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view by the activate_activity layout id; the cast holds
    // only if the view was inflated from that layout.
    return (ActivateActivityBinding)bind(component, view, R.layout.activate_activity);
  }

  public ActivateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ActivateActivityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ActivateActivityViewModel viewModel);

  @Bindable
  protected ActivateActivityViewModel mViewModel;
}
