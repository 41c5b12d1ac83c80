/*
 * Binds the add-device scan layout by mapping three view ids into the slots that mapBindings fills
 * from a four-view layout, then casting those slots into the base class's two getbase buttons and
 * its preview view. The dirty flags start at -1, invalidateAll sets them to 2 and requests a
 * rebind, and executeBindings only resets them to 0 because the layout binds no expressions.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.lanrelin.MsposViewModel;

import com.melrinia.cashdesk.android.activity.R;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class FragmentScanAddDeviceBindingImpl extends FragmentScanAddDeviceBinding {
   @Nullable
   public static final SparseIntArray viewIndexes = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Slot numbers must match the casts in the private constructor: slot 1 becomes the
      // PreviewView, slots 2 and 3 the two FloatingActionButtons, and slot 0 is the root
      // ConstraintLayout.
      viewIndexes.put(R.id.scanPreviewView, 1);
      viewIndexes.put(R.id.doneButton, 2);
      viewIndexes.put(R.id.flashlightButton, 3);
   }

   public FragmentScanAddDeviceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
      // mapBindings walks the root view and fills a four-entry array, putting each view listed in
      // viewIndexes at its slot.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
   }

   private FragmentScanAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (FloatingActionButton)bindings[2], (FloatingActionButton)bindings[3], (PreviewView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Marks the binding dirty so that the first pending-binding pass runs executeBindings.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // Resetting to zero is the whole binding pass; it is what lets hasPendingBindings report
         // false afterwards.
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Only id 617 is accepted; any other id returns false, so the caller knows the variable was
      // not applied.
      if (617 == variableId) {
         MsposViewModel model = (MsposViewModel)variable;
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void runPendingBindings() {
   }
}
