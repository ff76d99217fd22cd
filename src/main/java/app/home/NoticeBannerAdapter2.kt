/*
 * Supplies the pages of a banner from a list of PopNoticeBean. onCreateHolder inflates
 * item_pop_notice as a full-size page, and PopNoticeViewHolder looks up the title and content
 * TextViews once. onBindView then copies one notice's text into them each time the banner shows
 * that position.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ts.trinax.R
import com.ts.trinax.home.model.PopNoticeBean
import com.youth.banner.adapter.BannerAdapter

/**
 * Pages of the pop-up notice dialog: one notice per page, its title above its content.
 */
class NoticeBannerAdapter2(data: List<PopNoticeBean>) :
    BannerAdapter<PopNoticeBean, NoticeBannerAdapter2.PopNoticeViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): PopNoticeViewHolder {
        // parent is passed so the layout's own params are read against it, but the view is not
        // attached; the banner attaches pages itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_pop_notice, parent, false)
        // The banner's pager needs pages that fill it, so the inflated params are replaced.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PopNoticeViewHolder(itemView)
    }

    override fun onBindView(
        holder: PopNoticeViewHolder,
        data: PopNoticeBean,
        position: Int,
        size: Int
    ) {
        holder.titleText.text = data.title
        holder.contentText.text = data.content
    }

    /**
     * The two views are found once, when the holder is built, so binding a page does no view
     * search.
     */
    class PopNoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val contentText: TextView = itemView.findViewById(R.id.tv_content)
    }
}
