package app.nomenclature.picture;

import com.melrinia.cashdesk.android.activity.main.ui.calretec.create.picture.NomenclaturePictureFragment;

/**
 * Implemented by the generated component; reached by casting generatedComponent() to this type.
 */
public interface PictureFragmentInjector {
  // Injects dependencies into the picture fragment
  void injectPictureFragment(NomenclaturePictureFragment pictureFragment);
}
