/*
 * Maps an integer fixed at construction onto one of thirty composable bodies from the export,
 * image picker, product detail, product form and product list screens. When invoked with a
 * Composer and a changed-flags integer, it calls the selected body. The selector is final, so one
 * instance always renders the same body, and different bodies need different instances. Each body
 * receives the composer and flags untouched, and its return value goes straight back to the
 * caller.
 */
package app.export;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.export.ComposableSingletons$ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ImagePickerComponent_androidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductListScreenKt;

/* Dispatches to the composable content selected by value. */
public final class ComposableSingletonDispatcher implements Function2 {
    /**
     * Selector fixed at construction: 0 to 28 pick the matching case, and every other int,
     * negative ones included, falls to the product list footer body.
     */
    public final int value;

    /**
     * Accepts any int without a range check, so an out-of-range value is not rejected here but
     * picks the default body when invoke runs.
     */
    public ComposableSingletonDispatcher(int value) {
        this.value = value;
    }

    /**
     * Called with the Composer first and a boxed Integer of changed flags second.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selected = value;
        // Both casts run before the switch, so a wrong argument type fails with ClassCastException
        // whatever the selector is.
        Composer composer = (Composer) composerArg;
        // Unboxing a null flags argument throws NullPointerException here, before any body is
        // reached.
        int changed = (Integer) changedArg;
        switch (selected) {
            // Cases 0 and 1 belong to the export screen, 2 to the image picker, 3 to 9 to product
            // detail, 10 to 26 to the product form, and 27, 28 and the default to the product
            // list.
            case 0:
                return ComposableSingletons$ExportDataScreenKt.formatPromptContent(composer, changed);
            case 1:
                return ComposableSingletons$ExportDataScreenKt.backIconContent(composer, changed);
            case 2:
                return ComposableSingletons$ImagePickerComponent_androidKt.buildPermissionRequiredText(composer, changed);
            case 3:
                return ComposableSingletons$ProductDetailScreenKt.productHeaderContent(composer, changed);
            case 4:
                return ComposableSingletons$ProductDetailScreenKt.productCategoryContent(composer, changed);
            case 5:
                return ComposableSingletons$ProductDetailScreenKt.productEditButtonContent(composer, changed);
            case 6:
                return ComposableSingletons$ProductDetailScreenKt.productDeleteButtonContent(composer, changed);
            case 7:
                return ComposableSingletons$ProductDetailScreenKt.productFooterContent(composer, changed);
            case 8:
                return ComposableSingletons$ProductDetailScreenKt.productTitleContent(composer, changed);
            case 9:
                return ComposableSingletons$ProductDetailScreenKt.productDescriptionContent(composer, changed);
            case 10:
                return ComposableSingletons$ProductFormScreenKt.formDescriptionContent(composer, changed);
            case 11:
                return ComposableSingletons$ProductFormScreenKt.formUnitContent(composer, changed);
            case 12:
                return ComposableSingletons$ProductFormScreenKt.formSupplierContent(composer, changed);
            case 13:
                return ComposableSingletons$ProductFormScreenKt.formNameContent(composer, changed);
            case 14:
                return ComposableSingletons$ProductFormScreenKt.formSkuContent(composer, changed);
            case 15:
                return ComposableSingletons$ProductFormScreenKt.formSaveButtonContent(composer, changed);
            case 16:
                return ComposableSingletons$ProductFormScreenKt.formTitleContent(composer, changed);
            case 17:
                return ComposableSingletons$ProductFormScreenKt.formDeleteButtonContent(composer, changed);
            case 18:
                return ComposableSingletons$ProductFormScreenKt.formPriceContent(composer, changed);
            case 19:
                return ComposableSingletons$ProductFormScreenKt.formCancelButtonContent(composer, changed);
            case 20:
                return ComposableSingletons$ProductFormScreenKt.formImageContent(composer, changed);
            case 21:
                return ComposableSingletons$ProductFormScreenKt.formTagsContent(composer, changed);
            case 22:
                return ComposableSingletons$ProductFormScreenKt.formBarcodeContent(composer, changed);
            case 23:
                return ComposableSingletons$ProductFormScreenKt.formQuantityContent(composer, changed);
            case 24:
                return ComposableSingletons$ProductFormScreenKt.formLabelContent(composer, changed);
            case 25:
                return ComposableSingletons$ProductFormScreenKt.formDiscardContent(composer, changed);
            case 26:
                return ComposableSingletons$ProductFormScreenKt.formNotesContent(composer, changed);
            case 27:
                return ComposableSingletons$ProductListScreenKt.productListEmptyContent(composer, changed);
            case 28:
                return ComposableSingletons$ProductListScreenKt.productListItemContent(composer, changed);
            // Reached for any value outside 0 to 28, e.g. 29, 100 or -1, all of which render the
            // product list footer.
            default:
                return ComposableSingletons$ProductListScreenKt.productListFooterContent(composer, changed);
        }
    }
}
