/*
 * Packs a composable call and its two arguments into one Function2 so Compose can restart it.
 * invoke receives the Composer and a changed-flags Integer, switches on lambdaId, casts first and
 * second to the types that id expects, and calls the matching composable with the captured flags.
 * Ids 0 to 10, 18 and the default return EmptyResult.VALUE. Ids 11 to 14, 16 and 17 return
 * kotlin.Unit.INSTANCE, and id 15 returns whatever ComposableLambdaNImpl.a returns. Any id outside
 * 0 to 18 draws a Canvas.
 */
package app.ui.wrappers;

import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.text.AnnotatedStringResolveInlineContentKt;
import androidx.compose.foundation.text.ContextMenu_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;

import com.solsavia.aizahboutiquekmm.domain.model.BackupFrequency;
import com.solsavia.aizahboutiquekmm.domain.model.Lead;
import com.solsavia.aizahboutiquekmm.domain.model.MovementType;
import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.backup.ScheduleBackupScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.components.BottomNavBarKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.HeavyTrafficScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.LeadsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ManualSaleComponentsKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.StockScreenKt;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import menu.DropdownItems;
import menu.DropdownState;

import org.koin.compose.KoinApplicationKt;
import org.koin.compose.scope.KoinScopeKt;
import org.koin.core.KoinApplication;
import org.koin.core.scope.Scope;

import shared.EmptyResult;
import shared.ValuePair;

import textfield.TextFieldCursorState;

// Restartable composable content; lambdaId selects which composable is invoked again with the captured arguments.
public final class ComposableContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; fixed at construction and never changed.
     */
    public final int lambdaId;
    /**
     * Untyped captured arguments: the creator must pair them with a lambdaId whose casts in invoke
     * match, or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * Changed-flags value captured at construction and passed on, either directly or through
     * updateChangedFlags, on each invoke.
     */
    public final int flags;

    /**
     * The last argument is the id and the third is the flags, the reverse of the field order.
     */
    public ComposableContentLambda(Object obj, Object obj2, int i, int i2) {
        this.lambdaId = i2;
        this.first = obj;
        this.second = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Shared result for branches whose composable has no value to pass back.
        EmptyResult done = EmptyResult.VALUE;
        // The switch runs on every restart; no branch builds new state, each only replays its call
        // with the captured pair.
        switch (this.lambdaId) {
            case 0: {
                ContextMenuScope scope = (ContextMenuScope) this.first;
                ContextMenuColors colors = (ContextMenuColors) this.second;
                // The changed argument is then unboxed only to enforce its type: a non-Integer
                // throws ClassCastException and null throws NullPointerException, while the value
                // itself is ignored in favour of flags.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // ORing 1 into flags before updateChangedFlags sets the low force bit, so the
                // restarted composable does not skip. Ids 0, 2, 3, 5, 7 to 13, 16 to 18 and the
                // default do the same.
                scope.Content$foundation_release(colors, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 1: {
                String text = (String) this.first;
                ImageVector vector = (ImageVector) this.second;
                // The getClass call that follows keeps only the cast and the null check; the
                // Integer is never read.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Ids 1, 4 and 6 pass flags unchanged, with neither the force bit nor
                // updateChangedFlags applied.
                UserProfileScreenKt.iconLabelContent(text, vector, composer, this.flags);
                return done;
            }
            case 2: {
                AnnotatedString string = (AnnotatedString) this.first;
                List list = (List) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ValuePair emptyContent = AnnotatedStringResolveInlineContentKt.a;
                AnnotatedStringResolveInlineContentKt.InlineChildren(string, list, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 3: {
                TextFieldCursorState state = (TextFieldCursorState) this.first;
                Function2 content = (Function2) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ContextMenu_androidKt.ContextMenuArea(state, content, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 4: {
                BackupFrequency frequency = (BackupFrequency) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ScheduleBackupScreenKt.frequencyOptionContent(frequency, callback, composer, this.flags);
                return done;
            }
            case 5: {
                String route = (String) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                List items = BottomNavBarKt.navItems;
                BottomNavBarKt.BottomNavBar(route, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 6: {
                DropdownState state = (DropdownState) this.first;
                DropdownItems items = (DropdownItems) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                DefaultTextContextMenuDropdownProvider_androidKt.c(state, items, composer, this.flags);
                return done;
            }
            case 7: {
                Function1 firstCallback = (Function1) this.first;
                Function1 secondCallback = (Function1) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                HeavyTrafficScreenKt.HeavyTrafficScreen(firstCallback, secondCallback, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 8: {
                Lead lead = (Lead) this.first;
                Function0 action = (Function0) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                LeadsScreenKt.LeadCardWithCustomerFetch(lead, action, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 9: {
                Function0 action = (Function0) this.first;
                Function4 itemAction = (Function4) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ManualSaleComponentsKt.AddManualItemDialog(action, itemAction, composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 10: {
                MovementType type = (MovementType) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                StockScreenKt.DropdownMenuBox(type, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            case 11:
                // Ids 11 to 13 cast first to a single ProvidedValue, an array of them, or a
                // CompositionLocalContext, which picks the matching CompositionLocalProvider
                // overload, and they return Unit rather than EmptyResult.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) this.first, (Function2) this.second, (Composer) composerObject, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return kotlin.Unit.INSTANCE;
            case 12:
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) this.first, (Function2) this.second, (Composer) composerObject, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return kotlin.Unit.INSTANCE;
            case 13:
                CompositionLocalKt.CompositionLocalProvider((CompositionLocalContext) this.first, (Function2) this.second, (Composer) composerObject, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return kotlin.Unit.INSTANCE;
            // Here 1 is ORed after updateChangedFlags rather than before, and second is passed as
            // the wrapped lambda's own argument.
            case 14:
                ((ComposableLambdaImpl) this.first).invoke(this.second, (Composer) composerObject, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1); return kotlin.Unit.INSTANCE;
            case 15:
                // Pairs with the array constructor: passes changedObject as an Integer without
                // unboxing it and returns whatever ComposableLambdaNImpl.a returns.
                return ComposableLambdaNImpl.a((Object[]) this.first, this.flags, (ComposableLambdaNImpl) this.second, (Composer) composerObject, (Integer) changedObject);
            case 16:
                // Ids 16 and 17 wrap the content in a Koin isolated context or a Koin scope
                // respectively.
                KoinApplicationKt.KoinIsolatedContext((KoinApplication) this.first, (Function2) this.second, (Composer) composerObject, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return kotlin.Unit.INSTANCE;
            case 17:
                KoinScopeKt.OnKoinScope((Scope) this.first, (Function2) this.second, (Composer) composerObject, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)); return kotlin.Unit.INSTANCE;
            case 18: {
                Transition transition = (Transition) this.first;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // second is passed untyped as the target state for animateTo.
                transition.animateTo$animation_core(this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
            // Catches every id not matched above, negatives included, and draws a Canvas with the
            // captured modifier and draw callback.
            default: {
                Modifier modifier = (Modifier) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                CanvasKt.Canvas(modifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return done;
            }
        }
    }

    /**
     * Builds an id-15 instance around an argument array and a ComposableLambdaNImpl; first holds
     * the array and second holds the lambda.
     */
    public ComposableContentLambda(Object[] objArr, int i, ComposableLambdaNImpl lambda) {
        this.lambdaId = 15;
        this.first = objArr;
        this.flags = i;
        this.second = lambda;
    }
}
