/*
 * Holds type qualifiers in final fields: optional nullability and mutability plus
 * definitelyNotNull and forWarningOnly flags. The two-argument constructor leaves mutability null
 * and forWarningOnly false. DEFAULT is built through it with null nullability and
 * definitelyNotNull false, so every qualifier is empty and both flags are false.
 */
package app.qualifiers;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeQualifiers {
    @NotNull
    public static final TypeQualifiers DEFAULT = new TypeQualifiers((NullabilityQualifier)null, false);
    @Nullable
    public final NullabilityQualifier nullability;
    @Nullable
    public final MutabilityQualifier mutability;
    public final boolean definitelyNotNull;
    public final boolean forWarningOnly;

    public TypeQualifiers(@Nullable NullabilityQualifier nullability, @Nullable MutabilityQualifier mutability, boolean definitelyNotNull, boolean forWarningOnly) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.forWarningOnly = forWarningOnly;
    }

    public TypeQualifiers(NullabilityQualifier nullability, boolean definitelyNotNull) {
        // Delegates to the full constructor with mutability null and forWarningOnly false.
        this(nullability, (MutabilityQualifier)null, definitelyNotNull, false);
    }
}
