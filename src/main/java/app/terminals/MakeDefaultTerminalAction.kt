/*
 * Marks a terminal as default within the user's organization, then reloads the terminal list.
 */
package app.terminals

class MakeDefaultTerminalAction(
    private val viewModel: TerminalsViewModel,
    private val terminalId: Long
) {

    suspend fun run() {
        val orgId = viewModel.userContext.requiredOrgId()
        viewModel.repository.setDefault(terminalId, orgId)
        viewModel.loadData()
    }
}
