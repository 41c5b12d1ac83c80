/*
 * Wraps an optional lambda as a Function1; invoke passes the combo groups on, or does nothing when
 * the lambda is null.
 */
package app.util

internal class ComboGroupsCallback(
    val callback: ((List<List<ActionsCache.ComboGroup>>) -> Unit)?
) : Function1<List<List<ActionsCache.ComboGroup>>, Unit> {
    override fun invoke(comboGroups: List<List<ActionsCache.ComboGroup>>) {
        callback?.invoke(comboGroups)
    }
}
