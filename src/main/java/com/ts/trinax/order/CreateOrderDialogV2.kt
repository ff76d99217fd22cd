/*
 * Shows a bottom dialog where the user picks an output power and an order unit, then enters a
 * piece count or a requirement figure. Internal users also see a product version, a customized
 * scenario and two price fields. The dialog then either opens a web order page or adds the item to
 * the cart. onCreate wires the views, and each show runs refreshData, which fills the adapters
 * from ProductionViewModel and fetches order options from OrderViewModel. Text watchers route
 * edits through onInputChanged into calcByNum or calcByPrice, which fill the other field and the
 * totals. All values are mirrored into editableWebInfo, which the submit paths read.
 */
package com.ts.trinax.order

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseDialog
import com.ts.trinax.cart.CartViewModel
import com.ts.trinax.cart.model.CartAddReqBean
import com.ts.trinax.mine.UserInfoCache
import com.ts.trinax.order.entity.OrderBean
import com.ts.trinax.order.entity.WebInfoBean
import com.ts.trinax.order.network.OrderViewModel
import com.ts.trinax.production.OutputPower
import com.ts.trinax.production.ProductDisplayUtils
import com.ts.trinax.production.ProductVersionItem
import com.ts.trinax.production.ProductionDetailBean
import com.ts.trinax.production.ProductionViewModel
import com.ts.trinax.production.QuantityFormatter
import app.ui.IntentRouter
import app.ui.Logger
import app.ui.binding.DialogCreateOrderBinding
import adapter.OrderOptionAdapter
import adapter.ScenarioAdapter
import adapter.CustomizedScenarioItem as ScenarioItem
import adapter.OutputPowerAdapter
import adapter.ProductVersionAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * sourceId is passed only into the cart request. webInfo seeds editableWebInfo and the selections
 * that restoreSelection restores. callback is invoked with false from dismiss.
 */
class CreateOrderDialogV2(
    private val activity: BaseActivity,
    private val sourceId: String? = null,
    private val webInfo: WebInfoBean? = null,
    private val callback: (Boolean) -> Unit
) : BaseDialog(activity) {

    /**
     * These three view models come from ViewModelProvider(activity), so they are scoped to the
     * hosting activity and shared with anything else using that scope. The lazy delegate creates
     * each one on first use.
     */
    private val productViewModel: ProductionViewModel by lazy { ViewModelProvider(activity)[ProductionViewModel::class.java] }
    private val orderViewModel: OrderViewModel by lazy { ViewModelProvider(activity)[OrderViewModel::class.java] }
    private val cartViewModel: CartViewModel by lazy { ViewModelProvider(activity)[CartViewModel::class.java] }
    /**
     * Selecting a power keeps selectedPower and editableWebInfo.power equal. Each calculation reads
     * selectedPower, and the summary built in dismiss reads it too.
     */
    private val powerAdapter = OutputPowerAdapter().apply {
        setSelectionCallback {
            selectedPower = selectedValue
            editableWebInfo.power = selectedPower
        }
    }
    private val orderAdapter = OrderOptionAdapter()
    private val scenarioAdapter = ScenarioAdapter()
    private val versionAdapter = ProductVersionAdapter()

    /**
     * These are the order options last delivered by orderLiveData. restoreSelection scans them to
     * reselect the unit carried in webInfo.
     */
    private var orderList: List<OrderBean>? = null
    /**
     * The power is kept as text and parsed with toLongOrNull in each calculation. It stays "0"
     * until the power adapter reports a selection.
     */
    private var selectedPower = "0"
    /**
     * Holds the last non-blank value seen by onNumChanged. In requirement mode this is the Need
     * text, not the count. dismiss reads it for the summary string.
     */
    private var previousNum = "0"
    /**
     * "片" selects count mode throughout the class, and any other value is treated as requirement
     * mode by onInputChanged. The Need watcher, however, acts only when the value is "瓦". The
     * value is set from the chosen option's optionName.
     */
    private var unitType = "片"
    private val defaultTextColor = "#262626"
    private val zeroValue = "0MW"
    /**
     * Holds the megawatt description as last written by calculateTotal. It is reset to zeroValue
     * in clearOrderFields and used by dismiss.
     */
    private var lastNeedText = "0MW"
    /**
     * calcByPrice sets this to Need divided by power as doubles. For example, 1000 / 400 gives
     * 2.5. It is left unchanged when the power is 0 or unparsable.
     */
    private var unitRatio = 0.0

    /**
     * Used only for internal users. Its productId replaces the detail's productId in both the web
     * URL and the cart request.
     */
    private var selectedProductVersion: ProductVersionItem? = null
    /**
     * Holds the code of the chosen scenario, not its display label. validateInputs requires it
     * whenever the scenario section is visible.
     */
    private var customizedScenario: String? = null
    /**
     * Read only by updateButtons, which runs when order options arrive. It therefore has to be set
     * before that point to affect the button layout.
     */
    var buttonType = "BUTTON_TYPE_SHOW_CAR_ANDBUY"

    /**
     * Starts from webInfo?.copy(), or a new WebInfoBean when webInfo is null. Every form edit is
     * written here, and the submit paths read from here.
     */
    private val editableWebInfo by lazy { webInfo?.copy() ?: WebInfoBean() }
    /**
     * Kept so that showCautionIfNeeded can skip opening a second caution while one is already
     * showing.
     */
    private var cautionDialog: OrderCautionDialog? = null
    /**
     * Set to true after a web submit or a cart add has been issued.
     */
    private var submitted = false

    /**
     * Inflated lazily with the dialog's layoutInflater. Its first access is setContentView in
     * onCreate.
     */
    private val binding: DialogCreateOrderBinding by lazy {
        DialogCreateOrderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The show listener re-runs refreshData on every show, so adapters and visibility follow
        // the current product detail each time the dialog opens.
        setOnShowListener { refreshData() }
        initViews()
        binding.clearButton.setOnClickListener { dismiss() }
    }

    /**
     * Input filters are installed before the text watchers so that the first watched text is
     * already restricted. The version section and its detail observer are set up only for internal
     * users. The header is bound at once if a product detail is already cached.
     */
    private fun initViews() {
        initInputFilters()
        bindClickListeners()
        initCartObserver()

        if (UserInfoCache.isInternalUser()) {
            binding.llVersion.visibility = View.VISIBLE
            observeVersionData()
        }

        productViewModel.getProductionDetail()?.let { bindProductDetail(it) }

        binding.dialogCreateOrderEtNum.addTextChangedListener(createNumWatcher())
        binding.dialogCreateOrderEtNeed.addTextChangedListener(createNeedWatcher())
        // Leaving the Need field is the main trigger for the requirement-mode rounding caution.
        binding.dialogCreateOrderEtNeed.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                showCautionIfNeeded(activity)
            }
        }
        binding.dialogCreateOrderEtNetPrice.addTextChangedListener(createNetPriceWatcher())
        binding.dialogCreateOrderEtOtherCost.addTextChangedListener(createOtherCostWatcher())

        // Tapping the background clears focus. This fires the Need focus listener above and so can
        // raise the caution.
        binding.parentLayout.setOnClickListener {
            binding.dialogCreateOrderEtNeed.clearFocus()
            binding.dialogCreateOrderEtNum.clearFocus()
        }

        // While the keyboard is up, the bottom buttons are hidden and the form scrolls by half the
        // keyboard height. Hiding the keyboard clears focus from both fields and brings the
        // buttons back.
        PriceFormatUtil.addKeyboardListener(activity) { visible, height ->
            if (!visible) {
                binding.dialogCreateOrderEtNeed.clearFocus()
                binding.dialogCreateOrderEtNum.clearFocus()
                binding.layoutBottomBtn.visibility = View.VISIBLE
            } else {
                binding.layoutBottomBtn.visibility = View.GONE
                binding.scrollView.smoothScrollBy(0, height / 2)
            }
        }
    }

    /**
     * Price fields accept decimals and quantity fields accept integers. resetInputs and the
     * caution dialog reapply the integer filters, giving Need a different second argument in count
     * mode.
     */
    private fun initInputFilters() {
        PriceFormatUtil.setupDecimalInput(binding.dialogCreateOrderEtNetPrice)
        PriceFormatUtil.setupDecimalInput(binding.dialogCreateOrderEtOtherCost)
        PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNum, 6)
        PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNeed, 8)
    }

    /**
     * Runs on every show that has powers, so the listener and list are replaced each time. A tap
     * recalculates from the current mode's input field and may then raise the rounding caution.
     */
    private fun initPowerAdapter(powers: List<OutputPower>) {
        powerAdapter.setListener { power ->
            onPowerSelected(power)
            showCautionIfNeeded(activity)
        }
        binding.rvPower.adapter = powerAdapter
        powerAdapter.submitList(powers)
    }

    private fun initOrderAdapter() {
        orderAdapter.setListener { option -> onOrderSelected(option) }
        binding.rvWay.adapter = orderAdapter
    }

    /**
     * Picking a scenario hides its caution. When exactly one scenario exists, it is preselected so
     * validation passes without a tap.
     */
    private fun initScenarioAdapter(scenarios: List<ScenarioItem>) {
        scenarioAdapter.setListener { scenario ->
            scenario?.let {
                customizedScenario = it.code
                binding.tvCustomizedScenarioCaution.visibility = View.GONE
            }
        }
        binding.rvCustomizedScenario.adapter = scenarioAdapter
        scenarioAdapter.submitList(scenarios)
        if (scenarios.size == 1) {
            scenarioAdapter.setSelectedPosition(0)
            customizedScenario = scenarios[0].code
        }
    }

    /**
     * Changing the version wipes the entered values and requests the detail for the new version.
     * The header is then rebound through observeVersionData.
     */
    private fun initVersionAdapter() {
        versionAdapter.setListener { version ->
            selectedProductVersion = version
            clearOrderFields()
        }
        binding.rvVersion.adapter = versionAdapter
    }

    /**
     * Input is trimmed before matching, so " FXG " maps the same as "FXG". Unknown codes are shown
     * trimmed and otherwise unchanged.
     */
    private fun formatScenario(code: String): String {
        return when (code.trim()) {
            "-" -> "标准件"
            "FXG" -> "防眩光"
            else -> code.trim()
        }
    }

    /**
     * The caution is set to INVISIBLE rather than GONE, so its space is kept when hardToGet is
     * anything but 1. The method then recomputes from Num in count mode or from Need otherwise.
     */
    private fun onPowerSelected(power: OutputPower) {
        if (power.hardToGet != 1) binding.outpowerCaution.visibility =
            View.INVISIBLE else binding.outpowerCaution.visibility = View.VISIBLE
        onInputChanged(if (unitType == "片") binding.dialogCreateOrderEtNum.text.toString() else binding.dialogCreateOrderEtNeed.text.toString())
    }

    /**
     * A null option is ignored. Switching the unit clears all inputs, so a figure typed in one
     * mode never carries over as the other mode's value.
     */
    private fun onOrderSelected(option: OrderBean?) {
        option?.let {
            unitType = it.optionName.toString()
            editableWebInfo.unit = it.optionValue
            resetInputs()
        }
    }

    /**
     * The power is reselected from editableWebInfo, falling back to an empty value. The order
     * option is matched by optionName against webInfo.unit, and if several match, the last one
     * stays selected. A saved scenario is restored only when its code is still among the adapter
     * items.
     */
    private fun restoreSelection() {
        powerAdapter.selectedValue = editableWebInfo.power ?: ""

        orderList?.forEachIndexed { index, item ->
            if (item.optionName?.equals(webInfo?.unit) == true) {
                orderAdapter.setSelectedPosition(index)
            }
        }

        if (!editableWebInfo.customizedScenario.isNullOrBlank()) {
            val index =
                scenarioAdapter.items.indexOfFirst { it.code == editableWebInfo.customizedScenario }
            if (index >= 0) {
                scenarioAdapter.setSelectedPosition(index)
                customizedScenario = editableWebInfo.customizedScenario
            }
        }

        // The field texts are set in a coroutine after a 50 ms delay, so they land after the
        // option list submitted just before. Each setText fires the watchers, which recompute the
        // paired field and the totals. An otherCostPrice of exactly "0" is kept as is; any other
        // value goes through trimTrailingZeros.
        lifecycleScope.launch {
            delay(50)
            binding.dialogCreateOrderEtNum.setText(editableWebInfo.num)
            binding.dialogCreateOrderEtNeed.setText(editableWebInfo.totalWatts)
            binding.dialogCreateOrderEtNetPrice.setText(
                editableWebInfo.netPrice?.let {
                    PriceFormatUtil.trimTrailingZeros(it)
                })
            if (editableWebInfo.otherCostPrice == "0") {
                binding.dialogCreateOrderEtOtherCost.setText("0")
            } else {
                binding.dialogCreateOrderEtOtherCost.setText(
                    editableWebInfo.otherCostPrice?.let {
                        PriceFormatUtil.trimTrailingZeros(it)
                    })
            }
            binding.dialogCreateOrderEtOtherCost.clearFocus()
        }
    }

    /**
     * Registered once, with the activity as lifecycle owner. Any cart result that arrives while
     * the dialog is showing closes it, and results arriving while it is hidden are ignored.
     */
    private fun initCartObserver() {
        cartViewModel.addCartLiveData.observe(activity) {
            if (!isShowing) return@observe
            dismiss()
        }
    }

    private fun bindClickListeners() {
        // The edited info is published to webLiveData before the page opens. Only a non-blank
        // scenario adds its parameter. The rounding caution is checked just before the dialog is
        // dismissed.
        binding.dialogCreareOrderTvBtnBlue.setOnClickListener {
            if (!validateInputs()) return@setOnClickListener
            val detail = productViewModel.getProductionDetail()
            orderViewModel.webLiveData.value = editableWebInfo
            val productId =
                if (UserInfoCache.isInternalUser()) selectedProductVersion?.productId else detail?.productId
            val url =
                "?id=${productId}&productCategory=${detail?.productCategory}" +
                        "&power=${editableWebInfo.power}&unit=${editableWebInfo.unit}&num=${editableWebInfo.num}" +
                        "&totalWatts=${editableWebInfo.totalWatts}&netPrice=${editableWebInfo.netPrice}" +
                        "&otherCostPrice=${editableWebInfo.otherCostPrice}" +
                        (if (customizedScenario.isNullOrBlank()) "" else "&customizedScenario=$customizedScenario")
            IntentRouter.openWebViewWithPath(activity, url)
            submitted = true
            showCautionIfNeeded(activity)
            dismiss()
        }

        // The gray button and the big affirm button share the same cart path, and updateButtons
        // decides which of them is visible.
        binding.dialogCreareOrderTvBtnGray.setOnClickListener { addToCart() }
        binding.dialogCreareOrderTvBigBtnAffirm.setOnClickListener { addToCart() }
    }

    /**
     * Returns with no request when validation fails. The mode label sent depends on unitType. The
     * megawatt description is sent with "MW" removed, so "0MW" becomes "0". Num and Need are sent
     * as Longs, becoming null when unparsable. This method does not dismiss the dialog; the
     * addCartLiveData observer does.
     */
    private fun addToCart() {
        if (!validateInputs()) return
        val detail = productViewModel.getProductionDetail()
        val productId =
            if (UserInfoCache.isInternalUser()) selectedProductVersion?.productId else detail?.productId

        editableWebInfo.totalWatts?.toLongOrNull()
        val power = editableWebInfo.power
        cartViewModel.addCart(
            CartAddReqBean(
                sourceId,
                power,
                productId,
                if (unitType == "片") "PCs/ASP" else "Requirement(MW)/ASP",
                binding.dialogCreareOrderTvNeedDesc.text?.toString()?.replace("MW", ""),
                editableWebInfo.num?.toLongOrNull(),
                editableWebInfo.totalWatts?.toLongOrNull(),
                editableWebInfo.asp,
                editableWebInfo.netPrice,
                editableWebInfo.otherCostPrice, customizedScenario
            )
        )
        submitted = true
    }

    /**
     * The power list is emptied first so stale powers never linger. Powers, order options and the
     * orderLiveData observer are set up only when familyOutputPowers is non-empty; internal users
     * then get the family list and others get outputPowers. Each option emission while showing
     * replaces the list and then restores the saved selection.
     */
    private fun refreshData() {
        productViewModel.getProductionDetail()?.let { detail ->
            powerAdapter.submitList(emptyList())
            if (detail.familyOutputPowers.isNotEmpty()) {
                val powers =
                    if (UserInfoCache.isInternalUser()) detail.familyOutputPowers else detail.outputPowers
                initPowerAdapter(powers)
                initOrderAdapter()
                orderViewModel.fetchOrderBuyWay()
                orderViewModel.orderLiveData.observe(activity) { data ->
                    if (!isShowing) return@observe
                    orderAdapter.submitList(emptyList())
                    data?.let { onOrderOptionsLoaded(it) }
                    restoreSelection()
                }
            }

            if (UserInfoCache.isInternalUser()) {
                detail.productItems?.takeIf { it.isNotEmpty() }?.let { versions ->
                    initVersionAdapter()
                    versionAdapter.submitList(versions)
                    versionAdapter.setCurrentValue(detail.productId ?: "")

                    // Prefers the version matching the detail's productId and falls back to the
                    // first version. The index lookup falls back to 0 in the same way.
                    selectedProductVersion =
                        versions.find { detail.productId == it.productId }
                            ?: versions.firstOrNull()

                    var selectedIndex =
                        versions.indexOfFirst { selectedProductVersion?.productId == it.productId }
                    if (selectedIndex < 0) selectedIndex = 0
                    versionAdapter.selectedPosition = selectedIndex
                    // The power adapter is handed a provider that reads whichever version is
                    // selected at the moment it is called, not the one selected now.
                    powerAdapter.setProductProvider {
                        versionAdapter.getItem(versionAdapter.selectedPosition)
                    }
                    if (webInfo?.power.isNullOrBlank()) {
                        powerAdapter.clearSelection()
                    }
                }
            }
        }

        // The scenario string is split on ';' and blank pieces are dropped. For example, "-;FXG;"
        // yields two items, each keeping its trimmed code and its display label. The section
        // appears only when at least one item remains.
        if (UserInfoCache.isInternalUser()) {
            productViewModel.getProductionDetail()
                ?.customizedScenario?.takeIf { it.isNotBlank() }
                ?.split(";")?.filter { it.isNotBlank() }?.map { scenario -> ScenarioItem(scenario.trim(), formatScenario(scenario)) }
                ?.takeIf { it.isNotEmpty() }?.let { items ->
                    binding.llCustomizedScenario.visibility = View.VISIBLE
                    initScenarioAdapter(items)
                }
        }

        val isInternalUser = UserInfoCache.isInternalUser()
        // The two price inputs and their labels are shown only to internal users, which matches
        // the price checks in validateInputs.
        binding.tvOrderOtherCost.visibility = if (isInternalUser) View.VISIBLE else View.GONE
        binding.dialogCreateOrderEtNetPrice.visibility = if (isInternalUser) View.VISIBLE else View.GONE
        binding.tvOrderNetPrice.visibility = if (isInternalUser) View.VISIBLE else View.GONE
        binding.dialogCreateOrderEtOtherCost.visibility = if (isInternalUser) View.VISIBLE else View.GONE
    }

    /**
     * The first option becomes the active unit. restoreSelection, which runs right after this in
     * refreshData, may then move the adapter's highlighted position.
     */
    private fun onOrderOptionsLoaded(data: List<OrderBean>) {
        if (data.isNotEmpty()) {
            unitType = data[0].optionName.toString()
            editableWebInfo.unit = data[0].optionValue
        }
        orderList = data
        if (data.isNotEmpty()) Logger.log("buyWay", data[0].optionName)
        orderAdapter.submitList(data)
        updateButtons()
    }

    /**
     * The blue button first depends only on the permission. buttonType then chooses the layout,
     * and setButtonVisibility re-checks the permission. An unknown buttonType leaves the buttons
     * as they are. In the affirm case, the blue button keeps its permission-based visibility, but
     * its container is hidden.
     */
    private fun updateButtons() {
        binding.dialogCreareOrderTvBtnBlue.visibility = if (UserInfoCache.hasPermission(
                "APP_INTENT_ORDER_CREATE_BTN"
            )
        ) View.VISIBLE else View.GONE

        when (buttonType) {
            "BUTTON_TYPE_SHOW_BUY" -> {
                binding.dialogCreareOrderTvBigBtnAffirm.visibility = View.GONE
                binding.layoutCarAndBuy.visibility = View.VISIBLE
                setButtonVisibility(binding.dialogCreareOrderTvBtnBlue, true)
                binding.dialogCreareOrderTvBtnGray.visibility = View.GONE
            }

            "BUTTON_TYPE_SHOW_CAR" -> {
                binding.dialogCreareOrderTvBigBtnAffirm.visibility = View.GONE
                binding.layoutCarAndBuy.visibility = View.VISIBLE
                setButtonVisibility(binding.dialogCreareOrderTvBtnBlue, false)
                binding.dialogCreareOrderTvBtnGray.visibility = View.VISIBLE
                binding.dialogCreareOrderTvBtnGray.setBackgroundResource(R.drawable.shape_blue_radius_4)
                binding.dialogCreareOrderTvBtnGray.setTextColor(Color.parseColor("#FFFFFFFF"))
            }

            "BUTTON_TYPE_SHOW_AFFIRM" -> {
                binding.dialogCreareOrderTvBigBtnAffirm.visibility = View.VISIBLE
                binding.layoutCarAndBuy.visibility = View.GONE
            }

            "BUTTON_TYPE_SHOW_CAR_ANDBUY" -> {
                binding.dialogCreareOrderTvBigBtnAffirm.visibility = View.GONE
                binding.layoutCarAndBuy.visibility = View.VISIBLE
                setButtonVisibility(binding.dialogCreareOrderTvBtnBlue, true)
                binding.dialogCreareOrderTvBtnGray.visibility = View.VISIBLE
                binding.dialogCreareOrderTvBtnGray.setBackgroundResource(R.drawable.bg_btn_default)
                binding.dialogCreareOrderTvBtnGray.setTextColor(Color.parseColor("#5A5A5A"))
            }

            else -> Unit
        }
    }

    /**
     * A button is shown only when it is requested and the user also holds the create permission.
     */
    private fun setButtonVisibility(button: View, visible: Boolean) {
        button.visibility =
            if (visible && UserInfoCache.hasPermission("APP_INTENT_ORDER_CREATE_BTN")) View.VISIBLE else View.GONE
    }

    /**
     * Length, width and thickness pass through trimNumber, and the weight text is used as given.
     * The reference price line is built from the detail's referencePrice.
     */
    private fun bindProductDetail(detail: ProductionDetailBean) {
        ProductDisplayUtils.loadRoundedImageForActivity(activity,
            detail.icon,
            binding.dilogCreateOrderIvPicture,
            radiusDp = 4
        )
        binding.productName.text = detail.productName
        binding.tvSpec.text = context.getString(R.string.spec_format, detail.powerRange)
        binding.tvSize.text = context.getString(
            R.string.size_format,
            QuantityFormatter.trimNumber(detail.moduleLength),
            QuantityFormatter.trimNumber(detail.moduleWidth),
            QuantityFormatter.trimNumber(detail.frameThickness),
            detail.moduleWeightWithUnit
        )
        binding.tvPrice.text =
            PriceFormatUtil.buildReferencePriceText(detail.referencePrice)
    }

    /**
     * Requirement mode: priceText is the Need value. Num is filled from
     * PriceFormatUtil.ceilDivide(Need, selectedPower). Writing Num fires its watcher, which ignores
     * input outside count mode.
     */
    private fun calcByPrice(priceText: String) {
        if (priceText.isBlank()) {
            resetEditText(binding.dialogCreateOrderEtNum, zeroValue)
            return
        }

        val price = priceText.toLongOrNull()
        val unit = selectedPower.toLongOrNull()
        val safeCeil =
            PriceFormatUtil.ceilDivide(price, unit)

        // The ratio is computed separately with doubles, so a Need that is not a multiple of the
        // power still gives a fractional ratio.
        val priceDouble = priceText.toDoubleOrNull()
        val unitDouble = selectedPower.toDoubleOrNull()
        if (priceDouble != null && unitDouble != null && unitDouble != 0.0) {
            unitRatio = priceDouble / unitDouble
        }

        binding.dialogCreateOrderEtNum.setText(Editable.Factory.getInstance().newEditable(safeCeil.toString()))
        // The Need text is re-read after Num was written, so editableWebInfo ends up holding both
        // fields as they now stand.
        val total = calculateTotal(binding.dialogCreateOrderEtNeed, binding.dialogCreareOrderTvNeedDesc)
        refreshTotals(total)
    }

    /**
     * Count mode: Need = selectedPower × Num, e.g. 450 × 10 = 4500. If either value fails to parse as
     * Long, Need keeps its old text. Writing Need fires its watcher, which does nothing in count
     * mode, so there is no loop.
     */
    private fun calcByNum(numText: String) {
        val unit = selectedPower.toLongOrNull()

        if (numText.isBlank()) {
            resetEditText(binding.dialogCreateOrderEtNeed, zeroValue)
            return
        }

        val num = numText.toLongOrNull()
        if (unit != null && num != null) {
            val result = (unit * num).toString()
            binding.dialogCreateOrderEtNeed.text = Editable.Factory.getInstance().newEditable(result)
        }

        val total = calculateTotal(binding.dialogCreateOrderEtNeed, binding.dialogCreareOrderTvNeedDesc)
        refreshTotals(total)
    }

    /**
     * Blank or unparsable price fields count as 0, and the sum is passed on as text. For example,
     * 1.0 + 0.5 gives "1.5". Internal users are priced from this sum, and everyone else from the
     * product's reference price.
     */
    private fun refreshTotals(total: Long) {
        val price1 = binding.dialogCreateOrderEtNetPrice.text.toString().toFloatOrNull() ?: 0f
        val price2 = binding.dialogCreateOrderEtOtherCost.text.toString().toFloatOrNull() ?: 0f
        val totalPrice = (price1 + price2).toString()

        if (UserInfoCache.isInternalUser()) {
            updatePriceByVersion(totalPrice, total)
        } else {
            updatePriceByReference(total)
        }
    }

    /**
     * A blank or zero Need counts as 0. Any other text goes through toLong, which relies on the
     * integer filter on Need. Along with the count, this method refreshes the megawatt text and
     * mirrors Need and Num into editableWebInfo.
     */
    private fun calculateTotal(editText: EditText, resultView: TextView): Long {
        val count = editText.text?.let {
            if (it.isBlank() || PriceFormatUtil.textEqualsInt(editText, 0)) 0L
            else editText.text.toString().toLong()
        } ?: 0L

        resultView.text = PriceFormatUtil.formatMegawatts(count)

        lastNeedText = resultView.text.toString()
        editableWebInfo.totalWatts = editText.text.toString()
        editableWebInfo.num = binding.dialogCreateOrderEtNum.text.toString()

        return count
    }

    /**
     * A blank price leaves the shown total unchanged. A price that fails to parse as a double sets
     * the total text to null.
     */
    private fun updatePriceByVersion(priceText: CharSequence?, quantity: Long) {
        if (priceText.isNullOrBlank()) return
        val total = priceText.toString().toDoubleOrNull()
            ?.let { PriceFormatUtil.formatNullableTotal(quantity, it) }
        binding.totalPrice.text =
            total?.let { PriceFormatUtil.buildPriceText(it, context) }
    }

    /**
     * Returns without touching the total when the product has no reference price.
     */
    private fun updatePriceByReference(quantity: Long) {
        if (productViewModel.getProductionDetail()?.referencePrice == null) return
        val reference = productViewModel.getProductionDetail()?.referencePrice ?: return
        val total =
            PriceFormatUtil.formatQuantityTotal(quantity, reference)
        binding.totalPrice.text =
            total.let { PriceFormatUtil.buildPriceText(it, context) }
    }

    /**
     * Only runs in requirement mode, when Need is not a whole multiple of selectedPower as judged by
     * PriceFormatUtil.hasFraction. It offers Num × selectedPower as the new Need. With selectedPower 450
     * and Num 3, Need becomes 1350. If Num, selectedPower or Need fails to parse as Long, no dialog is
     * created.
     */
    private fun showCautionIfNeeded(activity: BaseActivity) {
        val numText = binding.dialogCreateOrderEtNum.text
        if (numText.isNullOrBlank()) return
        if (unitType == "片") return
        val unit = selectedPower.toLongOrNull()
        val total = binding.dialogCreateOrderEtNeed.text.toString().toLongOrNull()
        if (unit != null && total != null && !PriceFormatUtil.hasFraction(total, unit)) return
        if (cautionDialog?.isShowing == true) return
        binding.dialogCreateOrderEtNeed.clearFocus()
        binding.dialogCreateOrderEtNum.clearFocus()
        cautionDialog?.dismiss()
        val before = binding.dialogCreateOrderEtNum.text.toString().toLongOrNull()
        if (before != null && unit != null && total != null) {
            val adjusted = before * unit
            cautionDialog = OrderCautionDialog(
                activity,
                before.toString(),
                adjusted.toString(),
                object : OrderCautionDialog.DismissCallback {
                    override fun onDismiss() {
                        PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNum, 6)
                        PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNeed, 9)
                        binding.dialogCreateOrderEtNeed.setText(adjusted.toString())
                        binding.dialogCreareOrderTvNeedDesc.text =
                            PriceFormatUtil.formatMegawatts(adjusted)
                    }
                },
                null
            )
            if (cautionDialog?.isShowing != true) cautionDialog?.show()
        }
    }

    /**
     * This is the single dispatch point. Power changes and both quantity watchers all recalculate
     * through here according to unitType.
     */
    fun onInputChanged(input: String) {
        if (unitType == "片") {
            calcByNum(input)
        } else {
            calcByPrice(input)
        }
    }

    /**
     * A blank value clears both fields, resets the megawatt text to zeroValue and the total to
     * "0". Otherwise the value is stored as num and previousNum. In requirement mode,
     * calculateTotal later overwrites num with the Num field's text. Both cautions follow
     * isValidNumber before onValid runs the calculation.
     */
    private fun onNumChanged(
        value: String?,
        editText: EditText,
        isNumMode: Boolean,
        onValid: () -> Unit
    ) {
        if (value.isNullOrBlank()) {
            binding.dialogCreateOrderEtNum.text.clear()
            binding.dialogCreateOrderEtNeed.text.clear()
            resetEditText(binding.dialogCreateOrderEtNeed, zeroValue)
            binding.totalPrice.text = PriceFormatUtil.buildPriceText("0", context)
            return
        }

        editableWebInfo.num = value
        previousNum = value
        Logger.log("输入数量", value)

        binding.numCaution.visibility =
            if (PriceFormatUtil.isValidNumber(value, isNumMode)) View.GONE else View.VISIBLE
        binding.needCaution.visibility =
            if (PriceFormatUtil.isValidNumber(value, isNumMode)) View.GONE else View.VISIBLE

        applyInputStyle(
            editText,
            ok = !PriceFormatUtil.isValidNumber(value, isNumMode),
            okBg = R.drawable.shape_ed4013_radius_4,
            errorBg = R.drawable.shape_bfbfbf_radius_4,
            okColor = "#ed4013"
        )

        onValid()
    }

    /**
     * A blank value returns early, so editableWebInfo keeps the previous price. Otherwise asp
     * becomes the float sum of net price and other cost. For example, 2 and 0.5 give "2.5".
     */
    private fun onPriceChanged(
        isNetPrice: Boolean,
        value: String?,
        editText: EditText,
        onValid: () -> Unit
    ) {
        if (value.isNullOrBlank()) return

        if (isNetPrice) editableWebInfo.netPrice = value
        else editableWebInfo.otherCostPrice = value

        editableWebInfo.asp =
            ((editableWebInfo.netPrice?.toFloatOrNull() ?: 0f) + (editableWebInfo.otherCostPrice?.toFloatOrNull()
                ?: 0f)).toString()
        applyInputStyle(
            editText,
            ok = true,
            okBg = R.drawable.shape_bfbfbf_radius_4,
            errorBg = R.drawable.shape_ed4013_radius_4,
            okColor = defaultTextColor
        )

        (if (isNetPrice) binding.netPriceCaution else binding.otherCostCaution).visibility =
            View.GONE

        onValid()
    }

    private fun applyInputStyle(
        editText: EditText,
        ok: Boolean,
        okBg: Int,
        errorBg: Int,
        okColor: String
    ) {
        editText.setBackgroundResource(if (ok) okBg else errorBg)
        editText.setTextColor(if (ok) Color.parseColor(okColor) else Color.parseColor(defaultTextColor))
    }

    /**
     * A blank asp falls back to "0.000", which is 0.0. The total is rewritten only when Need is
     * non-blank and not zero, so an empty Need leaves the previous total text in place.
     */
    private fun updatePriceHint() {
        val price = (editableWebInfo.asp ?: "").ifBlank { "0.000" }.toDoubleOrNull()
        if (!binding.dialogCreateOrderEtNeed.text.isNullOrBlank() && !PriceFormatUtil.textEqualsInt(
                binding.dialogCreateOrderEtNeed,
                0
            )
        ) {
            val current = binding.dialogCreateOrderEtNeed.text.toString().toLongOrNull()
            val calculated = price?.let {
                PriceFormatUtil.formatNullableTotal(current, it)
            }
            binding.totalPrice.text = calculated?.let {
                PriceFormatUtil.buildPriceText(it, context)
            }
        }
    }

    /**
     * This clears the power selection, moves the order option to position 0 and empties every
     * stored value and summary. If no version is selected, the new detail is requested with empty
     * id and category.
     */
    private fun clearOrderFields() {
        powerAdapter.clearSelection()
        orderAdapter.setSelectedPosition(0)
        editableWebInfo.num = ""
        editableWebInfo.totalWatts = ""
        editableWebInfo.asp = ""
        editableWebInfo.netPrice = ""
        editableWebInfo.otherCostPrice = ""
        lastNeedText = zeroValue
        previousNum = "0"
        productViewModel.requestProductionDetailWhenVersionChanged(
            selectedProductVersion?.productId ?: "",
            selectedProductVersion?.productCategory ?: ""
        )
    }

    /**
     * Every new current detail rebinds only the header image and texts. Adapters are rebuilt on
     * the next show.
     */
    private fun observeVersionData() {
        productViewModel.productionDetailCurrentLiveData.observe(activity) {
            refreshProductDetail()
        }
    }

    private fun refreshProductDetail() {
        productViewModel.getProductionDetail()?.let { bindProductDetail(it) }
    }

    /**
     * Clearing the fields fires their watchers. In count mode Num is editable and Need is gray and
     * read-only; in requirement mode this is reversed. The total is reset to "0" last.
     */
    private fun resetInputs() {
        binding.dialogCreateOrderEtNum.text.clear()
        binding.dialogCreateOrderEtNeed.text.clear()
        binding.dialogCreareOrderTvNeedDesc.text = zeroValue
        binding.dialogCreateOrderEtNetPrice.text.clear()
        binding.dialogCreateOrderEtNetPrice.setTextColor(Color.parseColor(defaultTextColor))
        binding.dialogCreateOrderEtOtherCost.text.clear()
        binding.dialogCreateOrderEtOtherCost.setTextColor(Color.parseColor(defaultTextColor))
        binding.dialogCreateOrderEtNum.setTextColor(Color.parseColor(defaultTextColor))
        binding.dialogCreateOrderEtNeed.setTextColor(Color.parseColor(defaultTextColor))

        binding.numCaution.visibility = View.GONE
        binding.needCaution.visibility = View.GONE

        binding.netPriceCaution.visibility = View.GONE
        binding.dialogCreateOrderEtNetPrice.setBackgroundResource(R.drawable.shape_bfbfbf_radius_4)
        binding.otherCostCaution.visibility = View.GONE
        binding.dialogCreateOrderEtOtherCost.setBackgroundResource(R.drawable.shape_bfbfbf_radius_4)

        if (unitType == "片") {
            binding.dialogCreateOrderEtNeed.isFocusable = false
            binding.dialogCreateOrderEtNeed.isFocusableInTouchMode = false
            binding.dialogCreateOrderEtNeed.setBackgroundResource(R.drawable.shape_f3f3f3_stroke_bfbfbf_radius_4)
            binding.dialogCreateOrderEtNum.isFocusable = true
            binding.dialogCreateOrderEtNum.isFocusableInTouchMode = true
            binding.dialogCreateOrderEtNum.setBackgroundResource(R.drawable.shape_bfbfbf_radius_4)
            PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNum, 6)
            PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNeed, 9)
        } else {
            binding.dialogCreateOrderEtNeed.isFocusable = true
            binding.dialogCreateOrderEtNeed.isFocusableInTouchMode = true
            binding.dialogCreateOrderEtNeed.setBackgroundResource(R.drawable.shape_bfbfbf_radius_4)
            binding.dialogCreateOrderEtNum.isFocusable = false
            binding.dialogCreateOrderEtNum.isFocusableInTouchMode = false
            binding.dialogCreateOrderEtNum.setBackgroundResource(R.drawable.shape_f3f3f3_stroke_bfbfbf_radius_4)
            PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNum, 6)
            PriceFormatUtil.setupIntegerInput(binding.dialogCreateOrderEtNeed, 8)
        }

        binding.totalPrice.text = PriceFormatUtil.buildPriceText("0", context)
    }

    /**
     * Clears only the given field, but always writes needText into the megawatt description.
     */
    private fun resetEditText(editText: EditText, needText: String) {
        editText.text.clear()
        binding.dialogCreareOrderTvNeedDesc.text = needText
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own caution. The
     * scenario is required only when its section is visible. Num or Need must be non-blank and
     * non-zero depending on mode. Internal users also need a non-zero net price and a non-blank
     * other cost, so "0" is accepted there. Price failures scroll the form to the bottom.
     */
    private fun validateInputs(): Boolean {
        if (binding.llCustomizedScenario.visibility == View.VISIBLE && customizedScenario.isNullOrBlank()) {
            binding.tvCustomizedScenarioCaution.visibility = View.VISIBLE
            return false
        }

        if (unitType == "片") {
            if (binding.dialogCreateOrderEtNum.text.isNullOrBlank()) {
                binding.numCaution.visibility = View.VISIBLE
                binding.dialogCreateOrderEtNum.setBackgroundResource(R.drawable.shape_ed4013_radius_4)
                return false
            }
            if (PriceFormatUtil.textEqualsInt(binding.dialogCreateOrderEtNum, 0)) {
                binding.numCaution.visibility = View.VISIBLE
                binding.dialogCreateOrderEtNum.setBackgroundResource(R.drawable.shape_ed4013_radius_4)
                return false
            }
        } else {
            if (binding.dialogCreateOrderEtNeed.text.isNullOrBlank()) {
                binding.needCaution.visibility = View.VISIBLE
                binding.dialogCreateOrderEtNeed.setBackgroundResource(R.drawable.shape_ed4013_radius_4)
                return false
            }
            if (PriceFormatUtil.textEqualsInt(binding.dialogCreateOrderEtNeed, 0)) {
                binding.needCaution.visibility = View.VISIBLE
                binding.dialogCreateOrderEtNeed.setBackgroundResource(R.drawable.shape_ed4013_radius_4)
                return false
            }
        }

        if (UserInfoCache.isInternalUser()) {
            if (binding.dialogCreateOrderEtNetPrice.text.isNullOrBlank()) {
                binding.dialogCreateOrderEtNetPrice.setBackgroundResource(R.drawable.shape_ed4013_radius_4)
                binding.netPriceCaution.visibility = View.VISIBLE
                binding.scrollView.scrollTo(0, binding.scrollView.height)
                return false
            }
            if (PriceFormatUtil.textEqualsInt(binding.dialogCreateOrderEtNetPrice, 0)) {
                binding.dialogCreateOrderEtNetPrice.setBackgroundResource(R.drawable.shape_ed4013_radius_4)
                binding.netPriceCaution.visibility = View.VISIBLE
                binding.scrollView.scrollTo(0, binding.scrollView.height)
                return false
            }
        }

        if (UserInfoCache.isInternalUser()) {
            if (binding.dialogCreateOrderEtOtherCost.text.isNullOrBlank()) {
                binding.dialogCreateOrderEtOtherCost.setBackgroundResource(R.drawable.shape_ed4013_radius_4)
                binding.otherCostCaution.visibility = View.VISIBLE
                binding.scrollView.scrollTo(0, binding.scrollView.height)
                return false
            }
        }

        return true
    }

    /**
     * Anchors the dialog to the bottom of the window.
     */
    override fun getGravity(): Int = Gravity.BOTTOM
    /**
     * Publishes a summary as "<selectedPower>w | <previousNum><unitType> | <lastNeedText>", with " |
     * <productId>" added for internal users. Note there is no space between the count and the
     * unit. An exception is caught and printed, and then super.dismiss is not reached.
     */
    override fun dismiss() {
        try {
            // The chosen scenario code is saved into editableWebInfo before the summary is
            // published.
            editableWebInfo.customizedScenario = customizedScenario
            productViewModel.productOrderStringData.value =
                "$selectedPower" + "w" + " | $previousNum" + "$unitType | $lastNeedText" +
                        if (UserInfoCache.isInternalUser()) " | ${selectedProductVersion?.productId}" else ""
            // The callback receives false on every dismiss that reaches this point, including one
            // that follows a submit or cart add.
            callback.invoke(false)
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

    }

    /**
     * The Num watcher acts only in count mode. When calcByPrice writes Num in requirement mode,
     * the write therefore does not trigger another calculation.
     */
    private fun createNumWatcher() = newTextWatcher { text ->
        if (unitType == "片") {
            onNumChanged(text?.toString(), binding.dialogCreateOrderEtNum, true) {
                onInputChanged(text.toString())
            }
        }
    }

    /**
     * The Need watcher acts only when unitType is "瓦". When calcByNum writes Need in count mode,
     * the write does not trigger another calculation.
     */
    private fun createNeedWatcher() = newTextWatcher { text ->
        if (unitType == "瓦") {
            onNumChanged(text?.toString(), binding.dialogCreateOrderEtNeed, false) {
                onInputChanged(text.toString())
            }
        }
    }

    /**
     * The price watchers do nothing for non-internal users, whose price fields are hidden. Each
     * one ends by refreshing the total from asp.
     */
    private fun createNetPriceWatcher() = newTextWatcher { text ->
        if (!UserInfoCache.isInternalUser()) return@newTextWatcher
        onPriceChanged(true, text?.toString(), binding.dialogCreateOrderEtNetPrice) { updatePriceHint() }
    }

    private fun createOtherCostWatcher() = newTextWatcher { text ->
        if (!UserInfoCache.isInternalUser()) return@newTextWatcher
        onPriceChanged(false, text?.toString(), binding.dialogCreateOrderEtOtherCost) { updatePriceHint() }
    }

    /**
     * Wraps the lambda in CreateOrderTextWatcher, which every field watcher in this dialog goes
     * through.
     */
    private fun newTextWatcher(onChange: (CharSequence?) -> Unit): CreateOrderTextWatcher =
        CreateOrderTextWatcher(onChange)
}
