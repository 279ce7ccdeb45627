/*
 * Compose callback taking (Composer, Int) that reruns one of ten composables chosen by kind. Its
 * inputs are four Object slots, a boolean and two flag ints captured at construction. Each typed
 * constructor fixes its kind and places its arguments into first to fourth in a set order, and the
 * matching case in invoke casts the slots back in that same order. Kinds 0, 7 and 8, and any value
 * above 8, can only come from the general constructor, which takes kind directly.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderPositions;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.components.CustomerFormBottomSheetKt;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ocr.PlatformCameraPreview_androidKt;

import ocr.CameraConfig;

import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class ComposeSlotDispatcher implements Function2 {
   /**
    * Selects the branch in invoke: values 0 to 8 each have their own case, and every other value
    * falls to the RangeSliderState branch.
    */
   public final int kind;
   public final Object third;
   public final Object first;
   public final Object second;
   public final Object fourth;
   /**
    * Passed unchanged as the boolean argument of whichever composable the kind selects.
    */
   public final boolean flag;
   /**
    * Some branches set bit 0 of changed and pass it through updateChangedFlags, while others hand
    * it over as is; changedDefault is always passed unmodified.
    */
   public final int changed;
   public final int changedDefault;

    /**
     * The caller must order first to fourth the way the chosen case casts them; for example, kind
     * 0 expects CustomerProfile, List, Function0, Function3. A mismatch throws ClassCastException
     * only when invoke runs.
     */
    public ComposeSlotDispatcher(Object first, Object second, Object third, Object fourth, boolean flag, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flag = flag;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Kind 5 stores the label in fourth, the modifier in first, the interaction source in second
     * and the content in third, which are the slots case 5 reads.
     */
    public ComposeSlotDispatcher(Function3 label, Modifier modifier, MutableInteractionSource interactionSource, boolean flag, Function2 content, int changed, int changedDefault){
        this.kind = 5;
        this.fourth = label;
        this.first = modifier;
        this.second = interactionSource;
        this.flag = flag;
        this.third = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Kind 4 stores onClick in third, the icon in first, the text in second and the modifier in
     * fourth.
     */
    public ComposeSlotDispatcher(Function0 onClick, ImageVector icon, String text, Modifier modifier, boolean flag, int changed, int changedDefault){
        this.kind = 4;
        this.third = onClick;
        this.first = icon;
        this.second = text;
        this.fourth = modifier;
        this.flag = flag;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Kind 6 stores the drawer content, modifier, drawer state and content in first to fourth, in
     * argument order.
     */
    public ComposeSlotDispatcher(Function2 drawerContent, Modifier modifier, DrawerState drawerState, boolean flag, Function2 content, int changed, int changedDefault){
        this.kind = 6;
        this.first = drawerContent;
        this.second = modifier;
        this.third = drawerState;
        this.flag = flag;
        this.fourth = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Kind 3 stores the config in second and the skuSet in fourth, the reverse of kind 2, where
     * second holds the set.
     */
    public ComposeSlotDispatcher(Function1 onResult, Function0 onClose, boolean flag, CameraConfig config, Set skuSet, int changed, int changedDefault){
        this.kind = 3;
        this.first = onResult;
        this.third = onClose;
        this.flag = flag;
        this.second = config;
        this.fourth = skuSet;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Kind 1 keeps the description in fourth and onClick in third, so their slots differ from the
     * argument order.
     */
    public ComposeSlotDispatcher(ImageVector icon, String title, String description, Function0 onClick, boolean flag, int changed, int changedDefault){
        this.kind = 1;
        this.first = icon;
        this.second = title;
        this.fourth = description;
        this.third = onClick;
        this.flag = flag;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    /**
     * Kind 2 stores the skuSet in second and onAction in fourth, with onClose in third as in kind
     * 3.
     */
    public ComposeSlotDispatcher(Function1 onResult, Function0 onClose, Set skuSet, boolean flag, Function0 onAction, int changed, int changedDefault){
        this.kind = 2;
        this.first = onResult;
        this.third = onClose;
        this.second = skuSet;
        this.flag = flag;
        this.fourth = onAction;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Cases 0, 2, 3, 5, 6 and 8 set bit 0 of changed, so 4 becomes 5, pass it through
        // updateChangedFlags and return Unit. Cases 4, 7 and the default instead hand the raw
        // flags plus the Int from p2 to a library helper and return its result.
        switch(kind) {
            case 0:{
                CustomerProfile profile = (CustomerProfile)first;
                List items = (List)second;
                Function0 onDismiss = (Function0)third;
                Function3 content = (Function3)fourth;
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CustomerFormBottomSheetKt.CustomerFormBottomSheet(profile, items, onDismiss, content, flag, composer, updateChangedFlags, changedDefault);
                return Unit.INSTANCE;
            }
            case 1:{
                ImageVector icon = (ImageVector)first;
                String title = (String)second;
                String description = (String)fourth;
                Function0 onClick = (Function0)third;
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // Unlike the other branches that return Unit, this one passes changed to the
                // export card unaltered and only unboxes p2.
                ExportDataScreenKt.recomposeExportOptionCard(icon, title, description, onClick, flag, composer, changed, changedDefault);
                return Unit.INSTANCE;
            }
            case 2:{
                Function1 onResult = (Function1)first;
                Function0 onClose = (Function0)third;
                Set skuSet = (Set)second;
                Function0 onAction = (Function0)fourth;
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NewSaleScreenKt.OcrSkuScanScreen(onResult, onClose, skuSet, flag, onAction, composer, updateChangedFlags, changedDefault);
                return Unit.INSTANCE;
            }
            case 3:{
                Function1 onResult = (Function1)first;
                Function0 onClose = (Function0)third;
                CameraConfig config = (CameraConfig)second;
                Set skuSet = (Set)fourth;
                Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PlatformCameraPreview_androidKt.PlatformCameraPreview(onResult, onClose, flag, config, skuSet, composer, updateChangedFlags, changedDefault);
                return Unit.INSTANCE;
            }
            case 4:{
                Function0 onClick = (Function0)third;
                ImageVector icon = (ImageVector)first;
                String text = (String)second;
                Modifier modifier = (Modifier)fourth;
                Composer composer = (Composer)p1;
                int intValue = (Integer)p2;
                // Returns whatever DatePickerKt.e returns rather than Unit; the Int from p2
                // follows the Composer.
                return DatePickerKt.e(onClick, icon, text, modifier, flag, changed, changedDefault, composer, intValue);
            }case 5:{
                Function3 label = (Function3)fourth;
                Modifier modifier = (Modifier)first;
                MutableInteractionSource interactionSource = (MutableInteractionSource)second;
                Function2 content = (Function2)third;
                Composer composer = (Composer)p1;
                int intValue = (Integer)p2;
                LabelKt.Label(label, modifier, interactionSource, flag, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedDefault); return kotlin.Unit.INSTANCE;
            }case 6:{
                Function2 drawerContent = (Function2)first;
                Modifier modifier = (Modifier)second;
                DrawerState drawerState = (DrawerState)third;
                Function2 content = (Function2)fourth;
                Composer composer = (Composer)p1;
                int intValue = (Integer)p2;
                NavigationDrawerKt.DismissibleNavigationDrawer(drawerContent, modifier, drawerState, flag, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedDefault); return kotlin.Unit.INSTANCE;
            }case 7:{
                SliderDefaults defaults = (SliderDefaults)first;
                SliderState state = (SliderState)second;
                Modifier modifier = (Modifier)third;
                SliderColors colors = (SliderColors)fourth;
                Composer composer = (Composer)p1;
                int intValue = (Integer)p2;
                return SliderDefaults.f(defaults, state, modifier, colors, flag, changed, changedDefault, composer, intValue);
            }case 8 :{
                // Calls Track on the SliderDefaults instance held in first, taking the
                // SliderPositions from second.
                SliderDefaults defaults = (SliderDefaults)first;
                SliderPositions positions = (SliderPositions)second;
                Modifier modifier = (Modifier)third;
                SliderColors colors = (SliderColors)fourth;
                Composer composer = (Composer)p1;
                int intValue = (Integer)p2;
                (defaults).Track(positions, modifier, colors, flag, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedDefault); return kotlin.Unit.INSTANCE;
            }default:{
                // Covers kind 9 and any other value outside 0 to 8, including negatives; second
                // must hold a RangeSliderState.
                SliderDefaults defaults = (SliderDefaults)first;
                RangeSliderState state = (RangeSliderState)second;
                Modifier modifier = (Modifier)third;
                SliderColors colors = (SliderColors)fourth;
                Composer composer = (Composer)p1;
                int intValue = (Integer)p2;
                return SliderDefaults.u(defaults, state, modifier, colors, flag, changed, changedDefault, composer, intValue);
            }

        }
    }
}
