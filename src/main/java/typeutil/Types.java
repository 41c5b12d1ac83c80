/*
 * Reflection helpers over java.lang.reflect types: extracting a collection's element type,
 * comparing two types structurally, and reducing a type to its raw Class. getCollectionElementType
 * relies on getRawType2 for its argument check, and equalTypes recurses on itself for owner types
 * and array components. Moshi's Util helpers and ParameterizedTypeImpl are used where Moshi's own
 * type representations appear.
 */
package typeutil;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class Types {
    public static Type getCollectionElementType(Type context) {
        Class<?> contextRawType = getRawType2(context);
        // A type whose raw class is not a Collection subtype, such as Map<K, V>, fails with an
        // IllegalArgumentException carrying no message.
        if (!Collection.class.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException();
        }
        Type collectionType = Util.e(context, contextRawType, Util.c(context, contextRawType, Collection.class), new LinkedHashSet<>());
        // A wildcard such as ? extends List<String> is narrowed to its first upper bound,
        // List<String>.
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType)collectionType).getUpperBounds()[0];
        }

        // Only the first type argument is taken, so a parameterized result such as
        // Collection<String> yields String, while a plain Class result yields Object.
        return (Type)(collectionType instanceof ParameterizedType ? ((ParameterizedType)collectionType).getActualTypeArguments()[0] : Object.class);
    }

    public static boolean equalTypes(Type a, Type b) {
        if (a == b) {
            return true;
        } else if (a instanceof Class) {
            // A Class matches a GenericArrayType only through component types; for a non-array
            // Class getComponentType is null and the recursion returns false.
            if (b instanceof GenericArrayType) {
                return equalTypes(((Class<?>)a).getComponentType(), ((GenericArrayType)b).getGenericComponentType());
            } else {
                return a.equals(b);
            }
        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) {
                return false;
            } else {
                ParameterizedType aParameterized = (ParameterizedType)a;
                ParameterizedType bParameterized = (ParameterizedType)b;
                // Moshi's own implementation keeps its type arguments in a field
                Type[] aTypeArguments = aParameterized instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl)aParameterized).c : aParameterized.getActualTypeArguments();
                Type[] bTypeArguments = bParameterized instanceof Util.ParameterizedTypeImpl ? ((Util.ParameterizedTypeImpl)bParameterized).c : bParameterized.getActualTypeArguments();
                // Owner types go through equalTypes, where two null owners match by identity, but
                // type arguments use Arrays.equals and so rely on each argument's own equals.
                return equalTypes(aParameterized.getOwnerType(), bParameterized.getOwnerType()) && aParameterized.getRawType().equals(bParameterized.getRawType()) && Arrays.equals(aTypeArguments, bTypeArguments);
            }
        } else if (a instanceof GenericArrayType) {
            if (b instanceof Class) {
                // Mirrors the Class and GenericArrayType case above with the operands swapped, so
                // that comparison gives the same answer in either order.
                return equalTypes(((Class<?>)b).getComponentType(), ((GenericArrayType)a).getGenericComponentType());
            } else if (!(b instanceof GenericArrayType)) {
                return false;
            } else {
                GenericArrayType aArray = (GenericArrayType)a;
                GenericArrayType bArray = (GenericArrayType)b;
                return equalTypes(aArray.getGenericComponentType(), bArray.getGenericComponentType());
            }
        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) {
                return false;
            } else {
                WildcardType aWildcard = (WildcardType)a;
                WildcardType bWildcard = (WildcardType)b;
                // Bounds arrays are compared in order by each bound's own equals, not through
                // equalTypes.
                return Arrays.equals(aWildcard.getUpperBounds(), bWildcard.getUpperBounds()) && Arrays.equals(aWildcard.getLowerBounds(), bWildcard.getLowerBounds());
            }
        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) {
                return false;
            } else {
                TypeVariable<?> aVariable = (TypeVariable<?>)a;
                TypeVariable<?> bVariable = (TypeVariable<?>)b;
                // Type variables match only when the same class, method or constructor declares
                // them under the same name, so T of List and T of Set differ.
                return aVariable.getGenericDeclaration() == bVariable.getGenericDeclaration() && aVariable.getName().equals(bVariable.getName());
            }
        } else {
            // Reached for a null a or an unknown Type implementation; a null a with a non-null b
            // gives false here.
            return false;
        }
    }

    public static Class<?> getRawType2(Type type) {
        if (type instanceof Class) {
            return (Class<?>)type;
        } else {
            if (type instanceof ParameterizedType) {
                return (Class<?>)((ParameterizedType)type).getRawType();
            }

            if (type instanceof GenericArrayType) {
                Type componentType = ((GenericArrayType)type).getGenericComponentType();
                // Builds a zero-length array of the component's raw class to obtain the array
                // class, so List<String>[] becomes List[].class.
                return Array.newInstance(getRawType2(componentType), 0).getClass();
            }

            if (!(type instanceof TypeVariable)) {
                if (type instanceof WildcardType) {
                    // Uses the first upper bound, so ? super Integer, whose upper bound is Object,
                    // becomes Object.
                    return getRawType2(((WildcardType)type).getUpperBounds()[0]);
                } else {
                    // Null and other Type implementations end here with an
                    // IllegalArgumentException that names their runtime class.
                    String typeClassName = type == null ? "null" : type.getClass().getName();
                    throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + typeClassName);
                }
            } else {
                // Every type variable becomes Object, whatever its declared bounds.
                return Object.class;
            }
        }
    }
}
