/*
 * Abstract binding for a screen with an add button and a RecyclerView, holding a bindable
 * KkmsViewModel item; a subclass supplies the views and implements setItem.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.tallaro.KkmsViewModel;

import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentKkmsBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAG = 0;

  @Bindable
  public KkmsViewModel item;

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final RecyclerView list;

  public FragmentKkmsBinding(Object _bindingComponent, View _root, FloatingActionButton addButton,
      RecyclerView list) {
    // Reserves one observable slot for the subclass's registrations.
    super(_bindingComponent, _root, 1);
    this.addButton = addButton;
    this.list = list;
  }

  public abstract void setItem(@Nullable KkmsViewModel item);

}
