/*
 * Registration step where the user enters a name and picks a province and city before continuing.
 * The next button checks the fields and sends them through `MineViewModel.changeName`. When the
 * change-name LiveData reports true, the name is stored in `LoginManager` and the user goes either
 * to enterprise binding or to home. `EnterpriseViewModel` supplies the region list that fills the
 * city dialog, and the dialog's `localBean` is what validation reads.
 */
package com.ts.trinax.register

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.enterprise.CitySelectionDialog
import com.ts.trinax.enterprise.EnterpriseViewModel
import com.ts.trinax.login.LoginManager
import com.ts.trinax.mine.MineViewModel
import app.ui.binding.RegisterFillInUserNameBinding
import app.ui.IntentRouter
import app.ui.TextFormatUtils

class RegisterFillInUserNameActivity : BaseActivity() {
    /**
     * Stays true until `initData` reads `LoginManager.isEnterpriseBound()`. It decides where
     * `navigateAfterBack` goes.
     */
    private var loggedIn = true
    private val binding by lazy { RegisterFillInUserNameBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[MineViewModel::class.java] }
    private val enterpriseViewModel by lazy { ViewModelProvider(this)[EnterpriseViewModel::class.java] }

    /**
     * Created on first use. A selection writes the bean's text into `provinceName`, but the
     * submitted values come from `localBean`, not from that text.
     */
    private val selectCityDialog by lazy {
        CitySelectionDialog(this) { resultBean ->
            binding.provinceName.setText(resultBean.toString())
        }
    }

    /**
     * Super is not called, so back does nothing and the user cannot leave this step with the back
     * key.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }

    override fun needRequestUserInfo(): Boolean {
        return false
    }

    private fun initData() {
        loggedIn = LoginManager.isEnterpriseBound()
        // Only a true result acts. The stored name is the raw field text, while validation trimmed
        // it, so surrounding spaces reach `LoginManager`.
        viewModel.changeNameLiveData.observe(this) {
            if (it) {
                val name = binding.etUserName.text?.toString() ?: ""
                LoginManager.updateName(name)
                navigateAfterBack()
            }
        }
        // A null list is ignored, and a non-null one replaces the dialog's data.
        enterpriseViewModel.getRegionList().observe(this) {
            it?.let {
                 selectCityDialog.submitList(it)
            }
        }
    }

    /**
     * A bound user moves to enterprise binding and this screen stays in the stack. Otherwise home
     * opens and this activity finishes.
     */
    private fun navigateAfterBack() {
        if (loggedIn){
            IntentRouter.openBindEnterprise(this)
        }else{
            IntentRouter.openHome(this)
            this.finish()
        }
    }

    private fun initViews() {
        binding.titleView.setBackVisible(false)
        // The "(1/2)" suffix appears under the same bound check that later sends the user to
        // enterprise binding.
        binding.titleView.setTitle(getString(R.string.register_complete_fill_out_information) + if (LoginManager.isEnterpriseBound()) "(1/2)" else "")
        binding.nextStepButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val userName = binding.etUserName.text?.toString()?.trim() ?: ""
                // Missing selections become empty strings. The codes are sent but never checked.
                val provinceName = selectCityDialog.localBean?.province?.name?: ""
                val provinceCode = selectCityDialog.localBean?.province?.code?: ""
                val cityName = selectCityDialog.localBean?.city?.name?: ""
                val areaCode = selectCityDialog.localBean?.city?.code?: ""

                val isUserNameValid = userName.isNotBlank()
                val isProvinceValid = provinceName.isNotBlank()
                val isCityValid = cityName.isNotBlank()

                // All three must be non-blank. The highlight flags come only from the name and the
                // province.
                if (isUserNameValid && isProvinceValid && isCityValid) {
                    viewModel.changeName( userName, provinceName, provinceCode, cityName, areaCode)
                }else {
                    val userNameHighlight = !isUserNameValid
                    val provinceHighlight = !isProvinceValid
                    highlightInvalidFields(userNameHighlight, provinceHighlight)
                }
            }
        })


        binding.provinceName.setOnClickListener {
            showCityDialog()
        }

        // The name filter is applied before the watcher is added.
        TextFormatUtils.applyNameFilter(binding.etUserName)

        binding.etUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Any non-blank name clears both highlights, the province one included.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotBlank()) {
                    highlightInvalidFields(false, false)
                }
            }
        })
    }

    /**
     * The guard keeps an already open dialog from being shown again. The locked level is set
     * before each show.
     */
    private fun showCityDialog() {
        if (!selectCityDialog.isShowing) {
            selectCityDialog.setLockedLevel(2)
            selectCityDialog.show()
        }
    }

    /**
     * True switches that field's hint to the highlight color and shows its divider, and false
     * restores the normal hint color and hides the divider.
     */
    private fun highlightInvalidFields(userName: Boolean, province: Boolean) {


        if (userName) {
            binding.etUserName.setHintTextColor(Color.parseColor("#ED4013"))
            binding.vDivider.visibility = View.VISIBLE
        } else {
            binding.etUserName.setHintTextColor(Color.parseColor("#5A5A5A"))
            binding.vDivider.visibility = View.GONE
        }
        if (province) {
            binding.provinceName.setHintTextColor(Color.parseColor("#ED4013"))
            binding.vProvinceDivider.visibility = View.VISIBLE
        } else {
            binding.provinceName.setHintTextColor(Color.parseColor("#5A5A5A"))
            binding.vProvinceDivider.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The views are set up before `initData` replaces the default `loggedIn` and attaches the
        // observers.
        initViews()
        initData()

    }
}
