/*
 * Holds the product edit form as one state flow and turns each UI event into a new copy of that
 * state. Text fields are stripped of symbols and capitalized. Images are kept both as lists and as
 * "|||"-joined strings. Size choices are recomputed when the category changes. Save and load run
 * in helper coroutines that receive the view model itself, so they read and write the same
 * _uiState. generateUniqueSku builds a code from the current form fields and asks the repository
 * until it finds one no product uses. Koin injects the repositories lazily, on first access.
 */
package app.product

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import app.device.AuthRepository
import app.presentation.effects.productSaveLambda
import com.solsavia.aizahboutiquekmm.domain.model.Product
import product.ProductFormEvent
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductEditViewModel(application: Application) :
    ViewModel(), KoinComponent {
    /**
     * Exposed through getProductRepository so that top-level helpers such as updateProductSuspend
     * can reach it.
     */
    internal val productRepository: ProductRepository by inject()
    val syncManager: ProductSyncManager by inject()
    val connectivity: AuthRepository by inject()

    /**
     * Kept public and mutable so that helpers outside the class can update the form; state and
     * uiState both point at this same flow.
     */
    val _uiState = MutableStateFlow(ProductFormState())
    val state: StateFlow<ProductFormState> = _uiState.asStateFlow()
    val uiState get() = _uiState
    val connectivityMonitor get() = connectivity

    private val _categories = MutableStateFlow(
        listOf("Cloth", "Food", "Cake", "Footwear", "Jewelry", "Bag", "Accessories","Other")
    )

    val categories: StateFlow<List<String>> = _categories.asStateFlow()

    val clothingSizes = listOf("XS", "S", "M", "L", "XL", "2XL", "3XL", "4XL", "5XL", "6XL", "FreeSize", "UnStitch", "SemiStitch", "Other")

    val weights = listOf("250 grams", "500 grams", "750 grams", "1 Kg", "1.5 Kg", "2 Kg", "2.5 Kg", "3 Kg", "3.5 Kg", "4 Kg", "4.5 Kg", "5 Kg", "Pastry", "Other")

    val shoeSizes = listOf("UK 1", "UK 2", "UK 3", "UK 4", "UK 5", "UK 6", "UK 7", "UK 8", "UK 9", "UK 10", "UK 11", "UK 12", "UK 13", "Other")

    /**
     * Seeded from the initial category; in this class, only UpdateCategory and ResetForm replace
     * it, so editing the size alone never changes the list.
     */
    private val _sizeOptions = MutableStateFlow(getSizeOptions(_uiState.value.category, null))
    val sizeOptionsState: StateFlow<List<String>> = _sizeOptions.asStateFlow()
    val sizeOptions get() = _sizeOptions

    /**
     * Matches the category case-insensitively: cake gets weights, footwear gets shoe sizes, and
     * anything else, including null, gets clothing sizes. A selected size missing from that list
     * is appended so a saved value still shows; for example, Cake with size "6 Kg" returns the
     * weight list with "6 Kg" at the end.
     */
    fun getSizeOptions(category: String?, selectedSize: String?): List<String> {
        val base = when (category?.lowercase(Locale.getDefault())) {
            "cake" -> weights
            "footwear" -> shoeSizes
            else -> clothingSizes
        }
        val sel = selectedSize?.trim().orEmpty()
        return if (sel.isNotEmpty() && sel !in base) base + sel else base
    }

    /**
     * Every branch swaps in a whole new copy of the state, and editing a field clears that field's
     * error; launched branches run in viewModelScope and are cancelled along with the view model.
     */
    fun handleEvent(event: ProductEvent) {
        when (event) {
            is UpdateName -> _uiState.update { it.copy(name = clipWords(30,event.name), nameError = null) }
            is UpdateDescription -> {
                // Keeps letters, digits and spaces, capitalizes only the first character and cuts
                // to 50 characters; for example, "hello, world!" becomes "Hello world".
                val text = stripSymbols(event.description)
                val finalText = text.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
                _uiState.update { it.copy(description = finalText.take(50), descriptionError = null) }
            }
            is UpdateCategory -> {
                // Preserve size if available in new category options
                val currentSize = _uiState.value.size.trim()
                // Options are computed without the current size, so a custom size is not carried
                // into the new list; switching from Cloth with size M to Cake clears the size
                // because M is not a weight.
                val newOptions = getSizeOptions(event.category, null)
                val finalSize = if (currentSize.isNotEmpty() && currentSize in newOptions) currentSize else ""
                
                _uiState.update {
                    it.copy(
                        category = event.category,
                        size = finalSize,
                        categoryError = null,
                        sizeError = null
                    )
                }
                // Set after the state update, so a collector can briefly see the new category
                // alongside the old option list.
                _sizeOptions.value = newOptions
            }
            is UpdatePrice -> _uiState.update { it.copy(price = event.price, priceError = null) }
            is UpdateCostPrice -> _uiState.update { it.copy(costPrice = event.costPrice, costPriceError = null) }
            is UpdateQuantity -> _uiState.update { it.copy(quantity = event.quantity, quantityError = null) }
            is UpdateMinQuantity -> _uiState.update { it.copy(minQuantity = event.minQuantity) }
            is UpdateSize -> _uiState.update { it.copy(size = event.size, sizeError = null) }
            is UpdateColor -> _uiState.update { it.copy(color = clipWords(15,event.color), colorError = null) }
            is UpdateSkuError -> _uiState.update { it.copy(skuError = "SKU code already exists") }
            is UpdateSku -> _uiState.update { it.copy(sku = event.sku, skuError = null) }
            is UpdateBarcode -> _uiState.update { it.copy(barcode = event.barcode, barcodeError = null) }
            is AddImage -> {
                // Each image is stored twice, in the imageUrls list and in imageUrl as the same
                // list joined with "|||", so both are written together.
                val currentList = _uiState.value.imageUrls.toMutableList()
                currentList.add(event.imageUrl)
                val imageUrlString = currentList.joinToString("|||")
                _uiState.update {
                    it.copy(
                        imageUrl = imageUrlString,
                        imageUrls = currentList
                    )
                }
            }
            is AddImageWithBase64 -> {
                // Both lists are appended together here, while AddImage appends only to the URL
                // list, so the two lists can differ in length.
                val currentUrls = _uiState.value.imageUrls.toMutableList()
                val currentBase64 = _uiState.value.base64Images.toMutableList()

                currentUrls.add(event.imageUrl)
                currentBase64.add(event.base64Image)

                val imageUrlString = currentUrls.joinToString("|||")
                val base64String = currentBase64.joinToString("|||")

                _uiState.update {
                    it.copy(
                        imageUrl = imageUrlString,
                        base64Image = base64String,
                        imageUrls = currentUrls,
                        base64Images = currentBase64
                    )
                }
            }
            is RemoveImage -> {
                val currentUrls = _uiState.value.imageUrls.toMutableList()
                val currentBase64 = _uiState.value.base64Images.toMutableList()

                // An out-of-range index is ignored entirely; the base64 entry is removed only when
                // that list is long enough, since it can be shorter than the URL list.
                if (event.index in currentUrls.indices) {
                    currentUrls.removeAt(event.index)
                    if (event.index in currentBase64.indices) {
                        currentBase64.removeAt(event.index)
                    }

                    val imageUrlString = currentUrls.joinToString("|||")
                    val base64String = currentBase64.joinToString("|||")

                    _uiState.update {
                        // Keeps the selected image in range: removing one of three images while
                        // index 2 is shown moves to index 1, and removing the only image gives 0.
                        val nextIndex = if (it.currentImageIndex >= currentUrls.size) (currentUrls.size - 1).coerceAtLeast(0) else it.currentImageIndex
                        it.copy(
                            imageUrl = imageUrlString,
                            base64Image = base64String,
                            imageUrls = currentUrls,
                            base64Images = currentBase64,
                            currentImageIndex = nextIndex
                        )
                    }
                }
            }
            is SetCurrentImageIndex -> _uiState.update { it.copy(currentImageIndex = event.index) }
            is ClearError -> _uiState.update { it.copy(error = null) }
            is SaveProduct -> viewModelScope.launch {
                saveProductAction(this@ProductEditViewModel, event.product)
            }
            is LoadProduct -> viewModelScope.launch {
                LoadProductCoroutine(this@ProductEditViewModel, event.productId).run()
            }
            is ProductFormEvent.Save -> viewModelScope.launch { productSaveLambda(this@ProductEditViewModel, mutableStateOf(_uiState.value), mutableStateOf(0)) }
            is ProductFormEvent.ResetSaved -> _uiState.update { it.copy(isSaved = false) }
            is ProductFormEvent.UploadFailed -> _uiState.update { it.copy(error = event.message) }
            is ResetForm -> {
                // Options are recomputed from the fresh state's category so the size list matches
                // the empty form.
                _uiState.value = ProductFormState()
                _sizeOptions.value = getSizeOptions(_uiState.value.category, null)
            }
        }
    }

    /**
     * Strips symbols, capitalizes the first letter of each space-separated word, then cuts the
     * joined text to number characters, possibly mid-word; "red & blue" becomes "Red  Blue" with
     * two spaces, because the ampersand is removed but its spaces remain.
     */
    private fun clipWords(
        number:Int,
        text:String
    ):String{
        return stripSymbols(text)
            .split(" ")
            .joinToString(" ") { word ->
                word.replaceFirstChar { char ->
                    if (char.isLowerCase()) {
                        char.titlecase(Locale.getDefault())
                    } else char.toString()
                }
            }.take(number)
    }
    private fun stripSymbols(text: String): String {
        // Tabs and newlines are removed as well, since only the plain space is kept besides
        // letters and digits.
        return text.filter { it.isLetterOrDigit() || it == ' ' }
    }


    /**
     * Returns null when the name, category or size is blank or reduces to nothing; otherwise joins
     * Category-Name-Size and an optional Color segment, then appends -1, -2 and so on until the
     * repository reports no product with that SKU, making one suspend lookup per collision.
     */
    suspend fun generateUniqueSku(): String? {
        // Multi-word input gives initials, and a single word gives its consonants; isCode also
        // keeps digits. For example, Cloth gives "CL", "Silk Saree" gives "SS", "250 grams" gives
        // "2G", "XL" stays "XL" and Red gives "RD".
        fun makeSegment(length: Int, input: String, isCode: Boolean): String {
            // Initials of each word for multi-word input, otherwise the consonants of the first word.
            return input.trim()
                .split(Regex("\\s+"))
                .filter { it.isNotBlank() }
                .map { word ->
                    word.uppercase().filter { if (isCode) it.isLetterOrDigit() else it.isLetter() }
                }
                .filter { it.isNotBlank() }
                .let { words ->
                    val initials = if (words.size > 1) {
                        // Multi-word: Always take the first letter
                        words.mapNotNull { it.firstOrNull() }.joinToString("")
                    } else {
                        // Single-word: Default to empty string so fallback logic below triggers
                        ""
                    }
                    initials.ifBlank {
                        val cleanWord = words.firstOrNull() ?: ""

                        // Single-word extraction: remove vowels
                        val consonants = cleanWord.filterNot { it in "AEIOU" }
                        // A word made only of vowels, such as "AE", is kept whole instead of
                        // becoming empty.
                        if (consonants.isNotBlank()) consonants else cleanWord
                    }
                }
                .take(length)
        }

        val nameRaw = _uiState.value.name.trim()
        val categoryRaw = _uiState.value.category?.trim() ?: ""
        val qtyRaw = _uiState.value.size.trim()
        val variationRaw = _uiState.value.color.trim()

        if (nameRaw.isBlank() || categoryRaw.isBlank() || qtyRaw.isBlank()) return null

        val col = makeSegment(2, nameRaw, isCode = false)
        val cat = makeSegment(2, categoryRaw, isCode = false)
        val qty = makeSegment(3, qtyRaw, isCode = true)
        // Color is optional: a blank or letterless color drops its segment instead of failing the
        // whole SKU.
        val vari = makeSegment(2, variationRaw, isCode = false).takeIf { it.isNotBlank() }

        // The name and category keep letters only, so a name such as "123" gives an empty segment
        // and no SKU.
        val baseSku = if (col.isNotBlank() && cat.isNotBlank() && qty.isNotBlank()) {
            // Order: Cat, Name, Qty, Vari
            listOfNotNull(cat, col, qty, vari).joinToString("-")
        } else return null

        var skuSuffix = 0
        var candidate = baseSku
        // No upper bound: the loop stops at the first unused candidate, so if CL-SS-XL-RD is
        // taken, CL-SS-XL-RD-1 is tried next.
        while (getProductRepository().getProductBySku(candidate) != null) {
            candidate = "$baseSku-${++skuSuffix}"
        }

        return candidate
    }


    /**
     * Passes this view model so the top-level function can write the shared form state.
     */
    suspend fun updateProductSuspend(product: Product) = app.product.updateProductSuspend(this, product)

    fun getProductRepository(): ProductRepository {
        return productRepository
    }
}
