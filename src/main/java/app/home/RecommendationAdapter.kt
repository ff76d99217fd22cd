/*
 * Binds home recommendation items: a cover image through Glide, a title badge, a summary, publish
 * text and a view count. A null item resets every view, so a recycled holder does not keep showing
 * the previous item. Cover URLs are made absolute before loading, and relative ones are resolved
 * against ApiUrls.baseUrl.
 */
package app.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.ts.trinax.R
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.home.model.HomeRecommendationItem

class RecommendationAdapter : BaseQuickAdapter<HomeRecommendationItem, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.item_home_recommendation, parent)

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HomeRecommendationItem?) {
        val coverImageView = holder.getView<ImageView>(R.id.iv_recommend_cover)
        val titleBadgeTextView = holder.getView<TextView>(R.id.tv_recommend_title_badge)
        val summaryTextView = holder.getView<TextView>(R.id.tv_recommend_summary)
        val publishedAtTextView = holder.getView<TextView>(R.id.tv_recommend_published_at)
        val viewCountTextView = holder.getView<TextView>(R.id.tv_recommend_view_count)

        if (item == null) {
            // Cancels any pending load so a late image cannot land in this recycled view.
            Glide.with(holder.itemView).clear(coverImageView)
            coverImageView.setImageDrawable(null)
            coverImageView.contentDescription = null
            titleBadgeTextView.text = null
            titleBadgeTextView.visibility = View.GONE
            summaryTextView.text = null
            publishedAtTextView.text = null
            viewCountTextView.text = null
            viewCountTextView.contentDescription = null
            return
        }

        val title = item.title.orEmpty()
        val viewCount = item.viewCount ?: 0L
        // A null count shows 0, and a negative count is raised to 0, so -5 shows "0".
        val formattedViewCount = viewCount.coerceAtLeast(0L).toString()

        // A blank title hides the badge.
        titleBadgeTextView.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
        titleBadgeTextView.text = title

        Glide.with(holder.itemView)
            .load(normalizeRecommendationCoverUrl(item.coverUrl))
            .placeholder(R.drawable.ic_production_placeholder)
            .error(R.drawable.ic_production_placeholder)
            .into(coverImageView)
        coverImageView.contentDescription = title

        // The summary falls back to the title when it is missing or blank.
        summaryTextView.text = item.summary?.takeIf { it.isNotBlank() } ?: title
        // Keeps at most the first ten characters of publishAt; a shorter value shows whole.
        publishedAtTextView.text = item.publishAt.orEmpty().take(10)

        viewCountTextView.text = formattedViewCount
        // The accessibility text wraps the same count in a localized string.
        viewCountTextView.contentDescription = context.getString(R.string.home_recommend_view_count, formattedViewCount)
    }

    private fun normalizeRecommendationCoverUrl(rawUrl: String?): String? {
        // The URL is trimmed first, and null or empty input returns null.
        val value = rawUrl?.trim()?.ifEmpty { null } ?: return null
        if (value.startsWith("https://", ignoreCase = true) || value.startsWith("http://", ignoreCase = true)) {
            return value
        }
        if (value.startsWith("//")) {
            return "https:$value"
        }
        // Joins with exactly one slash: a base ending in "/" and the value "/img/a.png" give the
        // base, one "/", then "img/a.png".
        return ApiUrls.baseUrl.trimEnd('/') + "/" + value.trimStart('/')
    }
}
