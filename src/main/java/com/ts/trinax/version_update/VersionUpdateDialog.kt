/*
 * Shows a version update prompt that the user cannot dismiss, built from a VersionUpdateDataResp.
 * bindViews fills in the version label and a fixed message, hides the close and later controls,
 * and wires the update button to open the download link through VersionUpdateHelper.
 */
package com.ts.trinax.version_update

import android.os.Bundle
import android.view.View
import app.ui.binding.VersionUpdateDialogBinding
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseDialog

class VersionUpdateDialog(activity: BaseActivity, private val versionInfo: VersionUpdateDataResp) : BaseDialog(activity) {

    /**
     * Inflated on first access; onCreate sets it as the content view before bindViews reads its
     * child views.
     */
    val binding by lazy { VersionUpdateDialogBinding.inflate(layoutInflater) }

    fun onCancelClick(v: View) {
        dismiss()
    }

    fun onLaterClick(v: View) {
        dismiss()
    }

    fun onUpdateClick(v: View) {
        // If downloadURL is null, nothing is opened, but the dialog is still dismissed below.
        versionInfo.downloadURL?.apply {
            VersionUpdateHelper.openDownloadUrl(this, true)
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        bindViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun bindViews() {
        // Example: a buildVersion of 2.3.1 is shown as V2.3.1.
        binding.tvVersion.text = "V" + versionInfo.buildVersion

        binding.tvVersionContent.setText(R.string.home_version_update_forse_content)

        // Both dismiss controls are hidden and cancel is turned off, so the update button is the
        // only visible control that closes the dialog here.
        binding.btnCancel.visibility = View.GONE
        binding.ivVersionClose.visibility = View.GONE

        binding.ivVersionClose.setOnClickListener { this.onCancelClick(it) }
        binding.btnCancel.setOnClickListener { this.onLaterClick(it) }
        binding.btnUpdate.setOnClickListener { this.onUpdateClick(it) }
        this.setCancelable(false)
    }

}
