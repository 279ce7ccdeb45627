// Stand-in for the device camera, which the JVM host doesn't have: the run hands it a picture and it
// passes that picture, as one camera frame (its luminance in the Y plane), to the analyzer bound to it.
package app.device

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer

object CameraStandIn {
    private var analyzer: ImageAnalysis.Analyzer? = null

    fun bind(analyzer: ImageAnalysis.Analyzer) { this.analyzer = analyzer }

    fun unbind(analyzer: ImageAnalysis.Analyzer) { if (this.analyzer === analyzer) this.analyzer = null }

    /** The camera sees [picture]: the bound analyzer gets it as a frame. */
    fun show(picture: Bitmap) {
        val pixels = IntArray(picture.width * picture.height)
        picture.getPixels(pixels, 0, picture.width, 0, 0, picture.width, picture.height)
        val luma = ByteArray(pixels.size) { i ->
            val p = pixels[i]
            (((p shr 16 and 0xff) * 299 + (p shr 8 and 0xff) * 587 + (p and 0xff) * 114) / 1000).toByte()
        }
        analyzer?.analyze(Frame(picture.width, picture.height, luma))
    }

    private class Frame(private val w: Int, private val h: Int, luma: ByteArray) : ImageProxy {
        private val plane = object : ImageProxy.PlaneProxy {
            private val buffer = ByteBuffer.wrap(luma)
            override fun getRowStride() = w
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = buffer
        }
        private var crop = Rect(0, 0, w, h)
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(plane)
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): android.media.Image? = null
    }
}
