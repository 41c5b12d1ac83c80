package app.flags;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.EntryPointAccessors;

/** Reads the flag that disables the fragment getContext() fix. */
public final class FragmentContextFix {

    /** Returns the bound flag value, or true when none is bound. */
    public static boolean readDisableFlag(Context baseContext) {
        DisableFlagEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(baseContext, DisableFlagEntryPoint.class);
        ImmutableSet<Boolean> bindings = entryPoint.getValues();
        // At most one binding is allowed; two bindings fail here instead of picking one
        // arbitrarily.
        Preconditions.checkArgument(
                bindings.size() <= 1,
                "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With no binding the fix counts as disabled, so the default is true.
        return bindings.isEmpty() ? true : bindings.iterator().next();
    }

    /**
     * Collects every bound value of the flag, so zero, one or several bindings can be detected.
     */
    public interface DisableFlagEntryPoint {
        ImmutableSet<Boolean> getValues();
    }
}
