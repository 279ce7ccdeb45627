package app.sales

/** The device's network and sign-in helper, under the name the sales pieces use. */
typealias AuthRepository = app.device.AuthRepository
