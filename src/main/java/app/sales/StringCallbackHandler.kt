/*
 * Passes each query string to the view model's updateQuery. Both branches of the mode switch make
 * that same call.
 */
package app.sales

import app.viewmodel.CustomersViewModel

internal class StringCallbackHandler(
    private val handler: CustomersViewModel,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        when (mode) {
            0 -> handler.updateQuery(query)
            else -> handler.updateQuery(query)
        }
    }
}
