/*
 * Describes a class as a classifier with modifiers and type parameters. It exposes the qualified
 * name, supertypes, constructors, fields, methods, static and nested members, and origin. Boolean
 * queries report whether the class is a value, data, companion, sealed or enum class, and
 * initialize and invalidate steps are declared alongside.
 */
package kotlin.descriptors.model;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlinreflect.ClassOrigin;

public interface ClassDescriptor extends ClassifierDescriptor,ModifiableDescriptor,TypeParametric{
    boolean isValue();
    @Nullable void invalidate();
    @Nullable FqName getFqName();
    @NotNull Collection<TypeProjection> getSupertypes();
    @NotNull Collection<ConstructorDescriptor> getConstructors();
    @NotNull Collection<FieldDescriptor> getFields();
    @NotNull Collection<MethodDescriptor> getMethods();
    @NotNull ArrayList getStaticMembers();
    boolean isData();
    @Nullable ClassOrigin getOrigin();
    boolean isCompanion();
    void initialize();
    boolean isSealed();
    boolean isEnum();
    @NotNull Collection<TypeProjection> getDeclaredSupertypes();
    /**
     * Nested classifiers are listed only by short Name, not as descriptors.
     */
    @NotNull Collection<Name> getNestedNames();
}
