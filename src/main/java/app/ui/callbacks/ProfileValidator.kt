package app.ui.callbacks

/** The profile form's field checks: those of the registration form. */
typealias ProfileValidator = FieldValidators
