package customers

/** The customer list a delete or an edit reloads (the customers view model). */
interface CustomerListController {
    /** Reloads the list from its first page, and the count. */
    fun refresh()
}
