/*
 * Defers one of six composable calls until Compose invokes the object with a Composer. Each call
 * takes a Function0 callback, a boolean and up to four more arguments. Every constructor fixes
 * caseIndex to a value from 0 to 5 and fills the four Object slots with the types its branch later
 * casts them back to. Five branches pass flagsA with bit 0 set through updateChangedFlags, pass
 * flagsB and return Unit; branch 4 passes both masks raw and returns its callee's result.
 */
package app.ui.wrappers;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ocr.CameraConfig;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.state.ToggleableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ocr.AndroidOcrCameraKt;

import java.util.Set;

import kotlin.Unit;

import androidx.compose.foundation.ScrollState;

// Several composable calls with a callback and a flag share this class; caseIndex selects which one runs.
public final class ParamLambda implements Function2
{
	/**
	 * The constructors only set values 0 to 5, and invoke has branches for 0 to 4, so 5 is the
	 * value that reaches the default IconButton branch.
	 */
	public final int caseIndex;
	/**
	 * The field names do not follow the contents; each branch casts them differently. For example,
	 * stateArg is a String in branches 0 and 1, a Function1 in 2 and IconButtonColors in 5.
	 */
	public final Object modifierOrArg;
	public final Object stateArg;
	public final Object colorsArg;
	public final Object lambdaArg;
	/**
	 * The only slot with a single fixed type; every branch passes it on, at positions that differ
	 * between the calls.
	 */
	public final Function0 callback;
	/**
	 * Passed on uncast as the single boolean that each callee takes.
	 */
	public final boolean flag;
	/**
	 * ORed with 1 before updateChangedFlags in every branch except 4, so 0 becomes 1 and 4 becomes
	 * 5.
	 */
	public final int flagsA;
	/**
	 * Passed as stored in branches 0 to 4; the default branch adds 32 to it, so 2 becomes 34.
	 */
	public final int flagsB;

	/**
	 * changedArg is read only by branch 4, which casts it to Integer.
	 */
	@Override
	public final Object invoke(Object composerArg, Object changedArg)
	{
		switch (caseIndex)
		{
			case 0 ->
			{
				ContextMenuUi_androidKt.ContextMenuItem((String) stateArg, flag, (ContextMenuColors) colorsArg, (Modifier) modifierOrArg, (Function3) lambdaArg, callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB);
				return Unit.INSTANCE;
			}
			case 1 ->
			{
				// As in branch 0, only flagsA gets bit 0 set through updateChangedFlags;
				// flagsB is passed as stored.
				SaleDetailScreenKt.showCustomerInfoCard((String) stateArg, (String) colorsArg, (String) modifierOrArg, flag, callback, (Function0) lambdaArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB);
				return Unit.INSTANCE;
			}
			case 2 ->
			{
				// Passes the Function1 and the callback first and the Modifier last, in the same
				// order as the constructor for branch 2.
				AndroidOcrCameraKt.AndroidCameraPreview((Function1) stateArg, callback, flag, (CameraConfig) colorsArg, (Set) lambdaArg, (Modifier) modifierOrArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB);
				return Unit.INSTANCE;
			}
			case 3 ->
			{
				CheckboxKt.TriStateCheckbox((ToggleableState) stateArg, callback, (Modifier) modifierOrArg, flag, (CheckboxColors) colorsArg, (MutableInteractionSource) lambdaArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB); return kotlin.Unit.INSTANCE;
			}
			case 4 ->
			{
				// Returns whatever the callee returns rather than Unit, and passes flagsA and
				// flagsB raw ahead of the Composer and the Integer cast of changedArg.
				return ExposedDropdownMenuBoxScope.a((ExposedDropdownMenuBoxScope) stateArg, flag, callback, (Modifier) modifierOrArg, (ScrollState) colorsArg, (Function3) lambdaArg, flagsA, flagsB, (Composer) composerArg, (Integer) changedArg);
			}
			default ->
			{
				// For example, flagsA 6 goes into updateChangedFlags as 7, and flagsB 3 is passed
				// as 35.
				IconButtonKt.IconButton(callback, (Modifier) modifierOrArg, flag, (IconButtonColors) stateArg, (MutableInteractionSource) colorsArg, null, (Function2) lambdaArg, (Composer) composerArg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flagsA | 1), flagsB | 32 /* shape left to its default */); return kotlin.Unit.INSTANCE;
			}
		}
	}

	/**
	 * Fixes caseIndex 0; the parameter order matches the ContextMenuItem call, so each slot is
	 * passed on at the position it was given.
	 */
	public ParamLambda(String stateArg, boolean flag, ContextMenuColors colorsArg, Modifier modifierOrArg, Function3 lambdaArg, Function0 callback, int flagsA, int flagsB)
	{
		this.caseIndex = 0;
		this.modifierOrArg = modifierOrArg;
		this.stateArg = stateArg;
		this.colorsArg = colorsArg;
		this.lambdaArg = lambdaArg;
		this.callback = callback;
		this.flag = flag;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
	}

	/**
	 * Fixes caseIndex 1; the three Strings go to stateArg, colorsArg and modifierOrArg in that
	 * order, and branch 1 passes them on in the same order, so their meaning rests only on
	 * argument position.
	 */
	public ParamLambda(String stateArg, String colorsArg, String modifierOrArg, boolean flag, Function0 callback, Function0 lambdaArg, int flagsA, int flagsB)
	{
		this.caseIndex = 1;
		this.modifierOrArg = modifierOrArg;
		this.stateArg = stateArg;
		this.colorsArg = colorsArg;
		this.lambdaArg = lambdaArg;
		this.callback = callback;
		this.flag = flag;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
	}

	/**
	 * Fixes caseIndex 2; colorsArg takes the CameraConfig and lambdaArg the Set.
	 */
	public ParamLambda(Function1 stateArg, Function0 callback, boolean flag, CameraConfig colorsArg, Set lambdaArg, Modifier modifierOrArg, int flagsA, int flagsB)
	{
		this.caseIndex = 2;
		this.stateArg = stateArg;
		this.callback = callback;
		this.flag = flag;
		this.colorsArg = colorsArg;
		this.lambdaArg = lambdaArg;
		this.modifierOrArg = modifierOrArg;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
	}

	/**
	 * lambdaArg carries a MutableInteractionSource here, not a function.
	 */
	public ParamLambda(ToggleableState stateArg, Function0 callback, Modifier modifierOrArg, boolean flag, CheckboxColors colorsArg, MutableInteractionSource lambdaArg, int flagsA, int flagsB)
	{
		this.caseIndex = 3;
		this.stateArg = stateArg;
		this.callback = callback;
		this.modifierOrArg = modifierOrArg;
		this.flag = flag;
		this.colorsArg = colorsArg;
		this.lambdaArg = lambdaArg;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
	}

	/**
	 * Fixes caseIndex 4; stateArg holds the scope that the callee receives first, and colorsArg
	 * holds a ScrollState.
	 */
	public ParamLambda(ExposedDropdownMenuBoxScope stateArg, boolean flag, Function0 callback, Modifier modifierOrArg, ScrollState colorsArg, Function3 lambdaArg, int flagsA, int flagsB)
	{
		this.caseIndex = 4;
		this.stateArg = stateArg;
		this.flag = flag;
		this.callback = callback;
		this.modifierOrArg = modifierOrArg;
		this.colorsArg = colorsArg;
		this.lambdaArg = lambdaArg;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
	}

	/**
	 * stateArg holds the IconButtonColors and colorsArg the MutableInteractionSource, the reverse of what the
	 * names suggest.
	 */
	public ParamLambda(Function0 callback, Modifier modifierOrArg, boolean flag, IconButtonColors stateArg, MutableInteractionSource colorsArg, Function2 lambdaArg, int flagsA, int flagsB)
	{
		this.caseIndex = 5;
		this.callback = callback;
		this.modifierOrArg = modifierOrArg;
		this.flag = flag;
		this.stateArg = stateArg;
		this.colorsArg = colorsArg;
		this.lambdaArg = lambdaArg;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
	}
}
