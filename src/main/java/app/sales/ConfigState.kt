package app.sales

import com.solsavia.aizahboutiquekmm.domain.model.AppConfig

/** The app configuration, as the states that mirror it name it. */
typealias ConfigState = AppConfig
