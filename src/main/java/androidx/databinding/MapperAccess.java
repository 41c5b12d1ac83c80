package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The two steps of a binding's construction that the app's mapper performs itself for the layouts
 * it builds in place: finding the bound views of the inflated layout and tagging its root.
 */
public final class MapperAccess {

  private MapperAccess() {
  }

  public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }
}
