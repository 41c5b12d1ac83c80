/*
 * Observable holder for one boolean flag. setEnabled stores the value and tells data-binding
 * observers that the property changed.
 */
package app.inventories;

import androidx.databinding.BaseObservable;

public final class ObservableFlag extends BaseObservable
{
   public boolean enabled;

   public final void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
      // generated data-binding property id
      notifyPropertyChanged(398);
   }
}
