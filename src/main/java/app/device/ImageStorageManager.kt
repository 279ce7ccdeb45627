package app.device

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.graphics.scale
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Manages saving product images to persistent external storage
 * Images are compressed before saving to reduce file size
 */
class ImageStorageManager(private val application: Application) {

    /**
     * Checks if directory exists and is writable
     */
    private fun isWritable(directory: File?): Boolean {
        // Any exception from these checks counts as not writable.
        return try {
            directory != null && directory.exists() && directory.canWrite()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Attempts to find external removable storage (SD card) and its writable directory.
     * 
     * @return File object representing the writable directory, or null if not found
     */
    private fun findRemovableStorage(): File? {
        return try {
            // Method 1: Use getExternalFilesDirs to find removable storage
            val externalDirs = application.getExternalFilesDirs(null)
            // Index 0 is primary shared storage, so only later entries can be removable volumes.
            // Entries may be null when a volume is unavailable.
            if (externalDirs.size > 1) {
                for (i in 1 until externalDirs.size) {
                    val dir = externalDirs[i]
                    if (dir != null) {
                        val state = Environment.getExternalStorageState(dir)
                        if (state == Environment.MEDIA_MOUNTED) {
                            // Extract writable path using helper function
                            val writablePath = storageDirFromPath(dir.absolutePath)
                            // The app-specific directory is mapped up to its volume root. For
                            // example, /storage/XXXX-XXXX/Android/data/... becomes
                            // /storage/XXXX-XXXX.
                            if (writablePath != null && isWritable(writablePath)) {
                                Log.d("ImageStorageManager", "Found removable storage at: ${writablePath.absolutePath}")
                                // This returns from findRemovableStorage itself, so the first
                                // usable volume wins.
                                return writablePath
                            }
                        }
                    }
                }
            }
            
            // Method 2: Scan /storage directory for SD card (fallback)
            val storageDir = File("/storage")
            if (storageDir.exists() && storageDir.isDirectory) {
                // Only the first directory the filter accepts is tried. If it is not writable the
                // method returns null. The return inside let exits the whole function.
                storageDir.listFiles(SdCardDirFilter())
                    ?.firstOrNull()
                    ?.let { sdCardDir ->
                        if (isWritable(sdCardDir)) {
                            Log.d("ImageStorageManager", "Found SD card via /storage: ${sdCardDir.absolutePath}")
                            return sdCardDir
                        }
                    }
            }
            
            null
        } catch (e: Exception) {
            Log.w("ImageStorageManager", "Error detecting removable storage: ${e.message}")
            null
        }
    }

    /**
     * Compresses image while maintaining reasonable quality.
     * Resizes so the longest side is at most 1200px and lowers JPEG quality until
     * the result is smaller than the original and at most 500KB.
     * Falls back to a smaller resize if quality reduction does not shrink the image.
     * Returns the original bytes if decoding or compression fails.
     */
    private fun compressForUpload(imageBytes: ByteArray): ByteArray {
        val originalSize = imageBytes.size
        return try {
            // Decode bitmap from bytes
            val originalBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // decodeByteArray returns null for data it cannot decode, including an empty array.
            // The input is then returned unchanged.
            if (originalBitmap == null) {
                Log.e("ImageStorageManager", "Failed to decode original bitmap")
                return imageBytes // Return original if decode fails
            }
            
            val originalWidth = originalBitmap.width
            val originalHeight = originalBitmap.height
            
            // Calculate target dimensions (max 1200 on the longest side)
            val maxDimension = 1200
            val needsResize = originalWidth > maxDimension || originalHeight > maxDimension
            // 4000x3000 gives scaleFactor 0.3 and a 1200x900 target. 800x600 is kept as is.
            val scaleFactor = if (needsResize) {
                maxDimension.toFloat() / maxOf(originalWidth, originalHeight)
            } else 1.0f
            
            // toInt truncates any fractional pixel.
            val targetWidth = if (needsResize) (originalWidth * scaleFactor).toInt() else originalWidth
            val targetHeight = if (needsResize) (originalHeight * scaleFactor).toInt() else originalHeight
            
            // Resize bitmap if needed (only if dimensions changed)
            val resizedBitmap = if (targetWidth != originalWidth || targetHeight != originalHeight) {
                originalBitmap.scale(targetWidth, targetHeight, filter = true)
            } else {
                originalBitmap
            }
            
            // Start at 85% quality and reduce incrementally until under the size limit
            var quality = 85
            var compressedBytes: ByteArray
            val maxSizeBytes = 500 * 1024 // 500KB max
            var attemptCount = 0
            val maxAttempts = 6
            
            // Tries qualities 85, 80, 75, 70, 65 and 60. The quality floor and maxAttempts both
            // end the loop after the sixth try. It stops early only when the result is smaller
            // than the input and at most 500KB.
            do {
                compressedBytes = compressToJpeg(resizedBitmap, quality)
                attemptCount++
                
                Log.d("ImageStorageManager", "Compression attempt $attemptCount: quality=$quality, size=${compressedBytes.size / 1024}KB")
                
                // The percentage below divides by originalSize only after the result was smaller,
                // so originalSize is above zero there.
                if (compressedBytes.size < originalSize && compressedBytes.size <= maxSizeBytes) {
                    Log.d("ImageStorageManager", "Compression successful: ${originalSize / 1024}KB -> ${compressedBytes.size / 1024}KB (${100 - compressedBytes.size * 100 / originalSize}% reduction)")
                    break
                }
                
                quality -= 5 // Reduce quality by 5 each iteration
            } while (quality >= 60 && attemptCount < maxAttempts) // Don't go below 60 quality
            
            // If quality reduction did not make the image smaller, reduce dimensions
            if (compressedBytes.size >= originalSize) {
                Log.w("ImageStorageManager", "Quality reduction not sufficient, trying dimension reduction")
                // Each side is cut to 70% and raised to at least 400 on its own, so the aspect
                // ratio can change: 1200x300 becomes 840x400. Scaling starts from originalBitmap,
                // not resizedBitmap.
                val reducedWidth = (targetWidth * 0.7).toInt().coerceAtLeast(400)
                val reducedHeight = (targetHeight * 0.7).toInt().coerceAtLeast(400)
                val reducedBitmap = originalBitmap.scale(reducedWidth, reducedHeight, filter = true)
                compressedBytes = compressToJpeg(reducedBitmap, 85)
                Log.d("ImageStorageManager", "Dimension reduction result: ${originalSize / 1024}KB -> ${compressedBytes.size / 1024}KB")
                
                // Each bitmap is recycled only after its last compress call.
                reducedBitmap.recycle()
                if (resizedBitmap !== originalBitmap) {
                    resizedBitmap.recycle()
                }
                originalBitmap.recycle()
                
                // If the smaller dimensions still do not shrink the file, the original bytes are
                // kept.
                return if (compressedBytes.size < originalSize) compressedBytes else imageBytes
            }
            
            // Recycle intermediate bitmaps
            if (resizedBitmap !== originalBitmap) {
                resizedBitmap.recycle()
            }
            originalBitmap.recycle()
            
            compressedBytes
        } catch (e: Exception) {
            Log.e("ImageStorageManager", "Error compressing image", e)
            // Return original if compression fails
            imageBytes
        }
    }

    /**
     * Saves product image bytes to persistent storage.
     * Images are compressed before saving.
     * Falls back to app-private storage if shared storage fails.
     * 
     * @throws IllegalStateException if permission is missing or no location could be written
     */
    fun saveProductImage(
        imageBytes: ByteArray,
        productId: Long,
        imageIndex: Int
    ): String {
        // Check permission before attempting to save
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            // The permission is checked only up to API 29. Later versions skip the check.
            val hasPermission = ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            
            if (!hasPermission) {
                val errorMsg = "WRITE_EXTERNAL_STORAGE permission not granted. User must grant this permission in app settings."
                Log.e("ImageStorageManager", errorMsg)
                throw IllegalStateException("Storage permission not granted. Please enable 'Files and media' permission in app settings:\n" +
                    "Settings > Apps > ${application.packageName} > Permissions > Files and media")
            }
        }
        
        // Compress image before saving to reduce file size
        val originalSize = imageBytes.size
        Log.d("ImageStorageManager", "Compressing image for product $productId, index $imageIndex. Original size: ${originalSize / 1024}KB")
        // compressForUpload does not throw. On failure it returns the original bytes, so
        // bytesToSave may be uncompressed.
        val compressedBytes = compressForUpload(imageBytes)
        
        // Always use compressed bytes for saving
        val bytesToSave = compressedBytes
        
        // The timestamp has one-second resolution. Saving the same productId and imageIndex twice
        // within one second produces the same name, and the later write replaces the file.
        val fileName = "product_${productId}_img${imageIndex}_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}.jpg"
        
        // Prepare folder name
        val appFolderName = "EasyBilling".lowercase().replace(" ", "_").replace("-", "_")
        
        // PRIMARY: Try shared storage locations (user-accessible) in order of preference
        val sharedStorageLocations = mutableListOf<File>()
        
        // 1. Try removable storage first (SD card)
        val removableStorageDir = findRemovableStorage()
        // List order is attempt order: SD card first, then primary Downloads.
        if (removableStorageDir != null) {
            val sdCardPicturesDir = File(removableStorageDir, "Download/$appFolderName/product_images")
            sharedStorageLocations.add(sdCardPicturesDir)
            Log.d("ImageStorageManager", "Found SD card storage: ${removableStorageDir.absolutePath}")
        }
        
        // 2. Try primary external storage
        val isExternalStorageWritable = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        // Without an argument, getExternalStorageState reports only the primary volume.
        if (isExternalStorageWritable) {
            val primaryPicturesDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "$appFolderName/product_images"
            )
            sharedStorageLocations.add(primaryPicturesDir)
            Log.d("ImageStorageManager", "Found primary external storage: ${primaryPicturesDir.absolutePath}")
        }
        
        // Try each shared storage location
        val sharedStorageErrors = mutableListOf<Exception>()
        for (storageDir in sharedStorageLocations) {
            try {
                // A directory that cannot be created is recorded, and the next location is tried.
                if (!ensureDirectory(storageDir)) {
                    Log.w("ImageStorageManager", "Cannot create directory: ${storageDir.absolutePath}")
                    sharedStorageErrors.add(Exception("Cannot create directory: ${storageDir.absolutePath}"))
                    continue
                }
                
                val imageFile = File(storageDir, fileName)
                // FileOutputStream truncates an existing file of the same name. use closes the
                // stream even if write throws.
                FileOutputStream(imageFile).use { outputStream ->
                    outputStream.write(bytesToSave)
                }
                
                Log.d("ImageStorageManager", "Image saved to SHARED storage: ${imageFile.absolutePath}, size: ${bytesToSave.size / 1024}KB")
                // The first successful write returns, so later locations are not touched.
                return imageFile.absolutePath
            } catch (e: Exception) {
                Log.w("ImageStorageManager", "Failed to save to ${storageDir.absolutePath}: ${e.message}")
                sharedStorageErrors.add(e)
                // Continue to try next location
            }
        }
        
        // FALLBACK: If all shared storage attempts failed, use app-private storage (NOT user-visible)
        try {
            // filesDir is app-internal, needs no storage permission and is removed with the app.
            val appPrivateImagesDir = File(application.filesDir, "product_images")
            if (!ensureDirectory(appPrivateImagesDir)) {
                throw IllegalStateException("Cannot create app-private directory: ${appPrivateImagesDir.absolutePath}")
            }
            
            val imageFile = File(appPrivateImagesDir, fileName)
            FileOutputStream(imageFile).use { outputStream ->
                outputStream.write(bytesToSave)
            }
            
            Log.d("ImageStorageManager", "Image saved to APP-PRIVATE storage: ${imageFile.absolutePath}, size: ${bytesToSave.size / 1024}KB")
            return imageFile.absolutePath
        } catch (e: Exception) {
            // The fallback error joins the shared-storage errors so the final message lists every
            // failure.
            sharedStorageErrors.add(e)
        }
        
        // Both shared and fallback storage failed
        val errorMessage = "Failed to save image to any shared or app-private storage.\n" +
                "Attempted locations: ${sharedStorageLocations.map { it.absolutePath }}\n" +
                "Errors: ${sharedStorageErrors.map { it.message }}\n\n" +
                "Please ensure:\n" +
                "1. 'Files and media' permission is enabled (Settings > Apps > Permissions > Files and media)\n" +
                "2. Device has sufficient storage space\n" +
                "3. Downloads folder exists and is accessible"
        Log.e("ImageStorageManager", errorMessage)
        // Reached only when every location failed. The message carries each attempted path and
        // error.
        throw IllegalStateException(errorMessage)
    }

    companion object {
        /**
         * Compresses a Bitmap to JPEG format with specified quality.
         * 
         * @param bitmap Source bitmap to compress
         * @param quality Quality 0-100
         * @return Compressed JPEG as byte array
         */
        fun compressToJpeg(bitmap: Bitmap, quality: Int): ByteArray {
            // The bitmap is left unchanged, so callers can compress it again at another quality.
            return ByteArrayOutputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                outputStream.toByteArray()
            }
        }

        /**
         * Checks if a directory exists and creates it if it doesn't.
         * 
         * @param directory Directory to check/create
         * @return true if directory exists or was created, false if creation failed
         */
        fun ensureDirectory(directory: File): Boolean {
            return try {
                if (!directory.exists()) {
                    // mkdirs also creates missing parents. A false result makes the caller skip
                    // this location.
                    val created = directory.mkdirs()
                    Log.d("ImageStorageManager", "Created directory: ${directory.absolutePath}, success: $created")
                    created
                } else {
                    true
                }
            } catch (e: Exception) {
                Log.e("ImageStorageManager", "Failed to create directory: ${directory.absolutePath}", e)
                false
            }
        }

        /**
         * Extracts a storage mount directory from a file path.
         * 
         * - /storage/NAME/... → /storage/NAME
         * - /mnt/NAME/... → /mnt/media_rw/NAME
         * 
         * @param fullPath The full file path
         * @return The mount directory, or null if the path is not recognized
         */
        fun storageDirFromPath(fullPath: String): File? {
            // The leading slash puts an empty element first, so parts[1] is the top-level
            // directory. For /storage/XXXX-XXXX/Android/..., parts[2] is XXXX-XXXX.
            val parts = fullPath.split("/")
            
            if (parts.size >= 3 && parts[1] == "storage") {
                return File("/storage/${parts[2]}")
            }
            
            // Paths under /mnt are mapped to /mnt/media_rw rather than kept as given.
            if (parts.size >= 2 && parts[1] == "mnt") {
                return File("/mnt/media_rw/${parts[2]}")
            }
            
            return null
        }
    }
}
