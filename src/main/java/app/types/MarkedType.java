/*
 * Substitution built on s_2 that holds a fixed marked flag and passes each substituted projection
 * through TypeCapture.captureIfNeeded.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.g0_2;
import kotlin.reflect.jvm.internal.impl.types.i1_2;
import kotlin.reflect.jvm.internal.impl.types.l1_2;
import kotlin.reflect.jvm.internal.impl.types.s_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.descriptors.model.ClassifierDescriptor;
import descriptors.TypeParameterDescriptor;

/**
 * Delegating substitution that captures each substituted projection
 * for the type parameter of the looked-up type, if there is one.
 */
public final class MarkedType extends s_2 {
    public final boolean marked;

    public MarkedType(l1_2 typeProjection, boolean marked) {
        super(typeProjection);
        this.marked = marked;
    }

    /**
     * b() returns the flag given to the constructor.
     */
    @Override public final boolean b() { return marked; }

    @Override
    @Nullable
    public final i1_2 d(@NotNull g0_2 type) {
        // The substitution itself comes from b.d; a null from it is returned as is, without
        // capture.
        i1_2 result = b.d(type);
        if (result == null) return null;
        ClassifierDescriptor classifier = type.E0().i();
        // Only a TypeParameterDescriptor classifier is passed on; for any other classifier,
        // captureIfNeeded receives null.
        TypeParameterDescriptor param = classifier instanceof TypeParameterDescriptor
                ? (TypeParameterDescriptor) classifier : null;
        return TypeCapture.captureIfNeeded(result, param);
    }
}
