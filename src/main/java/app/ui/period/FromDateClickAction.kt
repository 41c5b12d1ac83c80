/*
 * Callback that stores the picked date unchanged as the search start date.
 */
package app.ui.period

internal class FromDateClickAction(private val viewModel: FormState) : Function1<Long, Unit> {

    override fun invoke(date: Long) {
        viewModel.searchParams.apply {
            setStartDate(date)
        }
    }
}
