package app.export;

import H4.a_2;

import T4.B_2;
import T4.z_2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.export.DataExportManager;
import com.solsavia.aizahboutiquekmm.presentation.export.ExportDataScreenKt;

import s4.L_2;

/* Hides the export dialog and launches the export selected by value. */
public final class ExportActionHandler implements a_2 {
    public final int value;
    /**
     * The coroutine scope is stored in context and the Android Context in provider; callback holds
     * the export manager.
     */
    public final z_2 context;
    public final MutableState key;
    public final DataExportManager callback;
    public final Context provider;
    public final MutableState content;
    public final MutableState pdfGenerator;

    /**
     * value is the last parameter, after the two state holders that are passed on to every export
     * action.
     */
    public ExportActionHandler(z_2 coroutineScope, MutableState mutableState, DataExportManager dataExportManager, Context context, MutableState mutableState2, MutableState mutableState3, int value) {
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
        // 0 selects PDF, 1 selects CSV and any other value selects Excel.
        switch (this.value) {
            case 0:
                {
                    // In every branch the dialog is hidden before the action is handed to B_2.x.
                    ExportDataScreenKt.setDialogVisible(this.key, false);
                    ExportPdfAction pdfAction = new ExportPdfAction(this.callback, this.provider, this.content, this.pdfGenerator, null);
                    B_2.x(this.context, null, pdfAction, 3);
                    break;
                }
            case 1:
                {
                    ExportDataScreenKt.setDialogVisible(this.key, false);
                    ExportCsvAction csvAction = new ExportCsvAction(this.callback, this.provider, this.content, this.pdfGenerator, null);
                    B_2.x(this.context, null, csvAction, 3);
                    break;
                }
            default:
                {
                    ExportDataScreenKt.setDialogVisible(this.key, false);
                    ExportExcelAction excelAction = new ExportExcelAction(this.callback, this.provider, this.content, this.pdfGenerator, null);
                    B_2.x(this.context, null, excelAction, 3);
                    break;
                }
        }
        return L_2.a;
    }
}
