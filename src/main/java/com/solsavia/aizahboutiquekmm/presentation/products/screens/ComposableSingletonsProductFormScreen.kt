package com.solsavia.aizahboutiquekmm.presentation.products.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The product form's fixed contents (ProductFormScreen.kt hands them to its fields, buttons and
 * dialogs), under the names the first commit's pieces call (app.export's slot dispatchers,
 * app.navigation.SnackbarComposableLambda). The form's file holds no composable lambda of its own,
 * so this object is the only one of that name.
 */
@Suppress("ClassName")
object `ComposableSingletons$ProductFormScreenKt` {
    /** The fields' labels. */
    @JvmStatic @Composable fun formNameContent(): Any = Text("Name")

    @JvmStatic @Composable fun formDescriptionContent(): Any = Text("Description")

    @JvmStatic @Composable fun formPriceContent(): Any = Text("Price")

    @JvmStatic @Composable fun costPriceLabel(): Any = Text("Cost Price")

    @JvmStatic @Composable fun formQuantityContent(): Any = Text("Quantity")

    @JvmStatic @Composable fun minQuantityLabel(): Any = Text("Minimum Quantity")

    @JvmStatic @Composable fun categoryLabel(): Any = Text("Category")

    @JvmStatic @Composable fun sizeLabel(): Any = Text("Size")

    @JvmStatic @Composable fun colorLabel(): Any = Text("Color")

    /** Labels of product fields the form doesn't show (a supplier, a unit, tags, a barcode, notes). */
    @JvmStatic @Composable fun formSupplierContent(): Any = Text("Supplier")

    @JvmStatic @Composable fun formUnitContent(): Any = Text("Unit")

    @JvmStatic @Composable fun formTagsContent(): Any = Text("Tags")

    @JvmStatic @Composable fun formBarcodeContent(): Any = Text("Barcode")

    @JvmStatic @Composable fun formNotesContent(): Any = Text("Notes")

    /** The category as a label in a row (a chip's, a button's). */
    @JvmStatic @Composable fun formCategoryContent(scope: RowScope): Any = categoryLabel()

    /** The rupee sign before the prices. */
    @JvmStatic @Composable fun formLabelContent(): Any = Text("₹ ")

    /** Generate SKU's icon. */
    @JvmStatic @Composable fun formSkuContent(): Any = Icon(Icons.Default.QrCode2, "Generate SKU")

    /** Save's and Back's icons in the top bar. */
    @JvmStatic @Composable fun formSaveButtonContent(): Any =
        Icon(Icons.Default.Check, "Save")

    @JvmStatic @Composable fun formCancelButtonContent(): Any =
        Icon(Icons.Default.ArrowBack, "Back")

    /** A picture's remove button and the add page's icon, in the images carousel. */
    @JvmStatic @Composable fun formDeleteButtonContent(): Any = Icon(Icons.Default.Close, "Remove image", tint = Color.White)

    @JvmStatic @Composable fun formImageContent(): Any =
        Icon(Icons.Default.AddPhotoAlternate, "Add image", modifier = Modifier.size(32.dp))

    /** The error dialog's title and its OK. */
    @JvmStatic @Composable fun formTitleContent(): Any = Text("Error")

    @JvmStatic @Composable fun errorDialogOkText(scope: RowScope): Any = Text("OK")

    /** Leaving the form with unsaved changes. */
    @JvmStatic @Composable fun formDiscardContent(): Any = Text("Discard")

    /** One of the form's messages. */
    @JvmStatic @Composable fun formSnackbarContent(data: SnackbarData): Any = Snackbar(data)

    @JvmStatic @Composable fun productFormSnackbar(data: SnackbarData): Any = formSnackbarContent(data)
}
