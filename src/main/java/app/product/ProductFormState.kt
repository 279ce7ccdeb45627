/*
 * Holds the product edit form's state: each input kept as the text the user sees, the images both
 * as joined strings and as split lists, loading and saved flags, and a general error plus one
 * optional message per validated field; uuid only returns id.
 */
package app.product

/**
 * Defaults describe a new product: no id, quantity 1, minimum 0, category and size Other.
 */
data class ProductFormState(
    val id: Long? = null,
    val sku: String = "",
    val name: String = "",
    val description: String = "",
    val category: String? = "Other",
    val price: String = "",
    val costPrice: String = "",
    val quantity: String = "1",
    val minQuantity: String = "0",
    val imageUrl: String = "",
    val base64Image: String = "",
    val imageUrls: List<String> = emptyList(),
    val base64Images: List<String> = emptyList(),
    val currentImageIndex: Int = 0,
    val size: String = "Other",
    val color: String = "",
    val barcode: String = "",
    val uploadToServer: Boolean = true,
    val isLoading: Boolean = false,
    val isSaved: Boolean = false,
    val error: String? = null,
    val skuError: String? = null,
    val nameError: String? = null,
    val priceError: String? = null,
    val costPriceError: String? = null,
    val quantityError: String? = null,
    val barcodeError: String? = null,
    val categoryError: String? = null,
    val sizeError: String? = null,
    val descriptionError: String? = null,
    val colorError: String? = null
)

/** The saved product's id, which the save reads to choose between update and insert. */
val ProductFormState.uuid: Long? get() = id
