/*
 * Binds the inflated activity_main tree to typed fields. inflate builds the tree with no parent.
 * bind casts its root to the drawer and looks up the expandable list and the navigation view by
 * id, then the private constructor stores them. The root and drawerLayout fields hold the same
 * view, since the layout's root is the drawer itself.
 */
package com.melrinia.cashdesk.android.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.melrinia.cashdesk.android.activity.R;

/**
 * View binding of activity_main: the drawer, its navigation view and the menu list inside it.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ExpandableListView expandableList, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.expandableList = expandableList;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attach set to false, the caller attaches the returned root itself, as
    // setContentView does.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A root that is not a DrawerLayout fails here with a ClassCastException, before any child
    // lookup.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    ExpandableListView expandableList = rootView.findViewById(R.id.expandableList);
    NavigationView navigationView = rootView.findViewById(R.id.navigationView);
    if (expandableList == null || navigationView == null) {
      throw new NullPointerException("Missing required view in activity_main");
    }
    return new ActivityMainBinding(drawerLayout, drawerLayout, expandableList, navigationView);
  }
}
