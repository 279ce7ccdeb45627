/*
 * Wraps one of thirteen composable content bodies, or a carousel fallback, as a three-argument
 * function for Compose content slots such as column, row or lazy-item content. Constructors
 * capture up to three values and a screenIndex. invoke casts the captured values and the call
 * arguments to the target's parameter types and forwards them. For indices 0–12 the call arguments
 * are the receiver scope (padding values for index 0), the Composer and boxed changed flags, and
 * the target's result is returned unchanged.
 */
package app.ui.callbacks;

import androidx.compose.foundation.layout.RowScope;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;
import androidx.compose.ui.graphics.Brush;

import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionPlan;
import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency;
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.Subscription;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.auth.LegalDocumentScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * General-purpose composable content lambda for various screen components.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * The three captured fields have no fixed meaning; each case decides which field maps to which
     * parameter. A mismatched type only surfaces as a ClassCastException when invoke runs.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int screenIndex;

    // Constructor for the user profile header card content
    public ScreenContentLambda(Brush headerGradient, User user, String onNavigateBack) {
        this.screenIndex = 2;
        this.firstArg = headerGradient;
        this.secondArg = user;
        this.thirdArg = onNavigateBack;
    }

    // General constructor; the index selects which screen content is rendered
    public ScreenContentLambda(Object thirdArg, Object firstArg, Object secondArg, int screenIndex) {
        this.screenIndex = screenIndex;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // Constructor for the schedule backup status card content
    public ScreenContentLambda(String statusText, BackupFrequency currentFrequency, String nextBackupInfo) {
        this.screenIndex = 5;
        this.thirdArg = statusText;
        this.secondArg = currentFrequency;
        this.firstArg = nextBackupInfo;
    }

    @Override
    public Object invoke(Object arg0, Object arg1, Object arg2) {
        // Any screenIndex outside 0–12 takes the default branch.
        switch (screenIndex) {
            case 0:
                // Here arg0 must be PaddingValues, unlike the scope types that the other numbered
                // cases expect.
                return LegalDocumentScreenKt.LegalDocumentBody((String) thirdArg, (String) firstArg, (String) secondArg, (androidx.compose.foundation.layout.PaddingValues) arg0, (Composer) arg1, (Integer) arg2);
            case 1:
                return SubscriptionScreenKt.paymentConfirmationCardContent((Function0) thirdArg, (SubscriptionPlan) firstArg, (kotlin.jvm.functions.Function1) secondArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 2:
                return UserProfileScreenKt.composeUserHeaderCard((Brush) firstArg, (User) secondArg, (String) thirdArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 3:
                // Cases 3, 4 and 11 expect a LazyItemScope as arg0, so they must be invoked from
                // lazy-list item content.
                return UserProfileScreenKt.renderSubscriptionItem((Subscription) thirdArg, (User) firstArg, (MutableState) secondArg, (LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 4:
                return BackupManagementScreenKt.renderLastBackupItem((State) thirdArg, (app.backup.ui.BackupViewModel) firstArg, (Context) secondArg, (LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 5:
                return ScheduleBackupScreenKt.StatusCardContent((String) thirdArg, (BackupFrequency) secondArg, (String) firstArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 6:
                return DeletedCustomersScreenKt.deletedCustomerCardContent((CustomerProfile) thirdArg, (Function0) firstArg, (Function0) secondArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 7:
                // Only case 7 expects a RowScope as arg0, so it must be invoked from row content.
                return DeletedSalesScreenKt.TopBarActions((SnapshotStateList) thirdArg, (MutableState) firstArg, (SnapshotStateSet) secondArg, (RowScope) arg0, (Composer) arg1, (Integer) arg2);
            case 8:
                return NewSaleScreenKt.dateTimePickerSheet((kotlinx.datetime.Instant) thirdArg, (kotlin.jvm.functions.Function1) firstArg, (Function0) secondArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 9:
                return QuickSaleScreenKt.cartItemCardContent((app.sales.CartItem) thirdArg, (Function0) firstArg, (Function0) secondArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 10:
                return QuickSaleScreenKt.manualEntryCard((kotlin.jvm.functions.Function1) thirdArg, (MutableState) firstArg, (MutableState) secondArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            case 11:
                return SaleDetailScreenKt.lazyItemContent((Function0) thirdArg, (MutableState) firstArg, (MutableState) secondArg, (LazyItemScope) arg0, (Composer) arg1, (Integer) arg2);
            case 12:
                return SaleDetailScreenKt.actionButtonsCardContent((Function0) thirdArg, (Function0) firstArg, (Function0) secondArg, (androidx.compose.foundation.layout.ColumnScope) arg0, (Composer) arg1, (Integer) arg2);
            default:
                // In this branch the three call arguments are cast to Path, Size and
                // LayoutDirection instead of scope, Composer and flags. A caller using the
                // composable argument shape with an index outside 0–12 therefore fails with
                // ClassCastException.
                return androidx.compose.material3.carousel.CarouselItemScopeImpl.a((androidx.compose.material3.carousel.CarouselItemScopeImpl) thirdArg, (androidx.compose.ui.graphics.Shape) firstArg, (androidx.compose.ui.unit.Density) secondArg, (androidx.compose.ui.graphics.Path) arg0, (androidx.compose.ui.geometry.Size) arg1, (androidx.compose.ui.unit.LayoutDirection) arg2);
        }
    }
}
