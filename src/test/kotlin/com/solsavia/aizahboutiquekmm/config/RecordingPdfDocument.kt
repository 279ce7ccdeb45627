package com.solsavia.aizahboutiquekmm.config

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.OutputStream

/**
 * The host's PDF writer, which Robolectric lacks (PdfDocument is native code there and reports
 * "document is closed!"): pages get a canvas that keeps the texts drawn on it, and writeTo writes
 * a PDF header and those texts, page by page, so a test can read what the tags hold.
 */
@Implements(PdfDocument::class)
class RecordingPdfDocument {
    private val pages = mutableListOf<MutableList<String>>()

    @Implementation
    protected fun __constructor__() {}

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val texts = mutableListOf<String>().also { pages += it }
        val canvas = object : Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts += text }
        }
        return PdfDocument.Page::class.java
            .getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }
            .newInstance(canvas, info)
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    protected fun writeTo(out: OutputStream) {
        out.write(("%PDF-1.4\n" + pages.joinToString("\n%page\n") { it.joinToString("\n") }).toByteArray())
    }

    @Implementation
    protected fun close() {}
}
