/*
 * Closed set of four states, each a shared INSTANCE constant with no data, so a value can be
 * identified by comparing it with the constants or by its subclass.
 */
package app.server;

import org.jetbrains.annotations.NotNull;

public abstract class Status {

    public static final class Failed extends Status {
        @NotNull
        public static final Status.Failed INSTANCE = new Status.Failed();
    }

    public static final class Pending extends Status {
        @NotNull
        public static final Status.Pending INSTANCE = new Status.Pending();
    }

    public static final class Active extends Status {
        @NotNull
        public static final Status.Active INSTANCE = new Status.Active();
    }

    public static final class Done extends Status {
        @NotNull
        public static final Status.Done INSTANCE = new Status.Done();
    }
}
