package com.ts.trinax.production

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseApplication
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.DensityUtils
import app.ui.ScreenUtils
import java.text.DecimalFormat
import java.text.Format

/**
 * 产品显示工具类，提供价格文本构建和图片加载等复用方法
 */
object ProductDisplayUtils {

    /**
     * The image loaders build each URL by appending the relative path directly to this prefix.
     */
    @JvmField
    val pubUrl: String = ApiUrls.fileBaseUrl + "/filebff/file/download/pub/"
    @JvmField
    val browseBaseUrl: String = ApiUrls.fileBaseUrl + "/filebff/file/download/browse/"

    /**
     * Returns the same value as pubUrl.
     */
    val pubBaseUrl: String
        get() = pubUrl

    /**
     * 构建 SpannableString 价格文本（组件/储能共用）
     *
     * @param price         价格值
     * @param labelColor    标签颜色（如"参考价"/"销售价"），默认半透明深灰
     * @param priceColor    价格数字颜色，默认橙红
     * @param priceSize     价格数字字号（sp），默认18
     * @param isSales       true=销售价，false=参考价
     * @param isStorage     true=储能产品价格文本，false=组件产品价格文本
     * @param hidePrice     true=隐藏具体数字，显示"??"
     * @return 富文本价格文本
     */
    fun buildPriceText(
        price: Float,
        labelColor: Int = Color.parseColor("#b3262626"),
        priceColor: Int = Color.parseColor("#ED4013"),
        priceSize: Int = 18,
        isSales: Boolean = false,
        isStorage: Boolean = false,
        hidePrice: Boolean = false
    ): SpannableString {
        val priceLabel = BaseApplication.instance.getString(
            if (isSales) R.string.base_sales_price else R.string.base_reference_price
        )
        // A new formatter is created on every call, so no formatter state is shared. It keeps at
        // most three decimals, drops trailing zeros and adds no grouping, for example 12.50 gives
        // "12.5", 3.0 gives "3" and 1.23456 gives "1.235".
        val df: Format = DecimalFormat("0.###")
        // When hidePrice is set, the placeholder "??" is coloured and sized as if it were the
        // number.
        val formattedPrice = if (hidePrice) "??" else df.format(price)

        val fullText = if (isStorage) {
            BaseApplication.instance.getString(R.string.base_str_storage_price, formattedPrice)
        } else {
            BaseApplication.instance.getString(
                if (isSales) R.string.base_str_production_sales_price
                else R.string.base_str_production_price,
                formattedPrice
            )
        }

        val sb = SpannableString(fullText)

        // 价格部分：指定颜色 + 字号
        val start = fullText.indexOf(formattedPrice)
        // The formatted price must appear in the chosen template. indexOf returns the first match,
        // so the span lands on any earlier identical text in the label. If there is no match,
        // start is -1 and setSpan throws.
        val end = start + formattedPrice.length
        sb.setSpan(ForegroundColorSpan(priceColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // With the second argument true, priceSize is read as dp rather than sp, so it does not
        // follow the user's font scale.
        sb.setSpan(AbsoluteSizeSpan(priceSize, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 标签部分：指定颜色
        val labelStart = fullText.indexOf(priceLabel)
        // The chosen template must contain the label text. The storage template is picked without
        // isSales, yet the label still depends on isSales.
        val labelEnd = labelStart + priceLabel.length
        sb.setSpan(ForegroundColorSpan(labelColor), labelStart, labelEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return sb
    }

    /**
     * 加载图片到 ImageView（宽度为屏幕宽度减去固定边距，高度按比例缩放）
     *
     * @param view     用于 Glide 加载的 View
     * @param imgUrl   图片相对路径，如产品 icon
     * @param targetIv 目标 ImageView
     */
    fun loadImageIntoView(view: View, imgUrl: String?, targetIv: ImageView) {
        // Glide.with(view) ties the request to the lifecycle of the Fragment or Activity that
        // holds the view.
        Glide.with(view)
            .load(pubUrl + imgUrl)
            .into(ImageSizingTarget(targetIv))
    }

    /**
     * 用 Activity Glide 加载圆角图片
     *
     * @param activity  Activity 上下文
     * @param imgUrl    图片相对路径，如产品 icon
     * @param target    目标 ImageView
     * @param radiusDp  圆角半径
     */
    fun loadRoundedImageForActivity(activity: Activity, imgUrl: String?, target: ImageView, radiusDp: Int) {
        Glide.with(activity)
            .load(pubUrl + imgUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radiusDp)))
            .into(target)
    }

    /**
     * 用 Context Glide 加载圆角图片
     *
     * @param context    上下文
     * @param radiusDp   圆角半径
     * @param imgUrl     图片相对路径，如产品 icon
     * @param target     目标 ImageView
     */
    fun loadRoundedImageForContext(context: Context, radiusDp: Int, imgUrl: String?, target: ImageView) {
        // A Context that is not an Activity scopes the request more broadly, up to the
        // application's lifetime.
        Glide.with(context)
            .load(pubUrl + imgUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radiusDp)))
            .into(target)
    }

    /**
     * 加载图片并设置占位图（用于列表项，有占位图需求）
     *
     * @param view               用于 Glide 加载的 View
     * @param imgUrl             图片相对路径
     * @param target             目标 ImageView
     * @param radiusDp           圆角半径
     * @param placeholderRes     占位图 drawable 资源 ID
     */
    fun loadRoundedImageWithPlaceholder(view: View, imgUrl: String?, target: ImageView, radiusDp: Int, placeholderRes: Int = 0) {
        Glide.with(view)
            .load(pubUrl + imgUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(radiusDp)))
            .placeholder(placeholderRes)
            .into(target)
    }

    /**
     * 自定义图片加载 Target，加载完成后按屏幕宽度设置尺寸并保持宽高比
     */
    class ImageSizingTarget(private val targetIv: ImageView) : SimpleTarget<Drawable>() {
        /**
         * This runs once the resource is ready. The size is set afterwards because the target
         * width depends on the screen, not on the image.
         */
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            targetIv.setImageDrawable(resource)
            val lp = targetIv.layoutParams
            // Example: a 1080 px screen at density 3 loses 144 px, giving 936. An 800×400 image
            // then gets 936*400/800 = 468. The multiply comes before the integer divide to keep
            // precision.
            lp.width = ScreenUtils.screenWidth() - DensityUtils.toPixels(48)
            lp.height = lp.width * resource.intrinsicHeight / resource.intrinsicWidth
            // Assigning layoutParams back triggers a new layout pass. Mutating lp alone would not.
            targetIv.layoutParams = lp
        }
    }
}
