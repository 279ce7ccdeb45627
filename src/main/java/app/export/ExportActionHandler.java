/*
 * Runs one export choice from the export screen's dialog. Invoking it hides the dialog through the
 * state held in key, then starts a coroutine in the captured scope that performs a PDF, CSV or
 * Excel export. All three action objects receive the same manager, Context and two states, so only
 * the selector decides the format.
 */
package app.export;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.export.DataExportManager;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;

import kotlin.Unit;

/* Hides the export dialog and launches the export selected by value. */
public final class ExportActionHandler implements Function0 {
    /**
     * 0 selects PDF, 1 selects CSV, and every other value selects Excel.
     */
    public final int value;
    public final CoroutineScope context;
    public final MutableState key;
    public final DataExportManager callback;
    public final Context provider;
    public final MutableState content;
    public final MutableState pdfGenerator;

    /**
     * Parameters arrive in a different order from the fields: context receives the coroutine scope
     * and provider receives the Android Context.
     */
    public ExportActionHandler(CoroutineScope coroutineScope, MutableState mutableState, DataExportManager dataExportManager, Context context, MutableState mutableState2, MutableState mutableState3, int value) {
        this.value = value;
        this.context = coroutineScope;
        this.key = mutableState;
        this.callback = dataExportManager;
        this.provider = context;
        this.content = mutableState2;
        this.pdfGenerator = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.value) {
            case 0:
                {
                    // In every branch the dialog is hidden before the action is handed to BuildersKt.launch.
                    ExportDataScreenKt.setDialogVisible(this.key, false);
                    ExportPdfAction pdfAction = new ExportPdfAction(this.callback, this.provider, this.content, this.pdfGenerator, null);
                    // launch does not wait for the action, so invoke returns Unit while the export
                    // is still pending or running.
                    BuildersKt.launch(this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, pdfAction);
                    break;
                }
            case 1:
                {
                    ExportDataScreenKt.setDialogVisible(this.key, false);
                    ExportCsvAction csvAction = new ExportCsvAction(this.callback, this.provider, this.content, this.pdfGenerator, null);
                    BuildersKt.launch(this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, csvAction);
                    break;
                }
            // Any selector other than 0 or 1, such as 2 or -1, starts the Excel export.
            default:
                {
                    ExportDataScreenKt.setDialogVisible(this.key, false);
                    ExportExcelAction excelAction = new ExportExcelAction(this.callback, this.provider, this.content, this.pdfGenerator, null);
                    BuildersKt.launch(this.context, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, excelAction);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
