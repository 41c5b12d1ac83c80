/*
 * Plain holder for an optional bitmap and a loaded flag, extending BaseObservable.
 */
package app.nomenclature.picture;

import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;

import org.jetbrains.annotations.Nullable;

public final class PictureState extends BaseObservable {
    @Nullable
    public Bitmap picture;

    public boolean loaded;
}
