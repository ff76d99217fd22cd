/*
 * Shows a paged, two-column product list that users can search, filter by size or power ranges,
 * and use to add or remove favourites. The search keyword and search-focus events come through a
 * ProductViewModel shared with the parent fragment. List and favourite results come back from this
 * fragment's own ProductionViewModel. Each request is built by localOptionData from the current
 * page, keyword and productType. Confirming or resetting a filter panel writes the committed
 * ranges into localOptionData, closes the panel and reloads from page 1. Responses either replace
 * or extend the adapter list and advance page, and favourite results update the matching item in
 * place.
 */
package com.ts.trinax.production

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.ts.trinax.R
import com.ts.trinax.base.BaseFragment
import app.ui.binding.ProductListFragmentBinding
import app.ui.DensityUtils
import app.ui.EditTextUtils

class ProductListFragment : BaseFragment() {

    /**
     * Null when the fragment was created without arguments; a null productType hides the filter
     * bar in initViews and is passed as-is into every request.
     */
    private val productType by lazy { arguments?.getInt("productType") }
    /**
     * Inflated once per fragment instance on first access, so onCreateView returns the same view
     * tree each time it runs.
     */
    private val binding by lazy { ProductListFragmentBinding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment; it runs searches and favourite changes and publishes their results
     * to the LiveData observed in observeData.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ProductionViewModel::class.java] }
    /**
     * Scoped to the parent fragment and assigned in onViewCreated; reading it earlier, including
     * through toggleOptionPanel, throws because the lateinit is still unset.
     */
    private lateinit var shareViewModel: ProductViewModel
    private val adapter by lazy {
        // Items already marked favourite ("1") are removed by their favourite record id; any other
        // value adds a favourite by product id. Results arrive through the favourite LiveData, not
        // through this callback.
        ProductionListAdapter(favoriteCallback = {
            if (it.favourite == "1") {
                viewModel.deleteProductFavorite(productFavouriteId = it.productFavouriteId, isShowLoading = true)
            } else {
                viewModel.addProductFavorite(productId = it.productId, productName = it.productName, isShowLoading = true)
            }
        })
    }

    /**
     * Holds the committed filter ranges; the EditTexts are only a draft until Confirm copies them
     * in.
     */
    private val localOptionData by lazy { ProductionOptionLocalData() }

    /**
     * Latest non-null keyword from the shared view model; empty until the first search arrives.
     */
    private var keyword = ""

    /**
     * Next page to request, counted from 1; every refresh resets it to 1.
     */
    private var page = 1

    // Opens or closes the size (true) or power (false) option panel; opening one closes the other
    private fun toggleOptionPanel(isSizeOptionClicked: Boolean) {
        // Example: with power open, tapping size selects size, shows the length and width rows,
        // hides watt, shrinks power to 32dp and deselects it, and stretches size. At most one tab
        // is selected after each call.
        if (isSizeOptionClicked) {
            // Selection is flipped first, so every check below sees the new state.
            binding.llSizeOption.isSelected = !binding.llSizeOption.isSelected
            if (binding.llSizeOption.isSelected) {
                binding.llOptionsDisplay.visibility = View.VISIBLE
                shareViewModel.optionPanelOpen.value = true
                binding.llWatt.visibility = View.GONE
                binding.llLong.visibility = View.VISIBLE
                binding.llWidth.visibility = View.VISIBLE
            } else {
                binding.llOptionsDisplay.visibility = View.GONE
                shareViewModel.optionPanelOpen.value = false
                // Closing discards any length and width text in the fields; only callers such as
                // syncOptionViews write the stored values back.
                EditTextUtils.clearText(binding.etLengthMin)
                EditTextUtils.clearText(binding.etLengthMax)
                EditTextUtils.clearText(binding.etWidthMin)
                EditTextUtils.clearText(binding.etWidthMax)
            }
            // When size opens while power is open, power is collapsed and deselected, but its watt
            // fields keep their text.
            if (binding.llPowerOption.isSelected) {
                binding.llPowerOption.layoutParams = binding.llPowerOption.layoutParams.apply { height = DensityUtils.toPixels(32) }
                binding.llPowerOption.isSelected = false
            }
            // The selected tab takes MATCH_PARENT height; an unselected tab goes back to 32dp.
            binding.llSizeOption.layoutParams = binding.llSizeOption.layoutParams.apply {
                height = if (binding.llSizeOption.isSelected) ViewGroup.LayoutParams.MATCH_PARENT else DensityUtils.toPixels(32)
            }
        } else {
            // Mirrors the size branch: only the watt row is shown, and closing clears the two watt
            // fields.
            binding.llPowerOption.isSelected = !binding.llPowerOption.isSelected
            if (binding.llPowerOption.isSelected) {
                binding.llOptionsDisplay.visibility = View.VISIBLE
                shareViewModel.optionPanelOpen.value = true
                binding.llWatt.visibility = View.VISIBLE
                binding.llLong.visibility = View.GONE
                binding.llWidth.visibility = View.GONE
            } else {
                binding.llOptionsDisplay.visibility = View.GONE
                shareViewModel.optionPanelOpen.value = false
                EditTextUtils.clearText(binding.etWattMin)
                EditTextUtils.clearText(binding.etWattMax)
            }
            if (binding.llSizeOption.isSelected) {
                binding.llSizeOption.layoutParams = binding.llSizeOption.layoutParams.apply { height = DensityUtils.toPixels(32) }
                binding.llSizeOption.isSelected = false
            }
            binding.llPowerOption.layoutParams = binding.llPowerOption.layoutParams.apply {
                height = if (binding.llPowerOption.isSelected) ViewGroup.LayoutParams.MATCH_PARENT else DensityUtils.toPixels(32)
            }
        }
    }

    private fun requestData(showLoading: Boolean = true, isRefresh: Boolean = true) {
        // A refresh starts again at page 1; load-more keeps page, which already points past the
        // last non-empty response.
        if (isRefresh) {
            this.page = 1
        }
        // productType is null when arguments is null.
        viewModel.search(localOptionData.createReqData(page, keyword, productType), showLoading)
    }

    /**
     * Swaps the two fields' text; Confirm uses it when the typed minimum is larger than the
     * maximum.
     */
    fun swapText(first: EditText, second: EditText) {
        val temp = first.text.toString()
        first.setText(second.text.toString())
        second.setText(temp)
    }

    /**
     * Closes whichever panel is open, which clears its fields, then refills every field from
     * localOptionData.
     */
    fun syncOptionViews() {
        if (binding.llSizeOption.isSelected) {
            toggleOptionPanel(true)
        } else if (binding.llPowerOption.isSelected) {
            toggleOptionPanel(false)
        }
        // Minimum fields are checked with isNullInt and maximum fields with isNullMaxInt; when the
        // check holds, the field is left blank, otherwise the stored number is shown.
        binding.etWattMin.setText(if (isNullInt(localOptionData.getWattMin())) "" else localOptionData.getWattMin().toString())
        binding.etWattMax.setText(if (isNullMaxInt(localOptionData.getWattMax())) "" else localOptionData.getWattMax().toString())
        binding.etLengthMin.setText(if (isNullInt(localOptionData.getLengthMin())) "" else localOptionData.getLengthMin().toString())
        binding.etLengthMax.setText(if (isNullMaxInt(localOptionData.getLengthMax())) "" else localOptionData.getLengthMax().toString())
        binding.etWidthMin.setText(if (isNullInt(localOptionData.getWidthMin())) "" else localOptionData.getWidthMin().toString())
        binding.etWidthMax.setText(if (isNullMaxInt(localOptionData.getWidthMax())) "" else localOptionData.getWidthMax().toString())
    }

    private fun observeData() {
        // When the shared searchFocused turns true, any open filter panel is closed and its fields
        // are restored, so no panel stays open while the search is focused.
        shareViewModel.searchFocused.observe(viewLifecycleOwner) { open ->
            if (open) {
                syncOptionViews()
            }
        }
        // Null keywords are ignored; each non-null keyword, even an unchanged one, starts a page-1
        // search with the loading indicator.
        shareViewModel.searchKeyword.observe(viewLifecycleOwner) { searchKeyword ->
            searchKeyword?.let {
                keyword = it
                requestData()
            }
        }

        // page always holds the next page to request. The page that was asked for decides: page 1
        // replaces the list; a later page is appended only when it is non-empty. Example: the
        // first load leaves page at 2, and a non-empty load-more leaves it at 3.
        viewModel.productionLiveData.observe(viewLifecycleOwner) { (requestedPage, records) ->
            adapter.isEmptyViewEnable = true
            // The empty view is switched on from the first response onward, so it cannot appear
            // before any data has loaded. Both the refresh and load-more spinners are stopped,
            // whichever one started the request.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (requestedPage == 1) {
                adapter.submitList(records)
            } else if (!records.isNullOrEmpty()) adapter.addAll(records)

            if (!records.isNullOrEmpty()) {
                page = requestedPage + 1
            }
        }

        // The pair holds the product id and the new favourite record id; the first item with that
        // product id is marked favourite and given the record id.
        viewModel.addProductFavoriteLiveData.observe(viewLifecycleOwner) {
            var item: ProductionItem? = null
            for (product in adapter.items) {
                if (product.productId == it.first) {
                    item = product
                    break
                }
            }
            item?.let { i ->
                i.favourite = "1"
                i.productFavouriteId = it.second
            }
            // The lookup uses the record id just stored, so it finds the item updated above.
            notifyFavouriteChanged(it.second)
        }

        // The value is the removed favourite record id; the first item holding it is marked as not
        // favourite.
        viewModel.deleteProductFavoriteLiveData.observe(viewLifecycleOwner) {
            var item: ProductionItem? = null
            for (product in adapter.items) {
                if (product.productFavouriteId == it) {
                    item = product
                    break
                }
            }
            item?.let { i ->
                i.favourite = "0"
                // This must run before productFavouriteId is set to null, because
                // notifyFavouriteChanged finds the row by that id. In the reverse order the lookup
                // would miss and the row would not redraw.
                notifyFavouriteChanged(it)
                i.productFavouriteId = null
            }
        }
    }

    /**
     * Redraws only the first row whose favourite record id equals detailId; indexOfFirst returns
     * -1 when no row matches, and that case is skipped.
     */
    private fun notifyFavouriteChanged(detailId: String?) {
        val index = adapter.items.indexOfFirst { it.productFavouriteId == detailId }
        if (index >= 0) {
            adapter.notifyItemChanged(index)
        }
    }

    private fun bindClickListeners() {
        binding.llSizeOption.setOnClickListener {
            toggleOptionPanel(true)
        }
        binding.llPowerOption.setOnClickListener {
            toggleOptionPanel(false)
        }
        // Tapping the panel background closes it and restores the stored values, discarding any
        // unconfirmed text.
        binding.llOptionsDisplay.setOnClickListener { syncOptionViews() }
        // Reset clears the stored ranges of the open panel only, returns its tab to the neutral
        // look, and then reloads.
        binding.tvRest.setOnClickListener {
            if (binding.llPowerOption.isSelected) {
                localOptionData.resetPower()
                binding.etWattMin.text.clear()
                binding.etWattMax.text.clear()
                binding.llPowerOption.setBackgroundResource(R.drawable.selector_bg_et_production_option_empty)
                binding.llPowerOption.setPadding(0, DensityUtils.toPixels(6), 0, 0)

                binding.tvPowerOption.text = localOptionData.getPowerString()
                binding.tvPowerOption.setTextColor(Color.parseColor("#ff262626"))
                binding.tvPowerOption.setCompoundDrawablePadding(DensityUtils.toPixels(8))
                binding.tvPowerOption.setCompoundDrawables(
                    null, null, DensityUtils.getFragmentDrawable(this, R.drawable.ic_production_option_arrow)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }, null
                )
            } else if (binding.llSizeOption.isSelected) {
                localOptionData.resetSize()
                binding.etLengthMin.text.clear()
                binding.etLengthMax.text.clear()
                binding.etWidthMin.text.clear()
                binding.etWidthMax.text.clear()
                binding.llSizeOption.setBackgroundResource(R.drawable.selector_bg_et_production_option_empty)
                binding.llSizeOption.setPadding(0, DensityUtils.toPixels(6), 0, 0)

                binding.tvSizeOption.text = localOptionData.getSizeString()
                binding.tvSizeOption.setTextColor(Color.parseColor("#ff262626"))
                binding.tvSizeOption.setCompoundDrawablePadding(DensityUtils.toPixels(8))
                binding.tvSizeOption.setCompoundDrawables(
                    null,
                    null,
                    DensityUtils.getFragmentDrawable(this, R.drawable.ic_production_option_arrow)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }, null
                )
            }
            // The panel is still selected at this point, so syncOptionViews closes the open panel
            // and then refills the fields.
            syncOptionViews()
            // Requests page 1 with the cleared ranges.
            requestData()
        }
        binding.tvConfirm.setOnClickListener {
            if (binding.llPowerOption.isSelected) {
                // A blank minimum counts as 0 and a blank maximum as Int.MAX_VALUE, so only two
                // filled, reversed values are swapped. Example: min 50 and max 20 become 20 and
                // 50; min 30 with a blank max stays as it is.
                if ((binding.etWattMin.text.toString().toIntOrNull() ?: 0) > (binding.etWattMax.text.toString().toIntOrNull() ?: Int.MAX_VALUE)) {
                    swapText(binding.etWattMin, binding.etWattMax)
                }
                localOptionData.setWattMin(binding.etWattMin.text.toString().toIntOrNull())
                localOptionData.setWattMax(binding.etWattMax.text.toString().toIntOrNull())
                // A maximum on its own gets a minimum of 0; example: a blank min with max 100 is
                // stored as 0 to 100. A minimum on its own keeps a null maximum.
                if (localOptionData.getWattMax() != null && localOptionData.getWattMin() == null)
                    localOptionData.setWattMin(0)

                binding.llPowerOption.setBackgroundResource(
                    if (localOptionData.powerEmpty()) R.drawable.selector_bg_et_production_option_empty
                    else R.drawable.selector_bg_et_production_option_not_empty
                )
                binding.llPowerOption.setPadding(DensityUtils.toPixels(8), DensityUtils.toPixels(6), DensityUtils.toPixels(8), 0)
                binding.tvPowerOption.text = localOptionData.getPowerString()

                // An empty power filter restores the neutral tab: no side padding, dark text and
                // the grey arrow. A set filter gets side padding, blue text, and the blue arrow
                // with wider spacing.
                if (localOptionData.powerEmpty()) {
                    binding.llPowerOption.setPadding(0, DensityUtils.toPixels(6), 0, 0)
                    binding.llPowerOption.setBackgroundResource(R.drawable.selector_bg_et_production_option_empty)
                    binding.tvPowerOption.setTextColor(Color.parseColor("#ff262626"))
                    binding.tvPowerOption.setCompoundDrawablePadding(DensityUtils.toPixels(8))
                    binding.tvPowerOption.setCompoundDrawables(null, null, DensityUtils.getFragmentDrawable(this, R.drawable.ic_production_option_arrow)?.apply {
                        setBounds(0, 0, minimumWidth, minimumHeight)
                    }, null)
                } else {
                    binding.llPowerOption.setPadding(DensityUtils.toPixels(8), DensityUtils.toPixels(6), DensityUtils.toPixels(8), 0)
                    binding.llPowerOption.setBackgroundResource(R.drawable.selector_bg_et_production_option_not_empty)
                    binding.tvPowerOption.setTextColor(Color.parseColor("#008BD6"))
                    binding.tvPowerOption.setCompoundDrawablePadding(DensityUtils.toPixels(17))
                    binding.tvPowerOption.setCompoundDrawables(
                        null,
                        null,
                        DensityUtils.getFragmentDrawable(this, R.drawable.ic_production_option_arrow_blue)?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null
                    )
                }
                // The power tab is still selected, so this call closes the panel and clears the
                // watt fields; syncOptionViews below refills them from the values just stored.
                toggleOptionPanel(false)
            } else if (binding.llSizeOption.isSelected) {
                // Length and width are checked and swapped separately, using the same blank
                // defaults as watt.
                if ((binding.etLengthMin.text.toString().toIntOrNull() ?: 0) > (binding.etLengthMax.text.toString().toIntOrNull() ?: Int.MAX_VALUE)) {
                    swapText(binding.etLengthMin, binding.etLengthMax)
                }
                if ((binding.etWidthMin.text.toString().toIntOrNull() ?: 0) > (binding.etWidthMax.text.toString().toIntOrNull() ?: Int.MAX_VALUE)) {
                    swapText(binding.etWidthMin, binding.etWidthMax)
                }
                localOptionData.setLengthMin(binding.etLengthMin.text.toString().toIntOrNull())
                localOptionData.setLengthMax(binding.etLengthMax.text.toString().toIntOrNull())
                localOptionData.setWidthMin(binding.etWidthMin.text.toString().toIntOrNull())
                localOptionData.setWidthMax(binding.etWidthMax.text.toString().toIntOrNull())

                // Uses the same default as watt, applied to each dimension separately.
                if (localOptionData.getLengthMax() != null && localOptionData.getLengthMin() == null)
                    localOptionData.setLengthMin(0)
                if (localOptionData.getWidthMax() != null && localOptionData.getWidthMin() == null)
                    localOptionData.setWidthMin(0)
                if (localOptionData.sizeEmpty()) {
                    binding.llSizeOption.setPadding(0, DensityUtils.toPixels(6), 0, 0)
                    binding.llSizeOption.setBackgroundResource(R.drawable.selector_bg_et_production_option_empty)
                    binding.tvSizeOption.setTextColor(Color.parseColor("#ff262626"))
                    binding.tvSizeOption.setCompoundDrawablePadding(DensityUtils.toPixels(8))
                    binding.tvSizeOption.setCompoundDrawables(
                        null,
                        null,
                        DensityUtils.getFragmentDrawable(this, R.drawable.ic_production_option_arrow)?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null
                    )
                } else {
                    binding.llSizeOption.setPadding(DensityUtils.toPixels(8), DensityUtils.toPixels(6), DensityUtils.toPixels(8), 0)
                    binding.llSizeOption.setBackgroundResource(R.drawable.selector_bg_et_production_option_not_empty)
                    binding.tvSizeOption.setTextColor(Color.parseColor("#008BD6"))
                    binding.tvSizeOption.setCompoundDrawablePadding(DensityUtils.toPixels(17))
                    binding.tvSizeOption.setCompoundDrawables(
                        null,
                        null,
                        DensityUtils.getFragmentDrawable(this, R.drawable.ic_production_option_arrow_blue)?.apply {
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null
                    )
                }
                binding.tvSizeOption.text = localOptionData.getSizeString()
                toggleOptionPanel(true)
            }
            // The panel has already closed here, so this only refills the fields; the list then
            // reloads from page 1.
            syncOptionViews()
            requestData()
        }
    }

    private fun setupRecyclerView() {
        // Two columns. If context is null, no layout manager is set.
        binding.rvProduction.layoutManager = context?.let { QuickGridLayoutManager(it, 2) }
        binding.rvProduction.adapter = adapter
        // The empty view starts disabled and is switched on by the first list response.
        context?.run {
            adapter.isEmptyViewEnable = false
            adapter.setEmptyViewLayout(this, R.layout.layout_production_empty)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before observeData and before any tab click, since both use
        // shareViewModel; requireParentFragment throws if this fragment has no parent fragment.
        shareViewModel = ViewModelProvider(requireParentFragment())[ProductViewModel::class.java]
        // The adapter is attached before the observers start delivering results.
        setupRecyclerView()
        initViews()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 without the loading indicator on every resume, so returning to the screen
        // resets load-more progress.
        requestData(false)
    }

    private fun initViews() {
        // The filter bar is shown only for the component product type; a null productType also
        // hides it.
        if (productType != ProductType.COMPONENT_TYPE.code) binding.llOption.visibility = View.GONE
        // Pull-to-refresh reloads page 1 and load-more requests the stored next page, both without
        // the loading indicator.
        binding.refreshLayout.setOnRefreshListener { requestData(false) }
        binding.refreshLayout.setOnLoadMoreListener { requestData(false, false) }

        // Input is limited to digits, but toIntOrNull still returns null for blank text or numbers
        // beyond the Int range, and those values are then treated as unset.
        binding.etWattMin.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etWattMax.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etWidthMin.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etWidthMax.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etLengthMin.inputType = InputType.TYPE_CLASS_NUMBER
        binding.etLengthMax.inputType = InputType.TYPE_CLASS_NUMBER

        bindClickListeners()
    }

}
