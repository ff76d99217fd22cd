/*
 * Renders message list rows and forwards row taps to the constructor callback. Each bind attaches
 * a ThrottledClickListener that hands the bound item, possibly null, to clickCallback. The red
 * dot, texts and icon are filled from that same item, with the icon picked by bizCode prefix, the
 * same codes MessageRouter branches on.
 */
package com.ts.trinax.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemMessageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.message.model.MessageItemBean

class MessageAdapter(private val clickCallback: (MessageItemBean?) -> Unit) :
    BaseQuickAdapter<MessageItemBean, MessageAdapter.MessageViewHolder>() {

    /**
     * Inflates its own ItemMessageBinding from the parent when none is passed, with attachToParent
     * false so RecyclerView adds the root itself.
     */
    class MessageViewHolder(
        parent: ViewGroup,
        val binding: ItemMessageBinding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageViewHolder(parent)
    }

    /**
     * A new listener is set on every bind, so a recycled row reports the item it was last bound
     * to.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int, item: MessageItemBean?) {
        holder.binding.root.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(view: View) {
                clickCallback.invoke(item)
            }
        })
        // Only the exact status "UNREAD" shows the dot; any other status or a null item hides it.
        holder.binding.ivRedDot.visibility = if (item?.status == "UNREAD") View.VISIBLE else View.GONE
        holder.binding.tvTitle.text = item?.title
        holder.binding.tvTime.text = item?.publishTime
        holder.binding.tvContent.text = item?.content
        // When the item or its bizCode is null, no icon is set here.
        item?.bizCode?.let {
            // Prefixes are tested in order and the first match wins: "DR_X" gets the delivery
            // icon, and an unmatched code such as "QO_X" falls to the product icon.
            when {
                it.startsWith("IO") -> {
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_message_intent_order)
                }
                it.startsWith("CONTRACT") -> {
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_message_contract)
                }
                it.startsWith("DR") -> {
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_message_deliver)
                }
                it.startsWith("FEEDBACK") -> {
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_message_feedback)
                }
                else -> {
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_message_product)
                }
            }
        }
    }
}
