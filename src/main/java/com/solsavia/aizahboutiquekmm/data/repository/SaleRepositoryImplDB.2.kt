package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Restoring a sale is blocked until its customer exists and every sold product has enough stock.
 * The outcome is returned as a result, not thrown.
 */
suspend fun SaleRepositoryImplDB.validateRestoreSale(saleId: Long): RestoreValidationResult =
    try {
        // Deleted sales must be readable here, or a removed sale could never pass validation.
        val sale = getSaleByIdIncludeDeleted(saleId)
        if (sale == null) {
            RestoreValidationResult(false, "Sale not found")
        } else {
            // A sale whose customer was deleted needs a customer chosen before it can be restored
            val customerCheckResult: RestoreValidationResult? = if (sale.customer != null) {
                val customerId = sale.customer.id
                val customer = customerRepository.getCustomerById(customerId)
                if (customer == null) {
                    RestoreValidationResult(
                        isValid = false,
                        errorMessage = "Customer '${sale.customer.name}' was deleted. Please create a new customer or select an existing customer before restoring this sale.",
                        requiresCustomerSelection = true,
                        originalCustomerId = customerId,
                        originalCustomerName = sale.customer.name
                    )
                } else {
                    null
                }
            } else {
                null
            }
            // Stock is not checked while the customer is missing. The customer result is returned
            // first.
            if (customerCheckResult != null) {
                customerCheckResult
            } else {
                // Every line item is checked, so the message lists all shortfalls at once, not
                // only the first.
                val insufficientProducts = sale.products.mapNotNull { saleItem ->
                    val product = productRepository.getProductById(saleItem.product.id ?: 0L)
                    when {
                        // A product that no longer exists counts as zero available stock. A null
                        // product id is looked up as 0.
                        product == null -> InsufficientStockProduct(
                            productId = saleItem.product.id ?: 0,
                            productName = saleItem.product.name,
                            requiredQuantity = saleItem.quantity,
                            availableQuantity = 0
                        )
                        product.quantity < saleItem.quantity -> InsufficientStockProduct(
                            productId = product.id ?: 0,
                            productName = product.name,
                            requiredQuantity = saleItem.quantity,
                            availableQuantity = product.quantity
                        )
                        else -> null
                    }
                }
                if (insufficientProducts.isNotEmpty()) {
                    RestoreValidationResult(
                        isValid = false,
                        errorMessage = "Not enough stock to restore this sale. " +
                                "Insufficient stock for: " +
                                insufficientProducts.joinToString { "${it.productName} (need: ${it.requiredQuantity}, have: ${it.availableQuantity})" } +
                                ". Please adjust product quantities first.",
                        insufficientProducts = insufficientProducts
                    )
                } else {
                    RestoreValidationResult(
                        isValid = true,
                        errorMessage = "All products have sufficient stock to restore this sale"
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Any exception becomes an invalid result carrying its message, so callers get a result
        // instead of an exception.
        RestoreValidationResult(
            isValid = false,
            errorMessage = "Error validating sale: ${e.message}"
        )
    }
