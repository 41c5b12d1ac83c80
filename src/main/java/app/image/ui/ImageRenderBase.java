/*
 * Base state for image rendering that keeps the given rendering infra and a new, empty item list,
 * both fixed once constructed.
 */
package app.image.ui;

import com.facebook.fresco.ui.common.ImageRenderingInfra;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ImageRenderBase {

    @NotNull
    public final ImageRenderingInfra infra;
    @NotNull
    public final ArrayList items;

    public ImageRenderBase(@NotNull ImageRenderingInfra infra) {
        this.infra = infra;
        this.items = new ArrayList();
    }

}
