/*
 * Abstract binding base for a user list row, holding an avatar image view and a swipe-reveal
 * container plus a bindable UserItemModel. Its constructor hands the component and root to
 * ViewDataBinding with zero observable fields.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import users.UserItemModel;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemLayoutUserBinding extends ViewDataBinding {
   @NonNull
   public final SimpleDraweeView avatarImage;
   @NonNull
   public final SwipeRevealLayout swipeLayout;
   @Bindable
   public UserItemModel viewModel;

   public ItemLayoutUserBinding(Object bindingComponent, View root, SimpleDraweeView avatarImage, SwipeRevealLayout swipeLayout) {
      super(bindingComponent, root, 0);
      this.avatarImage = avatarImage;
      this.swipeLayout = swipeLayout;
   }
}
