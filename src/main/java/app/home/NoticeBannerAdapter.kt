/*
 * Shows notice titles in a carousel and passes the tapped notice to the itemClickCallback given at
 * construction.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ts.trinax.R
import com.ts.trinax.home.model.NoticeRespBean
import com.youth.banner.adapter.BannerAdapter

abstract class NoticeBannerAdapter(data: List<NoticeRespBean>, val itemClickCallback: (NoticeRespBean) -> Unit) :
    BannerAdapter<NoticeRespBean, NoticeBannerAdapter.NoticeViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_notice, parent, false)
        // Each page fills the banner regardless of the layout params in layout_notice.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return NoticeViewHolder(itemView)
    }

    override fun onBindView(
        holder: NoticeViewHolder,
        data: NoticeRespBean,
        position: Int,
        size: Int
    ) {
        holder.bind(data)
    }

    inner class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The title is set only when the root view is a TextView. Otherwise the page shows no
         * title, but taps still reach the callback.
         */
        fun bind(data: NoticeRespBean) {
            (itemView as? TextView)?.text = data.title
            itemView.setOnClickListener { onNoticeClick(this@NoticeBannerAdapter, data, it) }
        }
    }

    /**
     * Forwards the bound notice to the adapter's callback.
     */
    private fun onNoticeClick(adapter: NoticeBannerAdapter, data: NoticeRespBean, view: View) {
        adapter.itemClickCallback.invoke(data)
    }
}
