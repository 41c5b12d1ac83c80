/*
 * Builds Rhino contexts that limit what a script may touch and how long it may run. The class
 * shutter set in makeContext rejects any Java class assignable to one of five blacklisted types.
 * Each context is a SafeContext that keeps its own start time and instruction counter. doTopCall
 * resets both before every top-level call, and observeInstructionCount checks them each time Rhino
 * reports progress. Set maxInstructionsCount and maxEvaluationTime before scripts run; a zero
 * count or a null time turns that limit off.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

import org.mozilla.javascript.Callable
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Scriptable

class SafeContextFactory : ContextFactory() {

    private val classBlackList: MutableSet<Class<*>> = HashSet<Class<*>>()
        .apply {
            add(Class::class.java)
            add(ClassLoader::class.java)
            add(java.io.File::class.java)
            add(java.lang.Runtime::class.java)
            add(java.lang.System::class.java)
        }

    /**
     * A value of zero or less disables the instruction limit.
     */
    var maxInstructionsCount: Int = 0

    /**
     * Milliseconds, compared against System.currentTimeMillis; null disables the time limit.
     */
    var maxEvaluationTime: Long? = null

    override fun doTopCall(
        callable: Callable,
        cx: Context,
        scope: Scriptable,
        thisObj: Scriptable,
        args: Array<Any>,
    ): Any {
        (cx as SafeContext).apply {
            // Resetting here gives each top-level call a fresh time and instruction budget instead
            // of sharing one across calls on the same context.
            startTime = System.currentTimeMillis()
            instructionCount = 0
        }

        return super.doTopCall(callable, cx, scope, thisObj, args)
    }

    override fun makeContext(): Context {
        return (SafeContext(this)).apply {
            setClassShutter { className -> isClassAllowed(className) }
            // Without a threshold Rhino never calls observeInstructionCount, so neither limit
            // would ever be checked.
            instructionObserverThreshold = 1000
        }
    }

    override fun observeInstructionCount(cx: Context, instructionCount: Int) {
        val rhinoContext: SafeContext = cx as SafeContext

        // Exceeding a limit stops the script with an exception that the script itself cannot catch.
        maxEvaluationTime?.let { maxTime ->
            if (rhinoContext.startTime + maxTime < System.currentTimeMillis()) {
                throw RuntimeException("Script evaluation time limit exceeded")
            }
        }

        // The time check runs before counting, so a timeout wins even when the instruction count
        // is still under its limit.
        rhinoContext.instructionCount += instructionCount

        // Counts arrive in chunks of about 1000, so with a limit of 1000000 the script can overrun
        // by up to one chunk before this throws.
        if (maxInstructionsCount > 0 && rhinoContext.instructionCount > maxInstructionsCount) {
            throw RuntimeException("Script instruction limit exceeded")
        }
    }

    class SafeContext(safeContextFactory: SafeContextFactory) : Context(safeContextFactory) {

        var startTime = 0L
        var instructionCount = 0
    }

    /**
     * Determines whether a java class is allowed to be used in the javascript.
     * @param className The java class name
     * @return true if allowed
     */
    internal fun isClassAllowed(className: String): Boolean {
        // A class name that cannot be loaded throws instead of returning false. isAssignableFrom
        // also rejects subtypes, so any ClassLoader subclass is refused just like ClassLoader
        // itself.
        val clazz: Class<*> = try {
            javaClass.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }

        // Filter out the blacklisted classes
        return classBlackList.none { blackClazz -> blackClazz.isAssignableFrom(clazz) }
    }
}
