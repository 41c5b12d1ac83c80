/*
 * Finds by reflection the methods needed to read parameter names from a constructor or method,
 * returning them as a pair of nullable Method references.
 */
package kotlinreflect;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParameterReflector {
    @Nullable
    public static ParameterMethods cachedMethods;
    @NotNull
    public static final ParameterReflector INSTANCE = new ParameterReflector();

    @NotNull
    public static ParameterMethods getParameterMethods(@NotNull Member member) throws ClassNotFoundException, NoSuchMethodException {
        Class<?> memberClass = member.getClass();

        Method getParametersMethod;
        try {
            getParametersMethod = memberClass.getMethod("getParameters");
        } catch (NoSuchMethodException e) {
            return new ParameterMethods((Method)null, (Method)null);
        }

        // Loads Parameter through the loader ReflectClassUtil gives for the member's class; if
        // that class or its getName is absent, the exception propagates instead of yielding nulls.
        Class<?> parameterClass = ReflectClassUtil.getClassLoader(memberClass).loadClass("java.lang.reflect.Parameter");
        Method getNameMethod = parameterClass.getMethod("getName");
        return new ParameterMethods(getParametersMethod, getNameMethod);
    }

    public static final class ParameterMethods {
        @Nullable
        public final Method getParametersMethod;
        @Nullable
        public final Method getNameMethod;

        public ParameterMethods(@Nullable Method getParametersMethod, @Nullable Method getNameMethod) {
            this.getParametersMethod = getParametersMethod;
            this.getNameMethod = getNameMethod;
        }
    }

}
