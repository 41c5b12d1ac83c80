/*
 * Keeps the locals of a suspended loadSubFolders call (the cache, the folder collections and the
 * iterator) so that the call can pick up where it stopped.
 */
package app.util;

import java.util.Collection;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of ActionsCache.loadSubFolders.
@DebugMetadata(
        c = "com.melrinia.cashdesk.android.utils.ActionsCache",
        f = "ActionsCache.kt",
        l = {131, 132},
        m = "loadSubFolders"
)
public final class LoadSubFoldersContinuation extends ContinuationImpl {
    public ActionsCache currentCache$LoadSubFolders;
    public Collection folders$LoadSubFolders;
    public Iterator folderIterator$LoadSubFolders;
    public Collection foldersSet$LoadSubFolders;
    public Object result;
    public int label;
    // The ActionsCache whose loadSubFolders is re-entered on resume.
    public final ActionsCache cache;

    public LoadSubFoldersContinuation(ActionsCache cache, Continuation<? super LoadSubFoldersContinuation> completion) {
        super((Continuation) completion);
        this.cache = cache;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets just the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadSubFolders with this continuation as the last argument, so the saved
        // fields travel back with it.
        return cache.loadSubFolders(0L, this);
    }
}
