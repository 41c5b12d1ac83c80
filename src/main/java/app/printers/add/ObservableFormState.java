/*
 * Holds a form's item list, an optional error message and busy, enabled and valid flags; items
 * start as an empty list.
 */
package app.printers.add;

import androidx.databinding.BaseObservable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.EmptyList;

public final class ObservableFormState extends BaseObservable {

  @NotNull
  public List<String> items = EmptyList.INSTANCE;

  @Nullable
  public String errorMessage;

  public boolean isBusy;

  public boolean isEnabled;

  public boolean isValid;
}
