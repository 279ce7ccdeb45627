package app.navigation

import app.product.ProductFormState

/** The product's picture URLs in the form. */
val ProductFormState.productImageUrls: List<String> get() = imageUrls
