/*
 * Concrete binding for the tabbed screen: the public constructor has mapBindings collect the
 * layout's views into an array, the private one casts the pager and tab layout out of fixed slots,
 * and a first bind is scheduled. No variable is bound to any view, so executeBindings only clears
 * the dirty flags and refresh does nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.melrinia.cashdesk.android.activity.R;
import com.google.android.material.tabs.TabLayout;

import app.edo.navigation.UserViewModel;

public final class FragmentEdoBindingImpl extends FragmentEdoBinding {
   @Nullable
   public static final android.util.SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sViewsWithIds = new SparseIntArray();
      // Views found by id rather than by binding tag get fixed array slots: tab_layout lands in
      // slot 1 and pager in slot 2, matching the casts in the private constructor, while slot 0
      // holds the root layout.
      sViewsWithIds.put(R.id.tab_layout, 1);
      sViewsWithIds.put(R.id.pager, 2);
   }

   public FragmentEdoBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   private FragmentEdoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
      // Clears the root's layout tag that mapBindings used to find it, before setRootTag tags the
      // root with this binding.
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void refresh() {
   }

   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Pending means any bit is set; invalidateAll stores 2, so a fresh binding reports
         // pending until executeBindings resets the flags to 0.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }

      super.requestRebind();
   }

   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Only variable id 617 returns true, so the framework treats it as belonging to this layout;
    * every other id yields false.
    */
   public final boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled = true;
      if (617 == variableId) {
         // The variable is accepted but not bound to any view
         UserViewModel userViewModel = (UserViewModel) value;
      } else {
         handled = false;
      }

      return handled;
   }
}
