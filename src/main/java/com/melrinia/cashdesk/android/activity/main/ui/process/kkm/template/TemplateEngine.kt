/*
 * Runs a receipt-template script in a restricted Rhino context and returns the lines that a
 * TemplatePrinterHelper collected while it ran. eval exposes every TemplateMethod-annotated helper
 * method as a global function bound to that helper. It also adds organization, user and, if
 * present, evneVex as plain JavaScript objects built from Gson JSON. It then evaluates the
 * template under instruction and time limits. Failures while publishing the data or evaluating the
 * script go to the error callback, and the lines built so far are still returned.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture
import com.melrinia.cashdesk.android.db.entity.OrganizationEntity
import com.melrinia.cashdesk.android.db.entity.OrganizationsMemberEntity
import com.melrinia.cashdesk.android.db.entity.EvneVexEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.apache.commons.lang3.ArrayUtils
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeJavaMethod
import org.mozilla.javascript.NativeJavaObject
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.json.JsonParser

object TemplateEngine {

    @JvmStatic
    fun eval(template: String, pictures: List<ReceiptTemplatePicture>?, organization: OrganizationEntity, shop: EvneVexEntity?, organizationsMemberEntity: OrganizationsMemberEntity, error: (String) -> Unit): List<Line> {
        val printerObject = TemplatePrinterHelper().apply {
            pictures?.let {
                setPictures(it)
            }
        }
        val contextFactory = SafeContextFactory().apply {
            // The script may run at most 1000000 instructions and 1000 ms.
            maxInstructionsCount = 1000000
            maxEvaluationTime = 1000L
        }
        val context = contextFactory.enterContext().apply {
            // Level -1 selects interpreted mode, which Rhino needs before it can count
            // instructions and enforce the limits.
            optimizationLevel = -1
            languageVersion = Context.VERSION_ES6
        }
        // The safe standard objects leave out Rhino's Java package globals, so scripts reach Java
        // only through the functions registered below.
        val scope = context.initSafeStandardObjects()

        // Every exposed function runs against this wrapper, so calls always land on printerObject
        // however the script invokes them.
        val retObj = NativeJavaObject(scope, printerObject, null)

        TemplatePrinterHelper::class.java.methods.forEach { method ->
            if (method.isAnnotationPresent(TemplateMethod::class.java)) {
                val methodName = method.name
                val function: NativeJavaMethod = object : NativeJavaMethod(method, methodName) {
                    override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {

                        val size = args.size
                        for (i in 0 until size) {
                            // Undefined becomes null so that omitted or undefined JavaScript
                            // values reach the Java parameters as null.
                            if (args[i] == Undefined.instance) {
                                args[i] = null
                            }
                        }

                        // Pad missing arguments with nulls or drop the extra ones
                        val methodArgs = when (val argsDiff = method.parameterTypes.size - args.size) {
                            in 1..Int.MAX_VALUE -> ArrayUtils.addAll(args, *arrayOfNulls<Any>(argsDiff))
                            in Int.MIN_VALUE..-1 -> ArrayUtils.subarray(args, 0, method.parameterTypes.size)
                            else -> args
                        }

                        // For example, a three-parameter method called as f(a) receives (a, null,
                        // null), and called as f(a, b, c, d) it receives (a, b, c).
                        return super.call(cx, scope, retObj, methodArgs)
                    }
                }
                // Overloads that share a name go to the same property, so the method registered
                // last replaces the earlier ones.
                ScriptableObject.putProperty(scope, methodName, function)
            }
        }
        try {
            shop?.let {
                // When shop is null, evneVex is never defined, so a template that reads it fails
                // with a script error reported through error.
                ScriptableObject.putProperty(scope, "evneVex", toJson(context, scope, shop))
            }

            ScriptableObject.putProperty(scope, "organization", toJson(context, scope, organization))
            ScriptableObject.putProperty(scope, "user", toJson(context, scope, organizationsMemberEntity))

            context.evaluateString(scope, template, "<>", 1, null)
        } catch (e: RhinoException) {
            // This catch must come before the general one so that script errors report a line and
            // column rather than only a message.
            error("Ошибка при выполнении скрипта ${e.lineNumber()}:${e.columnNumber()}")
        } catch (e: Exception) {
            error("Ошибка при выполнении скрипта ${e.message}")
        } finally {
            // Pairs with enterContext on this thread and runs whether or not evaluation failed.
            Context.exit()
        }
        // Returns whatever the helper collected, even after an error.
        return printerObject.build()
    }

    @Throws(JsonParser.ParseException::class)
    private fun toJson(context: Context, scope: Scriptable, `object`: Any): Any {
        // Serialising with Gson and then parsing with Rhino's JsonParser hands scripts native
        // objects and arrays rather than Java wrappers. Gson's default settings leave null fields
        // out.
        return JsonParser(context, scope).parseValue(templateGson.toJson(`object`))
    }

    /**
     * Pretty printing only adds whitespace, which does not change the parsed result.
     */
    private val templateGson: Gson = GsonBuilder()
        .setPrettyPrinting()
        .create()
}
