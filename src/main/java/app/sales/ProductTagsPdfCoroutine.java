/*
 * Coroutine body that writes a price tag PDF for the captured items and reports the outcome. A
 * returned URI counts as success: a long toast and onSuccess get the same message, then a chooser
 * is started to view the file. A null URI or any exception leads to a short toast and onError
 * instead. The body never suspends, so it runs to the end in one pass.
 */
package app.sales;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import app.intent.PriceTagPdfUtils;
import app.ui.wrappers.ComposeHelpers;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Generates the product tags PDF, reports the outcome through a toast and the
 * success or error callback, and offers to open the saved file.
 */
public final class ProductTagsPdfCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final List items;
    public final Function1 onSuccess;
    public final Function1 onError;


    public ProductTagsPdfCoroutine(Context context, List items, Function1 onSuccess,
                                   Function1 onError, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.items = items;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    /**
     * Builds a new instance for the given continuation; the first argument is not used.
     */
    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ProductTagsPdfCoroutine(context, items, onSuccess, onError, completion);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        return ((ProductTagsPdfCoroutine) create(o, (Continuation) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        try {
            // generatePdf runs on whatever thread runs this coroutine, and a null result counts as
            // failure rather than an exception.
            Uri pdfUri = PriceTagPdfUtils.generatePdf(context, items);

            if (pdfUri != null) {
                // For example, a sanitized app name of Shop gives the message PDF saved to
                // Downloads/Shop_Tags.
                String successMessage = "PDF saved to Downloads/"
                        + PriceTagPdfUtils.getSanitizedAppName().concat("_Tags");
                Toast.makeText(context, successMessage, Toast.LENGTH_LONG).show();
                onSuccess.invoke(successMessage);

                // Open the PDF
                try {
                    // Errors while opening the file are only logged by this inner catch, so a
                    // saved PDF is still reported as success and onError is not called.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(pdfUri, "application/pdf");
                    // Lets the app picked in the chooser read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(intent, "Open with"));
                } catch (Exception e) {
                    Log.e("GenerateProductTagsPDF", "Error opening PDF: " + e.getMessage(), e);
                }
            } else {
                String errorMessage = "Failed to generate PDF";
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                onError.invoke(errorMessage);
            }
        } catch (Exception e) {
            // This also catches an exception thrown by the success toast or by onSuccess itself;
            // in the latter case both callbacks end up being called.
            String errorMessage = ComposeHelpers.withPrefix("Error: ", e.getMessage());
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
            onError.invoke(errorMessage);
        }

        return Unit.INSTANCE;
    }
}
