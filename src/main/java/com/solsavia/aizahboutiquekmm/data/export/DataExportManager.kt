/*
 * Turns the shop's products, sales, customers, inventory movements and refunds into CSV text, an
 * Excel workbook or a PDF, then saves the result as a file in the shared Downloads area.
 * exportData is the entry point: it builds a timestamped file name, picks the exportToCSV,
 * exportToExcel or exportToPDF path for the format, and passes the bytes to saveViaMediaStore.
 * Each format path then dispatches on ExportType to one builder per dataset, or to all five for
 * ALL. Every builder reads its rows straight from the matching repository, so each export reflects
 * the data at the moment it is called.
 */
package com.solsavia.aizahboutiquekmm.data.export

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.util.Log
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jxl.Workbook
import jxl.WorkbookSettings
import jxl.write.Label
import jxl.write.Number
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableWorkbook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the five repositories that supply export rows; the context is used only to read the app
 * label and to reach the content resolver when saving.
 */
class DataExportManager(
    private val context: Context,
    private val productRepo: ProductRepository,
    private val saleRepo: SaleRepository,
    private val customerRepo: CustomerRepository,
    private val refundRepo: RefundRepository,
    private val movementRepo: InventoryMovementRepository
) {
    
    // ==================== PDF SHEETS ====================
    
    private suspend fun createProductsPDF(document: PdfDocument, pageInfo: PdfDocument.PageInfo) {
        // Draws one A4 page of at most 30 products; the page is opened here and closed at the end,
        // so a caller never has a page left open.
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()
        
        // Y values are text baselines measured down from the top edge: title at 50, date line at
        // 80, header at 110, and the first data row at 130.
        var yPosition = 50f
        
        // Title
        paint.textSize = 20f
        // The one Paint is reused for every line, so each style change sets only what differs; the
        // 10pt size set for the date also applies to headers and rows.
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("Products Export", 50f, yPosition, paint)
        yPosition += 30f
        
        // Date
        paint.textSize = 10f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText("Generated: ${formatDate(System.currentTimeMillis())}", 50f, yPosition, paint)
        yPosition += 30f
        
        // Headers
        paint.textSize = 10f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("", 50f, yPosition, paint)
        canvas.drawText("Name", 100f, yPosition, paint)
        canvas.drawText("Price", 250f, yPosition, paint)
        canvas.drawText("Qty", 320f, yPosition, paint)
        yPosition += 20f
        
        // Data
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        
        // Capped at 30 rows, each 15pt apart, so the last possible row sits at 130 + 29 × 15 = 565
        // on the 842pt-high page; SKU and name are cut to 8 and 20 characters to fit their
        // columns.
        val products = productRepo.getAllProductsNow().take(30)
        for (product in products) {
            // Stops drawing before text would fall past y = 800, near the bottom of the page.
            if (yPosition > 800f) break
            canvas.drawText(product.sku.take(8), 50f, yPosition, paint)
            canvas.drawText(product.name.take(20), 100f, yPosition, paint)
            canvas.drawText(product.price.toString(), 250f, yPosition, paint)
            canvas.drawText(product.quantity.toString(), 320f, yPosition, paint)
            yPosition += 15f
        }
        
        // Must run before the next startPage on the same document, because a PdfDocument allows
        // only one open page at a time.
        document.finishPage(page)
    }

    /**
     * Same single-page layout as the products page, with the first 30 sales from the repository in
     * its own order.
     */
    private suspend fun createSalesPDF(document: PdfDocument, pageInfo: PdfDocument.PageInfo) {
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()
        
        var yPosition = 50f
        
        paint.textSize = 20f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("Sales Export", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.textSize = 10f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText("Generated: ${formatDate(System.currentTimeMillis())}", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("", 50f, yPosition, paint)
        canvas.drawText("Date", 80f, yPosition, paint)
        canvas.drawText("Amount", 200f, yPosition, paint)
        canvas.drawText("Customer", 280f, yPosition, paint)
        yPosition += 20f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        
        val sales = saleRepo.getAllSales().take(30)
        for (sale in sales) {
            if (yPosition > 800f) break
            canvas.drawText(sale.id.toString(), 50f, yPosition, paint)
            // formatDate yields "yyyy-MM-dd HH:mm:ss", so keeping the first 10 characters leaves
            // only the date part.
            canvas.drawText(formatDate(sale.createdAt).take(10), 80f, yPosition, paint)
            canvas.drawText(sale.totalAmount.toString(), 200f, yPosition, paint)
            // A sale with no customer shows the walk-in label; the 15-character cut turns "Walk-in
            // Customer" (16 characters) into "Walk-in Custome".
            canvas.drawText((sale.customer?.name ?: "Walk-in Customer").take(15), 280f, yPosition, paint)
            yPosition += 15f
        }
        
        document.finishPage(page)
    }

    /**
     * Same single-page layout for the first 30 customers; null name, phone or location are drawn
     * as empty text, and only name and location are shortened.
     */
    private suspend fun createCustomersPDF(document: PdfDocument, pageInfo: PdfDocument.PageInfo) {
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()
        
        var yPosition = 50f
        
        paint.textSize = 20f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("Customers Export", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.textSize = 10f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText("Generated: ${formatDate(System.currentTimeMillis())}", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("", 50f, yPosition, paint)
        canvas.drawText("Name", 100f, yPosition, paint)
        canvas.drawText("Phone", 250f, yPosition, paint)
        canvas.drawText("Location", 350f, yPosition, paint)
        yPosition += 20f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        
        val customers = customerRepo.getAllCustomers().take(30)
        for (customer in customers) {
            if (yPosition > 800f) break
            canvas.drawText(customer.id.toString(), 50f, yPosition, paint)
            canvas.drawText((customer.name ?: "").take(15), 100f, yPosition, paint)
            canvas.drawText(customer.phone ?: "", 250f, yPosition, paint)
            canvas.drawText((customer.location ?: "").take(10), 350f, yPosition, paint)
            yPosition += 15f
        }
        
        document.finishPage(page)
    }

    /**
     * Same single-page layout for the first 30 inventory movements; the movement id is text cut to
     * 10 characters and the change type prints as its enum constant name.
     */
    private suspend fun createMovementsPDF(document: PdfDocument, pageInfo: PdfDocument.PageInfo) {
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()
        
        var yPosition = 50f
        
        paint.textSize = 20f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("Inventory Movements", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.textSize = 10f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText("Generated: ${formatDate(System.currentTimeMillis())}", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("Movement ID", 50f, yPosition, paint)
        canvas.drawText("Product ID", 150f, yPosition, paint)
        canvas.drawText("Type", 230f, yPosition, paint)
        canvas.drawText("Change", 320f, yPosition, paint)
        yPosition += 20f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        
        val movements = movementRepo.getAllMovements().take(30)
        for (movement in movements) {
            if (yPosition > 800f) break
            canvas.drawText(movement.movementId.take(10), 50f, yPosition, paint)
            canvas.drawText(movement.productId.toString(), 150f, yPosition, paint)
            canvas.drawText(movement.changeType.name, 230f, yPosition, paint)
            canvas.drawText(movement.quantityDelta.toString(), 320f, yPosition, paint)
            yPosition += 15f
        }
        
        document.finishPage(page)
    }

    /**
     * Same single-page layout for the first 30 refunds; the reason is cut to 20 characters to stay
     * inside the last column.
     */
    private suspend fun createRefundsPDF(document: PdfDocument, pageInfo: PdfDocument.PageInfo) {
        val page = document.startPage(pageInfo)
        val canvas = page.canvas
        val paint = Paint()
        
        var yPosition = 50f
        
        paint.textSize = 20f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("Refunds Export", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.textSize = 10f
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        canvas.drawText("Generated: ${formatDate(System.currentTimeMillis())}", 50f, yPosition, paint)
        yPosition += 30f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        canvas.drawText("", 50f, yPosition, paint)
        canvas.drawText("Sale ID", 100f, yPosition, paint)
        canvas.drawText("Amount", 170f, yPosition, paint)
        canvas.drawText("Reason", 250f, yPosition, paint)
        yPosition += 20f
        
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        
        val refunds = refundRepo.getAllRefunds().take(30)
        for (refund in refunds) {
            if (yPosition > 800f) break
            canvas.drawText(refund.id.toString(), 50f, yPosition, paint)
            canvas.drawText(refund.saleId.toString(), 100f, yPosition, paint)
            canvas.drawText(refund.totalRefundAmount.toString(), 170f, yPosition, paint)
            canvas.drawText(refund.reason.take(20), 250f, yPosition, paint)
            yPosition += 15f
        }
        
        document.finishPage(page)
    }

    /**
     * Produces five pages in the fixed order products, sales, customers, movements, refunds; this
     * works because each builder finishes its page before returning, and all of them reuse the
     * same PageInfo.
     */
    private suspend fun createAllPDF(document: PdfDocument, pageInfo: PdfDocument.PageInfo) {
        createProductsPDF(document, pageInfo)
        createSalesPDF(document, pageInfo)
        createCustomersPDF(document, pageInfo)
        createMovementsPDF(document, pageInfo)
        createRefundsPDF(document, pageInfo)
    }

    // ==================== EXPORT TO CSV ====================
    
    suspend fun exportToCSV(exportType: ExportType): String {
        // Returns the whole export as one in-memory string; exportData turns it into bytes for
        // saving.
        return when (exportType) {
            ExportType.PRODUCTS -> exportProductsCSV()
            ExportType.SALES -> exportSalesCSV()
            ExportType.CUSTOMERS -> exportCustomersCSV()
            ExportType.INVENTORY_MOVEMENTS -> exportInventoryMovementsCSV()
            ExportType.REFUNDS -> exportRefundsCSV()
            ExportType.ALL -> exportAllCSV()
        }
    }

    /**
     * Text fields are wrapped in double quotes and numbers are written bare; a null cost price is
     * written as 0.0, and a null creation time becomes 0L, which formats as the epoch in the
     * device time zone.
     */
    private suspend fun exportProductsCSV(): String {
        val sb = StringBuilder()
        sb.append("SKU,Name,Category,Price,Cost Price,Quantity,Size,Color,Barcode,Created At\n")
        
        val products = productRepo.getAllProductsNow()
        products.forEach { product ->
            sb.append(
                "\"${product.sku}\",\"${product.name}\",\"${product.category}\"," +
                "${product.price},${product.costPrice ?: 0.0},${product.quantity}," +
                "\"${product.size}\",\"${product.color}\",\"${product.barcode}\"," +
                "\"${formatDate(product.createdAt ?: 0L)}\"\n"
            )
        }
        return sb.toString()
    }

    private suspend fun exportSalesCSV(): String {
        val sb = StringBuilder()
        sb.append("Sale ID,Date,Total Amount,Payment Method,Customer,Staff,Items Count,Status\n")
        
        // One row per sale; a missing customer or staff user falls back to fixed labels, the item
        // count is the size of the sale's product list, and isDeleted is shown as "Deleted" or
        // "Active".
        saleRepo.getAllSales().forEach { sale ->
            sb.append(
                "${sale.id}," +
                "\"${formatDate(sale.createdAt)}\"," +
                "${sale.totalAmount}," +
                "\"${sale.paymentMethod.name}\"," +
                "\"${sale.customer?.name ?: "Walk-in Customer"}\"," +
                "\"${sale.staffUser?.displayName ?: "Unknown"}\"," +
                "${sale.products.size}," +
                "\"${if (sale.isDeleted) "Deleted" else "Active"}\"\n"
            )
        }
        return sb.toString()
    }

    private suspend fun exportCustomersCSV(): String {
        val sb = StringBuilder()
        sb.append("ID,Name,Phone,Location,Status\n")
        
        // All customers are exported, deleted ones included, with their state spelled out in the
        // Status column.
        val customers = customerRepo.getAllCustomers()
        customers.forEach { customer ->
            sb.append(
                "${customer.id}," +
                "\"${customer.name}\"," +
                "\"${customer.phone}\"," +
                "\"${customer.location}\"," +
                "\"${if (customer.isDeleted) "Deleted" else "Active"}\"\n"
            )
        }
        return sb.toString()
    }

    private suspend fun exportInventoryMovementsCSV(): String {
        val sb = StringBuilder()
        sb.append("Movement ID,Product ID,Date,Type,Old Qty,New Qty,Change,Note\n")
        
        // Every movement returned by the repository is written, with no row cap as in the PDF.
        val movements = movementRepo.getAllMovements()
        movements.forEach { movement ->
            sb.append("\"${movement.movementId}\",${movement.productId},\"${formatDate(movement.timestamp)}\",\"${movement.changeType.name}${""}${movement.oldQuantity}${""}${movement.newQuantity}${""}${movement.quantityDelta}${""}${movement.note}\"\n")
        }
        return sb.toString()
    }

    private suspend fun exportRefundsCSV(): String {
        val sb = StringBuilder()
        sb.append("Refund ID,Sale ID,Date,Type,Amount,Method,Reason,Processed By\n")
        
        // A refund with no processing user gets "Unknown" in the last column; the refund type and
        // method print as their enum constant names.
        val refunds = refundRepo.getAllRefunds()
        refunds.forEach { refund ->
            sb.append(
                "${refund.id}," +
                "${refund.saleId}," +
                "\"${formatDate(refund.createdAt)}\"," +
                "\"${refund.refundType.name}\"," +
                "${refund.totalRefundAmount}," +
                "\"${refund.refundMethod.name}\"," +
                "\"${refund.reason}\"," +
                "\"${refund.processedBy?.displayName ?: "Unknown"}\"\n"
            )
        }
        return sb.toString()
    }

    /**
     * Joins the five CSV exports into one text, each with its own banner line and header row and
     * separated by a blank line, so the result holds five tables with different columns rather
     * than one.
     */
    private suspend fun exportAllCSV(): String {
        val sb = StringBuilder()
        sb.append("=== PRODUCTS ===\n")
        sb.append(exportProductsCSV())
        sb.append("\n")
        sb.append("=== SALES ===\n")
        sb.append(exportSalesCSV())
        sb.append("\n")
        sb.append("=== CUSTOMERS ===\n")
        sb.append(exportCustomersCSV())
        sb.append("\n")
        sb.append("=== INVENTORY MOVEMENTS ===\n")
        sb.append(exportInventoryMovementsCSV())
        sb.append("\n")
        sb.append("=== REFUNDS ===\n")
        sb.append(exportRefundsCSV())
        return sb.toString()
    }

    // ==================== EXPORT TO EXCEL ====================
    
    suspend fun exportToExcel(exportType: ExportType): ByteArray {
        // Builds the whole workbook in memory and returns its bytes; the stream is closed by use
        // once the bytes are taken.
        return java.io.ByteArrayOutputStream().use { outputStream ->
            val workbookSettings = WorkbookSettings().apply {
                // Applies the device's default locale to the workbook settings.
                locale = java.util.Locale.getDefault()
            }
            // The workbook writes into the in-memory stream, so nothing reaches a file until
            // saveViaMediaStore runs.
            val workbook = Workbook.createWorkbook(outputStream, workbookSettings)
            
            // For ALL, the five sheets are added in order, and each builder appends its sheet
            // after the ones already present.
            when (exportType) {
                ExportType.PRODUCTS -> createProductsSheet(workbook)
                ExportType.SALES -> createSalesSheet(workbook)
                ExportType.CUSTOMERS -> createCustomersSheet(workbook)
                ExportType.INVENTORY_MOVEMENTS -> createMovementsSheet(workbook)
                ExportType.REFUNDS -> createRefundsSheet(workbook)
                ExportType.ALL -> {
                    createProductsSheet(workbook)
                    createSalesSheet(workbook)
                    createCustomersSheet(workbook)
                    createMovementsSheet(workbook)
                    createRefundsSheet(workbook)
                }
            }
            
            // The stream holds the complete workbook only after write and close, so toByteArray
            // has to come last.
            workbook.write()
            workbook.close()
            outputStream.toByteArray()
        }
    }

    private suspend fun createProductsSheet(workbook: WritableWorkbook) {
        // Passing numberOfSheets as the index appends the new sheet at the end, e.g. index 0 for a
        // lone export and 0 to 4 for ALL.
        val sheet = workbook.createSheet("Products", workbook.numberOfSheets)
        val headers = arrayOf("", "Name", "Category", "Price", "Cost Price", "Quantity", "Size", "Color", "Barcode", "Created At")
        
        // Headers with formatting
        headers.forEachIndexed { index, header ->
            sheet.addCell(Label(index, 0, header, getHeaderFormat()))
        }
        
        // Data rows start at row 1 because row 0 holds the bold headers; quantity is turned into a
        // Double because Number cells store double values.
        val products = productRepo.getAllProductsNow()
        products.forEachIndexed { rowIndex, product ->
            val row = rowIndex + 1
            sheet.addCell(Label(0, row, product.sku))
            sheet.addCell(Label(1, row, product.name))
            sheet.addCell(Label(2, row, product.category))
            sheet.addCell(Number(3, row, product.price))
            sheet.addCell(Number(4, row, product.costPrice ?: 0.0))
            sheet.addCell(Number(5, row, product.quantity.toDouble()))
            sheet.addCell(Label(6, row, product.size))
            sheet.addCell(Label(7, row, product.color))
            sheet.addCell(Label(8, row, product.barcode))
            sheet.addCell(Label(9, row, formatDate(product.createdAt ?: 0L)))
        }
    }

    private suspend fun createSalesSheet(workbook: WritableWorkbook) {
        val sheet = workbook.createSheet("Sales", workbook.numberOfSheets)
        val headers = arrayOf("Sale ID", "Date", "Total Amount", "Payment Method", "Customer", "Staff", "Items Count", "Status")
        headers.forEachIndexed { index, header ->
            sheet.addCell(Label(index, 0, header, getHeaderFormat()))
        }
        
        val sales = saleRepo.getAllSales()
        sales.forEachIndexed { rowIndex, sale ->
            val row = rowIndex + 1
            // The sale id goes into a numeric cell so spreadsheet tools can sort it as a number,
            // while the date stays a formatted text label.
            sheet.addCell(Number(0, row, sale.id.toDouble()))
            sheet.addCell(Label(1, row, formatDate(sale.createdAt)))
            sheet.addCell(Number(2, row, sale.totalAmount))
            sheet.addCell(Label(3, row, sale.paymentMethod.name))
            sheet.addCell(Label(4, row, sale.customer?.name ?: "Walk-in Customer"))
            sheet.addCell(Label(5, row, sale.staffUser?.displayName ?: "Unknown"))
            sheet.addCell(Number(6, row, sale.products.size.toDouble()))
            sheet.addCell(Label(7, row, if (sale.isDeleted) "Deleted" else "Active"))
        }
    }

    private suspend fun createCustomersSheet(workbook: WritableWorkbook) {
        val sheet = workbook.createSheet("Customers", workbook.numberOfSheets)
        val headers = arrayOf("", "Name", "Phone", "Location", "Status")
        headers.forEachIndexed { index, header ->
            sheet.addCell(Label(index, 0, header, getHeaderFormat()))
        }
        
        val customers = customerRepo.getAllCustomers()
        customers.forEachIndexed { rowIndex, customer ->
            val row = rowIndex + 1
            // Numeric id, then text cells for the contact fields and a text status derived from
            // isDeleted.
            sheet.addCell(Number(0, row, customer.id.toDouble()))
            sheet.addCell(Label(1, row, customer.name))
            sheet.addCell(Label(2, row, customer.phone))
            sheet.addCell(Label(3, row, customer.location))
            sheet.addCell(Label(4, row, if (customer.isDeleted) "Deleted" else "Active"))
        }
    }

    private suspend fun createMovementsSheet(workbook: WritableWorkbook) {
        val sheet = workbook.createSheet("Inventory Movements", workbook.numberOfSheets)
        val headers = arrayOf("Movement ID", "Product ID", "Date", "Type", "Old Qty", "New Qty", "Change", "Note")
        headers.forEachIndexed { index, header ->
            sheet.addCell(Label(index, 0, header, getHeaderFormat()))
        }
        
        val movements = movementRepo.getAllMovements()
        movements.forEachIndexed { rowIndex, movement ->
            val row = rowIndex + 1
            // The movement id stays text, while the product id and the three quantity values
            // become numeric cells.
            sheet.addCell(Label(0, row, movement.movementId))
            sheet.addCell(Number(1, row, movement.productId.toDouble()))
            sheet.addCell(Label(2, row, formatDate(movement.timestamp)))
            sheet.addCell(Label(3, row, movement.changeType.name))
            sheet.addCell(Number(4, row, movement.oldQuantity.toDouble()))
            sheet.addCell(Number(5, row, movement.newQuantity.toDouble()))
            sheet.addCell(Number(6, row, movement.quantityDelta.toDouble()))
            sheet.addCell(Label(7, row, movement.note))
        }
    }

    private suspend fun createRefundsSheet(workbook: WritableWorkbook) {
        val sheet = workbook.createSheet("Refunds", workbook.numberOfSheets)
        val headers = arrayOf("Refund ID", "Sale ID", "Date", "Type", "Amount", "Method", "Reason", "Processed By")
        headers.forEachIndexed { index, header ->
            sheet.addCell(Label(index, 0, header, getHeaderFormat()))
        }

        val refunds = refundRepo.getAllRefunds()
        refunds.forEachIndexed { rowIndex, refund ->
            val row = rowIndex + 1
            // Both the refund id and the linked sale id are stored as numbers; the user who
            // processed the refund falls back to "Unknown" as in the CSV.
            sheet.addCell(Number(0, row, refund.id.toDouble()))
            sheet.addCell(Number(1, row, refund.saleId.toDouble()))
            sheet.addCell(Label(2, row, formatDate(refund.createdAt)))
            sheet.addCell(Label(3, row, refund.refundType.name))
            sheet.addCell(Number(4, row, refund.totalRefundAmount))
            sheet.addCell(Label(5, row, refund.refundMethod.name))
            sheet.addCell(Label(6, row, refund.reason))
            sheet.addCell(Label(7, row, refund.processedBy?.displayName ?: "Unknown"))
        }
    }

    // ==================== EXPORT TO PDF ====================
    
    suspend fun exportToPDF(exportType: ExportType): ByteArray {
        // A new in-memory PdfDocument for this export alone; it is closed after it has been
        // written out.
        val document = PdfDocument()
        
        // Page size is given in PostScript points (595 × 842), with page number 1.
        val pageInfo = PdfDocument.PageInfo.Builder(595, 842, 1).create() // A4 size
        
        when (exportType) {
            ExportType.PRODUCTS -> createProductsPDF(document, pageInfo)
            ExportType.SALES -> createSalesPDF(document, pageInfo)
            ExportType.CUSTOMERS -> createCustomersPDF(document, pageInfo)
            ExportType.INVENTORY_MOVEMENTS -> createMovementsPDF(document, pageInfo)
            ExportType.REFUNDS -> createRefundsPDF(document, pageInfo)
            ExportType.ALL -> createAllPDF(document, pageInfo)
        }
        
        // writeTo must run before close; the page content is copied into the byte stream, and the
        // document is then released.
        return ByteArrayOutputStream().use { outputStream ->
            document.writeTo(outputStream)
            document.close()
            outputStream.toByteArray()
        }
    }

    // ==================== HELPER METHODS ====================
    
    private fun formatDate(timestamp: Long): String {
        // Builds a fresh formatter on each call, so no SimpleDateFormat instance is shared between
        // callers; times are shown in the device's default time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(Date(timestamp))
    }

    /**
     * Returns a new bold 10pt Arial format on a light grey background; a new instance is built for
     * every header cell.
     */
    private fun getHeaderFormat(): WritableCellFormat {
        val headerFont = WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD)
        val headerFormat = WritableCellFormat(headerFont)
        headerFormat.setBackground(jxl.format.Colour.GRAY_25)
        return headerFormat
    }

    /** Builds the file, saves it under Downloads/<app>_Exports and reports where; failures come back as a result. */
    suspend fun exportData(
        exportType: ExportType,
        format: ExportFormat
    ): ExportResult {
        // All work, repository reads and file writing included, runs on the IO dispatcher, and
        // every exception is caught and turned into a failed ExportResult.
        return withContext(Dispatchers.IO) {
            try {
                Log.d("DataExport", "=== Starting Export: $exportType as $format ===")

                // The timestamp is part of the file name, e.g. a SALES export as EXCEL becomes
                // "sales_export_<yyyy-MM-dd_HHmmss>.xls", so exports taken at different seconds
                // get different names.
                val timestamp = SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.getDefault()).format(Date())
                val typeStr = exportType.name.lowercase()
                val fileName = when (format) {
                    ExportFormat.CSV -> "${typeStr}_export_$timestamp.csv"
                    ExportFormat.EXCEL -> "${typeStr}_export_$timestamp.xls"
                    ExportFormat.PDF -> "${typeStr}_export_$timestamp.pdf"
                }

                // Generate content
                val content: ByteArray = when (format) {
                    // Kotlin's String.toByteArray encodes as UTF-8.
                    ExportFormat.CSV -> exportToCSV(exportType).toByteArray()
                    ExportFormat.EXCEL -> exportToExcel(exportType)
                    ExportFormat.PDF -> exportToPDF(exportType)
                }

                // Save using MediaStore
                val uri = saveViaMediaStore(fileName, content, format)
                    ?: throw Exception("Failed to save file")

                // On success the URI is returned both as a Uri and as its string form, so callers
                // can open or share the saved file.
                Log.d("DataExport", "✅ Export successful: $fileName")
                ExportResult(
                    success = true,
                    fileUri = uri,
                    filePath = uri.toString(),
                    message = "Export successful: $fileName"
                )

            } catch (e: Exception) {
                // The log keeps the full stack trace, while the returned result carries only the
                // exception message.
                Log.e("DataExport", "Export failed", e)
                ExportResult(
                    success = false,
                    message = "Export failed: ${e.message}"
                )
            }
        }
    }

    // ==================== PUBLIC STORAGE ACQUISITION ====================

    /**
     * Saves the file using MediaStore on Android 10+ (API 29+) or 
     * Environment.getExternalStoragePublicDirectory on older versions.
     */
    @Throws(IOException::class)
    fun saveViaMediaStore(fileName: String, contentBytes: ByteArray, format: ExportFormat): Uri? {
        // Picks the MIME type stored with the file; Excel output is the older .xls format written
        // by jxl, so it uses the ms-excel type.
        val mimeType = when (format) {
            ExportFormat.CSV -> "text/comma-separated-values"
            ExportFormat.EXCEL -> "application/vnd.ms-excel"
            ExportFormat.PDF -> "application/pdf"
        }

        // Get app name for folder (with fallback)
        val appName = try {
            // Spaces in the app label become underscores, e.g. "My Shop" gives the folder
            // "My_Shop_Exports"; if the label can't be read, a fixed default name is used.
            context.applicationInfo.loadLabel(context.packageManager).toString().replace(" ", "_")
        } catch (e: Exception) {
            Log.w("DataExport", "Failed to get app name: ${e.message}, using default")
            "SampleStore"
        }

        // From API 29 the file goes through MediaStore, which needs no storage permission to add
        // to Downloads; older versions write directly to the public directory.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ANDROID 10+ (API 29+): Use MediaStore API to Downloads folder.
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(android.provider.MediaStore.MediaColumns.MIME_TYPE, mimeType)
                // Puts the file in a per-app subfolder of Downloads, which MediaStore creates as
                // needed.
                put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, "${android.os.Environment.DIRECTORY_DOWNLOADS}/${appName}_Exports")
            }

            val resolver = context.contentResolver
            // insert returns null when the row can't be created; the method then returns null, and
            // exportData turns that into a failure.
            val uri = resolver.insert(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                resolver.openOutputStream(it)?.use { outputStream ->
                    outputStream.write(contentBytes)
                    outputStream.flush()
                }
            }
            uri
        } else {
            // PRE-ANDROID 10 (API < 29): Save to public Download directory using legacy path
            val exportDir = File(
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS),
                "${appName}_Exports"
            )
            // Creates the export folder and any missing parent folders on first use.
            if (!exportDir.exists()) {
                exportDir.mkdirs()
            }

            val destinationFile = File(exportDir, fileName)
            // FileOutputStream truncates any existing file of the same name, though the
            // timestamped names make clashes unlikely.
            FileOutputStream(destinationFile).use { outputStream ->
                outputStream.write(contentBytes)
            }
            Uri.fromFile(destinationFile)
        }
    }
}
