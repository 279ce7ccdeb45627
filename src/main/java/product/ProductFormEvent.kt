package product

import app.product.SetCurrentImageIndex
import app.product.UpdateCategory
import app.product.UpdateColor
import app.product.UpdateCostPrice
import app.product.UpdateDescription
import app.product.UpdateMinQuantity
import app.product.UpdateName
import app.product.UpdatePrice
import app.product.UpdateQuantity
import app.product.UpdateSize
import app.product.UpdateSku
import network.ChannelFactory

/**
 * The product form's events under the names ProductFormScreen sends; each field change is the view
 * model's own Update* event. Save validates and saves, ResetSaved clears isSaved after leaving the
 * form, UploadFailed shows the image upload's message.
 */
@Suppress("FunctionName")
object ProductFormEvent {
    object Save : ChannelFactory()
    object ResetSaved : ChannelFactory()
    data class UploadFailed(val message: String) : ChannelFactory()

    val ClearError: ChannelFactory get() = app.product.ClearError.INSTANCE
    fun NameChange(name: String) = UpdateName(name)
    fun DescriptionChange(description: String) = UpdateDescription(description)
    fun PriceChange(price: String) = UpdatePrice(price)
    fun CostPriceChange(costPrice: String) = UpdateCostPrice(costPrice)
    fun QuantityChange(quantity: String) = UpdateQuantity(quantity)
    fun MinQuantityChange(minQuantity: String) = UpdateMinQuantity(minQuantity)
    fun CategoryChange(category: String) = UpdateCategory(category)
    fun SizeChange(size: String) = UpdateSize(size)
    fun ColorChange(color: String) = UpdateColor(color)
    fun SkuChange(sku: String) = UpdateSku(sku)
    fun AddImage(imageUrl: String) = app.product.AddImage(imageUrl)
    fun RemoveImage(index: Int) = app.product.RemoveImage(index)
    fun SetImageIndex(index: Int) = SetCurrentImageIndex(index)
}
