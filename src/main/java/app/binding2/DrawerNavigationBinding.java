/*
 * Holds direct references to the views of a drawer-based navigation screen, so callers can reach
 * them without lookups. The constructor stores each reference as given, with no checks, and
 * getRoot hands back the root drawer layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

public final class DrawerNavigationBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Binding of a nested layout, kept as its own binding object rather than flattened into these
   * fields.
   */
  @NonNull
  public final ToolbarBinding menuBinding;

  public DrawerNavigationBinding(@NonNull DrawerLayout rootView, @NonNull ToolbarBinding menuBinding,
      @NonNull DrawerLayout drawer, @NonNull ExpandableListView expandableList,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.menuBinding = menuBinding;
    this.drawer = drawer;
    this.expandableList = expandableList;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
