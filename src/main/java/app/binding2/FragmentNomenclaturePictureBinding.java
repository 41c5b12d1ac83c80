/*
 * Abstract data-binding base for a picture tile that holds the image and name views passed in by a
 * subclass, plus a bindable photo model.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.nomenclature.picture.NomenclaturePictureViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentNomenclaturePictureBinding extends ViewDataBinding {

  @Bindable
  public NomenclaturePictureViewModel photo;

  @NonNull
  public final SimpleDraweeView imageView;
  @NonNull
  public final TextView nameText;

  public FragmentNomenclaturePictureBinding(Object bindingComponent, View root,
      SimpleDraweeView imageView,
      TextView nameText) {
    // One local field slot is reserved for observing a field of the photo model.
    super(bindingComponent, root, 1);
    this.imageView = imageView;
    this.nameText = nameText;
  }

  /**
   * The subclass stores the model, sets its photo dirty bit and requests a rebind; null is
   * allowed.
   */
  public abstract void setPhoto(@Nullable NomenclaturePictureViewModel state);
}
