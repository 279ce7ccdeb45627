/*
 * Puts many unrelated zero-argument bodies into one callable: invoke switches on kind and casts
 * payload to the type that branch expects, so a payload of any other type fails with
 * ClassCastException. The branches cover pointer and text-field lookups, a Coil memory-cache
 * builder, a two-pass BitmapFactory decode with EXIF orientation and downsampling, text context
 * menu actions, an intent send and a per-sale refund summary. The secondary constructor fixes kind
 * at 27. Any kind outside 0 to 28 falls through to the final branch.
 */
package app.compose.interop

import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.Service
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

import com.solsavia.aizahboutiquekmm.domain.model.Refund
import com.solsavia.aizahboutiquekmm.domain.model.RefundType

import okio.buffer

import org.koin.android.scope.ServiceExtKt
import org.koin.viewmodel.factory.AndroidParametersHolder
import org.koin.viewmodel.factory.KoinViewModelFactory
import coil3.Extras
import coil3.getExtra
import coil3.asImage
import coil3.request.colorSpace
import coil3.request.premultipliedAlpha
import coil3.request.bitmapConfig
import coil3.request.allowRgb565
import coil3.request.maxBitmapSize
import kotlin.math.roundToInt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.input.internal.selection.calculateSelectionMagnifierCenterAndroid

/** Several no-argument function bodies sharing one class; [kind] selects the body run on [payload]. */
class DispatchingLambda(val payload: Any?, val kind: Int) : () -> Any? {

    /**
     * Creates an instance that runs the kind-27 body with state as payload.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: androidx.compose.foundation.text.input.internal.TransformedTextFieldState, unused: androidx.compose.foundation.text.input.OutputTransformation) : this(state, 27)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // 125 dp is converted to pixels with the payload density; at density 2.0 this gives 250f.
        0 -> with(payload as Density) { Dp(125f).toPx() }
        // Non-suspending poll that returns the next queued delta, or null when the channel is
        // empty or closed.
        1 -> (payload as kotlinx.coroutines.channels.ReceiveChannel<*>).tryReceive().getOrNull() as androidx.compose.foundation.gestures.MouseWheelScrollingLogic.MouseWheelScrollDelta?
        2 -> (payload as androidx.compose.foundation.gestures.ScrollableNode).isAttached
        3 -> mapOf(payload as Pair<*, *>)
        // Builds a memory cache whose strong part is sized from the device memory class, with one
        // weak cache shared by both parts.
        4 -> {
            val context = (payload as coil3.ImageLoader.Builder).application as Context
            // Share of the app's memory class used for the memory cache; smaller on low-RAM devices.
            var percent = 0.2
            try {
                // Any exception here, including a missing ActivityManager failing the !! check,
                // leaves percent at 0.2.
                val am = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                if (am.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (ignored: Exception) {
            }

            if (!(0.0 <= percent) || !(percent <= 1.0)) {
                throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
            }
            val weakCache = coil3.memory.RealWeakMemoryCache()
            // Fallback memory class in MB, kept when the ActivityManager lookup throws.
            var memoryMb = 256
            try {
                val manager = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                // Apps that declare a large heap use largeMemoryClass; all others use memoryClass.
                memoryMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.largeMemoryClass else manager.memoryClass
            } catch (ignored: Exception) {
            }

            // Bytes = percent × MB × 1,048,576, truncated by toLong; for example 0.2 × 256 MB =
            // 0.2 × 268,435,456 = 53,687,091.2, which becomes 53,687,091.
            val size = (percent * (memoryMb * 1_048_576L)).toLong()
            // A size of zero or less selects EmptyStrongMemoryCache. Both branches pass the same
            // weakCache that RealMemoryCache receives.
            val strongCache: coil3.memory.StrongMemoryCache = if (size > 0L) {
                coil3.memory.RealStrongMemoryCache(size, weakCache)
            } else {
                coil3.memory.EmptyStrongMemoryCache(weakCache)
            }
            coil3.memory.RealMemoryCache(strongCache, weakCache)
        }
        5 -> {
            // Decodes f's source in up to three reads: bounds, optional EXIF, then the pixels with
            // sampling and scaling chosen from the bounds.
            val f = payload as coil3.decode.BitmapFactoryDecoder
            val options = BitmapFactory.Options()
            val imageOptions = f.options
            // Read errors are collected on exceptionSource and rethrown after each pass by the
            // exceptionSource.exception checks.
            val exceptionSource = coil3.decode.BitmapFactoryDecoder.ExceptionCatchingSource(f.source.source())
            val bufferedSource = exceptionSource.buffer()

            // First pass only reads the image bounds.
            options.inJustDecodeBounds = true
            // peek() reads ahead without consuming the buffer, so the full stream is still there
            // for the EXIF read and the final decode.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            val boundsError = exceptionSource.exception
            if (boundsError != null) {
                throw boundsError
            }
            options.inJustDecodeBounds = false

            val outMimeType = options.outMimeType
            val exifData: coil3.decode.ExifData
            // EXIF is read only for MIME types accepted by f.exifOrientationStrategy; other types get the coil3.decode.ExifData.NONE
            // default.
            if (f.exifOrientationStrategy.supports(outMimeType, bufferedSource)) {
                val stream = bufferedSource.peek().inputStream()
                val exif = androidx.exifinterface.media.ExifInterface(coil3.decode.ExifInterfaceInputStream(stream))
                val orientation = exif.getAttributeInt("Orientation", 1)
                // Orientation values follow EXIF: 2, 4, 5 and 7 are the mirrored ones, each given
                // as a horizontal flip followed by the rotation below. For example, 4 (vertical
                // mirror) becomes a flip plus 180 degrees. A missing tag defaults to 1, which
                // means no flip and 0 degrees.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotationDegrees = when (exif.getAttributeInt("Orientation", 1)) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                exifData = coil3.decode.ExifData(isFlipped, rotationDegrees)
            } else {
                exifData = coil3.decode.ExifData.NONE
            }
            val rotation = exifData.rotationDegrees
            val flipped = exifData.isFlipped
            val exifError = exceptionSource.exception
            if (exifError != null) {
                throw exifError
            }

            options.inMutable = false
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 26) {
                val colorSpaceKey = Extras.Key.colorSpace
                if (imageOptions.getExtra(colorSpaceKey) as ColorSpace? != null) {
                    options.inPreferredColorSpace = imageOptions.getExtra(colorSpaceKey) as ColorSpace
                }
            }
            val premultiplied = imageOptions.getExtra(Extras.Key.premultipliedAlpha) as Boolean
            val context = imageOptions.context
            options.inPremultiplied = premultiplied
            var config = imageOptions.getExtra(Extras.Key.bitmapConfig) as Bitmap.Config?
            if ((flipped || rotation > 0) && (config == null || (Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE))) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is taken only for JPEG data, which carries no alpha, and only when ARGB_8888
            // was the choice so far.
            if (imageOptions.getExtra(Extras.Key.allowRgb565) as Boolean && config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // A source reported as RGBA_F16 keeps that config unless HARDWARE was requested, so
            // its extra precision is not narrowed.
            options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                config != Bitmap.Config.HARDWARE
            ) Bitmap.Config.RGBA_F16 else config

            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // When either bound is unknown (0 or less), the image decodes at full size with no
            // sampling or scaling.
            if (outWidth > 0 && outHeight > 0) {
                // Width and height as seen after the EXIF rotation.
                val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                val targetSize = imageOptions.size
                val scale = imageOptions.scale
                // computeDstSize returns both sides packed in one Long, with the width in the high
                // 32 bits and the height in the low 32 bits, unpacked below.
                val dstSize = coil3.decode.DecodeUtils.computeDstSize(srcWidth, srcHeight, targetSize, scale, imageOptions.getExtra(Extras.Key.maxBitmapSize) as coil3.size.Size).packedValue
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // Each ratio is rounded down to a power of two; a 4000×3000 source and a 1000×1000
                // target give 4 and highestOneBit(3) = 2.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // Ordinal 0 takes the smaller sample, so both sampled sides stay at least as large
                // as dst; ordinal 1 takes the larger. The example above gives 2 and 4.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }
                // A source smaller than dst makes the integer ratio 0, and highestOneBit(0) is 0,
                // so the value is clamped to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                val sample = sampleSize.toDouble()
                // The scale left after sampling; with sample 2 in the example, 1000/2000 = 0.5 and
                // 1000/1500 ≈ 0.667, and ordinal 0 keeps 0.667.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // INEXACT precision never enlarges past the sampled size.
                if (imageOptions.precision == coil3.size.Precision.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isExact = scaleFactor == 1.0
                options.inScaled = !isExact
                // BitmapFactory scales by inTargetDensity/inDensity, with Int.MAX_VALUE on one
                // side to keep the ratio precise; a factor of 0.5 gives inTargetDensity =
                // 1,073,741,824.
                if (!isExact) {
                    if (scaleFactor > 1.0) {
                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the buffered source, and with it the wrapped source, after the final
            // decode, including when the decode throws.
            var bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            val decodeError = exceptionSource.exception
            if (decodeError != null) {
                throw decodeError
            }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Apply the EXIF flip and rotation.
            if (flipped || rotation > 0) {
                // The flip is applied before the rotation to match the EXIF mapping above, and
                // both pivot on the bitmap centre.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                val left = rect.left
                // Rotating a non-square bitmap about its centre by 90 or 270 degrees moves its
                // bounds off the origin, so the matrix is shifted back to 0,0.
                if (left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-left, -rect.top)
                }
                // The target bitmap swaps width and height for 90 and 270 degrees.
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG))
                // The source bitmap is recycled once drawn, and only the transformed one is
                // returned.
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            val image = BitmapDrawable(resources, bitmap).asImage()
            // The result is marked as sampled when it was downsampled or density-scaled.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            coil3.decode.DecodeResult(image, isSampled)
        }
        6 -> {
            val s = payload as Service
            ServiceExtKt.a(s)
        }
        7 -> {
            val r = payload as Rect
            r
        }
        8 -> {
            val c = payload as androidx.compose.foundation.selection.ToggleableNode
            // Reports the negated current value through onValueChange.
            c.onValueChange.invoke(!c.value)
            Unit
        }
        9 -> {
            (payload as coil3.compose.RealSubcomposeAsyncImageScope).painter.state.value as coil3.compose.AsyncImagePainter.State
        }
        10 -> {
            payload as AnnotatedString
        }
        11 -> {
            val l1 = payload as androidx.compose.foundation.gestures.Orientation
            // New scroller position for the given orientation, starting at offset 0.
            androidx.compose.foundation.text.TextFieldScrollerPosition(l1, 0f)
        }
        12 -> {
            (payload as androidx.compose.foundation.text.LegacyTextFieldState).layoutResult
        }
        13 -> {
            (payload as IntRect).topLeft
        }
        14 -> {
            payload
        }
        15 -> {
            KoinViewModelFactory.a(payload as AndroidParametersHolder)
        }
        16 -> {
            val parameters = payload as androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
            parameters.data()
        }
        17 -> {
            val hub: androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession = payload as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
            hub.close()
            Unit
        }
        18 -> {
            val pending: PendingIntent = (payload as RemoteAction).actionIntent
            // From Android 14 the intent is sent with the activity options allowing background activity starts and a
            // cancelled intent is only logged; on older versions CanceledException propagates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pending.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: " + pending +
                            " error: " + e
                    )
                }
            } else {
                pending.send()
            }
            Unit
        }
        // Kinds 19 and 20 both call the payload callback with an empty string.
        19 -> { (payload as (String) -> Unit).invoke(""); Unit }
        20 -> { (payload as (String) -> Unit).invoke(""); Unit }
        // The refund with the greatest createdAt wins, and ties go to the first one in list order.
        // FULL is used only when that refund's type is null.
        21 -> {
            // Latest refund type per sale.
            (payload as SnapshotStateList<Refund>).groupBy { it.saleId }.mapValues { (_, refunds) ->
                refunds.maxByOrNull { it.createdAt }?.refundType ?: RefundType.FULL
            }
        }
        // A detached node yields TextContextMenuData.Empty.
        22 -> { val node: Modifier.Node = payload as androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode; if (node.isAttached) node.collectTextContextMenuData() else androidx.compose.foundation.text.contextmenu.data.TextContextMenuData.Empty }
        23 -> (payload as androidx.compose.foundation.text.input.internal.ComposeInputMethodManagerImpl).a()
        // The InputMethodManager is looked up on the payload view's context under the
        // "input_method" service name.
        24 -> ((payload as androidx.compose.foundation.text.input.internal.InputMethodManagerImpl).view as View).context.getSystemService("input_method") as InputMethodManager
        25 -> {
            val inputView = (payload as androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest).view
            // The false flag makes a connection that is not in full-editor mode.
            BaseInputConnection(inputView, false)
        }
        // Returns null unless both the non-measure and the measure inputs are set; only then is
        // computeLayout called.
        26 -> {
            val layoutState = (payload as androidx.compose.foundation.text.input.internal.TextLayoutState).layoutCache
            var result: TextLayoutResult? = null
            val state = layoutState.nonMeasureInputs as androidx.compose.foundation.text.input.internal.TextFieldLayoutStateCache.NonMeasureInputs?
            if (state != null) {
                val measureInput = layoutState.measureInputs as androidx.compose.foundation.text.input.internal.TextFieldLayoutStateCache.MeasureInputs?
                if (measureInput != null) {
                    result = layoutState.computeLayout(state, measureInput)
                }
            }
            result
        }
        27 -> {
            payload as androidx.compose.foundation.text.input.internal.TransformedTextFieldState
            // Always throws NullPointerException; a payload that is not TransformedTextFieldState fails the cast
            // first with ClassCastException.
            throw NullPointerException()
        }
        28 -> {
            val f = payload as androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
            // A hidden magnifier gives Offset.Unspecified unless a touch drag started it.
            // Otherwise the centre is computed from the field, selection and layout state and the
            // magnifier size.
            if (!f.visible && f.textFieldSelectionState.directDragGestureInitiator != androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState.InputType.Touch) Offset.Unspecified
            else calculateSelectionMagnifierCenterAndroid(f.textFieldState, f.textFieldSelectionState, f.textLayoutState, f.magnifierSize)
        }
        else -> {
            SnapshotStateObserver.b(payload as SnapshotStateObserver)
        }
    }
}
