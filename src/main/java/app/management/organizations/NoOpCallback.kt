/*
 * A shared do-nothing callback, passed where a completion action is required.
 */
package app.management.organizations

object NoOpCallback : (() -> Unit) {

    override fun invoke() {

    }

}
