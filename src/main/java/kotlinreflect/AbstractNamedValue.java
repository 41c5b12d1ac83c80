/*
 * Base for named values whose optional Name is fixed at construction; getName returns it
 * unchanged, so it may return null.
 */
package kotlinreflect;

import org.jetbrains.annotations.Nullable;

import kotlin.descriptors.model.Named;
import kotlin.reflect.jvm.internal.impl.name.Name;

public abstract class AbstractNamedValue implements Named {
    @Nullable
    public final Name name;

    public AbstractNamedValue(@Nullable Name name) {
        this.name = name;
    }

    @Override
    @Nullable
    public final Name getName() {
        return this.name;
    }
}
