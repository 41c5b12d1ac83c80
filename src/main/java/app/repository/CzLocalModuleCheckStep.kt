/*
 * Wraps a suspending URL step so the shared flag is set to true before the URL is passed on.
 */
package app.repository

import kotlin.jvm.internal.Ref

internal class CzLocalModuleCheckStep(private val enabledFlag: Ref.BooleanRef, private val next: suspend (String) -> Unit) :
        suspend (String) -> Unit {
    override suspend fun invoke(url: String) {
        enabledFlag.element = true
        next(url)
    }
}
