/*
 * List row with a nullable name and an enabled flag, drawn with the fixed item_layout_to layout.
 * The view type is always 0. Layout id and span size are left to ListItem's default
 * implementations.
 */
package app.profile;

import com.melrinia.cashdesk.android.activity.R;

import app.base.ListItem;

import org.jetbrains.annotations.Nullable;

public final class ProfileToItem implements ListItem {

  @Nullable
  public final String name;

  public final boolean enabled;

  public final int layoutRes;

  public ProfileToItem(@Nullable String name, boolean enabled) {
    this.name = name;
    this.enabled = enabled;
    this.layoutRes = R.layout.item_layout_to;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final int getLayoutRes() {
    return layoutRes;
  }

  @Override
  public final int getLayoutId() {
    return ListItem.DefaultImpls.getLayoutId(this);
  }

  @Override
  public final int getSpanSize() {
    return ListItem.DefaultImpls.getSpanSize(this);
  }

}
