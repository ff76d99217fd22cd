/*
 * Shows enterprises associated with the user as swipeable cards and turns each card's taps into a
 * named action plus its item for the `callback`. `bindItem` fills the text fields and then picks
 * the status icon and button visibility in layers: `authStatus` first, then `admissionStatus` for
 * verified items, then `customerCategory`, where later steps overwrite earlier ones. `onResult`,
 * from `RegisterCallback`, removes the card whose `enterpriseId` matches. Every bind reassigns all
 * listeners, so the item a click reports is the item last bound to that holder.
 */
package com.ts.trinax.register

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.enterprise.ExistenceStyler
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean
import app.ui.binding.EnterpriseBindItemBinding

/**
 * The callback gets an action key such as "ACTION_UNBIND_CLICK" and the bound bean, which may be
 * null because items are read as nullable.
 */
class EnterpriseAssociatedAdapter(private val callback: (String, EnterpriseAssociatedBean?) -> Unit) :
    BaseQuickAdapter<EnterpriseAssociatedBean, EnterpriseAssociatedAdapter.EnterpriseViewHolder>(),
    RegisterCallback {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): EnterpriseAssociatedAdapter.EnterpriseViewHolder {
        return EnterpriseViewHolder(EnterpriseBindItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * Removes only the first item whose id equals the given one. A null id matches an item with a
     * null id, and when nothing matches nothing changes.
     */
    override fun onResult(enterpriseId: String?) {
        items.find { it.enterpriseId == enterpriseId }?.let {
            remove(it)
        }
    }

    override fun onBindViewHolder(
        holder: EnterpriseViewHolder,
        position: Int,
        item: EnterpriseAssociatedBean?
    ) {
        bindItem(holder, position, item)
    }

    fun bindItem(
        holder: EnterpriseViewHolder,
        position: Int,
        d: EnterpriseAssociatedBean?
    ) {
        // Swiping is enabled in both directions on every bind, whatever state a recycled holder
        // had.
        holder.viewBinding.root.setCanRightSwipe(true)
        holder.viewBinding.root.setCanLeftSwipe(true)
        ExistenceStyler.bindExistence(
            holder.viewBinding.item.tvExistence,
            d?.regStatus,
            d?.subsisting
        )
        holder.viewBinding.item.tvEnterpriseName.text = d?.enterpriseName
        // The address is made visible on every bind rather than depending on the layout default.
        holder.viewBinding.item.tvEnterpriseAddress.visibility = View.VISIBLE
        holder.viewBinding.item.tvEnterpriseAddress.text = d?.regLocation
        holder.viewBinding.item.tvRepresentative.text = d?.legalPersonName
        holder.viewBinding.item.tvTaxpayerRegistrationNumber.text = d?.taxNumber

        holder.viewBinding.item.ivPendingVerification.visibility = View.VISIBLE
        // Maps 1 to verified, 0 to failed and 2 to pending. Any other value, including a null
        // item, gives resource 0, which leaves the ImageView with no drawable.
        holder.viewBinding.item.ivPendingVerification.setImageResource(
            when (d?.authStatus) {
                1 -> R.drawable.ic_enterprise_verificated
                0 -> R.drawable.ic_enterprise_verification_failed
                2 -> R.drawable.ic_enterprise_verification_pending
                else -> 0
            }
        )
        // Null-safe, so a null item or a null `authStatus` counts as unverified.
        val isVerified = d?.authStatus == 1
        // This default visibility can be overridden below by the admission status and by the
        // PARTNER check.
        holder.viewBinding.tvApply.visibility = if (isVerified) View.VISIBLE else View.GONE
        if (isVerified) {
            // Example: `authStatus` 1 with "Reject" shows the reject icon and a visible apply
            // button with the reapply text. With "Applying" or "Access", the apply button is
            // hidden.
            when (d?.admissionStatus) {
                "Pending admittance" -> {
                    holder.viewBinding.tvApply.visibility = View.VISIBLE
                    holder.viewBinding.tvApply.text = context.getString(R.string.enterprise_btn_apply)
                }
                "Applying" -> {
                    holder.viewBinding.item.ivPendingVerification.setImageResource(R.drawable.ic_enterprise_internal_applying)
                    holder.viewBinding.tvApply.visibility = View.GONE
                }
                "Access" -> {
                    holder.viewBinding.item.ivPendingVerification.setImageResource(R.drawable.ic_enterprise_internal_access)
                    holder.viewBinding.tvApply.visibility = View.GONE
                }
                "Reject" -> {
                    holder.viewBinding.item.ivPendingVerification.setImageResource(R.drawable.ic_enterprise_internal_reject)
                    holder.viewBinding.tvApply.visibility = View.VISIBLE
                    holder.viewBinding.tvApply.text = context.getString(R.string.enterprise_btn_reapply)
                }
            }
            // Runs after the admission branch, so a verified PARTNER always ends with the access
            // icon, whatever its admission status.
            if (d?.customerCategory == "PARTNER") {
                holder.viewBinding.item.ivPendingVerification.setImageResource(R.drawable.ic_enterprise_internal_access)
            }
        }

        // Applies whether or not the item is verified, and after every earlier visibility change,
        // so partners never show the apply button.
        if (d?.customerCategory == "PARTNER") {
            holder.viewBinding.tvApply.visibility = View.GONE
        }

        // "Pending for Approval" is checked first and wins. For example, a PARTNER in that status
        // still has no channel button. A null `linkPartners` counts as not greater than 0, and the
        // button shows only when the item is verified.
        if (d?.customerStatus == "Pending for Approval") {
            holder.viewBinding.tvChannel.visibility = View.GONE
        } else if ((d?.customerCategory == "PARTNER") || (d?.admissionStatus == "Access") || (d?.linkPartners?.let { it > 0 } == true)) {
            holder.viewBinding.tvChannel.visibility = if (isVerified) View.VISIBLE else View.GONE
        } else {
            holder.viewBinding.tvChannel.visibility = View.GONE
        }


        // These listeners are replaced on each bind so they capture the current `d` and not the
        // item from the holder's previous use.
        holder.viewBinding.tvApply.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v : View) {
                callback.invoke("ACTION_START_ADMITTANCE_CLICK", d)
            }
        })
        holder.viewBinding.tvChannel.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v : View) {
                callback.invoke("ACTION_AUTHORIZE_CLICK", d)
            }
        })
        holder.viewBinding.content.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v : View) {
                callback.invoke("ACTION_CONTENT_CLICK", d)
            }
        })
        holder.viewBinding.tvUnbind.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v : View) {
                callback.invoke("ACTION_UNBIND_CLICK", d)
            }
        })

        // The rebind button and its listener exist only for failed verification (0). Otherwise the
        // button is hidden and its old listener stays attached but cannot be reached.
        if (d?.authStatus == 0 ) {
            holder.viewBinding.tvRebind.visibility = View.VISIBLE
            holder.viewBinding.tvRebind.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v : View) {
                    callback.invoke("ACTION_REBIND_CLICK", d)
                }
            })
        } else {
            holder.viewBinding.tvRebind.visibility = View.GONE
        }

        // `tvContract` and `tvDisplay` use negated forms of the same condition, so exactly one of
        // them is visible.
        holder.viewBinding.tvContract.visibility =
            if (isVerified && d?.hasContractFrame == true) View.VISIBLE else View.GONE
        holder.viewBinding.tvDisplay.visibility =
            if (!(isVerified && d?.hasContractFrame == true)) View.VISIBLE else View.GONE
        holder.viewBinding.tvContract.setOnClickListener {
            callback.invoke("ACTION_CONTRACT_CLICK", d)
        }
    }

    companion object
    /**
     * Holds the generated binding so `bindItem` can reach the item sub-layout and the action
     * buttons.
     */
    class EnterpriseViewHolder(val viewBinding: EnterpriseBindItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
