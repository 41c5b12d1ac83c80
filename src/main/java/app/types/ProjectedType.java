package app.types;

import kotlin.reflect.jvm.internal.impl.types.c1_2;
import kotlin.reflect.jvm.internal.impl.types.i1_2;

import org.jetbrains.annotations.NotNull;

import typemodel.CapturedMarker;

/** Type constructor that carries the projection it was built from. */
public interface ProjectedType extends c1_2, CapturedMarker {
    /**
     * Never null: the projection this constructor was built from.
     */
    @NotNull i1_2 getProjection();
}
