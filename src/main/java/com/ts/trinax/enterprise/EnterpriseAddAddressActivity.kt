/*
 * Lets the user create or edit an enterprise address, either shipping or billing. Intent extras
 * supply the enterprise id, the address type and, in edit mode, an existing address that prefills
 * the form and turns the save into an update. The city dialog's localBean holds the chosen
 * province, city and district: prefill writes it, selections in the dialog update it, and
 * saveAddress reads its codes. Saving first runs validateForm, which marks each bad field and its
 * divider in red, then hands a request to the view model. The screen closes when the save LiveData
 * emits.
 */
package com.ts.trinax.enterprise

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.ui.ThrottledClickListener
import com.ts.trinax.enterprise.model.EnterpriseAddressItemBean
import com.ts.trinax.enterprise.model.EnterpriseSaveAddressReq
import com.ts.trinax.login.LoginInputValidator
import app.ui.binding.EnterpriseAddAddressBinding
import app.ui.ToastHelper

class EnterpriseAddAddressActivity : BaseActivity() {

    /**
     * Falls back to an empty string when the extra is missing, and is passed unchanged into the
     * save request.
     */
    private val enterpriseId: String by lazy {
        this.intent?.getStringExtra("ARGS_ENTERPRISE_ID") ?: ""
    }
    /**
     * Only the exact value "BILLING" switches to invoice titles and hides the default flag; any
     * other value is treated as shipping.
     */
    private val addressType: String by lazy {
        this.intent?.getStringExtra("ARGS_ADDRESS_TYPE")
            ?: "SHIPPING"
    }
    /**
     * A non-null value means edit mode: it prefills the form, picks the "edit" title and makes
     * saveAddress send an update carrying its addressId.
     */
    private val currentEnterpriseAddressBean by lazy {
        this.intent?.getParcelableExtra<EnterpriseAddressItemBean>("ARGS_CURRENT_ADDRESS")
    }
    private val binding: EnterpriseAddAddressBinding by lazy {
        EnterpriseAddAddressBinding.inflate(layoutInflater)
    }
    private val viewModel: EnterpriseViewModel by lazy {
        ViewModelProvider(this)[EnterpriseViewModel::class.java]
    }
    /**
     * Created on first use. The callback shows the picked region's toString in tvLocation and
     * restores the normal text colour after a red error mark.
     */
    private val selectCityDialog by lazy {
        CitySelectionDialog(this) {
            binding.tvLocation.setTextColor(Color.parseColor("#262626"))
            binding.tvLocation.text = it.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        initViews()
    }

    private fun initData() {
        // Every emission closes the screen, whatever value it carries.
        viewModel.getSaveAddressLiveData().observe(this) {
            finish()
        }
        // Null lists are ignored; a non-null list becomes the dialog's set of choices.
        viewModel.getRegionList().observe(this) { it?.let { selectCityDialog.submitList(it) } }
    }

    private fun initViews() {
        //去除输入错误时颜色
        TextColorHelper.addColorWatcher(
            binding.etName,
            Color.parseColor("#262626"),
            Color.parseColor("#80262626"),
            binding.vNameDivide, Color.parseColor("#EAEBED")
        )
        TextColorHelper.addColorWatcher(
            binding.etPhoneNum,
            Color.parseColor("#262626"),
            Color.parseColor("#80262626"),
            binding.vPhoneDivide, Color.parseColor("#EAEBED")
        )
        TextColorHelper.addColorWatcher(
            binding.tvLocation,
            Color.parseColor("#262626"),
            Color.parseColor("#80262626"),
            binding.vLocationDivide, Color.parseColor("#EAEBED")
        )
        TextColorHelper.addColorWatcher(
            binding.etAddress,
            Color.parseColor("#262626"),
            Color.parseColor("#80262626"),
            binding.vAddressDivide, Color.parseColor("#EAEBED")
        )
        binding.tvSave.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                saveAddress()
            }
        })
        binding.rlLocation.setOnClickListener {
            showCityDialog()
        }
        // The bean's area fills the dialog's district, so an edit saved without reopening the
        // dialog still sends the stored region codes.
        currentEnterpriseAddressBean?.let {
            binding.etName.setText(it.recipientName)
            binding.etPhoneNum.setText(it.recipientPhone)
            binding.etAddress.setText(it.detailAddress)
            // Only the value 1 checks the box; any other value leaves it unchecked.
            binding.cbAddress.isChecked = it.isDefault == 1
            selectCityDialog.localBean.apply {
                province = it.province
                city = it.city
                district = it.area
            }
            // Location text is shown only when localBean prints as non-blank, so an empty stored
            // region keeps the placeholder style.
            if (selectCityDialog.localBean.toString().isNotBlank()) {
                binding.tvLocation.setTextColor(Color.parseColor("#262626"))
                binding.tvLocation.text = selectCityDialog.localBean.toString()
            }
        }
        if (addressType == "BILLING") {
            if (currentEnterpriseAddressBean != null) {
                binding.title.setTitle(getString(R.string.enterprise_invoice_address_edit))
            } else {
                binding.title.setTitle(getString(R.string.enterprise_invoice_address))
            }
            binding.tvNameTitle.setText(R.string.enterprise_invoice_receiver)
            binding.etName.setHint(R.string.enterprise_invoice_receiver_hint)
            binding.tvPhoneTitle.setText(R.string.enterprise_invoice_receiver_phone_num)
            binding.etPhoneNum.setHint(R.string.enterprise_invoice_receiver_phone_num_hint)
        } else {
            if (currentEnterpriseAddressBean != null) {
                binding.title.setTitle(getString(R.string.enterprise_shipping_address_edit))
            } else {
                binding.title.setTitle(getString(R.string.enterprise_shipping_address_add))
            }
        }
        // The default checkbox exists only for shipping addresses.
        binding.flDefault.visibility =
            if (addressType == "BILLING") View.GONE else View.VISIBLE
    }

    /**
     * Each check runs even after an earlier one fails, so every invalid field is marked red at
     * once. The result is false if any check failed.
     */
    private fun validateForm(): Boolean {
        var isValid = true
        if (!LoginInputValidator.validatePhone(binding.etPhoneNum.text.toString(), false)) {
            TextColorHelper.applyTextColors(
                binding.etPhoneNum, Color.parseColor("#ED4013"),
                binding.vPhoneDivide, Color.parseColor("#ED4013")
            )
            isValid = false
        }
        if (binding.etName.text.isNullOrBlank()) {
            TextColorHelper.applyTextColors(
                binding.etName, Color.parseColor("#ED4013"),
                binding.vNameDivide, Color.parseColor("#ED4013")
            )
            isValid = false
        }
        // Rejects blank text or text over 100 characters. For example, 101 characters shows the
        // toast and marks the field red, while blank text marks it red without a toast.
        if (binding.etAddress.text.isNullOrBlank()
            || binding.etAddress.text.length > 100
        ) {
            if (binding.etAddress.text.length > 100) {
                ToastHelper.show("详细地址最多100字")
            }
            TextColorHelper.applyTextColors(
                binding.etAddress, Color.parseColor("#ED4013"),
                binding.vAddressDivide, Color.parseColor("#ED4013")
            )
            isValid = false
        }
        // Location completeness is decided by localBean.isVerify, not by the text in tvLocation.
        if (!selectCityDialog.localBean.isVerify()) {
            TextColorHelper.applyTextColors(
                binding.tvLocation, Color.parseColor("#ED4013"),
                binding.vLocationDivide, Color.parseColor("#ED4013")
            )
            isValid = false
        }
        return isValid
    }

    /**
     * Skips show() when the dialog is already visible, such as after a repeated tap.
     */
    private fun showCityDialog() {
        if (!selectCityDialog.isShowing) {
            selectCityDialog.show()
        }
    }

    private fun saveAddress() {
        // Nothing is sent while any field is invalid.
        if (!validateForm()) return
        val isUpdate = currentEnterpriseAddressBean != null
        // Region codes use safe calls, so an unset level is sent as null; id is null for a new
        // address.
        val req = EnterpriseSaveAddressReq(
            recipientDetailAddress = binding.etAddress.text.toString(),
            addressType = addressType,
            cityCode = selectCityDialog.localBean.city?.code,
            areaCode = selectCityDialog.localBean.district?.code,
            enterpriseId = enterpriseId,
            isDefault = if (binding.cbAddress.isChecked) 1 else 0,
            provinceCode = selectCityDialog.localBean.province?.code,
            recipientName = binding.etName.text.toString(),
            recipientPhone = binding.etPhoneNum.text.toString(),
            id = currentEnterpriseAddressBean?.addressId
        )
        // No result is handled here; the LiveData observer in initData closes the screen.
        viewModel.saveEnterpriseAddress(isUpdate, req)
    }

    companion object
}
