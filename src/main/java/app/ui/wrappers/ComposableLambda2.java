/*
 * Defers one of twenty composable calls until Compose invokes the object with a Composer and a
 * changed value, by holding up to three captured objects and two int masks. The constructors fill
 * the three capture slots and set caseIndex, several of them fixing it themselves. invoke then
 * casts each slot to the type the selected call needs, so an instance must be built with slot
 * contents that match its branch or invoke throws ClassCastException. Most branches pass
 * changedFlags with bit 0 set through updateChangedFlags plus forcedFlags unchanged, then return
 * Unit; branches 14, 17 and 19 instead return whatever their callee returns.
 */
package app.ui.wrappers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.backup.ui.BackupViewModel;

import decoder.DecoderInput;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import com.solsavia.aizahboutiquekmm.AmountCodeDecoderScreenKt;
import com.solsavia.aizahboutiquekmm.data.backup.BackupManager;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;
import com.solsavia.aizahboutiquekmm.data.backup.scheduler.BackupScheduler;
import com.solsavia.aizahboutiquekmm.data.preferences.BackupSchedulePreferences;
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository;
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.backup.BackupManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.CloudBackupScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreenKt;

import java.util.List;

import kotlin.Unit;

// Several composable calls share this class; caseIndex selects which one runs.
public final class ComposableLambda2 implements Function2
{
	/**
	 * Values 0 to 19 each have their own branch in invoke; any other value, including a negative
	 * one, falls to the default branch, which runs LifecycleEventEffect.
	 */
	public final int caseIndex;
	/**
	 * What each slot holds depends on caseIndex: firstCapture is a Modifier in branches 0, 1, 3, 7
	 * and 13 to 18, but a DecoderInput in 2, a List in 6, a User in 10 and a Lifecycle.Event in
	 * the default branch.
	 */
	public final Object firstCapture;
	public final Object secondCapture;
	/**
	 * Most branches OR this with 1 before updateChangedFlags, so 6 becomes 7; branches 11, 12, 14,
	 * 17 and 19 pass it exactly as stored.
	 */
	public final int changedFlags;
	public final Object thirdCapture;
	/**
	 * Passed unchanged as the last argument in most branches; in branch 12 it is the mask that
	 * gets bit 0 set and goes through updateChangedFlags, being the only mask after the Composer
	 * in that call.
	 */
	public final int forcedFlags;

	/**
	 * composerArg must be a Composer in every branch; changedArg is ignored except by branches 14,
	 * 17 and 19, which cast it to Integer.
	 */
	@Override
	public final Object invoke(Object composerArg, Object changedArg)
	{
		int index = caseIndex;
		int flags = changedFlags;
		Unit unit = Unit.INSTANCE;

		// The slots are read into locals once; branches 11 and 12 read the fields directly
		// instead, which gives the same values because the fields are final.
		Object firstCapturel = firstCapture;
		Object thirdCapturel = thirdCapture;
		Object secondCapturel = secondCapture;

		switch(index)
		{
			case 0 ->
			{
				ContextMenuUi_androidKt.ContextMenuColumnBuilder((Modifier) firstCapturel, (ContextMenuColors) secondCapturel, (Function1) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 1 ->
			{
				// Uses the same slots as branch 0, but the callee takes the colours before the
				// Modifier and the content is a Function3 rather than a Function1.
				ContextMenuUi_androidKt.ContextMenuColumn((ContextMenuColors) secondCapturel, (Modifier) firstCapturel, (Function3) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 2 ->
			{
				// Both secondCapture and thirdCapture are Function0, so swapping them at
				// construction swaps their roles without any failing cast.
				AmountCodeDecoderScreenKt.AmountCodeDecoderScreen((DecoderInput) firstCapturel, (Function0) secondCapturel, (Function0) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 3 ->
			{
				BackupManagementScreenKt.BackupManagementScreen((BackupViewModel) secondCapturel, (Function0) thirdCapturel, (Modifier) firstCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 4 ->
			{
				CloudBackupScreenAndroidKt.CloudBackupScreenAndroid((Function0) firstCapturel, (BackupManager) secondCapturel, (GoogleDriveBackupManager) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 5 ->
			{
				ScheduleBackupScreenKt.ScheduleBackupScreen((Function0) firstCapturel, (BackupScheduler) secondCapturel, (BackupSchedulePreferences) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 6 ->
			{
				ProductDetailScreenKt.ProductImageCarouselView((List) firstCapturel, (List) secondCapturel, (String) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 7 ->
			{
				// The Function2 content lives in secondCapture, so at construction it is the third
				// argument, after the Function1.
				AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar((Modifier) firstCapturel, (Function1) thirdCapturel, (Function2) secondCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 8 ->
			{
				CustomerManagementScreenKt.CustomerManagementScreen((Function0) firstCapturel, (Function1) thirdCapturel, (User) secondCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 9 ->
			{
				CustomerSelectionScreenKt.CustomerSelectionScreen((Function1) thirdCapturel, (Function0) firstCapturel, (CustomerRepository) secondCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 10 ->
			{
				ConfigurationScreenKt.ConfigurationScreen((User) firstCapturel, (Function0) secondCapturel, (ConfigurationRepository) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags);
				return unit;
			}
			case 11 ->
			{
				// This call receives changedFlags and forcedFlags as raw ints around the Composer,
				// with no updateChangedFlags step, and invoke returns Unit whatever the callee
				// yields.
				LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) firstCapturel, secondCapture, flags, thirdCapture, (Composer) composerArg, forcedFlags);
				return unit;
			}
			case 12 ->
			{
				// changedFlags travels here as a plain second argument, and the mask given to
				// updateChangedFlags is forcedFlags with bit 0 set, so forcedFlags 0 becomes 1.
				LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(firstCapture, flags, (LazyLayoutPinnedItemList) secondCapturel, (Function2) thirdCapturel, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(forcedFlags | 1));
				return unit;
			}
			case 13 -> {
				// Both secondCapture and thirdCapture are Function3, so exchanging them at
				// construction exchanges their positions in this call without any failing cast.
				BadgeKt.BadgedBox((Function3) secondCapturel, (Modifier) firstCapturel, (Function3) thirdCapturel, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags); return kotlin.Unit.INSTANCE;
			}
			case 14 ->
			{
				// invoke returns the callee's result here. changedArg is cast to Integer, so any
				// other type throws ClassCastException; branches 17 and 19 follow the same
				// pattern.
				return DatePickerKt.i((Modifier) firstCapturel, flags, (Function1) thirdCapturel, (DatePickerColors) secondCapturel, forcedFlags, (Composer) composerArg, (Integer) changedArg);
			}
			case 15 -> {
				NavigationDrawerKt.PermanentNavigationDrawer((Function2) secondCapturel, (Modifier) firstCapturel, (Function2) thirdCapturel, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags); return kotlin.Unit.INSTANCE;
			}
			case 16 -> {
				SnackbarHostKt.SnackbarHost((SnackbarHostState) secondCapturel, (Modifier) firstCapturel, (Function3) thirdCapturel, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags); return kotlin.Unit.INSTANCE;
			}
			case 17 -> {
				return SnackbarHostKt.a((SnackbarData) secondCapturel, (Modifier) firstCapturel, (Function3) thirdCapturel, flags, forcedFlags, (Composer) composerArg, (Integer) changedArg);
			}
			case 18 -> {
				TimePickerKt.TimeInput((TimePickerState) secondCapturel, (Modifier) firstCapturel, (TimePickerColors) thirdCapturel, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags); return kotlin.Unit.INSTANCE;
			}
			case 19 -> {
				return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) firstCapturel, (Function1) thirdCapturel, (Function0) secondCapturel, flags, forcedFlags, (Composer) composerArg, (Integer) changedArg);
			}
			default -> {
				// firstCapture must be a Lifecycle.Event and secondCapture a LifecycleOwner; every
				// caseIndex outside 0 to 19 ends up here.
				LifecycleEffectKt.LifecycleEventEffect((Lifecycle.Event) firstCapturel, (LifecycleOwner) secondCapturel, (Function0) thirdCapturel, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), forcedFlags); return kotlin.Unit.INSTANCE;
			}

		}
	}

	/**
	 * Java picks this overload over the next one whenever the second argument is statically a
	 * Modifier, because it is more specific. The first argument then lands in secondCapture and
	 * the Modifier in firstCapture, which suits branches 1, 13 and 15 to 18, where the callee
	 * takes secondCapture before the Modifier.
	 */
	public ComposableLambda2(Object secondCapture, Modifier firstCapture, Object thirdCapture, int changedFlags, int forcedFlags, int caseIndex)
	{
		this.caseIndex = caseIndex;
		this.secondCapture = secondCapture;
		this.firstCapture = firstCapture;
		this.changedFlags = changedFlags;
		this.thirdCapture = thirdCapture;
		this.forcedFlags = forcedFlags;
	}

	/**
	 * Each argument goes to the slot of the same name, and caseIndex is taken as given, so the
	 * caller must match the slot types to the chosen branch.
	 */
	public ComposableLambda2(Object firstCapture, Object secondCapture, Object thirdCapture, int changedFlags, int forcedFlags, int caseIndex)
	{
		this.caseIndex = caseIndex;
		this.secondCapture = secondCapture;
		this.firstCapture = firstCapture;
		this.changedFlags = changedFlags;
		this.thirdCapture = thirdCapture;
		this.forcedFlags = forcedFlags;
	}

	/**
	 * The second parameter is stored as thirdCapture and the third as secondCapture. This matches
	 * branches such as 7 and 8, where thirdCapture is the Function1.
	 */
	public ComposableLambda2(Object firstCapture, Function1 thirdCapture, Object secondCapture, int changedFlags, int forcedFlags, int caseIndex)
	{
		this.caseIndex = caseIndex;
		this.secondCapture = secondCapture;
		this.firstCapture = firstCapture;
		this.changedFlags = changedFlags;
		this.thirdCapture = thirdCapture;
		this.forcedFlags = forcedFlags;
	}

	/**
	 * Fixes caseIndex 3; the parameter order follows the BackupManagementScreen call, with the
	 * Modifier last even though it is stored in firstCapture.
	 */
	public ComposableLambda2(BackupViewModel secondCapture, Function0 thirdCapture, Modifier firstCapture, int  changedFlags, int forcedFlags)
	{
		this.caseIndex = 3;
		this.thirdCapture = thirdCapture;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
		this.changedFlags = changedFlags;
		this.forcedFlags = forcedFlags;
	}

	/**
	 * Fixes caseIndex 9; the order Function1, Function0, CustomerRepository is the order in which
	 * branch 9 passes these values on.
	 */
	public ComposableLambda2(Function1 thirdCapture, Function0 firstCapture, CustomerRepository secondCapture, int changedFlags, int forcedFlags)
	{
		this.caseIndex = 9;
		this.firstCapture = firstCapture;
		this.secondCapture = secondCapture;
		this.thirdCapture = thirdCapture;
		this.changedFlags = changedFlags;
		this.forcedFlags = forcedFlags;
	}

	/**
	 * Fixes caseIndex 11; changedFlags sits between the captures here, at the same position it
	 * takes in the call that branch makes.
	 */
	public ComposableLambda2(LazyLayoutItemProvider firstCapture, Object secondCapture, int changedFlags, Object thirdCapture, int forcedFlags)
	{
		this.caseIndex = 11;
		this.secondCapture = secondCapture;
		this.thirdCapture = thirdCapture;
		this.changedFlags = changedFlags;
		this.firstCapture = firstCapture;
		this.forcedFlags = forcedFlags;
	}

	/**
	 * Fixes caseIndex 12; the first argument is kept as a plain Object and reaches
	 * LazyLayoutPinnableItem without a cast.
	 */
	public ComposableLambda2(Object firstCapture, int changedFlags, LazyLayoutPinnedItemList secondCapture, Function2 thirdCapture, int forcedFlags)
	{
		this.caseIndex = 12;
		this.secondCapture = secondCapture;
		this.changedFlags = changedFlags;
		this.thirdCapture = thirdCapture;
		this.firstCapture = firstCapture;
		this.forcedFlags = forcedFlags;
	}

	/**
	 * Fixes caseIndex 14; the argument order mirrors the call in branch 14, and invoke supplies
	 * the Composer and the changed value.
	 */
	public ComposableLambda2(Modifier firstCapture, int changedFlags, Function1 thirdCapture, DatePickerColors secondCapture, int forcedFlags)
	{
		this.caseIndex = 14;
		this.secondCapture = secondCapture;
		this.changedFlags = changedFlags;
		this.firstCapture = firstCapture;
		this.thirdCapture = thirdCapture;
		this.forcedFlags = forcedFlags;
	}
}
