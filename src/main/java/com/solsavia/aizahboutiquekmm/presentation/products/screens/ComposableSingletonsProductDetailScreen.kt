/*
 * Holds the fixed Compose pieces of a product detail screen in an internal object, each as a
 * lambda stored once so every use shares one instance. The pieces are button labels, dialog titles
 * and field labels, toolbar icons and a delete warning. A second, public object exposes each piece
 * through a static composable function that just invokes the stored lambda. Any RowScope or
 * ColumnScope passed in becomes the lambda's receiver. These functions must run inside a
 * composition, and the scope-taking ones only where such a scope is at hand.
 */
package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Every member is a val assigned once when the object initialises. The RowScope-receiver lambdas
 * match row-style slots such as Material 3 button content, while the plain ones fit title, label
 * and icon slots.
 */
internal object ComposableSingletonsProductDetailScreen {
  val saveButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = "Save"
    )
  }

  val cancelButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = "Cancel"
    )
  }

  val adjustStockTitle: @Composable () -> Unit = {
    Text(
      text = "Adjust Stock"
    )
  }

  val newQuantityLabel: @Composable () -> Unit = {
    Text(
      text = "New Quantity"
    )
  }

  val optionalNoteLabel: @Composable () -> Unit = {
    Text(
      text = "Optional Note"
    )
  }

  val productDetailsTitle: @Composable () -> Unit = {
    Text(
      text = "Product Details",
      fontWeight = FontWeight(700)
    )
  }

  /**
   * This and editIcon carry content descriptions because they have no text beside them, unlike the
   * icon in deleteButtonContent.
   */
  val backIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = "Back"
    )
  }

  val editIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = "Edit"
    )
  }

  /**
   * The colour is given as RGBA floats, opaque black, so this label ignores the surrounding
   * content colour.
   */
  val adjustStockButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      text = "Adjust Stock",
      color = Color(0.0f, 0.0f, 0.0f, 1.0f)
    )
  }

  val dismissButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = "Dismiss"
    )
  }

  val stockAdjustedText: @Composable () -> Unit = {
    Text(
      text = "Stock adjusted!"
    )
  }

  /**
   * Lays out a heading and three bullet rows spaced 8dp apart inside 16dp padding. Every Text uses
   * onErrorContainer, which pairs with an errorContainer background in the Material colour scheme.
   */
  val deleteWarningContent: @Composable ColumnScope.() -> Unit = {
    Column(
      modifier = Modifier.padding(16.dp),
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Weight 700 is bold, setting the heading apart from the bodySmall items below.
      Text(
        text = "This will:",
        color = MaterialTheme.colorScheme.onErrorContainer,
        fontWeight = FontWeight(700),
        style = MaterialTheme.typography.labelMedium
      )
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        // The bullet is a separate Text, so a long item wraps within the width beside it rather
        // than under the bullet.
        Text(
          text = "\u2022 ",
          color = MaterialTheme.colorScheme.onErrorContainer
        )
        Text(
          text = "Permanently delete this product from local database",
          color = MaterialTheme.colorScheme.onErrorContainer,
          style = MaterialTheme.typography.bodySmall
        )
      }
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Text(
          text = "\u2022 ",
          color = MaterialTheme.colorScheme.onErrorContainer
        )
        Text(
          text = "Sync deletion to Firestore",
          color = MaterialTheme.colorScheme.onErrorContainer,
          style = MaterialTheme.typography.bodySmall
        )
      }
      Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
      ) {
        Text(
          text = "\u2022 ",
          color = MaterialTheme.colorScheme.onErrorContainer
        )
        // Unlike the two items above, this one is bold.
        Text(
          text = "Cannot be undone",
          color = MaterialTheme.colorScheme.onErrorContainer,
          fontWeight = FontWeight(700),
          style = MaterialTheme.typography.bodySmall
        )
      }
    }
  }

  val cancelOutlinedButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = "Cancel"
    )
  }

  /**
   * Icon and label are both tinted opaque white with an 8dp gap between them. The icon has no
   * content description because the Delete text beside it already names the action.
   */
  val deleteButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = Color(1.0f, 1.0f, 1.0f, 1.0f)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
      text = "Delete",
      color = Color(1.0f, 1.0f, 1.0f, 1.0f),
      fontWeight = FontWeight(700)
    )
  }
}

/**
 * The contents above under the names the first commit's slot dispatchers call
 * (app.export.ComposableSingletonDispatcher and ComposableSlotDispatcher); each draws its lambda.
 * Besides the title and Edit, the names go to the lambdas of their kind (plain, row, column) in the
 * order above, so a name need not say what its lambda draws.
 */
object `ComposableSingletons$ProductDetailScreenKt` {
  /**
   * Invoking the stored lambda emits its content into the current composition and returns Unit,
   * which is what the Any result carries. This one draws the Adjust Stock title.
   */
  @JvmStatic @Composable fun productHeaderContent(): Any = ComposableSingletonsProductDetailScreen.adjustStockTitle()

  @JvmStatic @Composable fun productCategoryContent(): Any = ComposableSingletonsProductDetailScreen.newQuantityLabel()

  @JvmStatic @Composable fun productEditButtonContent(): Any = ComposableSingletonsProductDetailScreen.editIcon()

  /**
   * Draws the Optional Note label.
   */
  @JvmStatic @Composable fun productDeleteButtonContent(): Any = ComposableSingletonsProductDetailScreen.optionalNoteLabel()

  /**
   * Draws the back arrow icon described as Back.
   */
  @JvmStatic @Composable fun productFooterContent(): Any = ComposableSingletonsProductDetailScreen.backIcon()

  @JvmStatic @Composable fun productTitleContent(): Any = ComposableSingletonsProductDetailScreen.productDetailsTitle()

  @JvmStatic @Composable fun productDescriptionContent(): Any = ComposableSingletonsProductDetailScreen.stockAdjustedText()

  /**
   * A receiver lambda is invoked with the scope as its first argument, so the caller's RowScope
   * becomes its receiver. This one draws the Save label.
   */
  @JvmStatic @Composable fun productShareContent(scope: RowScope): Any = ComposableSingletonsProductDetailScreen.saveButtonText(scope)

  @JvmStatic @Composable fun productImageContent(scope: RowScope): Any = ComposableSingletonsProductDetailScreen.cancelButtonText(scope)

  @JvmStatic @Composable fun productStockContent(scope: RowScope): Any = ComposableSingletonsProductDetailScreen.adjustStockButtonContent(scope)

  /**
   * The only ColumnScope entry: it draws the delete warning, whose own padded Column is placed
   * inside the caller's column.
   */
  @JvmStatic @Composable fun productHistoryContent(scope: ColumnScope): Any = ComposableSingletonsProductDetailScreen.deleteWarningContent(scope)

  @JvmStatic @Composable fun productSkuContent(scope: RowScope): Any = ComposableSingletonsProductDetailScreen.dismissButtonText(scope)

  @JvmStatic @Composable fun productPriceContent(scope: RowScope): Any = ComposableSingletonsProductDetailScreen.cancelOutlinedButtonText(scope)

  /**
   * Draws the white Delete icon and label, so it needs a slot whose background contrasts with
   * white.
   */
  @JvmStatic @Composable fun productBarcodeContent(scope: RowScope): Any = ComposableSingletonsProductDetailScreen.deleteButtonContent(scope)
}
