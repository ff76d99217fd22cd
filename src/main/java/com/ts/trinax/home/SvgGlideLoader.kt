/*
 * Lets Glide turn SVG streams into bitmaps. loadSvg registers the decoder once before loading; it
 * is prepended, so Glide asks it before its default stream decoders, and handles() claims only
 * streams whose first kilobyte contains an svg tag. decode then renders the document scaled to the
 * requested size.
 */
package com.ts.trinax.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.caverock.androidsvg.SVG
import com.ts.trinax.R
import java.io.InputStream

/**
 * 为 Glide 注册 SVG 解码器，使其可加载 SVG 图片。
 */
object SvgGlideLoader {

    /**
     * Set only inside the synchronized registerDecoder, so the decoder enters Glide's registry
     * once.
     */
    private var registered = false

    fun loadSvg(imageView: ImageView, url: String?) {
        registerDecoder(imageView)
        // One drawable serves as the placeholder, the error image, and the fallback when url is
        // null.
        Glide.with(imageView)
            .load(url)
            .placeholder(R.drawable.ic_home_download_guide)
            .error(R.drawable.ic_home_download_guide)
            .fallback(R.drawable.ic_home_download_guide)
            .into(imageView)
    }

    @Synchronized
    fun registerDecoder(view: ImageView) {
        if (registered) return
        val glide = Glide.get(view.context)
        val registry: Registry = glide.registry
        registry.prepend(InputStream::class.java, Bitmap::class.java, SvgStreamDecoder(glide.bitmapPool))
        registered = true
    }

    class SvgStreamDecoder(private val bitmapPool: BitmapPool) : ResourceDecoder<InputStream, Bitmap> {

        override fun handles(source: InputStream, options: Options): Boolean {
            if (!source.markSupported()) return false
            return try {
                source.mark(1024)
                try {
                    val buffer = ByteArray(1024)
                    var read = 0
                    // Reads up to 1024 bytes, within the mark limit, so reset can rewind the
                    // stream for whichever decoder runs next.
                    while (read < 1024) {
                        val n = source.read(buffer, read, 1024 - read)
                        if (n <= 0) break
                        read += n
                    }
                    val header = String(buffer, 0, read, Charsets.UTF_8)
                    header.contains("<svg", ignoreCase = true)
                } finally {
                    source.reset()
                }
            } catch (_: Exception) {
                false
            }
        }

        override fun decode(
            source: InputStream,
            width: Int,
            height: Int,
            options: Options,
        ): Resource<Bitmap>? {
            return try {
                val svg = SVG.getFromInputStream(source)
                val svgWidth = svg.documentWidth.takeIf { it > 0 } ?: 120f
                val svgHeight = svg.documentHeight.takeIf { it > 0 } ?: 120f
                // A viewBox lets the 100% size below stretch the drawing; e.g. a 24 by 24 file
                // without one gets 0 0 24 24 and fills a 96 by 96 bitmap.
                if (svg.documentViewBox == null) {
                    svg.setDocumentViewBox(0f, 0f, svgWidth, svgHeight)
                }
                svg.setDocumentWidth("100%")
                svg.setDocumentHeight("100%")

                // Non-positive sizes, such as Glide's original-size marker, fall back to 120:
                // width 300 with height 0 gives a 300 by 120 bitmap.
                val bitmapWidth = width.takeIf { it > 0 } ?: 120
                val bitmapHeight = height.takeIf { it > 0 } ?: 120
                val bitmap = bitmapPool.get(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                try {
                    svg.renderToCanvas(Canvas(bitmap))
                    BitmapResource.obtain(bitmap, bitmapPool)
                } catch (_: Exception) {
                    // A failed render returns the bitmap to the pool; null reports that this
                    // decoder produced nothing.
                    bitmapPool.put(bitmap)
                    null
                }
            } catch (_: Exception) {
                null
            }
        }
    }
}
