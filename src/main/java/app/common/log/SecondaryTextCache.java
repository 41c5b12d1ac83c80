/*
 * A FileLogger whose file name is the text field, read on each call, so text must be assigned
 * before the name is needed.
 */
package app.common.log;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class SecondaryTextCache extends FileLogger {
    @NotNull
    public String text;

    public SecondaryTextCache(Context context) {
        super(context);
    }

    @Override
    @NotNull
    public final String getFileName() {
        return this.text;
    }
}
