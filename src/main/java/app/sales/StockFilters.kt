package app.sales

import com.solsavia.aizahboutiquekmm.domain.model.Product

/** The stock view's filters: the StockFilter that ProductCountLoader and the stock pager read. */
typealias StockFilters = StockFilter

/** A row of the stock view: the product with its quantity, as the filtered product query returns it. */
typealias StockProduct = Product
