/*
 * Holds the captured arguments for one of three screen bodies, the export dialog, the all-sales
 * list or the manual sale form, and renders that body when invoked with a Composer and changed
 * flags. Each constructor fixes the selector and fills the shared untyped fields, and invoke casts
 * the fields back according to that selector. Because the fields are reused across the three
 * bodies, their names say nothing reliable about their contents in a given case.
 */
package app.export;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.solsavia.aizahboutiquekmm.data.export.DataExportManager;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ManualSaleComponentsKt;

import java.util.List;

/* Screen content lambda; the constructor used decides which screen content is invoked. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Only ever 0, 1 or 2, since each of the three constructors sets one of these and the field is
     * final.
     */
    public final int value;
    /**
     * Fields hold different types for each value. key is a coroutine scope, a List or an Function4
     * function. provider and format hold the export manager and Context in case 0, but States in
     * case 1.
     */
    public final Object key;
    public final MutableState content;
    /**
     * Declared as State, but cases 0 and 2 cast it to MutableState, so those constructors take
     * only MutableState for it.
     */
    public final State pdfGenerator;
    /**
     * Holds a MutableState in cases 0 and 2 and the Function0 action in case 1.
     */
    public final Object excelGenerator;
    public final Object provider;
    public final Object format;

    /**
     * Sets selector 2 for the manual sale form; its parameters are in the same order that invoke
     * passes them to manualSaleFormContent.
     */
    public ScreenContentLambda(Function4 key, MutableState content, MutableState pdfGenerator, MutableState excelGenerator, MutableState provider, MutableState format) {
        this.value = 2;
        this.key = key;
        this.content = content;
        this.pdfGenerator = pdfGenerator;
        this.excelGenerator = excelGenerator;
        this.provider = provider;
        this.format = format;
    }

    /**
     * Each case rebuilds the exact argument list its constructor captured, then appends the
     * Composer and the unboxed flags.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.value) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.key;
                    DataExportManager dataExportManager = (DataExportManager) this.provider;
                    Context context = (Context) this.format;
                    MutableState mutableState = (MutableState) this.pdfGenerator;
                    MutableState mutableState2 = (MutableState) this.excelGenerator;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ExportDataScreenKt.exportDialogContent(coroutineScope, dataExportManager, context, this.content, mutableState, mutableState2, composer, changed);
                }
            case 1:
                {
                    List list = (List) this.key;
                    State state = (State) this.provider;
                    State state2 = (State) this.format;
                    Function0 action = (Function0) this.excelGenerator;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return AllSalesScreenKt.salesListContent(list, state, this.content, state2, this.pdfGenerator, action, composer, changed);
                }
            // Only the manual sale form constructor leads here.
            default:
                {
                    Function4 function = (Function4) this.key;
                    MutableState mutableState = (MutableState) this.pdfGenerator;
                    MutableState mutableState2 = (MutableState) this.excelGenerator;
                    MutableState mutableState3 = (MutableState) this.provider;
                    MutableState mutableState4 = (MutableState) this.format;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return ManualSaleComponentsKt.manualSaleFormContent(function, this.content, mutableState, mutableState2, mutableState3, mutableState4, composer, changed);
                }
        }
    }

    /**
     * Selector 0, the export dialog; the parameter order matches the argument order of
     * exportDialogContent.
     */
    public ScreenContentLambda(CoroutineScope key, DataExportManager provider, Context format, MutableState content, MutableState pdfGenerator, MutableState excelGenerator) {
        this.value = 0;
        this.key = key;
        this.provider = provider;
        this.format = format;
        this.content = content;
        this.pdfGenerator = pdfGenerator;
        this.excelGenerator = excelGenerator;
    }

    /**
     * Selector 1, the sales list; the parameter order matches the arguments of salesListContent,
     * and content is the only MutableState among them.
     */
    public ScreenContentLambda(List key, State provider, MutableState content, State format, State pdfGenerator, Function0 excelGenerator) {
        this.value = 1;
        this.key = key;
        this.provider = provider;
        this.content = content;
        this.format = format;
        this.pdfGenerator = pdfGenerator;
        this.excelGenerator = excelGenerator;
    }
}
