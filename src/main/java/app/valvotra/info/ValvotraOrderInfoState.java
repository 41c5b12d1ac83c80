/*
 * Holds observable display state for data binding. Five boolean setters store a value and call
 * notifyPropertyChanged with a fixed id each, while the other public fields change silently when
 * assigned. Strings start empty, scale and opacity start at 1, and icon may stay null.
 */
package app.valvotra.info;

import android.graphics.drawable.Drawable;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValvotraOrderInfoState extends BaseObservable {

  public boolean enabled;

  public boolean loading;

  public boolean visible;

  public boolean checked;

  public boolean selected;

  public boolean active;

  @NotNull
  public String title = "";

  @NotNull
  public String subtitle = "";

  @NotNull
  public String hint = "";

  public float scale = 1f;

  public float opacity = 1f;

  @Nullable
  public Drawable icon;

  @NotNull
  public String statusText = "";

  @NotNull
  public String message = "";

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    // The numeric argument identifies the changed property to bound views; each setter passes a
    // different one.
    notifyPropertyChanged(8);
  }

  public final void setLoading(boolean loading) {
    this.loading = loading;
    notifyPropertyChanged(21);
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
    notifyPropertyChanged(84);
  }

  public final void setChecked(boolean checked) {
    this.checked = checked;
    notifyPropertyChanged(166);
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
    notifyPropertyChanged(256);
  }

}
