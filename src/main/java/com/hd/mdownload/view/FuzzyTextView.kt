/*
 * A TextView that paints its text blurred, in one of two modes. BITMAP mode lays the text out into
 * an offscreen ARGB bitmap, blurs it (RenderEffect path on Android 12 and later, RenderScript
 * otherwise), caches it and draws it with textAlpha applied through the paint. It rebuilds only
 * when text, size, radius or text size differ from the last build, or on every draw when
 * useRealtime is on. CANVAS mode draws the sharp text plus faded, offset copies each frame, with
 * no cache.
 */
package com.hd.mdownload.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.hd.mdownload.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * 可模糊的TextView
 */
class FuzzyTextView : AppCompatTextView {

    enum class BlurMode {
        BITMAP,
        CANVAS
    }

    // 模糊相关参数
    private var blurMode: BlurMode = BlurMode.BITMAP

    /**
     * A change of mode drops the cached bitmaps and redraws; setting the current mode again does
     * nothing.
     */
    fun setBlurMode(mode: BlurMode) {
        if (blurMode != mode) {
            blurMode = mode
            invalidateCache()
            invalidate()
        }
    }

    fun getBlurMode(): BlurMode {
        return blurMode
    }

    private var blurRadius: Float = 5f

    /**
     * The 1–25 range matches the radius ScriptIntrinsicBlur accepts. For example, 40 is stored as
     * 25 and 0.5 as 1; an unchanged value skips the cache reset.
     */
    fun setBlurRadius(radius: Float) {
        val clampedValue = radius.coerceIn(1f, 25f)
        if (blurRadius != clampedValue) {
            blurRadius = clampedValue
            invalidateCache()
            invalidate()
        }
    }

    fun getBlurRadius(): Float {
        return blurRadius
    }

    private var textAlpha: Float = 1f

    /**
     * Alpha is applied by the Paint at draw time and is not baked into the cached bitmap, so only
     * a redraw is needed.
     */
    fun setTextAlpha(alpha: Float) {
        val clampedValue = alpha.coerceIn(0f, 1f)
        if (textAlpha != clampedValue) {
            textAlpha = clampedValue
            invalidate()
        }
    }

    fun getTextAlpha(): Float {
        return textAlpha
    }

    // 缓存相关
    private var cachedOriginalBitmap: Bitmap? = null
    /**
     * This can be the same object as cachedOriginalBitmap when the blur falls back to its input.
     * When it is null, drawing falls back to plain TextView rendering.
     */
    private var cachedBlurredBitmap: Bitmap? = null
    /**
     * These are the inputs of the last bitmap build; drawWithBitmapBlur compares them with the
     * current state to decide whether to rebuild.
     */
    private var lastText: String = ""
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    private var lastBlurRadius: Float = 0f
    private var lastTextSize: Float = 0f
    private var lastLook: List<Any?>? = null

    // 是否实时渲染
    private var useRealtime: Boolean = false

    /**
     * Turning realtime on clears the cache. Turning it off keeps the current bitmap, which stays
     * valid because its inputs were recorded at its last build.
     */
    fun setUseRealtime(use: Boolean) {
        useRealtime = use
        if (use) {
            invalidateCache()
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            // 直接写入字段，不经过 setter 的范围限制
            val typedArray = context.obtainStyledAttributes(it, R.styleable.FuzzyTextView)
            // The XML int indexes BlurMode.values(), so 0 selects BITMAP and 1 selects CANVAS.
            blurMode = BlurMode.values()[typedArray.getInt(R.styleable.FuzzyTextView_blurMode, 0)]
            blurRadius = typedArray.getFloat(R.styleable.FuzzyTextView_blurRadius, 5f)
            textAlpha = typedArray.getFloat(R.styleable.FuzzyTextView_textAlpha, 1f)
            useRealtime = typedArray.getBoolean(R.styleable.FuzzyTextView_useRealtime, false)
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // setBlurRadius keeps the radius at least 1, so only an XML value can reach 0 or below
        // here; such a radius, or empty text, draws as a normal TextView.
        if (text.isEmpty() || blurRadius <= 0f) {
            super.onDraw(canvas)
            return
        }

        when (blurMode) {
            BlurMode.BITMAP -> drawWithBitmapBlur(canvas)
            BlurMode.CANVAS -> drawWithCanvasBlur(canvas)
        }
    }

    /**
     * 使用Bitmap模糊方式绘制 - 支持多行文本
     */
    private fun drawWithBitmapBlur(canvas: Canvas) {
        val w = width
        val h = height

        // A view that has not been laid out has no area to allocate a bitmap for.
        if (w <= 0 || h <= 0) {
            super.onDraw(canvas)
            return
        }

        val currentText = text.toString()
        val currentTextSize = textSize
        // Everything else that the offscreen drawing copies from the view.
        val currentLook = listOf<Any?>(currentTextColor, typeface, paint.isFakeBoldText, letterSpacing,
                shadowRadius, shadowDx, shadowDy, shadowColor, paddingLeft, paddingTop, paddingRight, paddingBottom)

        // Example: changing the text size from 14f to 16f forces one rebuild; after that the cache
        // is reused until some input differs again.
        val needRegenerate = useRealtime ||
                cachedBlurredBitmap == null ||
                lastText != currentText ||
                lastWidth != w ||
                lastHeight != h ||
                lastBlurRadius != blurRadius ||
                lastTextSize != currentTextSize ||
                lastLook != currentLook

        if (needRegenerate) {
            generateBlurredBitmap(w, h, currentText, currentTextSize)
            lastText = currentText
            lastWidth = w
            lastHeight = h
            lastBlurRadius = blurRadius
            lastTextSize = currentTextSize
            lastLook = currentLook
        }

        // A null bitmap means generation or blurring failed, and the superclass draws the text
        // unblurred. For example, textAlpha 0.5 gives paint alpha 127.
        cachedBlurredBitmap?.let { bitmap ->
            val paint = Paint().apply {
                alpha = (255 * textAlpha).toInt()
                isFilterBitmap = true
            }
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
        } ?: super.onDraw(canvas)
    }

    /**
     * 生成模糊位图 - 支持多行文本
     */
    private fun generateBlurredBitmap(w: Int, h: Int, currentText: String, currentTextSize: Float) {
        // The old bitmaps are recycled first to free their pixels, then nulled so that a failure
        // below leaves no recycled bitmap in the cache.
        cachedOriginalBitmap?.recycle()
        cachedBlurredBitmap?.recycle()
        cachedOriginalBitmap = null
        cachedBlurredBitmap = null

        try {
            val originalBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(originalBitmap)

            drawMultiLineTextToCanvas(canvas, currentText, w, h, currentTextSize)
            cachedOriginalBitmap = originalBitmap

            if (blurRadius > 0f) {
                // applyBlur may return null, which leaves the blurred slot empty and makes drawing
                // fall back to the unblurred text.
                cachedBlurredBitmap = applyBlur(originalBitmap)
            } else {
                cachedBlurredBitmap = originalBitmap
            }
        } catch (e: Exception) {
            // Any failure, such as a failed allocation or layout, is logged and leaves the cache
            // empty.
            Log.e("FuzzyTextView", "生成模糊位图失败", e)
            cachedBlurredBitmap = null
        }
    }

    /**
     * 绘制多行文本到Canvas
     */
    private fun drawMultiLineTextToCanvas(canvas: Canvas, text: String, w: Int, h: Int, textSize: Float) {
        // Copies the view's colour, typeface, fake bold, letter spacing and shadow so the
        // offscreen text matches normal TextView drawing.
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = currentTextColor
            this.textSize = textSize
            typeface = this@FuzzyTextView.typeface
            isFakeBoldText = paint.isFakeBoldText
            letterSpacing = this@FuzzyTextView.letterSpacing
            style = Paint.Style.FILL

            // 设置阴影
            if (shadowRadius > 0) {
                setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
            }
        }

        // 计算可用宽度
        val availableWidth = w - paddingLeft - paddingRight

        // 使用StaticLayout处理多行文本
        val staticLayout = StaticLayout(
            text,
            textPaint,
            availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        )

        // 计算文本起始Y坐标（垂直居中）
        val textHeight = staticLayout.height
        // Centering uses the full view height and ignores vertical padding. For example, h = 100
        // and a 40 px layout give startY = 30.
        val startY = (h - textHeight) / 2f

        // 绘制文本
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), startY)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    /**
     * 应用模糊效果
     */
    private fun applyBlur(bitmap: Bitmap): Bitmap? {
        return try {
            // API 31 and later try RenderEffect; older versions use RenderScript. Any exception
            // returns the unblurred input.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                applyRenderEffectBlur(bitmap)
            } else {
                applyRenderScriptBlur(bitmap)
            }
        } catch (e: Exception) {
            Log.e("FuzzyTextView", "应用模糊失败", e)
            bitmap
        }
    }

    /**
     * Android 12+ 使用RenderEffect模糊
     */
    private fun applyRenderEffectBlur(bitmap: Bitmap): Bitmap {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                val blurEffect = RenderEffect.createBlurEffect(blurRadius, blurRadius, Shader.TileMode.MIRROR)

                val output = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
                val canvas = Canvas(output)
                val paint = Paint()

                try {
                    // The effect is attached to the Paint through a reflective setRenderEffect
                    // lookup. If that fails, the RenderScript blur is used, or the unblurred input
                    // if it returns null.
                    val method = Paint::class.java.getMethod("setRenderEffect",
                        Class.forName("android.graphics.RenderEffect"))
                    method.invoke(paint, blurEffect)
                } catch (e: Exception) {
                    return applyRenderScriptBlur(bitmap) ?: bitmap
                }

                // The source is drawn through the paint into a new bitmap of the same size and
                // config, leaving the input unchanged.
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
                return output
            } catch (e: Exception) {
                return applyRenderScriptBlur(bitmap) ?: bitmap
            }
        }
        return bitmap
    }

    /**
     * 使用RenderScript模糊
     */
    private fun applyRenderScriptBlur(bitmap: Bitmap): Bitmap? {
        return try {
            // A RenderScript context and its allocations are created on each call and destroyed
            // once the result has been copied out.
            val renderScript = RenderScript.create(context)
            val input = Allocation.createFromBitmap(renderScript, bitmap)
            val output = Allocation.createTyped(renderScript, input.type)
            // U8_4 is four unsigned bytes per pixel, matching the ARGB_8888 bitmaps built in
            // generateBlurredBitmap.
            val script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

            // Clamped again because the constructor can store an XML radius outside 1–25.
            val radiusValue = blurRadius.coerceIn(1f, 25f)
            script.setRadius(radiusValue)
            script.setInput(input)
            script.forEach(output)

            val result = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
            output.copyTo(result)

            input.destroy()
            output.destroy()
            script.destroy()
            renderScript.destroy()

            result
        } catch (e: Exception) {
            // Returns null on failure, so callers pick their own fallback.
            Log.e("FuzzyTextView", "RenderScript 模糊失败", e)
            null
        }
    }

    /**
     * Canvas模糊方式 - 支持多行文本
     */
    private fun drawWithCanvasBlur(canvas: Canvas) {
        if (text.isEmpty() || blurRadius <= 0f) {
            super.onDraw(canvas)
            return
        }

        val currentText = text.toString()
        val w = width
        val h = height

        canvas.save()

        // 设置绘制参数
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = currentTextColor
            textSize = this@FuzzyTextView.textSize
            typeface = this@FuzzyTextView.typeface
            alpha = (255 * textAlpha).toInt()
            style = Paint.Style.FILL
        }

        // 使用StaticLayout处理多行文本
        val availableWidth = w - paddingLeft - paddingRight
        val staticLayout = StaticLayout(
            currentText,
            textPaint,
            availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            false
        )

        val textHeight = staticLayout.height
        val startY = (h - textHeight) / 2f

        // 先绘制原始文本
        canvas.translate(paddingLeft.toFloat(), startY)
        staticLayout.draw(canvas)
        canvas.restore()

        // 绘制模糊效果
        canvas.save()
        // Example: radius 5 gives 5/1.5 = 3 steps (kept within 2–8) and a maxOffset of 0.625 px.
        val steps = (blurRadius / 1.5f).toInt().coerceAtLeast(2).coerceAtMost(8)
        val maxOffset = blurRadius / 8f

        for (i in 1..steps) {
            val factor = i.toFloat() / steps
            // Copies fade linearly, peaking at 40% of textAlpha. With 3 steps and textAlpha 1,
            // step 1 has alpha 68, step 2 has 34, and step 3 has 0 and is skipped.
            val alpha = (255 * (1 - factor) * 0.4f * textAlpha).toInt()

            if (alpha > 0) {
                val blurPaint = TextPaint().apply {
                    color = currentTextColor
                    this.alpha = alpha
                    textSize = this@FuzzyTextView.textSize
                    typeface = this@FuzzyTextView.typeface
                    style = Paint.Style.FILL
                    isAntiAlias = true
                }

                // Copies are spaced evenly around an ellipse whose vertical radius is half the
                // horizontal one; with 3 steps the angles are 120°, 240° and 360°.
                val angle = (factor * Math.PI.toFloat() * 2).toDouble()
                val dx = cos(angle).toFloat() * maxOffset
                val dy = sin(angle).toFloat() * maxOffset * 0.5f

                canvas.save()
                canvas.translate(paddingLeft + dx, startY + dy)
                // Each copy needs its own StaticLayout because its paint carries that copy's
                // alpha.
                val blurLayout = StaticLayout(
                    currentText,
                    blurPaint,
                    availableWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    false
                )
                blurLayout.draw(canvas)
                canvas.restore()
            }
        }
        canvas.restore()
    }

    /**
     * Frees both bitmaps; the next BITMAP-mode draw finds the cache null and rebuilds it.
     */
    fun invalidateCache() {
        cachedOriginalBitmap?.recycle()
        cachedBlurredBitmap?.recycle()
        cachedOriginalBitmap = null
        cachedBlurredBitmap = null
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        // Without realtime, the next draw still rebuilds, because drawWithBitmapBlur detects the
        // new text through lastText.
        if (useRealtime) invalidateCache()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        invalidateCache()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees the bitmap memory while detached; a later draw regenerates the bitmap.
        invalidateCache()
    }
}
