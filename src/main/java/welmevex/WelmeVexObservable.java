/*
 * Data-binding observable holding one public text field, initially empty.
 */
package welmevex;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class WelmeVexObservable extends BaseObservable {
  @NotNull
  public String text = "";
}
