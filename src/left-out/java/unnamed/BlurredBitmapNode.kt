/*
 * Draws its content through a quarter-size, blurred bitmap cache. On each draw it does one of
 * three things. If a finished cache exists with the expected radius, it reuses that cache. If a
 * render is already running, it shows the previous cache or the raw content. Otherwise it records
 * the content into a small graphics layer and launches BlurRenderTask on the main dispatcher,
 * passing the node itself. The public mutable fields hold the state shared with that task, and
 * onStateChanged receives BlurPending when a render starts and BlurState on every draw from the
 * cache. onReset cancels both jobs the node keeps.
 */
package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BlurredBitmapNode(
    val onStateChanged: (Any) -> Unit,
) : Modifier.Node(), DrawModifierNode {
    /**
     * Its bitmap field is cast to Bitmap wherever it is read; a recycled bitmap is treated as if
     * there were no cache.
     */
    var cachedBitmap: BitmapResult? = null
    /**
     * Set to true when a render is launched; while it is true, draw returns early, so draw starts
     * no second render.
     */
    var isDrawing = false
    var hasPendingRender = false
    var isRenderComplete = false
    var blurJob: Job? = null
    var actualSampleSize = -1
    /**
     * Starts at -1, so the cache check in draw fails until this equals BLUR_RADIUS_PX (65).
     */
    var actualBlurRadius = -1
    var bypassBlur = false
    var frameCount = 0
    var isFirstFrame = true
    var activeRequest: Job? = null

    override fun onReset() {
        activeRequest?.cancel()
        activeRequest = null
        blurJob?.cancel()
        blurJob = null
    }

    /**
     * Samples a 4x4 grid of pixels and reports whether all of them are fully transparent.
     * Empty bitmaps count as transparent.
     */
    fun isBitmapTransparent(
        bitmap: Bitmap,
    ): Boolean {
        val width = bitmap.width
        val height = bitmap.height
        // A zero dimension returns before getPixel, which would otherwise be called with
        // coordinates outside the bitmap.
        if (width == 0 || height == 0) return true

        val maxX = width - 1
        val maxY = height - 1
        val samples = 4
        var nonTransparentCount = 0

        // Sample rows spread evenly from the first to the last row; for height 101 (maxY 100), j =
        // 0..3 gives y = 0, 33, 66, 100, and coerceIn keeps float rounding in range.
        repeat(samples) { j ->
            val y = (j.toFloat() / (samples - 1) * maxY).toInt().coerceIn(0, maxY)
            for (i in 0 until samples) {
                val x = (i.toFloat() / (samples - 1) * maxX).toInt().coerceIn(0, maxX)
                // ushr 24 keeps the alpha byte of the ARGB pixel, so one sample with any alpha
                // above zero makes the result false.
                if ((bitmap.getPixel(x, y) ushr 24) > 0) nonTransparentCount++
            }
        }

        return nonTransparentCount == 0
    }

    /** Renders the layer to a software bitmap, copying hardware bitmaps so their pixels can be read. */
    suspend fun captureBitmap(layer: GraphicsLayer): Bitmap? {
        val bitmap = layer.toImageBitmap().asAndroidBitmap()
        // Pixels of a HARDWARE bitmap cannot be read with getPixel, so they are copied into an
        // immutable ARGB_8888 bitmap; if the copy fails, the method logs and returns null.
        if (bitmap.config == Bitmap.Config.HARDWARE) {
            val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
            if (copy != null) {
                return copy
            }
            AppLog.log("Failed to copy HARDWARE bitmap to ARGB_8888")
            return null
        }
        return bitmap
    }

    companion object {
        /**
         * Content is recorded at a quarter of the node size, so a 400x300 node gives a 100x75
         * layer.
         */
        private const val BLUR_SCALE = 0.25f
        private const val BLUR_RADIUS_PX = 65

        fun ContentDrawScope.drawCachedBitmap(cached: BitmapResult) {
            val bitmap = cached.bitmap as Bitmap
            // Stretches the whole small bitmap over the node's rounded size; FilterQuality.Low
            // keeps the upscale cheap.
            drawImage(
                image = bitmap.asImageBitmap(),
                srcOffset = IntOffset.Zero,
                srcSize = IntSize(bitmap.width, bitmap.height),
                dstOffset = IntOffset.Zero,
                dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
                filterQuality = FilterQuality.Low,
            )
        }
    }

    /**
     * The first branch also calls onStateChanged on every draw served from the cache, not only
     * once.
     */
    override fun ContentDrawScope.draw() {
        // Get visible bitmap if available
        val cachedBitmapResult = cachedBitmap?.takeUnless { (it.bitmap as Bitmap).isRecycled }
        // The cache is reused only when actualBlurRadius equals BLUR_RADIUS_PX, blur is not
        // bypassed, no render is running and the bitmap is not recycled.
        if (cachedBitmapResult != null && actualBlurRadius == BLUR_RADIUS_PX && !bypassBlur && !isDrawing) {
            drawCachedBitmap(cachedBitmapResult)
            onStateChanged(BlurState(cachedBitmapResult))
        } else if (isDrawing) {
            // While a render is running, the frame shows the last cache or the unblurred content,
            // and no new layer is recorded.
            if (cachedBitmapResult != null) {
                drawCachedBitmap(cachedBitmapResult)
            } else {
                drawContent()
            }
            return
        } else {
            // coerceAtLeast(1) keeps the layer non-empty; for a 1 px wide node, 1 * 0.25 rounds to
            // 0 and becomes 1.
            val width = size.width.roundToInt().coerceAtLeast(1)
            val height = size.height.roundToInt().coerceAtLeast(1)
            val scaledWidth = (width * BLUR_SCALE).roundToInt().coerceAtLeast(1)
            val scaledHeight = (height * BLUR_SCALE).roundToInt().coerceAtLeast(1)

            val graphicsContext = requireGraphicsContext()
            val drawingLayer =
                graphicsContext.createGraphicsLayer().apply {
                    // Scaling by BLUR_SCALE around the origin fits the full-size content into the
                    // smaller recorded layer.
                    record(IntSize(scaledWidth, scaledHeight)) {
                        scale(BLUR_SCALE, Offset.Zero) { this@draw.drawContent() }
                    }
                }

            // Blurring happens asynchronously, so this frame shows the previous cache or the raw
            // content.
            if (cachedBitmapResult != null) {
                drawCachedBitmap(cachedBitmapResult)
            } else {
                drawContent()
            }

            // The flags are set before launching, so any redraw during the task takes the
            // isDrawing branch.
            isDrawing = true
            isRenderComplete = false
            onStateChanged(BlurPending)
            // With CoroutineStart.ATOMIC, the task starts running even if the job is cancelled
            // before it is dispatched.
            blurJob =
                coroutineScope.launch(
                    Dispatchers.Main,
                    CoroutineStart.ATOMIC,
                    BlurRenderTask(
                        this@BlurredBitmapNode,
                        drawingLayer,
                        this@BlurredBitmapNode,
                        graphicsContext,
                        BLUR_SCALE,
                        null,
                    ),
                )
        }
    }
}
