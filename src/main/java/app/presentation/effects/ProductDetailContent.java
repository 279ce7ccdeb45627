/*
 * Captures every argument of the product detail screen so Compose can draw it again. When the
 * composition needs to recompose this scope, it calls invoke with a composer, and the screen is
 * rendered again with the same id, callbacks, user, repositories and sync managers.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductDetailContent implements Function2 {
    public final long productId;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final User user;
    public final ProductRepository productRepository;
    public final InventoryMovementRepository movementRepository;
    public final ProductSyncManager productSyncManager;
    public final MovementSyncManager movementSyncManager;
    /**
     * Holds the change flags from the first call; invoke turns them into the flags for each
     * redraw.
     */
    public final int $$changed;
    /**
     * Holds the mask of parameters left at their defaults in the first call, passed through
     * unchanged so they stay at their defaults on every redraw.
     */
    public final int $default;

    public ProductDetailContent(long productId, Function0 onBack, Function0 onEdit, Function0 onDelete, User user, ProductRepository productRepository, InventoryMovementRepository movementRepository, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, int $$changed, int $default) {
        this.productId = productId;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.user = user;
        this.productRepository = productRepository;
        this.movementRepository = movementRepository;
        this.productSyncManager = productSyncManager;
        this.movementSyncManager = movementSyncManager;
        this.$$changed = $$changed;
        this.$default = $default;
    }

    @Override
    public Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        int i = (int) t2;
        // Setting bit 0 marks the call as a recomposition of the same group; updateChangedFlags
        // then adapts the stored flags for reuse.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Uses the composer supplied by this call, not any earlier one, so the content is written
        // into the current composition.
        ProductDetailScreenKt.ProductDetailScreen(productId, onBack, onEdit, onDelete, user, productRepository, movementRepository, productSyncManager, movementSyncManager, composer, $changed, $default);
        return Unit.INSTANCE;
    }
}
