package app.viewmodel

/** The customers screen's view model, under the name the customer pieces use. */
typealias CustomerViewModel = CustomersViewModel
