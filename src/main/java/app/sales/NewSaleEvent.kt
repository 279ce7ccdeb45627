package app.sales

/** Events that the new-sale screen's pieces send to its product list. */
sealed class NewSaleEvent {
    /** The products changed (a manual item was added): page them again. */
    object RefreshProducts : NewSaleEvent()
}
