/*
 * Named argument wrapping a non-null value that getValue returns as stored.
 */
package kotlinreflect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javamodel.HasValue;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ValueArgument extends AbstractNamedValue implements HasValue {
    @NotNull
    public final Object value;

    /**
     * Takes the value before the name, the opposite order of AnnotationArgument's constructor.
     */
    public ValueArgument(@NotNull Object value, @Nullable Name name) {
        super(name);
        this.value = value;
    }

    @Override
    @NotNull
    public final Object getValue() {
        return this.value;
    }
}
