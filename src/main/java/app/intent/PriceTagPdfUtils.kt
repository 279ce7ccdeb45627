package app.intent

import android.content.ContentValues
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.sales.TagData
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * The price tags PDF: A4 pages of tags, three across and eight down, each with the product name,
 * SKU, size, sale price and cost code, saved to Downloads/<app name>_Tags.
 */
object PriceTagPdfUtils {
    private const val PAGE_WIDTH = 595
    private const val PAGE_HEIGHT = 842
    private const val COLUMNS = 3
    private const val ROWS = 8
    private const val MARGIN = 20f

    private var appName = "AizahBoutique"

    /** The app's name with spaces replaced, as the folder of the saved tags is named. */
    @JvmStatic
    fun getSanitizedAppName(): String = appName

    /** Draws [tags] into a PDF and saves it; returns its Uri, or null when it could not be saved. */
    @JvmStatic
    fun generatePdf(context: Context, tags: List<TagData>): Uri? {
        appName = context.applicationInfo.loadLabel(context.packageManager).toString().replace(" ", "_")
        val document = PdfDocument()
        val tagWidth = (PAGE_WIDTH - 2 * MARGIN) / COLUMNS
        val tagHeight = (PAGE_HEIGHT - 2 * MARGIN) / ROWS
        val border = Paint().apply { style = Paint.Style.STROKE; strokeWidth = 1f }
        val bold = Paint().apply { textSize = 12f; typeface = Typeface.DEFAULT_BOLD }
        val text = Paint().apply { textSize = 10f }
        tags.chunked(COLUMNS * ROWS).forEachIndexed { pageIndex, pageTags ->
            val page = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, pageIndex + 1).create())
            val canvas = page.canvas
            pageTags.forEachIndexed { i, tag ->
                val left = MARGIN + (i % COLUMNS) * tagWidth
                val top = MARGIN + (i / COLUMNS) * tagHeight
                canvas.drawRect(left, top, left + tagWidth - 4, top + tagHeight - 4, border)
                canvas.drawText(tag.name.take(28), left + 6, top + 18, bold)
                canvas.drawText("SKU: ${tag.sku}", left + 6, top + 36, text)
                canvas.drawText("Size: ${tag.size}", left + 6, top + 52, text)
                canvas.drawText("Price: ${String.format(Locale.US, "%.2f", tag.salePrice)}", left + 6, top + 70, bold)
                canvas.drawText(tag.costCode, left + 6, top + 88, text)
            }
            document.finishPage(page)
        }
        return try {
            val fileName = "Tags_${System.currentTimeMillis()}.pdf"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DOWNLOADS}/${appName}_Tags")
                }
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                uri?.let { resolver.openOutputStream(it)?.use { out -> document.writeTo(out) } }
                uri
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "${appName}_Tags")
                dir.mkdirs()
                val file = File(dir, fileName)
                FileOutputStream(file).use { document.writeTo(it) }
                Uri.fromFile(file)
            }
        } catch (e: Exception) {
            null
        } finally {
            document.close()
        }
    }
}
