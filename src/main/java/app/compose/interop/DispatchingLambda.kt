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

/** Several no-argument function bodies sharing one class; [kind] selects the body run on [payload]. */
class DispatchingLambda(val payload: Any?, val kind: Int) : () -> Any? {

    /**
     * Always selects kind 27, so invoking an instance built this way always throws.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: Y.N0_2, unused: androidx.compose.foundation.text.input.OutputTransformation) : this(state, 27)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> with(payload as Density) { Dp(125f).toPx() }
        1 -> V4.p_2.a((payload as V4.l).l()) as C.Y0_2
        2 -> (payload as C.P1).isAttached
        3 -> mapOf(payload as Pair<*, *>)
        4 -> {
            val context = (payload as C.f_2).b_2 as Context
            // Share of the app's memory class used for the memory cache; smaller on low-RAM devices.
            var percent = 0.2
            try {
                // Any failure here, including a null service hitting !!, keeps the 0.2 default.
                val am = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                if (am.isLowRamDevice) {
                    percent = 0.15
                }
            } catch (ignored: Exception) {
            }

            // percent is only ever 0.2 or 0.15 here, so this check passes.
            if (!(0.0 <= percent) || !(percent <= 1.0)) {
                throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
            }
            val weakCache = M1.j_2()
            // Used when the memory class cannot be read.
            var memoryMb = 256
            try {
                val manager = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                // Apps with a large heap size against largeMemoryClass.
                memoryMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.largeMemoryClass else manager.memoryClass
            } catch (ignored: Exception) {
            }

            // Cache size in bytes. With the 256 MB default: 0.2 × 268,435,456 = 53,687,091 after
            // truncation, or 40,265,318 on a low-RAM device.
            val size = (percent * (memoryMb * 1_048_576L)).toLong()
            // A size of zero or less only happens when the memory class read back is zero or less;
            // then the other cache is built on weakCache.
            val strongCache: M1.k_2 = if (size > 0L) {
                Y.K_2(size, weakCache)
            } else {
                u3.c_2(weakCache, 8)
            }
            M1.e_2(strongCache, weakCache)
        }
        5 -> {
            val f = payload as G1.f_2
            val options = BitmapFactory.Options()
            val imageOptions = f.b
            val exceptionSource = G1.c_2(f.a.source())
            val bufferedSource = exceptionSource.buffer()

            // First pass only reads the image bounds.
            options.inJustDecodeBounds = true
            // peek() leaves the buffered source unread, so the final decode still starts at the
            // first byte.
            BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
            // Errors recorded by exceptionSource during a decode pass are rethrown after that
            // pass.
            val boundsError = exceptionSource.a
            if (boundsError != null) {
                throw boundsError
            }
            options.inJustDecodeBounds = false

            val outMimeType = options.outMimeType
            val exifData: G1.n_2
            // EXIF is read only for MIME types accepted by f.d; other types get the G1.n_2.c
            // default.
            if (f.d.a(outMimeType)) {
                val stream = bufferedSource.peek().inputStream()
                val exif = androidx.exifinterface.media.ExifInterface(G1.o_2(stream))
                val orientation = exif.e(1, "Orientation")
                // EXIF orientations 2, 4, 5 and 7 are mirrored; 3/4 map to 180°, 5/8 to 270°, 6/7
                // to 90°.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotationDegrees = when (exif.e(1, "Orientation")) {
                    3, 4 -> 180
                    5, 8 -> 270
                    6, 7 -> 90
                    else -> 0
                }
                exifData = G1.n_2(isFlipped, rotationDegrees)
            } else {
                exifData = G1.n_2.c
            }
            val rotation = exifData.b
            val flipped = exifData.a
            val exifError = exceptionSource.a
            if (exifError != null) {
                throw exifError
            }

            options.inMutable = false
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 26) {
                val colorSpaceKey = R1.j_2.c
                if (D1.u_2.e(imageOptions, colorSpaceKey) as ColorSpace? != null) {
                    C4.b.h(options, D1.u_2.e(imageOptions, colorSpaceKey) as ColorSpace)
                }
            }
            val premultiplied = D1.u_2.e(imageOptions, R1.j_2.d) as Boolean
            val context = imageOptions.a
            options.inPremultiplied = premultiplied
            var config = D1.u_2.e(imageOptions, R1.j_2.b) as Bitmap.Config?
            if ((flipped || rotation > 0) && (config == null || J4.a_2.W(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            // Only for JPEG, which carries no alpha, so dropping to RGB_565 loses no transparency.
            if (D1.u_2.e(imageOptions, R1.j_2.g) as Boolean && config == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                config = Bitmap.Config.RGB_565
            }
            // An RGBA_F16 source keeps F16 unless a hardware bitmap was requested.
            options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                config != Bitmap.Config.HARDWARE
            ) Bitmap.Config.RGBA_F16 else config

            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // Width and height as seen after the EXIF rotation.
                val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                val targetSize = imageOptions.b
                val scale = imageOptions.c
                val dstSize = J4.a_2.I(srcWidth, srcHeight, targetSize, scale, D1.u_2.e(imageOptions, R1.i_2.b) as S1.i_2)
                // dstSize packs width in the high 32 bits and height in the low 32.
                val dstWidth = (dstSize shr 32).toInt()
                val dstHeight = (dstSize and 0xffffffffL).toInt()
                // Largest power of two not above the ratio: 3000 / 1000 = 3 gives 2. A target
                // larger than the source gives 0, raised to 1 below.
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                // The smaller sample keeps both sides at or above the target; the larger keeps at
                // least one side there.
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                val sample = sampleSize.toDouble()
                // Scale still needed after sampling: 3000 px sampled by 2 is 1500, so a 1000 px
                // target gives 0.667.
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // INEXACT requests never upscale.
                if (imageOptions.d == S1.d_2.INEXACT && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val isExact = scaleFactor == 1.0
                options.inScaled = !isExact
                if (!isExact) {
                    if (scaleFactor > 1.0) {
                        // The decoder scales by inTargetDensity / inDensity; fixing one side at
                        // Int.MAX_VALUE keeps the ratio as precise as possible, e.g. 0.5 gives
                        // roughly MAX / 2 over MAX.
                        options.inDensity = J4.a_2.d0(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = J4.a_2.d0(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                // Unknown bounds decode at full size with no scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }

            // use closes the source once the final decode finishes.
            var bitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
            val decodeError = exceptionSource.a
            if (decodeError != null) {
                throw decodeError
            }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            bitmap.density = context.resources.displayMetrics.densityDpi

            // Apply the EXIF flip and rotation.
            if (flipped || rotation > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                // Rotating 400×200 by 90° about its center maps it to x 100..300, y -100..300; the
                // translate below moves it to the origin.
                val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rect)
                val left = rect.left
                if (left != 0.0f || rect.top != 0.0f) {
                    matrix.postTranslate(-left, -rect.top)
                }
                // 90° and 270° swap width and height.
                val transformed = if (rotation != 90 && rotation != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, G1.s.a)
                // The source bitmap is recycled once drawn into the new one.
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            val image = D1.u_2.c(BitmapDrawable(resources, bitmap))
            // True when the image was subsampled or density-scaled.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            G1.j_2(image, isSampled)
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
            val c = payload as M.c_2
            c.z.invoke(!c.y)
            Unit
        }
        9 -> {
            (payload as D1.B_2).a.d.value as H1.a_2
        }
        10 -> {
            payload as AnnotatedString
        }
        11 -> {
            val l1 = payload as androidx.compose.foundation.gestures.Orientation
            O.k1(l1, 0f)
        }
        12 -> {
            (payload as O.w0_2).d()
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
            val parameters = payload as V.e_2
            parameters.a()
        }
        17 -> {
            val hub: R.h_2 = payload as R.h_2
            hub.close()
            Unit
        }
        18 -> {
            val pending: PendingIntent = (payload as RemoteAction).actionIntent
            // From Android 14 the intent is sent with the activity options from T.o_2.e and a
            // cancelled intent is only logged; on older versions CanceledException propagates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pending.send(T.o_2.e(ActivityOptions.makeBasic()).toBundle())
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
        19 -> { (payload as X3.j_2).b(""); Unit }
        20 -> { (payload as X3.f_2).a(""); Unit }
        // When createdAt ties, maxByOrNull keeps the first refund in list order.
        21 -> {
            // Latest refund type per sale.
            (payload as SnapshotStateList<Refund>).groupBy { it.saleId }.mapValues { (_, refunds) ->
                refunds.maxByOrNull { it.createdAt }?.refundType ?: RefundType.FULL
            }
        }
        // A detached node yields R.d_2.b.
        22 -> { val node: Modifier.Node = payload as U.i_2; if (node.isAttached) v2.g_2.l(node) else R.d_2.b }
        23 -> (payload as Y.u_2).a()
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        24 -> ((payload as Y.K_2).b as View).context.getSystemService("input_method") as InputMethodManager
        25 -> {
            val inputView = (payload as Y.S_2).a
            BaseInputConnection(inputView, false)
        }
        26 -> {
            val layoutState = (payload as Y.J0).a_3
            var result: TextLayoutResult? = null
            // Stays null unless both the state and the measure input are set.
            val state = layoutState.a.value as Y.G0_2?
            if (state != null) {
                val measureInput = layoutState.b.value as Y.E0_2?
                if (measureInput != null) {
                    result = layoutState.a(state, measureInput)
                }
            }
            result
        }
        27 -> {
            payload as Y.N0_2
            // Always throws NullPointerException; a payload that is not Y.N0_2 fails the cast
            // first with ClassCastException.
            throw NullPointerException()
        }
        28 -> {
            val f = payload as Z.o_2
            // Offset.Unspecified when f.d is false and the source is not Touch.
            if (!f.d && f.b.s.value as Z.r_2 != Z.r_2.Touch) Offset.Unspecified
            else Z.j_2.a(f.a, f.b, f.c, f.e.value as IntSize)
        }
        else -> {
            // Every kind outside 0..28, negatives included, lands here.
            SnapshotStateObserver.b(payload as SnapshotStateObserver)
        }
    }
}
