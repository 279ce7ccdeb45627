/*
 * Re-invokes one of three full-screen composables (legal document, product list or all sales) with
 * arguments captured at construction, as a Function2 taking a Composer and changed flags. Each
 * constructor fixes screenIndex and stores its four screen-specific values in the generic param
 * fields, plus the back callback and two flag values. invoke casts the params back in the same
 * order, forwards them with the stored flags and returns Unit.
 */
package app.ui.callbacks;

import app.sales.SalesFilter;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.auth.LegalDocumentScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Screen composable lambda for full screen composition.
 */
public final class ScreenLambda3 implements Function2 {
    /**
     * The type each param holds depends on screenIndex. invoke casts them per index, so the field
     * assignments in each constructor must match the casts in the corresponding branch.
     */
    public final Object firstParam;
    public final Object secondParam;
    public final Object thirdParam;
    public final Object fourthParam;
    public final Function0 onNavigateBack;
    /**
     * The stored flags are what reach the screen; the flags passed to invoke are not used.
     */
    public final int changedBits;
    /**
     * Passed unchanged as the screen's last argument in every branch.
     */
    public final int defaultBits;
    public final int screenIndex;

    // Constructor for LegalDocumentScreen
    public ScreenLambda3(String documentType, String title, String fileName, String fallbackFileName, Function0 onNavigateBack, int changed, int default_) {
        this.screenIndex = 0;
        this.firstParam = documentType;
        this.secondParam = title;
        this.thirdParam = fileName;
        this.fourthParam = fallbackFileName;
        this.onNavigateBack = onNavigateBack;
        this.changedBits = changed;
        this.defaultBits = default_;
    }

    // Constructor for ProductListScreen
    public ScreenLambda3(User currentUser, app.product.ProductEditViewModel2 productEditViewModel2,
                  Function0 onNavigateBack, kotlin.jvm.functions.Function1 navigateToProductDetail,
                  kotlin.jvm.functions.Function1 navigateToAddProduct, int changed, int default_) {
        // Here onNavigateBack is not in a param slot; the two Function1 callbacks occupy
        // thirdParam and fourthParam, matching the casts in case 1.
        this.screenIndex = 1;
        this.firstParam = currentUser;
        this.secondParam = productEditViewModel2;
        this.onNavigateBack = onNavigateBack;
        this.thirdParam = navigateToProductDetail;
        this.fourthParam = navigateToAddProduct;
        this.changedBits = changed;
        this.defaultBits = default_;
    }

    // Constructor for AllSalesScreen
    public ScreenLambda3(Function0 onNavigateBack, kotlin.jvm.functions.Function1 onSaleReceiptPreview,
                  SalesFilter salesFilter, SaleRepository saleRepository,
                  RefundRepository refundRepository, int changed, int default_) {
        // screenIndex 2 is handled by the default branch of invoke, so any index other than 0 and
        // 1 ends at AllSalesScreen.
        this.screenIndex = 2;
        this.firstParam = onSaleReceiptPreview;
        this.secondParam = salesFilter;
        this.thirdParam = saleRepository;
        this.fourthParam = refundRepository;
        this.onNavigateBack = onNavigateBack;
        this.changedBits = changed;
        this.defaultBits = default_;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).intValue();
        switch (screenIndex) {
            case 0:
                String documentType = (String) firstParam;
                String title = (String) secondParam;
                String fileName = (String) thirdParam;
                String fallbackFileName = (String) fourthParam;
                LegalDocumentScreenKt.LegalDocumentScreen(
                    documentType,
                    title,
                    fileName,
                    fallbackFileName,
                    onNavigateBack,
                    c,
                    RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                    defaultBits
                );
                break;
            case 1:
                User currentUser = (User) firstParam;
                app.product.ProductEditViewModel2 productEditViewModel2 = (app.product.ProductEditViewModel2) secondParam;
                kotlin.jvm.functions.Function1 navigateToProductDetail = (kotlin.jvm.functions.Function1) thirdParam;
                kotlin.jvm.functions.Function1 navigateToAddProduct = (kotlin.jvm.functions.Function1) fourthParam;
                ProductListScreenKt.ProductListScreen(
                    currentUser,
                    productEditViewModel2,
                    onNavigateBack,
                    navigateToProductDetail,
                    navigateToAddProduct,
                    c,
                    RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                    defaultBits
                );
                break;
            default:
                kotlin.jvm.functions.Function1 onSaleReceiptPreview = (kotlin.jvm.functions.Function1) firstParam;
                SalesFilter salesFilter = (SalesFilter) secondParam;
                SaleRepository saleRepository = (SaleRepository) thirdParam;
                RefundRepository refundRepository = (RefundRepository) fourthParam;
                AllSalesScreenKt.AllSalesScreen(
                    onNavigateBack,
                    onSaleReceiptPreview,
                    salesFilter,
                    saleRepository,
                    refundRepository,
                    c,
                    RecomposeScopeImplKt.updateChangedFlags(changedBits | 1),
                    defaultBits
                );
                break;
        }
        // Unit is returned whichever branch ran, since the screens are called only for their
        // effect on composition.
        return Unit.INSTANCE;
    }
}
