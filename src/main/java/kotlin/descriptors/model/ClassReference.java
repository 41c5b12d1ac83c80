/*
 * Named reference to a class by ClassId and short name, either of which may be null.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.Nullable;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

public interface ClassReference extends Named{
    @Nullable ClassId getClassId();
    @Nullable Name getShortName();
}
