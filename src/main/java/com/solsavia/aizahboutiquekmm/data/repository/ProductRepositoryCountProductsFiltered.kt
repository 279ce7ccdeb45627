package com.solsavia.aizahboutiquekmm.data.repository

// The query is wrapped in '%' so that LIKE matches it anywhere in the text
suspend fun countProductsFiltered(repository: ProductRepository, query: String?, category: String?) = repository.productQueries.countProductsFiltered(
    q = "%${query.orEmpty()}%",
    category = category,
).executeAsOne()
