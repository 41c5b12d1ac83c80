/*
 * Observable holder for a list of names, the chosen name (null when none) and a selected flag.
 */
package app.orders.calretec;

import androidx.databinding.BaseObservable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GroupChangeState extends BaseObservable {

  @NotNull
  public List<String> names;

  @Nullable
  public String selectedName;

  public boolean selected;

}
