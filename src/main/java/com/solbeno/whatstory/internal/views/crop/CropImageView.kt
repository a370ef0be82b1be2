package com.solbeno.whatstory.internal.views.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shows a bitmap fitted in the view with a crop rectangle over it. Dragging inside the rectangle
 * moves it, dragging a corner resizes it (keeping the aspect ratio when it is fixed); the rest of
 * the image is dimmed. The image can be rotated, and the part inside the rectangle is cut out of
 * the full-resolution bitmap by getCroppedImage, or in the background and written to a file by
 * saveCroppedImageAsync.
 */
class CropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnCropImageCompleteListener {
        fun onCropImageComplete(view: CropImageView, result: CropResult)
    }

    /**
     * uri is where the cropped image was written, bitmap the cropped image itself.
     */
    class CropResult(val bitmap: Bitmap, val uri: Uri)

    private var bitmap: Bitmap? = null

    /**
     * The crop rectangle in bitmap pixels, so it survives a change of the view size.
     */
    private val crop = RectF()

    /**
     * Where the bitmap is drawn in the view; bitmap pixels times scale plus its left/top.
     */
    private val imageBounds = RectF()
    private var scale = 1f

    private var aspectRatioX = 1
    private var aspectRatioY = 1
    private var fixedAspectRatio = false

    private var listener: OnCropImageCompleteListener? = null

    private var loadTask: Future<*>? = null

    private val density = resources.displayMetrics.density
    private val handleRadius = HANDLE_TOUCH_DP * density
    private val minCropSize = MIN_CROP_DP * density

    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dimPaint = Paint().apply { color = DIM_COLOR }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = GUIDE_COLOR
        strokeWidth = density
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private enum class Drag { NONE, MOVE, LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM }

    private var drag = Drag.NONE
    private var lastX = 0f
    private var lastY = 0f

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Decodes the image off the main thread, scaled down so that neither side exceeds
     * MAX_IMAGE_SIZE, then shows it with a fresh crop rectangle.
     */
    fun setImageUriAsync(uri: Uri) {
        loadTask?.cancel(false)
        val resolver = context.applicationContext.contentResolver
        loadTask = EXECUTOR.submit {
            try {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                var sample = 1
                while (max(bounds.outWidth, bounds.outHeight) / sample > MAX_IMAGE_SIZE) sample *= 2
                val options = BitmapFactory.Options().apply { inSampleSize = sample }
                val decoded = resolver.openInputStream(uri)?.use {
                    BitmapFactory.decodeStream(it, null, options)
                }
                if (decoded != null) mainHandler.post { setBitmap(decoded) }
                else Log.e(TAG, "Cannot decode $uri")
            } catch (e: Exception) {
                Log.e(TAG, "Cannot load $uri", e)
            }
        }
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        require(aspectRatioX > 0 && aspectRatioY > 0) { "The aspect ratio must be positive" }
        this.aspectRatioX = aspectRatioX
        this.aspectRatioY = aspectRatioY
        if (fixedAspectRatio) resetCrop()
    }

    fun setFixedAspectRatio(fixedAspectRatio: Boolean) {
        this.fixedAspectRatio = fixedAspectRatio
        resetCrop()
    }

    fun setOnCropImageCompleteListener(listener: OnCropImageCompleteListener?) {
        this.listener = listener
    }

    /**
     * Turns the image clockwise by degrees (a multiple of 90 keeps every pixel) and starts again
     * with a fresh crop rectangle.
     */
    fun rotateImage(degrees: Int) {
        val source = bitmap ?: return
        val turn = ((degrees % 360) + 360) % 360
        if (turn == 0) return
        val matrix = Matrix().apply { postRotate(turn.toFloat()) }
        setBitmap(Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true))
    }

    /**
     * The part of the image inside the crop rectangle, at the image's own resolution, or null while
     * no image is loaded.
     */
    fun getCroppedImage(): Bitmap? {
        val source = bitmap ?: return null
        return cropBitmap(source, cropPixels())
    }

    /**
     * Writes the cropped image to uri in the background, as PNG or WEBP when the uri's name ends so
     * and as JPEG otherwise, then reports it to the OnCropImageCompleteListener on the main thread.
     * A failure is logged and reported to no one.
     */
    fun saveCroppedImageAsync(uri: Uri) {
        val source = bitmap ?: return
        val area = cropPixels()
        val resolver = context.applicationContext.contentResolver
        EXECUTOR.submit {
            try {
                val cropped = cropBitmap(source, area)
                val name = uri.lastPathSegment?.lowercase() ?: ""
                val format = when {
                    name.endsWith(".png") -> Bitmap.CompressFormat.PNG
                    name.endsWith(".webp") -> @Suppress("DEPRECATION") Bitmap.CompressFormat.WEBP
                    else -> Bitmap.CompressFormat.JPEG
                }
                val out: OutputStream = if (uri.scheme == "file") FileOutputStream(File(uri.path!!))
                else resolver.openOutputStream(uri) ?: throw IllegalStateException("No output for $uri")
                out.use { cropped.compress(format, JPEG_QUALITY, it) }
                mainHandler.post { listener?.onCropImageComplete(this, CropResult(cropped, uri)) }
            } catch (e: Exception) {
                Log.e(TAG, "Cannot save the cropped image to $uri", e)
            }
        }
    }

    private fun setBitmap(newBitmap: Bitmap) {
        bitmap = newBitmap
        updateImageBounds()
        resetCrop()
    }

    /**
     * The crop rectangle rounded to whole pixels and kept inside the image.
     */
    private fun cropPixels(): IntArray {
        val source = bitmap ?: return IntArray(4)
        val left = crop.left.roundToInt().coerceIn(0, source.width - 1)
        val top = crop.top.roundToInt().coerceIn(0, source.height - 1)
        val right = crop.right.roundToInt().coerceIn(left + 1, source.width)
        val bottom = crop.bottom.roundToInt().coerceIn(top + 1, source.height)
        return intArrayOf(left, top, right - left, bottom - top)
    }

    private fun cropBitmap(source: Bitmap, area: IntArray): Bitmap =
        Bitmap.createBitmap(source, area[0], area[1], area[2], area[3])

    /**
     * The whole image, or with a fixed aspect ratio the largest centred rectangle of that ratio.
     */
    private fun resetCrop() {
        val source = bitmap ?: return
        val w = source.width.toFloat()
        val h = source.height.toFloat()
        if (fixedAspectRatio) {
            val ratio = aspectRatioX.toFloat() / aspectRatioY
            val cw = min(w, h * ratio)
            val ch = cw / ratio
            crop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2)
        } else crop.set(0f, 0f, w, h)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageBounds()
    }

    /**
     * Fits the bitmap in the content area, centred.
     */
    private fun updateImageBounds() {
        val source = bitmap ?: return
        val cw = (width - paddingLeft - paddingRight).toFloat()
        val ch = (height - paddingTop - paddingBottom).toFloat()
        if (cw <= 0 || ch <= 0) return
        scale = min(cw / source.width, ch / source.height)
        val dw = source.width * scale
        val dh = source.height * scale
        val left = paddingLeft + (cw - dw) / 2
        val top = paddingTop + (ch - dh) / 2
        imageBounds.set(left, top, left + dw, top + dh)
        invalidate()
    }

    private fun toViewX(x: Float) = imageBounds.left + x * scale
    private fun toViewY(y: Float) = imageBounds.top + y * scale

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = bitmap ?: return
        canvas.drawBitmap(source, null, imageBounds, bitmapPaint)

        val l = toViewX(crop.left)
        val t = toViewY(crop.top)
        val r = toViewX(crop.right)
        val b = toViewY(crop.bottom)
        // Dims the image around the rectangle: above, below, then left and right of it.
        canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, t, dimPaint)
        canvas.drawRect(imageBounds.left, b, imageBounds.right, imageBounds.bottom, dimPaint)
        canvas.drawRect(imageBounds.left, t, l, b, dimPaint)
        canvas.drawRect(r, t, imageBounds.right, b, dimPaint)

        // Rule-of-thirds guides.
        for (i in 1..2) {
            val x = l + (r - l) * i / 3
            val y = t + (b - t) * i / 3
            canvas.drawLine(x, t, x, b, guidePaint)
            canvas.drawLine(l, y, r, y, guidePaint)
        }
        canvas.drawRect(l, t, r, b, borderPaint)
        val dot = 5 * density
        canvas.drawCircle(l, t, dot, handlePaint)
        canvas.drawCircle(r, t, dot, handlePaint)
        canvas.drawCircle(l, b, dot, handlePaint)
        canvas.drawCircle(r, b, dot, handlePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null || scale <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                drag = touchedPart(event.x, event.y)
                lastX = event.x
                lastY = event.y
                if (drag == Drag.NONE) return false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (drag == Drag.MOVE) moveCrop((event.x - lastX) / scale, (event.y - lastY) / scale)
                else if (drag != Drag.NONE) resizeCrop(
                    (event.x - imageBounds.left) / scale,
                    (event.y - imageBounds.top) / scale
                )
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                drag = Drag.NONE
                performClick()
            }
            MotionEvent.ACTION_CANCEL -> drag = Drag.NONE
        }
        return true
    }

    private fun touchedPart(x: Float, y: Float): Drag {
        val l = toViewX(crop.left)
        val t = toViewY(crop.top)
        val r = toViewX(crop.right)
        val b = toViewY(crop.bottom)
        fun near(cx: Float, cy: Float) = abs(x - cx) <= handleRadius && abs(y - cy) <= handleRadius
        return when {
            near(l, t) -> Drag.LEFT_TOP
            near(r, t) -> Drag.RIGHT_TOP
            near(l, b) -> Drag.LEFT_BOTTOM
            near(r, b) -> Drag.RIGHT_BOTTOM
            x in l..r && y in t..b -> Drag.MOVE
            else -> Drag.NONE
        }
    }

    /**
     * Moves the rectangle by (dx, dy) bitmap pixels, stopping at the image edges.
     */
    private fun moveCrop(dx: Float, dy: Float) {
        val source = bitmap ?: return
        val mx = dx.coerceIn(-crop.left, source.width - crop.right)
        val my = dy.coerceIn(-crop.top, source.height - crop.bottom)
        crop.offset(mx, my)
    }

    /**
     * Moves the dragged corner to (x, y) in bitmap pixels while the opposite corner stays put. The
     * rectangle stays inside the image, no smaller than MIN_CROP_DP on screen, and keeps the
     * aspect ratio when it is fixed.
     */
    private fun resizeCrop(x: Float, y: Float) {
        val source = bitmap ?: return
        val right = drag == Drag.RIGHT_TOP || drag == Drag.RIGHT_BOTTOM
        val bottom = drag == Drag.LEFT_BOTTOM || drag == Drag.RIGHT_BOTTOM
        val anchorX = if (right) crop.left else crop.right
        val anchorY = if (bottom) crop.top else crop.bottom
        val maxW = if (right) source.width - anchorX else anchorX
        val maxH = if (bottom) source.height - anchorY else anchorY
        val minSize = min(minCropSize / scale, min(maxW, maxH))

        var w = abs(x - anchorX)
        var h = abs(y - anchorY)
        if (fixedAspectRatio) {
            val ratio = aspectRatioX.toFloat() / aspectRatioY
            val upper = min(maxW, maxH * ratio)
            // At least minSize on both sides, unless the room left by the anchor is smaller.
            w = max(w, h * ratio).coerceIn(min(minSize * max(1f, ratio), upper), upper)
            h = w / ratio
        } else {
            w = w.coerceIn(minSize, maxW)
            h = h.coerceIn(minSize, maxH)
        }
        crop.set(
            if (right) anchorX else anchorX - w,
            if (bottom) anchorY else anchorY - h,
            if (right) anchorX + w else anchorX,
            if (bottom) anchorY + h else anchorY
        )
    }

    companion object {
        private const val TAG = "CropImageView"
        private const val MAX_IMAGE_SIZE = 2048
        private const val JPEG_QUALITY = 90
        private const val HANDLE_TOUCH_DP = 24f
        private const val MIN_CROP_DP = 48f
        private val DIM_COLOR = Color.argb(0x99, 0, 0, 0)
        private val GUIDE_COLOR = Color.argb(0x88, 0xFF, 0xFF, 0xFF)

        /**
         * One background thread for decoding, cropping and saving, so a save always follows the
         * crop it waits for.
         */
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
