/*
 * Clears the default flag for one terminal, then reloads the terminal list.
 */
package app.terminals

class UnmakeDefaultTerminalAction(
    private val viewModel: TerminalsViewModel,
    private val terminalId: Long
) {

    suspend fun run() {
        viewModel.repository.clearDefault(terminalId)
        viewModel.loadData()
    }
}
