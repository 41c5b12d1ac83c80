/*
 * Bindable state for a route sheet: its number, starting empty, plus loading and dismissed flags.
 */
package l7;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.NotNull;

public final class AssignRouteSheetState extends BaseObservable {
   @NotNull
   public String routeSheetNumber = "";
   public boolean loading;
   public boolean dismissed;
}
