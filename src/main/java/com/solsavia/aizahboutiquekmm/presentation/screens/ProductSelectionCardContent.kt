/*
 * Draws the inside of a product picker card as one horizontal row with three parts. A 50dp rounded
 * thumbnail comes first, then a text column that takes the remaining width, then a trailing
 * chevron. Every value shown comes from the single Product given to the constructor. The name is
 * cut to one line, the SKU line appears only when it has visible text, and price and stock share
 * the last line.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.solsavia.aizahboutiquekmm.domain.model.Product
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductImageSection
import app.intent.PriceTagPdfUtils
import app.sales.NoOpAction

class ProductSelectionCardContent(
    private val product: Product
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clip is applied before background, so the surface fill and the image inside follow
            // the 8dp rounded corners instead of a square box.
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface),
                contentAlignment = Alignment.TopStart
            ) {
                // Both image sources are handed on unchanged, and ProductImageSection decides
                // which one to render.
                val imageUrl = product.firstImageUrl
                val base64Image = product.firstBase64Image
                // Wrapping the dismiss action in remember passes the same object on every
                // recomposition, so the image section does not see a new parameter each time.
                ProductImageSection(
                    imageUrl = imageUrl,
                    base64Image = base64Image,
                    onDismiss = remember { NoOpAction },
                    modifier = Modifier.fillMaxSize()
                )
            }

            // The weight of 1 gives this column whatever width the 50dp thumbnail, the chevron and
            // the 12dp gaps leave. A long name is therefore ellipsized and cannot push the chevron
            // out of the row.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // With maxLines set to 1 and Ellipsis overflow, every name takes exactly one line,
                // which keeps each card the same height.
                Text(
                    text = product.name,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // An empty or whitespace-only SKU drops the whole line rather than showing a bare
                // "SKU:" label.
                if (product.sku.isNotBlank()) {
                    Text(
                        text = "SKU: ${product.sku}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                    )
                }
                // The price is formatted by the shared PriceTagPdfUtils helper and prefixed with a
                // rupee sign. The raw stock count follows after a bullet, so zero stock still
                // shows as "Stock: 0".
                Text(
                    text = "₹${PriceTagPdfUtils.formatPrice(product.price, 2)} • Stock: ${product.quantity}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // The "Select" description gives screen readers a label for the chevron.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = "Select",
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
