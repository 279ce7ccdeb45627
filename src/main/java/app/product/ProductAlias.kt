package app.product

/** The product of the domain model, as the product list's pieces name it. */
typealias Product = com.solsavia.aizahboutiquekmm.domain.model.Product
