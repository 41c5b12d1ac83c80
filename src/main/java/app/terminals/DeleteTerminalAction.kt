/*
 * Deletes one terminal setting by id, then reloads the list.
 */
package app.terminals

class DeleteTerminalAction(
    private val viewModel: TerminalsViewModel,
    private val terminalId: Long
) {

    suspend fun run() {
        viewModel.repository.deleteById(terminalId)
        viewModel.loadData()
    }
}
