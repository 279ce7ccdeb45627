/*
 * Holds the English texts of a sale's manual item dialog as compile-time constants, so its title,
 * field labels, placeholders and buttons all read from one place.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

/** The texts of the manual item dialog of a sale. */
object ManualSaleStrings {
    const val ADD_MANUAL_ITEM_DIALOG_TITLE = "Add Manual Item"
    const val ADD_MANUAL_ITEM_NAME_LABEL = "Product Name"
    const val ADD_MANUAL_ITEM_NAME_PLACEHOLDER = "e.g. Silk Scarf"
    /**
     * The trailing asterisk sets the selling price and quantity labels apart from the purchase
     * price, whose placeholder reads Optional.
     */
    const val ADD_MANUAL_ITEM_PRICE_LABEL = "Selling Price (₹) *"
    const val ADD_MANUAL_ITEM_PRICE_PLACEHOLDER = "0.00"
    const val ADD_MANUAL_ITEM_COST_PRICE_LABEL = "Purchase Price (₹)"
    const val ADD_MANUAL_ITEM_COST_PRICE_PLACEHOLDER = "Optional"
    const val ADD_MANUAL_ITEM_QUANTITY_LABEL = "Quantity *"
    const val ADD_MANUAL_ITEM_QUANTITY_PLACEHOLDER = "1"
    const val ADD_BUTTON = "Add"
    const val CANCEL_BUTTON = "Cancel"
}
