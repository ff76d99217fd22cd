/*
 * Lets the user pick a region in up to three levels (province, city, district) from one shared
 * list whose contents are swapped per level, with an A–Z index for jumping to a letter. Region
 * requests go out through the activity's EnterpriseViewModel, but nothing in this class observes
 * it; the results come back only when outside code calls submitList. submitList caches them for
 * the current selectedLevel and shows them. Taps flow through onAddressSelected into localBean,
 * which clears lower levels when a higher one changes and moves to the next level. When the last
 * needed level is chosen, it calls confirmCallback and dismisses.
 */
package com.ts.trinax.enterprise

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DensityUtils
import app.ui.ScreenUtils
import app.ui.binding.DialogSelectCityBinding
import app.ui.binding.ItemCityIndexBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ts.trinax.R
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.base.BaseDialog
import com.ts.trinax.enterprise.model.EnterpriseAddressBean

/**
 * confirmCallback receives the dialog's own localBean instance, which later taps keep mutating.
 */
class CitySelectionDialog(activity: BaseActivity, private val confirmCallback: (LocalReginSelectedBean) -> Unit) :
    BaseDialog(activity) {

    private val binding by lazy {
        DialogSelectCityBinding.inflate(layoutInflater)
    }

    /**
     * Keyed on the activity, so the dialog shares the activity's EnterpriseViewModel rather than
     * owning one.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity)[EnterpriseViewModel::class.java]
    }

    private val cityAdapter by lazy {
        // The first lambda handles taps. The second lets the adapter ask which address is chosen
        // at the current level, so it can mark it.
        CityListAdapter({ onAddressSelected(it) }) { getSelectedAddress() }
    }
    private val alphabetAdapter by lazy {
        CityIndexAdapter()
    }

    /**
     * These are per-level caches. Emptying one makes refreshTabs fetch that level again the next
     * time it is shown.
     */
    private val provinceList = mutableListOf<CityEntity>()
    private val cityList = mutableListOf<CityEntity>()
    private val districtList = mutableListOf<CityEntity>()

    /**
     * -1 means no lock. 1 ends the flow after a province and 2 after a city.
     */
    private var lockedLevel = -1
    /**
     * Ranges over 1 to 3 and decides both which list is shown and which cache submitList fills.
     */
    private var selectedLevel = 1

    val localBean by lazy {
        LocalReginSelectedBean()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // selectedLevel starts at 1, so the response to this first request is stored as
        // provinceList.
        loadProvinces()
        setupViews()
    }

    private fun loadProvinces() {
        viewModel.getRegion()
    }

    private fun setupViews() {
        binding.ivClose.setOnClickListener {
            onConfirmClick()
        }
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = cityAdapter
        binding.tvProvince.text = context.getString(R.string.enterprise_select_city_tips1)
        binding.fl1.isVisible = true
        binding.fl2.isGone = true
        binding.fl3.isGone = true
        binding.fl1.setOnClickListener {
            onProvinceTabClick()
        }
        binding.fl2.setOnClickListener {
            onCityTabClick()
        }
        binding.fl3.setOnClickListener {
            onDistrictTabClick()
        }
        binding.rvIndex.layoutManager = LinearLayoutManager(context)
        binding.rvIndex.adapter = alphabetAdapter
        // The index starts with the full alphabet until the list first reports a change.
        val letters = ('A'..'Z').toList()
        alphabetAdapter.submitList(letters)
        alphabetAdapter.setOnItemClickListener { adapter, view, position ->
            onLetterClick(adapter, view, position)
        }
        // On every full data change the index is rebuilt from the items' initials and the
        // highlight is cleared. mapNotNull keeps only items that carry an initial.
        cityAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                alphabetAdapter.submitList(cityAdapter.items.mapNotNull { it.initial })
                alphabetAdapter.selectedLetter = null
            }
        })
    }

    private fun onConfirmClick() {
        // Closing still delivers the picks made so far unless localBean.isNull() says nothing is
        // set. The dialog dismisses in both cases.
        if (!localBean.isNull()) {
            confirmCallback(localBean)
        }
        dismiss()
    }

    private fun onProvinceTabClick() {
        selectedLevel = 1
        // With the lock at province level, tapping this tab leaves the list as it is.
        if (lockedLevel != 1) {
            refreshTabs()
        }
    }

    private fun onCityTabClick() {
        selectedLevel = 2
        refreshTabs()
    }

    private fun onDistrictTabClick() {
        selectedLevel = 3
        refreshTabs()
    }

    private fun onLetterClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        alphabetAdapter.selectedLetter = alphabetAdapter.getItem(position)
        scrollToLetter(alphabetAdapter.getItem(position))
    }

    /**
     * For example, with no lock, picking province P sets its name, clears any cached cities and
     * districts if P differs from the old province, and moves to level 2. refreshTabs then finds
     * cityList empty and requests getRegion with P's code.
     */
    private fun onAddressSelected(address: EnterpriseAddressBean) {
        when (selectedLevel) {
            1 -> {
                binding.tvProvince.text = address.name
                // Re-picking the same province keeps the cached cities and the chosen city and
                // district.
                if (address.code != localBean.province?.code) {
                    cityList.clear()
                    districtList.clear()
                    localBean.city = null
                    localBean.district = null
                }
                localBean.province = address
                if (lockedLevel != 1) {
                    binding.tvCity.setText(R.string.enterprise_select_city_tips2)
                    binding.tvDistrict.setText(R.string.enterprise_select_city_tips3)
                    selectedLevel = 2
                } else {
                    confirmCallback(localBean)
                    dismiss()
                }
            }

            2 -> {
                binding.tvCity.text = address.name
                if (address.code != localBean.city?.code) {
                    districtList.clear()
                    localBean.district = null
                    binding.tvDistrict.setText(R.string.enterprise_select_city_tips3)
                }
                localBean.city = address
                // The flow stops at the city when locked at level 2 or when localBean.noDistrict()
                // is true. The district is cleared so the callback carries none.
                if (lockedLevel != 2 && !localBean.noDistrict()) {
                    selectedLevel = 3
                } else {
                    localBean.district = null
                    confirmCallback(localBean)
                    dismiss()
                }
            }

            3 -> {
                binding.tvDistrict.text = address.name
                localBean.district = address
                confirmCallback(localBean)
                dismiss()
            }
        }
        // Shows the list for the level now current, fetching it if that cache is empty.
        refreshTabs()
    }

    private fun scrollToLetter(letter: Char?) {
        try {
            // Finds the first item whose initial matches the letter. scrollToPositionWithOffset
            // with offset 0 puts that item at the top instead of only bringing it into view.
            val position = cityAdapter.items.indexOfFirst { it.initial == letter }
            if (position != -1) {
                binding.rv.scrollToPosition(position)
                val lm = binding.rv.layoutManager as LinearLayoutManager
                lm.scrollToPositionWithOffset(position, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be set before the user taps, because onAddressSelected and onProvinceTabClick read it
     * on each tap.
     */
    fun setLockedLevel(level: Int) {
        lockedLevel = level
    }

    /**
     * Each level's tab is visible only if its cache holds data, and the underline marks the
     * current level. With an empty cache, the list is blanked and regions are requested under the
     * parent's code, or with no code for provinces. Level 3 leaves the visibility of the first two
     * tabs unchanged.
     */
    private fun refreshTabs() {
        when (selectedLevel) {
            1 -> {
                binding.fl1.isVisible = true
                binding.fl2.isVisible = cityList.isNotEmpty()
                binding.fl3.isVisible = districtList.isNotEmpty()
                binding.line1.isVisible = true
                binding.line2.isGone = true
                binding.line3.isGone = true
                if (provinceList.isNotEmpty()) {
                    cityAdapter.submitList(provinceList)
                } else {
                    cityAdapter.submitList(null)
                    viewModel.getRegion()
                }
            }

            2 -> {
                binding.fl2.isVisible = true
                binding.fl3.isVisible = districtList.isNotEmpty()
                binding.line1.isGone = true
                binding.line2.isVisible = true
                binding.line3.isGone = true
                if (cityList.isNotEmpty()) {
                    cityAdapter.submitList(cityList)
                } else {
                    cityAdapter.submitList(null)
                    viewModel.getRegion(localBean.province?.code)
                }
            }

            3 -> {
                binding.fl3.isVisible = true
                binding.line1.isVisible = false
                binding.line2.isVisible = false
                binding.line3.isVisible = true
                if (districtList.isNotEmpty()) {
                    cityAdapter.submitList(districtList)
                } else {
                    cityAdapter.submitList(null)
                    viewModel.getRegion(localBean.city?.code)
                }
            }
        }
        // The current level's tab label is drawn in the lighter translucent color and the others
        // in dark gray.
        binding.tvProvince.setTextColor(if (selectedLevel == 1) Color.parseColor("#66000000") else Color.parseColor("#262626"))
        binding.tvCity.setTextColor(if (selectedLevel == 2) Color.parseColor("#66000000") else Color.parseColor("#262626"))
        binding.tvDistrict.setTextColor(if (selectedLevel == 3) Color.parseColor("#66000000") else Color.parseColor("#262626"))
    }

    /**
     * Results are filed under whatever level is current when they arrive, so a response that lands
     * after a tab switch goes into the newly shown tab's cache.
     */
    fun submitList(list: List<EnterpriseAddressBean>) {
        var newList = CityEntity.groupByInitial(list)
        when (selectedLevel) {
            1 -> {
                provinceList.clear()
                provinceList.addAll(newList)
            }

            2 -> {
                cityList.clear()
                cityList.addAll(newList)
            }

            else -> {
                // Handles level 3 and any other value.
                districtList.clear()
                districtList.addAll(newList)
            }
        }
        // The grouped list is shown directly, which also fires the observer that rebuilds the
        // letter index.
        cityAdapter.submitList(newList)
    }

    /**
     * Any level outside 1 to 3 yields null, so nothing is marked.
     */
    private fun getSelectedAddress(): EnterpriseAddressBean? {
        when (selectedLevel) {
            1 -> return localBean.province
            2 -> return localBean.city
            3 -> return localBean.district
        }
        return null
    }

    /**
     * Setting selectedLetter redraws every row so the highlight moves.
     */
    class CityIndexAdapter : BaseQuickAdapter<Char, CityIndexAdapter.CityIndexViewHolder>() {
        var selectedLetter: Char? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): CityIndexViewHolder {
            val binding = ItemCityIndexBinding.inflate(LayoutInflater.from(context), parent, false)
            return CityIndexViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CityIndexViewHolder, position: Int, item: Char?) {
            // The chosen letter is drawn as white text on bg_city_index, and other letters use
            // translucent gray with no background.
            if (selectedLetter == item) {
                holder.viewBinding.root.setTextColor(Color.WHITE)
                holder.viewBinding.root.setBackgroundResource(R.drawable.bg_city_index)
            } else {
                holder.viewBinding.root.setTextColor(Color.parseColor("#8c262626"))
                holder.viewBinding.root.background = null
            }
            holder.viewBinding.root.text = item.toString()
        }

        class CityIndexViewHolder(val viewBinding: ItemCityIndexBinding) : RecyclerView.ViewHolder(viewBinding.root)
    }

    /**
     * Full screen width minus DensityUtils.toPixels(78), anchored to the bottom edge.
     */
    override fun getDialogWidth() = ScreenUtils.screenWidth() - DensityUtils.toPixels(78)

    override fun getGravity() = Gravity.BOTTOM

}
