package logging;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/** A logger class that forwards all the logs to the planted [Tree] instances */
public final class TreeLogger {
    /**
     * Planted trees are held in an array that is replaced as a whole, never edited in place. The
     * field is volatile, so a thread that loops over it sees one complete array. Empty by default,
     * so every call is dropped until a tree is planted.
     */
    public static volatile Tree[] trees = new Tree[0];
    static { new ArrayList<>(); }
    /** Set the tag of the current thread on every planted tree. */
    public static @NotNull BroadcastTree tag(String tag) {
        // Only trees planted at call time get the tag. A tree planted later has no tag on this
        // thread until tag is called again.
        for (Tree tree : trees)
            tree.tagHolder.set(tag);
        // Returns the shared broadcast tree so a tag can be chained straight into a log call, as
        // tag("x").info(...).
        return broadcast;
    }
    
    /** A logging target; every planted tree receives the forwarded calls. */
    public static abstract class Tree {
        /**
         * Each thread keeps its own tag per tree. A value stays set until that thread overwrites
         * it, so a tag can carry over into later calls.
         */
        public final ThreadLocal<String> tagHolder = new ThreadLocal<>();
        /** Log a verbose message with optional format args. */    public abstract void verbose(String message, Object... args);
        /** Log a parse warning exception.                 */    public abstract void parseWarning(ParseException e);
        /** Log a simple exception without a message body. */    public abstract void failure(Exception          e);
        /** Log an exception and a string message body.    */    public abstract void errorWithMessage(Exception e, String message, Object... args);
        /** Log a debug message with optional format args. */    public abstract void debug(String message, Object... args);
        /** Log an error without a message, only a throwable. */ public abstract void error(Throwable e);
        /** Log an info message with optional format args. */    public abstract void info(String message, Object... args);
        /** Log a warning with optional format args. */          public abstract void warning(String message, Object... args);
        /** Log a parse error exception.             */           public abstract void parseError(ParseException e);
        /** Log an io exception with optional format args. */     public abstract void ioWarning(IOException e, Object... args);
        /** Log a wtf message with optional format args. */       public abstract void wtf(String message, Object... args);
    }
    /**
     * One shared instance whose own tagHolder goes unused. It only forwards calls, so planting it
     * among the trees would make every call recurse.
     */
    public static final BroadcastTree broadcast = new BroadcastTree();
    /**
     * Every method reads the trees field once, when its loop starts. If the array is swapped
     * mid-call, the running loop still finishes over the old array. An exception thrown by one
     * tree stops delivery to the trees after it.
     */
    public static final class BroadcastTree extends Tree {
        /** Log a verbose message with optional format args. */    @Override public final void verbose (String message, Object... args) { for (Tree tree : trees) tree. verbose            (message, args); }
        /** Log a parse warning exception */                       @Override public final void parseWarning (ParseException e)          { for (Tree tree : trees) tree. parseWarning (e);          }
        /** Log a simple exception without a message body. */      @Override public final void failure (Exception e)                    { for (Tree tree : trees) tree. failure      (e);          }
        /** Log an exception and a string message body */          @Override public final void errorWithMessage (Exception e, String message, Object... args) { for (Tree tree : trees) tree. errorWithMessage (e, message, args); }
        /** Log a debug message with optional format args. */      @Override public final void debug    (String message, Object... args) { for (Tree tree : trees) tree. debug            (message, args); }
        /** Log an error without a message, only a throwable. */   @Override public final void error   (Throwable e)                     { for (Tree tree : trees) tree. error            (e);          }
        /** Log an info message with optional format args. */      @Override public final void info     (String message, Object... args) { for (Tree tree : trees) tree. info             (message, args); }
        /** Log a warning with optional format args. */            @Override public final void warning  (String message, Object... args) { for (Tree tree : trees) tree. warning          (message, args); }
        /** Log a parse error exception.             */            @Override public final void parseError(ParseException e)             { for (Tree tree : trees) tree. parseError      (e);          }
        /** Log an io exception with optional format args. */      @Override public final void ioWarning(IOException e, Object... args) { for (Tree tree : trees) tree. ioWarning       (e, args);    }
        /** Log a wtf message with optional format args. */        @Override public final void wtf      (String message, Object... args) { for (Tree tree : trees) tree. wtf              (message, args); }
    }
}
