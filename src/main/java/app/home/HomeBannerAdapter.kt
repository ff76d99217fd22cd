/*
 * Shows home banners in a carousel: each page inflates an image view, loads the banner image with
 * rounded corners, and on tap routes by linkType and then bizType. External banners open a web
 * page from url, or a WeChat mini program after a confirmation. Internal product-module banners
 * open a product detail page by bizId. Any other combination does nothing on tap.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.IntentRouter
import com.ts.trinax.R
import com.ts.trinax.home.model.HomeBannerBean
import com.ts.trinax.production.ProductDisplayUtils
import com.ts.trinax.wxapi.WeChatHelper
import com.youth.banner.adapter.BannerAdapter

abstract class HomeBannerAdapter(data: List<HomeBannerBean>) :
    BannerAdapter<HomeBannerBean, HomeBannerAdapter.HomeBannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_banner, parent, false)
        // Replaces the inflated layout params so each page fills the banner, whatever the layout
        // file sets.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return HomeBannerViewHolder(itemView)
    }
    
    override fun onBindView(
        holder: HomeBannerViewHolder,
        data: HomeBannerBean,
        position: Int,
        size: Int
    ) {
        holder.bind(data)
    }
    
    inner class HomeBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        /**
         * Looked up once per holder and reused on every bind.
         */
        val imageView: ImageView = itemView.findViewById(R.id.iv_banner)
        
        fun bind(data: HomeBannerBean) {
            // 加载banner图片
            ProductDisplayUtils.loadRoundedImageForContext(
                itemView.context,
                8,
                data.imageUrl,
                imageView
            )
            // 设置点击事件
            itemView.setOnClickListener { onBannerClick(data, this, it) }
        }
        
        // 处理banner点击事件
        private fun onBannerClick(data: HomeBannerBean, holder: HomeBannerViewHolder, view: View) {
            // These when blocks have no else branch, so unknown link or business types do nothing.
            when (data.linkType) {
                LINK_TYPE_EX -> {
                    when (data.bizType) {
                        HTTP_URL -> {
                            // A null url does nothing.
                            data.url?.let {
                                IntentRouter.openWebViewWithOptions(holder.itemView.context, it, true)
                            }
                        }

                        WX_MINI_APP -> {
                            // Asks for confirmation with a localized message before opening the
                            // mini program by the id given here.
                            WeChatHelper.confirmAndGotoMiniProgram(
                                holder.itemView.context,
                                holder.itemView.context.getString(
                                    R.string.wechat_miniprogram_confirm_tips
                                ),
                                "your_mini_program_id"
                            )
                        }
                    }
                }
                LINK_TYPE_IN -> {
                    when (data.bizType) {
                        PRODUCT_MODULE -> {
                            // A null or blank bizId skips navigation; bizType, which is "Module"
                            // in this branch, is passed to the detail page.
                            data.bizId?.takeIf { it.isNotBlank() }?.let {
                                IntentRouter.openProductionDetail(
                                    holder.itemView.context,
                                    it,
                                    data.bizType
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Compared exactly and case-sensitively with HomeBannerBean.linkType and bizType.
     */
    companion object {
        private const val LINK_TYPE_EX = "LINK_TYPE_EX"
        private const val LINK_TYPE_IN = "LINK_TYPE_IN"

        private const val PRODUCT_MODULE = "Module"

        private const val HTTP_URL = "HTTP_URL"
        private const val WX_MINI_APP = "WX_MINI_APP"
    }
}
