/*
 * A FileLogger whose file name is the text field, read on each call, so text must be set before
 * the name is first asked for.
 */
package app.common.log;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class PrimaryTextCache extends FileLogger {
    @NotNull
    public String text;

    public PrimaryTextCache(Context context) {
        super(context);
    }

    @Override
    @NotNull
    public final String getFileName() {
        return this.text;
    }
}
