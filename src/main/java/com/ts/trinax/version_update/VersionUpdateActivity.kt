/*
 * Screen that shows whether a newer build exists and lets the user ask for it. Each resume starts
 * a silent check, and tapping the update text starts a manual one; both go through the view model,
 * whose LiveData result drives the observer. The observer always refreshes the version label. Only
 * for a manual check does it either toast that the app is current or open the download link.
 */
package com.ts.trinax.version_update

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.ui.ThrottledClickListener
import app.ui.binding.VersionUpdateBinding
import app.ui.ToastHelper

class VersionUpdateActivity : BaseActivity() {

    private val binding: VersionUpdateBinding by lazy {
        VersionUpdateBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[VersionUpdateModel::class.java]
    }

    //区分自动更新和手动更新这种方式
    private var manualCheck = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvVersionUpdate.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                startCheck(true)
            }
        })

        viewModel.versionUpdateLiveData.observe(this) {
            it?.apply {
                showVersion()
                // Cleared as soon as one result is handled, so later results, such as the next
                // silent check on resume, only update the label.
                if (manualCheck) {
                    manualCheck = false
                    if (!needUpdate()) {
                        ToastHelper.showToast(R.string.base_version_update_tips)
                    } else {
                        // A null download URL leaves the observer without opening anything.
                        VersionUpdateHelper.openDownloadUrl(downloadURL ?: return@observe, true)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startCheck(false)
    }

    /**
     * The flag is set before the request so that the observer knows the mode when the result
     * arrives.
     */
    private fun startCheck(manualCheck:Boolean){
        this.manualCheck = manualCheck
        viewModel.requestLatestVersion(manualCheck)
    }

    private fun VersionUpdateDataResp.showVersion() {
        if (!needUpdate()) {
            binding.tvVersionName.text = getString(R.string.base_latest_version_name, "1.1.11")
            binding.tvVersionUpdate.visibility = View.GONE
        } else {
            binding.tvVersionName.text = getString(R.string.base_current_version_name, "1.1.11")
            binding.tvVersionUpdate.visibility = View.VISIBLE
        }
    }
}
