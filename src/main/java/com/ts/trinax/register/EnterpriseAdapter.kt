/*
 * Renders each enterprise record as a list card, choosing badge colours, a status dot and which
 * action buttons appear from the record's partner flag, admission status, customer status and
 * ownership flags. onCreateViewHolder inflates the card binding, and onBindViewHolder hands each
 * row to bindEnterprise. bindEnterprise assigns the visibility of every action view in each
 * branch, so a recycled holder does not keep buttons from an earlier item. Every click is
 * forwarded to the constructor callback as an action string plus the bound record. Through
 * RegisterCallback, onResult drops a row by its enterpriseId.
 */
package com.ts.trinax.register

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.enterprise.ExistenceStyler
import com.ts.trinax.enterprise.model.EnterpriseAssociatedBean
import app.ui.binding.ItemEnterpriseBinding

/**
 * The callback receives one of the "ACTION_…" keys set in bindEnterprise and the row's record,
 * which can be null because the bound item is nullable.
 */
class EnterpriseAdapter(
    private val callback: (String, EnterpriseAssociatedBean?) -> Unit
) : BaseQuickAdapter<EnterpriseAssociatedBean, EnterpriseAdapter.ViewHolder>(), RegisterCallback{

    companion object {}

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = ItemEnterpriseBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: EnterpriseAssociatedBean?
    ) {
        bindEnterprise(holder, position, item)
    }

    /**
     * Removes only the first item whose enterpriseId equals the given id, and does nothing when
     * none matches. A null id matches an item whose enterpriseId is also null.
     */
    override fun onResult(enterpriseId: String?) {
        val find = items.find { it.enterpriseId == enterpriseId }
        if(find!=null) remove(find)
    }



    class ViewHolder(val viewBinding: ItemEnterpriseBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * A null d clears the text fields, since they are set to null. It also fails every status
     * comparison, so most buttons hide, and the fallback at the end then shows the display button.
     */
    fun bindEnterprise(holder: ViewHolder, i: Int, d: EnterpriseAssociatedBean?){

        ExistenceStyler.bindExistence(holder.viewBinding.item.tvExistence, d?.regStatus, d?.subsisting)

        holder.viewBinding.item.tvEnterpriseName.text = d?.enterpriseName
        holder.viewBinding.item.tvEnterpriseAddress.apply {
            visibility = View.VISIBLE
            text = d?.regLocation
        }

        holder.viewBinding.item.tvRepresentative.text = d?.legalPersonName
        holder.viewBinding.item.tvTaxpayerRegistrationNumber.text = d?.taxNumber
        holder.viewBinding.tvCustomerCategory.text = d?.customerCategoryStr

        /**
         * A null partner flag counts as non-partner here, so such rows get the blue badge and the
         * admittance logic.
         */
        val isPartner = d?.partner ?: false

        if(isPartner){
            holder.viewBinding.tvCustomerCategory.setBackgroundResource(R.drawable.ic_enterprise_relationship_orange)
            holder.viewBinding.tvAdmittance.visibility = View.GONE
        }
        else {
            holder.viewBinding.tvCustomerCategory.setBackgroundResource(R.drawable.ic_enterprise_relationship_blue)

            // Example: admissionStatus "Reject", customerOwner true and customerStatus "BPM
            // Approved" make the button visible. The same row with customerOwner null hides it.
            val isVisAdmittance = (
                d?.admissionStatus == "Pending admittance" ||
                    d?.admissionStatus == "Reject" ||
                    d?.admissionStatus == "Applying"
                ) && d?.customerOwner == true && d?.customerStatus != "Pending for Approval"

            holder.viewBinding.tvAdmittance.visibility = if(isVisAdmittance) View.VISIBLE else View.GONE
            // These overrides run after the rule above and win over it. "Applying" with no
            // admissionDesc shows the button even for non-owners, and "Applying" with a
            // description hides it even for owners.
            if(d?.admissionStatus == "Applying" && d?.admissionDesc == null){
                holder.viewBinding.tvAdmittance.visibility = View.VISIBLE
            }
            if(d?.admissionStatus == "Applying" && d?.admissionDesc != null){
                holder.viewBinding.tvAdmittance.visibility = View.GONE
            }
            if(d?.admissionStatus == "Access"){
                holder.viewBinding.tvAdmittance.visibility = View.GONE
            }

            // The label follows admissionStatus alone, so it is set even when the button is
            // hidden.
            if(d?.admissionStatus == "Applying"){
                holder.viewBinding.tvAdmittance.text = context.getString(R.string.enterprise_btn_admittance_applying)
            }else if(d?.admissionStatus == "Reject"){
                holder.viewBinding.tvAdmittance.text = context.getString(R.string.enterprise_btn_reapply)
            }else{
                holder.viewBinding.tvAdmittance.text = context.getString(R.string.enterprise_btn_admittance)
            }
        }
        /**
         * Shown only when both flags are exactly true. A null flag hides the contract button.
         */
        holder.viewBinding.tvContract.visibility = if(d?.hasContractFrame == true && d?.customerOwner == true) View.VISIBLE else  View.GONE

        holder.viewBinding.tvCustomerStatus.text = d?.customerStatusStr

        /**
         * A null or unlisted customerStatus falls into the else branch and gets the orange dot.
         * Only "Pending for ERP Release" with a valid seller shows the sync button there. The
         * three named statuses always hide sync.
         */
        when(d?.customerStatus){
            "BPM Declined"->{
                holder.viewBinding.tvSync.visibility = View.GONE
                holder.viewBinding.tvEdit.visibility = if(d?.isValidSeller == true) View.VISIBLE else View.GONE
                holder.viewBinding.tvEdit.setText(R.string.enterprise_btn_edit)

                holder.viewBinding.ivStatusDot.setImageResource(R.drawable.ic_dot_grey)
                holder.viewBinding.tvCustomerStatus.setTextColor(Color.parseColor("#FF808080"))
            }
            "Pending for Approval" -> {
                holder.viewBinding.tvSync.visibility = View.GONE
                holder.viewBinding.tvEdit.visibility = if(d?.isValidSeller == true) View.VISIBLE else View.GONE
                holder.viewBinding.tvEdit.setText(R.string.enterprise_btn_edit)

                holder.viewBinding.ivStatusDot.setImageResource(R.drawable.ic_dot_blue)
                holder.viewBinding.tvCustomerStatus.setTextColor(Color.parseColor("#FF008BD6"))
            }
            "BPM Approved"->{
                holder.viewBinding.tvSync.visibility = View.GONE
                holder.viewBinding.tvEdit.visibility = if(d?.isValidSeller == true) View.VISIBLE else View.GONE
                holder.viewBinding.tvEdit.setText(R.string.enterprise_btn_edit)

                holder.viewBinding.ivStatusDot.setImageResource(R.drawable.ic_dot_green)
                holder.viewBinding.tvCustomerStatus.setTextColor(Color.parseColor("#FF1BBE6B"))
            }
            else -> {
                holder.viewBinding.tvSync.visibility = if(d?.customerStatus == "Pending for ERP Release" && (d?.isValidSeller == true)) View.VISIBLE else View.GONE
                holder.viewBinding.tvEdit.visibility = if(d?.isValidSeller == true) View.VISIBLE else View.GONE
                holder.viewBinding.tvEdit.setText(R.string.enterprise_btn_edit)

                holder.viewBinding.ivStatusDot.setImageResource(R.drawable.ic_dot_orange)
                holder.viewBinding.tvCustomerStatus.setTextColor(Color.parseColor("#FFFE9900"))
            }
        }

        /**
         * Requires partner to be exactly false, so a null partner hides this badge even though it
         * took the non-partner path above. Example: "Reject" with partner false shows the red
         * rejected badge.
         */
        if(d?.admissionStatus == "Applying" && d?.partner == false){
            holder.viewBinding.ivAccessLl.visibility = View.VISIBLE
            holder.viewBinding.tvAccessText.text = context.getString(R.string.enterprise_customer_status_applying)
            holder.viewBinding.ivAccessIcon.setImageResource(R.drawable.ic_dot_applying)
            holder.viewBinding.tvAccessText.setTextColor(Color.parseColor("#e3bc49"))
        }else if(d?.admissionStatus == "Reject" && d?.partner == false){
            holder.viewBinding.ivAccessLl.visibility = View.VISIBLE
            holder.viewBinding.tvAccessText.text = context.getString(R.string.enterprise_customer_status_rejected)
            holder.viewBinding.ivAccessIcon.setImageResource(R.drawable.ic_dot_reject)
            holder.viewBinding.tvAccessText.setTextColor(Color.parseColor("#d23832"))
        }
        else{
            holder.viewBinding.ivAccessLl.visibility = View.GONE
        }

        holder.viewBinding.tvChannel.run {
            if(d?.customerStatus == "Pending for Approval"){
                visibility = View.GONE
            }
            else if((d?.partner == true || d?.admissionStatus == "Access" || d?.linkPartners?.let { it > 0 } == true) && (d?.customerOwner == true || d?.userOwner == true)){
                visibility = View.VISIBLE
            }
            else{
                visibility = View.GONE
            }
        }

        // With no other action button shown, the edit button becomes a display button
        if(!holder.viewBinding.tvSync.isVisible && !holder.viewBinding.tvEdit.isVisible && !holder.viewBinding.tvAdmittance.isVisible && !holder.viewBinding.tvContract.isVisible){
            holder.viewBinding.tvEdit.apply {
                visibility = View.VISIBLE
                setText(R.string.enterprise_btn_display)
            }
        }

        /**
         * Listeners are reassigned on every bind, so a recycled holder reports the record it
         * currently shows.
         */
        holder.viewBinding.tvSync.setOnClickListener{
            callback.invoke("ACTION_SYNC_CLICK", d)
        }
        holder.viewBinding.tvEdit.setOnClickListener{
            // The action is chosen by comparing the shown label with the display string. It
            // therefore depends on the fallback above having set that exact resource text.
            if(holder.viewBinding.tvEdit.text.toString() == context.getString(R.string.enterprise_btn_display)){
                callback.invoke("ACTION_CONTENT_CLICK", d)
            }else{
                callback.invoke("ACTION_EDIT_CLICK", d)
            }
        }
        holder.viewBinding.tvChannel.setOnClickListener{
            callback.invoke("ACTION_AUTHORIZE_CLICK", d)
        }
        holder.viewBinding.tvAdmittance.setOnClickListener{
            callback.invoke("ACTION_START_ADMITTANCE_CLICK", d)
        }
        holder.viewBinding.tvContract.setOnClickListener{
            callback.invoke("ACTION_CONTRACT_CLICK", d)
        }
        /**
         * Only the card body goes through ThrottledClickListener. The button listeners above fire
         * on every tap.
         */
        holder.viewBinding.llContent.setOnClickListener(
            object : ThrottledClickListener() {
                override fun onThrottledClick(view: View) {
                    callback.invoke("ACTION_CONTENT_CLICK", d)
                }
            }
        )
    }
}
