/*
 * Restart lambda for several composables. It stores four untyped arguments and two int flag words,
 * and when Compose calls it with a Composer it casts them back and calls the composable picked by
 * variant. Each constructor fixes the variant and which slot every argument lands in, and invoke
 * reads the same slots with matching casts. A slot holding the wrong type therefore fails with
 * ClassCastException only when invoke runs. Most branches set bit 0 of flags1, pass it through
 * updateChangedFlags, and pass flags2 unchanged.
 */
package app.presentation.effects;

import app.navigation.CipherMapping;

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;

import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.SaleItem;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ImagePickerComponentKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SaleSyncStatusBinder implements Function2 {
    // Selects which of the grouped composable calls runs.
    public final int variant;
    /**
     * The slots are typed Object because each variant stores different types in them; each
     * constructor sets the mapping for its variant.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Which flag word carries the changed bits depends on the variant. In variant 1, flags1 is an
     * ordinary argument of the carousel.
     */
    public final int flags1;
    public final int flags2;

    /**
     * Fixes variant 3, the printable product tags screen. The CipherMapping, the back action and
     * the two callbacks go into first to fourth in parameter order.
     */
    public SaleSyncStatusBinder(CipherMapping first, Function0 second, Function1 third, Function1 fourth, int flags1, int flags2) {
        this.variant = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // In cases 0 to 6, p2 is cast to Number and its value dropped, because the targets get the
        // stored flags rather than the caller's int.
        switch (this.variant) {
            case 0: {
                String firstText = (String) this.first;
                String secondText = (String) this.third;
                Function0 onClick = (Function0) this.second;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Bit 0 of flags1 is set before updateChangedFlags; for example, flags1 = 6
                // becomes 7. flags2 goes through unchanged.
                ImagePickerComponentKt.ProductImageSection(firstText, secondText, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1), this.flags2);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) this.first;
                Function0 onClick = (Function0) this.second;
                Function1 callback = (Function1) this.third;
                Function1 otherCallback = (Function1) this.fourth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
                // Here flags1 is the carousel's second argument, and the changed bits come from
                // flags2 with bit 0 set; the variant 1 constructor fills the slots this way.
                ProductFormScreenKt.ProductImagesCarousel(list, this.flags1, onClick, callback, otherCallback, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                CustomerProfile customerProfile = (CustomerProfile) this.first;
                User user = (User) this.third;
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.fourth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // This call, like the sale item row in case 4, passes both flag words exactly as
                // stored, without setting bit 0 or calling updateChangedFlags.
                DeletedCustomersScreenKt.deletedCustomerItem(customerProfile, user, firstAction, secondAction, composer, this.flags1, this.flags2);
                return Unit.INSTANCE;
            }
            case 3: {
                CipherMapping cipherMapping = (CipherMapping) this.first;
                Function0 onBack = (Function0) this.second;
                Function1 callback = (Function1) this.third;
                Function1 otherCallback = (Function1) this.fourth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                PrintableProductTagsScreenKt.PrintableProductTagsScreen(cipherMapping, onBack, callback, otherCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1), this.flags2);
                return Unit.INSTANCE;
            }
            case 4: {
                SaleItem saleItem = (SaleItem) this.first;
                List list = (List) this.third;
                Function0 firstAction = (Function0) this.second;
                Function0 secondAction = (Function0) this.fourth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                SaleDetailScreenKt.saleItemRow(saleItem, list, firstAction, secondAction, composer, this.flags1, this.flags2);
                return Unit.INSTANCE;
            }
            case 5: {
                ProductRepository productRepository = (ProductRepository) this.first;
                InventoryMovementRepository inventoryMovementRepository = (InventoryMovementRepository) this.third;
                MovementSyncManager movementSyncManager = (MovementSyncManager) this.second;
                ProductSyncManager productSyncManager = (ProductSyncManager) this.fourth;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                StockScreenKt.StockScreen(productRepository, inventoryMovementRepository, movementSyncManager, productSyncManager, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1), this.flags2);
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 itemProvider = (Function0) this.second;
                Modifier modifier = (Modifier) this.fourth;
                // The slot order differs from the argument order: the item provider and modifier
                // come from second and fourth, and the prefetch state and measure policy from
                // first and third.
                LazyLayoutPrefetchState state = (LazyLayoutPrefetchState) this.first;
                LazyLayoutMeasurePolicy policy = (LazyLayoutMeasurePolicy) this.third;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                LazyLayoutKt.LazyLayout(itemProvider, modifier, state, policy, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1), this.flags2);
                return Unit.INSTANCE;
            }
            case 7: {
                // For the icon, the painter sits in third and the content description in first.
                // This case never reads p2.
                Painter painter = (Painter) this.third;
                ColorProducer colorProducer = (ColorProducer) this.second;
                String contentDescription = (String) this.first;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) p1;
                IconKt.Icon(painter, colorProducer, contentDescription, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1), this.flags2); return kotlin.Unit.INSTANCE;
            }
            // Any variant outside 0 to 7 lands here and builds a MaterialTheme with the color
            // scheme from first, shapes from third, typography from second and the content lambda
            // from fourth; p2 is not read.
            default: {
                ColorScheme colorScheme = (ColorScheme) this.first;
                Shapes shapes = (Shapes) this.third;
                Typography typography = (Typography) this.second;
                Function2 content = (Function2) this.fourth;
                Composer composer = (Composer) p1;
                MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1), this.flags2); return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 6 constructor; the parameters follow LazyLayout's argument order, while the slots
     * match what case 6 reads.
     */
    public SaleSyncStatusBinder(Function0 second, Modifier fourth, LazyLayoutPrefetchState first, LazyLayoutMeasurePolicy third, int flags1, int flags2) {
        this.variant = 6;
        this.second = second;
        this.fourth = fourth;
        this.first = first;
        this.third = third;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * Variant 7 constructor for Icon; the painter goes to third and the content description to
     * first.
     */
    public SaleSyncStatusBinder(Painter third, ColorProducer second, String first, Modifier fourth, int flags1, int flags2) {
        this.variant = 7;
        this.third = third;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * General constructor for any variant: its second parameter fills the third slot and its third
     * parameter the second slot. Callers must therefore pass arguments in first, third, second,
     * fourth order to match the casts in invoke; for variant 4 that means the sale item, the list,
     * then the two actions.
     */
    public SaleSyncStatusBinder(Object first, Object third, Object second, Object fourth, int flags1, int flags2, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    /**
     * Variant 1 constructor for the image carousel. The int after the list is stored as flags1 and
     * sent as a plain argument, while flags2 supplies the changed bits.
     */
    public SaleSyncStatusBinder(List first, int flags1, Function0 second, Function1 third, Function1 fourth, int flags2) {
        this.variant = 1;
        this.first = first;
        this.flags1 = flags1;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags2 = flags2;
    }
}
