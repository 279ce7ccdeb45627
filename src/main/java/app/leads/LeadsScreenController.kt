package app.leads

import app.viewmodel.LeadsViewModel

/** What the leads screens are driven by: the leads view model. */
typealias LeadsScreenController = LeadsViewModel
