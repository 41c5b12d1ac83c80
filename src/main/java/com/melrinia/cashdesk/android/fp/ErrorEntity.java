/*
 * Mutable holder for an error message and its ErrorType. The constructor sets only the message, so
 * the type stays null until setType is called. Either field may be null at any time, so callers
 * must check both getters.
 */
package com.melrinia.cashdesk.android.fp;

import org.jetbrains.annotations.Nullable;

public final class ErrorEntity {
    private @Nullable String message;
    private @Nullable ErrorType type;

    public ErrorEntity(@Nullable final String message) {
        this.message = message;
    }

    public final @Nullable String getMessage() {
        return message;
    }

    public final @Nullable ErrorType getType() {
        return type;
    }

    public final void setMessage(@Nullable final String message) {
        this.message = message;
    }

    public final void setType(@Nullable final ErrorType type) {
        this.type = type;
    }
}
