/*
 * Packs the arguments of one of two composable calls into a single object so the call can be rerun
 * later with a Composer and changed flags. The first constructor sets switchIndex 0 and stores the
 * sale detail screen's arguments. The second constructor sets switchIndex 1 and reuses the same
 * fields for a DateRangePickerDefaults call, so in that mode the field names do not describe their
 * contents. invoke reads the fields back by position according to switchIndex.
 */
package app.sales;

import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import java.util.Locale;

public final class SaleDetailPageLambda implements kotlin.jvm.functions.Function2 {
	public final int switchIndex;
	public final long saleId;
	/**
	 * Fields are typed Object so that each mode can keep values of different types in the same
	 * slot; every read in invoke casts the value back.
	 */
	public final Object onBack;
	public final Object onRefresh;
	public final Object onSelect;
	public final Object onDismiss;
	public final Object customer;
	public final Object onEdit;
	public final Object saleRepository;
	public final Object productRepository;
	public final Object inventoryMovementRepository;
	public final Object refundRepository;
	public final Object user;
	/**
	 * Three Compose changed masks are captured at construction, and each branch of invoke uses
	 * them differently.
	 */
	public final int changedFlags;
	public final int changedFlags2;
	public final int changedFlags3;

	public SaleDetailPageLambda(long saleId, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onRefresh, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onDismiss, CustomerProfile customer, kotlin.jvm.functions.Function1 onEdit,
	                            SaleRepository saleRepository, ProductRepository productRepository, InventoryMovementRepository inventoryMovementRepository, RefundRepository refundRepository, User user,
	                            int changedFlags, int changedFlags2, int changedFlags3) {
		// Fixes the sale-screen branch; the date-picker branch can only be chosen through the
		// other constructor.
		this.switchIndex = 0;
		this.saleId = saleId;
		this.onBack = onBack;
		this.onRefresh = onRefresh;
		this.onSelect = onSelect;
		this.onDismiss = onDismiss;
		this.customer = customer;
		this.onEdit = onEdit;
		this.saleRepository = saleRepository;
		this.productRepository = productRepository;
		this.inventoryMovementRepository = inventoryMovementRepository;
		this.refundRepository = refundRepository;
		this.user = user;
		this.changedFlags = changedFlags;
		this.changedFlags2 = changedFlags2;
		this.changedFlags3 = changedFlags3;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		switch (switchIndex) {
			case 0:
				kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) this.onBack;
				kotlin.jvm.functions.Function1 onRefresh = (kotlin.jvm.functions.Function1) this.onRefresh;
				kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.onSelect;
				kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) this.onDismiss;
				CustomerProfile customer = (CustomerProfile) this.customer;
				kotlin.jvm.functions.Function1 onEdit = (kotlin.jvm.functions.Function1) this.onEdit;
				SaleRepository saleRepository = (SaleRepository) this.saleRepository;
				ProductRepository productRepository = (ProductRepository) this.productRepository;
				InventoryMovementRepository inventoryMovementRepository = (InventoryMovementRepository) this.inventoryMovementRepository;
				RefundRepository refundRepository = (RefundRepository) this.refundRepository;
				User user = (User) this.user;
				Composer composer1 = (Composer) composer;
				((Integer) changed).intValue();
				// The changed value passed in is only unboxed, and this branch takes its masks
				// from the fields instead. Bit 0 of the first mask is set before Compose's
				// updateChangedFlags sees it, so a stored 6 is passed as 7. The second mask goes
				// through updateChangedFlags as is, and the third is passed raw.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
				int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
				// The screen call's result is not used, and this branch always returns Unit.
				SaleDetailScreenKt.SaleDetailScreen(this.saleId, onBack, onRefresh, onSelect, onDismiss, customer, onEdit, saleRepository, productRepository, inventoryMovementRepository, refundRepository, user, composer1, flags, flags2, this.changedFlags3);
				return kotlin.Unit.INSTANCE;
			default:
				// In this mode the fields hold the picker values set by the second constructor.
				// onBack holds the defaults object, onDismiss and onRefresh hold the two month
				// values, and onSelect holds the formatter. onEdit holds the modifier, saleId
				// holds a long value, and customer and saleRepository hold the two texts.
				DateRangePickerDefaults dateRangePickerDefaults = (DateRangePickerDefaults) this.onBack;
				Long displayedYearMonth = (Long) this.onDismiss;
				Long selectedYearMonth = (Long) this.onRefresh;
				DatePickerFormatter dateFormatter = (DatePickerFormatter) this.onSelect;
				Modifier modifier = (Modifier) this.onEdit;
				String startText = (String) this.customer;
				String endText = (String) this.saleRepository;
				kotlin.jvm.functions.Function2 dayContent = (kotlin.jvm.functions.Function2) this.productRepository;
				kotlin.jvm.functions.Function2 yearSelector = (kotlin.jvm.functions.Function2) this.inventoryMovementRepository;
				kotlin.jvm.functions.Function2 monthSelector = (kotlin.jvm.functions.Function2) this.refundRepository;
				Locale locale = (Locale) this.user;
				Composer composer2 = (Composer) composer;
				int flags3 = ((Integer) changed).intValue();
				// Unlike the sale branch, the live changed value goes through as the last
				// argument, and the call's result is returned.
				return DateRangePickerDefaults.b(dateRangePickerDefaults, displayedYearMonth, selectedYearMonth, this.changedFlags, dateFormatter, modifier, this.saleId, startText, endText, dayContent, yearSelector, monthSelector, locale, this.changedFlags2, this.changedFlags3, composer2, flags3);
		}
	}

	/**
	 * Any change to where this constructor stores an argument must be mirrored in the default
	 * branch of invoke, which casts each field back to the type stored here.
	 */
	public SaleDetailPageLambda(DateRangePickerDefaults dateRangePickerDefaults, Long displayedYearMonth, Long selectedYearMonth, int changedFlags, DatePickerFormatter dateFormatter, Modifier modifier, long value,
	                            String startText, String endText, kotlin.jvm.functions.Function2 dayContent, kotlin.jvm.functions.Function2 yearSelector, kotlin.jvm.functions.Function2 monthSelector,
	                            Locale locale, int changedFlags2, int changedFlags3) {
		this.switchIndex = 1;
		this.onBack = dateRangePickerDefaults;
		this.onDismiss = displayedYearMonth;
		this.onRefresh = selectedYearMonth;
		this.changedFlags = changedFlags;
		this.onSelect = dateFormatter;
		this.onEdit = modifier;
		this.saleId = value;
		this.customer = startText;
		this.saleRepository = endText;
		this.productRepository = dayContent;
		this.inventoryMovementRepository = yearSelector;
		this.refundRepository = monthSelector;
		this.user = locale;
		this.changedFlags2 = changedFlags2;
		this.changedFlags3 = changedFlags3;
	}
}
