/*
 * Holds, in final fields, a registry object and one h_2.f_2 value per kind of declaration whose
 * annotations are looked up: package, class, constructor, function, property, property getter,
 * enum entry, value parameter, type and type parameter. One more field maps to annotation argument
 * values for property constants. Everything is set once in the constructor, so instances don't
 * change after construction. Of the sixteen fields, the constructor sets the four @Nullable ones
 * to null, so readers must handle null for them.
 */
package metadata.annotations;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.c_2;
import kotlin.reflect.jvm.internal.impl.metadata.d_2;
import kotlin.reflect.jvm.internal.impl.metadata.g_2;
import kotlin.reflect.jvm.internal.impl.metadata.k;
import kotlin.reflect.jvm.internal.impl.protobuf.f_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ProtoAnnotationLoaders {

    @NotNull
    public final h_2.f_2<c_2, List<ProtoBuf$Annotation>> enumEntryAnnotations;
    @NotNull
    public final f_2 extensionRegistry;
    @NotNull
    public final h_2.f_2<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotations;
    @NotNull
    public final h_2.f_2<d_2, List<ProtoBuf$Annotation>> constructorAnnotations;
    @NotNull
    public final h_2.f_2<g_2, List<ProtoBuf$Annotation>> functionAnnotations;
    @NotNull
    public final h_2.f_2<kotlin.reflect.jvm.internal.impl.metadata.a_2, List<ProtoBuf$Annotation>> packageAnnotations;
    /**
     * Unlike the other entries, its second type argument is a single annotation argument value,
     * not a list of annotations.
     */
    @NotNull
    public final h_2.f_2<g_2, ProtoBuf$Annotation.Argument.Value> propertyConstantValues;
    @NotNull
    public final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertyGetterAnnotations;
    @NotNull
    public final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertyAnnotations;
    @Nullable
    public final h_2.f_2<d_2, List<ProtoBuf$Annotation>> nullableConstructorAnnotations;
    @Nullable
    public final h_2.f_2<g_2, List<ProtoBuf$Annotation>> nullablePropertyGetterAnnotations;
    @Nullable
    public final h_2.f_2<g_2, List<ProtoBuf$Annotation>> nullablePropertySetterAnnotations;
    @Nullable
    public final h_2.f_2<g_2, List<ProtoBuf$Annotation>> nullablePropertyDelegateAnnotations;
    @NotNull
    public final h_2.f_2<k, List<ProtoBuf$Annotation>> valueParameterAnnotations;
    @NotNull
    public final h_2.f_2<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotations;
    @NotNull
    public final h_2.f_2<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotations;

    // The second extension is accepted but not stored.
    public ProtoAnnotationLoaders(@NotNull final f_2 extensionRegistry,
                                  @NotNull final h_2.f_2 unusedExtension,
                                  @NotNull final h_2.f_2 packageAnnotations,
                                  @NotNull final h_2.f_2 classAnnotations,
                                  @NotNull final h_2.f_2 constructorAnnotations,
                                  @NotNull final h_2.f_2 functionAnnotations,
                                  @NotNull final h_2.f_2 propertyAnnotations,
                                  @NotNull final h_2.f_2 propertyGetterAnnotations,
                                  @NotNull final h_2.f_2 enumEntryAnnotations,
                                  @NotNull final h_2.f_2 propertyConstantValues,
                                  @NotNull final h_2.f_2 valueParameterAnnotations,
                                  @NotNull final h_2.f_2 typeAnnotations,
                                  @NotNull final h_2.f_2 typeParameterAnnotations) {

        // The parameters are raw h_2.f_2, so their type arguments are not checked when assigned to
        // the generic fields; a value passed in the wrong position compiles and fails only when
        // its entries are used. Parameter order also differs from field declaration order.
        this.extensionRegistry = extensionRegistry;
        this.packageAnnotations = packageAnnotations;
        this.classAnnotations = classAnnotations;
        this.constructorAnnotations = constructorAnnotations;
        // No constructor parameter feeds this field or the three set to null below.
        this.nullableConstructorAnnotations = null;
        this.functionAnnotations = functionAnnotations;
        this.propertyAnnotations = propertyAnnotations;
        this.propertyGetterAnnotations = propertyGetterAnnotations;
        this.nullablePropertyGetterAnnotations = null;
        this.nullablePropertySetterAnnotations = null;
        this.nullablePropertyDelegateAnnotations = null;
        this.enumEntryAnnotations = enumEntryAnnotations;
        this.propertyConstantValues = propertyConstantValues;
        this.valueParameterAnnotations = valueParameterAnnotations;
        this.typeAnnotations = typeAnnotations;
        // Each @NotNull parameter is stored as given; the constructor does no null check.
        this.typeParameterAnnotations = typeParameterAnnotations;
    }
}
