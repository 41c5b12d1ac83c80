/*
 * Defines twelve protobuf extension fields that attach annotation lists, a version requirement and
 * a compile-time value to metadata message types, and registers them all into a registry. Each
 * field is static final and set either inline or in the static block, so class initialization has
 * filled every one before registerExtensions can read them. Each field is built from an owner
 * type, a field number and a wire type, and registerExtensions hands all twelve to registry.a in
 * declaration order.
 */
package metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.a_2;
import kotlin.reflect.jvm.internal.impl.metadata.c_2;
import kotlin.reflect.jvm.internal.impl.metadata.d_2;
import kotlin.reflect.jvm.internal.impl.metadata.e;
import kotlin.reflect.jvm.internal.impl.metadata.g_2;
import kotlin.reflect.jvm.internal.impl.metadata.k;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat$FieldType;
import kotlin.reflect.jvm.internal.impl.protobuf.f_2;
import kotlin.reflect.jvm.internal.impl.protobuf.h_2;

public final class AnnotationExtensions {

    /**
     * Built with h_2.d, which takes one argument more than h_2.c: here 0 and null follow the
     * owner, and the value is a single INT32 at number 151.
     */
    public static final h_2.f_2<e, Integer> versionRequirement = h_2.d(e.k, 0, null, 151, WireFormat$FieldType.INT32, Integer.class);

    public static final h_2.f_2<ProtoBuf$Class, List<ProtoBuf$Annotation>> classAnnotation;

    public static final h_2.f_2<a_2, List<ProtoBuf$Annotation>> constructorAnnotation;
    public static final h_2.f_2<d_2, List<ProtoBuf$Annotation>> functionAnnotation;
    public static final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertyAnnotation;
    public static final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertyGetterAnnotation;
    public static final h_2.f_2<g_2, List<ProtoBuf$Annotation>> propertySetterAnnotation;

    public static final h_2.f_2<g_2, ProtoBuf$Annotation.Argument.Value> compileTimeValue;
    public static final h_2.f_2<c_2, List<ProtoBuf$Annotation>> enumEntryAnnotation;

    public static final h_2.f_2<k, List<ProtoBuf$Annotation>> parameterAnnotation;

    public static final h_2.f_2<ProtoBuf$Type, List<ProtoBuf$Annotation>> typeAnnotation;

    public static final h_2.f_2<ProtoBuf$TypeParameter, List<ProtoBuf$Annotation>> typeParameterAnnotation;

    static {
        // Most extensions use number 150 with MESSAGE type and list-typed values. They can share
        // it because each sits on a different owner type, while the four on g_2 use 150, 151, 152
        // and 153 so none collide.
        ProtoBuf$Class classDefault = ProtoBuf$Class.M;
        ProtoBuf$Annotation annotationDefault = ProtoBuf$Annotation.g;
        WireFormat$FieldType type = WireFormat$FieldType.MESSAGE;
        classAnnotation = h_2.c(classDefault, annotationDefault, 150, type, ProtoBuf$Annotation.class);
        constructorAnnotation = h_2.c(a_2.i, annotationDefault, 150, type, ProtoBuf$Annotation.class);
        functionAnnotation = h_2.c(d_2.w, annotationDefault, 150, type, ProtoBuf$Annotation.class);
        g_2 propertyDefault = g_2.w;
        propertyAnnotation = h_2.c(propertyDefault, annotationDefault, 150, type, ProtoBuf$Annotation.class);
        propertyGetterAnnotation = h_2.c(propertyDefault, annotationDefault, 152, type, ProtoBuf$Annotation.class);
        propertySetterAnnotation = h_2.c(propertyDefault, annotationDefault, 153, type, ProtoBuf$Annotation.class);
        ProtoBuf$Annotation.Argument.Value valueDefault = ProtoBuf$Annotation.Argument.Value.p;
        // Unlike the annotation fields, this one holds a single Value rather than a list, and
        // valueDefault fills both value slots of h_2.d.
        compileTimeValue = h_2.d(propertyDefault, valueDefault, valueDefault, 151, type, ProtoBuf$Annotation.Argument.Value.class);
        enumEntryAnnotation = h_2.c(c_2.g, annotationDefault, 150, type, ProtoBuf$Annotation.class);
        parameterAnnotation = h_2.c(k.l, annotationDefault, 150, type, ProtoBuf$Annotation.class);
        typeAnnotation = h_2.c(ProtoBuf$Type.u, annotationDefault, 150, type, ProtoBuf$Annotation.class);
        typeParameterAnnotation = h_2.c(ProtoBuf$TypeParameter.m, annotationDefault, 150, type, ProtoBuf$Annotation.class);
    }

    /**
     * Each of the twelve fields goes to registry.a exactly once; a field added above needs a
     * matching call here.
     */
    public static void registerExtensions(f_2 registry) {
        registry.a(versionRequirement);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(compileTimeValue);
        registry.a(enumEntryAnnotation);
        registry.a(parameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
