/*
 * Mutable render state for one image, built on the base infra and item list. Callers set the id,
 * image, thumbnail, drawable and visibility. reset() clears them for reuse, and snapshot() bundles
 * the current values into an ImageRenderSnapshot.
 */
package app.image.ui;

import com.facebook.fresco.ui.common.ImageLoadStatus;
import com.facebook.fresco.ui.common.ImageRenderingInfra;
import com.facebook.fresco.ui.common.VisibilityState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pe.u_2;

public final class ImageRenderState extends ImageRenderBase {

    @Nullable
    public String imageId;
    @Nullable
    public Object image;
    @Nullable
    public Object thumbnail;
    @Nullable
    public Object drawable;
    /**
     * The constructor does not assign it, so it stays null until reset() sets it to UNKNOWN.
     */
    @NotNull
    public VisibilityState visibility;

    public ImageRenderState(ImageRenderingInfra infra) {
        super(infra);

    }

    /**
     * imageId is left as it is; only the image objects, the visibility and the items are cleared.
     */
    public final void reset() {
        this.image = null;
        this.thumbnail = null;
        this.drawable = null;
        ImageLoadStatus.Companion companion = ImageLoadStatus.Companion;
        this.visibility = VisibilityState.UNKNOWN;
        this.clearItems();
        this.items.clear();
    }

    public final void clearItems() {
        this.items.clear();
    }

    @NotNull
    public final ImageRenderSnapshot snapshot() {
        ImageRenderingInfra infra = super.infra;
        String imageId = this.imageId;
        Object image = this.image;
        Object thumbnail = this.thumbnail;
        Object drawable = this.drawable;
        VisibilityState visibilityState = this.visibility;
        ArrayList paints = this.items;
        // The snapshot receives whatever u_2.r0 returns for the item list.
        List itemsCopy = u_2.r0(paints);
        return new ImageRenderSnapshot(infra, imageId, image, thumbnail, drawable, visibilityState, itemsCopy);
    }
}
