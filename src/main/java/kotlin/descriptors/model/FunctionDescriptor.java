/*
 * Descriptor that Declaration uses to represent annotations. It names the annotation class by
 * ClassId, holds an untyped argument list and an origin, and declares complete and seal steps.
 */
package kotlin.descriptors.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlinreflect.ClassOrigin;

public interface FunctionDescriptor extends Descriptor{
    void complete();
    @Nullable ClassId getClassId();
    @NotNull ArrayList getArguments();

    void seal();
    @Nullable ClassOrigin getOrigin();
}
