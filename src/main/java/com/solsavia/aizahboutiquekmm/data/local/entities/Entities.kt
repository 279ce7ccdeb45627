package com.solsavia.aizahboutiquekmm.data.local.entities

// The trend loader names the repositories' sale and refund records under this package.
typealias Sale = com.solsavia.aizahboutiquekmm.domain.model.Sale
typealias Refund = com.solsavia.aizahboutiquekmm.domain.model.Refund
