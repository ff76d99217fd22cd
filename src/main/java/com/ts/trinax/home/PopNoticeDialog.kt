/*
 * Shows notices in a banner inside a dialog, with close, previous and next buttons. The caller
 * must pass the banner adapter through setAdapter before onCreate runs. Without it, initBanner
 * wires only the close button and never attaches the banner. onPageSelected records the selected
 * position and forwards it to any listener given through setPageChangeListener. The start, stop
 * and destroy methods hand playback control straight to the banner.
 */
package com.ts.trinax.home

import app.home.NoticeBannerAdapter2
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import app.ui.binding.PopNoticeDialogBinding
import com.ts.trinax.base.BaseDialog
import com.youth.banner.listener.OnPageChangeListener

class PopNoticeDialog(activity: Context) : BaseDialog(activity) {
    private val binding: PopNoticeDialogBinding by lazy {
        PopNoticeDialogBinding.inflate(layoutInflater)
    }

    /**
     * It is read only once, in initBanner during onCreate, so setting it afterwards has no effect
     * on the banner.
     */
    private var adapter: NoticeBannerAdapter2? = null
    private var pageChangeListener: OnPageChangeListener? = null

    fun startBanner() {
        binding.noticeBanner?.start()
    }

    fun stopBanner() {
        binding.noticeBanner?.stop()
    }

    fun destroyBanner() {
        binding.noticeBanner?.destroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initBanner()

    }

    /**
     * Updated on each page selection; the button handlers only log it.
     */
    private var currentPage = 0

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The previous and next buttons are always shown or hidden together.
     */
    fun setNoticeVisible(visible: Boolean) {
        if (visible) {
            binding.nextButton.visibility = View.VISIBLE
            binding.previousButton.visibility = View.VISIBLE
        } else {
            binding.nextButton.visibility = View.GONE
            binding.previousButton.visibility = View.GONE
        }
    }

    private fun initBanner() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // With no adapter set, the previous and next buttons stay without click handlers.
        if (adapter != null) {
            val currentItem = adapter!!.itemCount
            binding.previousButton.setOnClickListener {

                Log.i("currentPage", currentPage.toString())
                // Steps one page back from the banner's current item; the next button steps one
                // page forward.
                binding.noticeBanner.setCurrentItem(binding.noticeBanner.currentItem - 1)

            }
            binding.nextButton.setOnClickListener {

                Log.i("currentPage", currentPage.toString())
                binding.noticeBanner.setCurrentItem(binding.noticeBanner.currentItem + 1)

            }

            binding.noticeBanner.setAdapter(adapter).addBannerLifecycleObserver(this)
            binding.noticeBanner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Log.d("pageScrolled", position.toString())
                }

                override fun onPageSelected(position: Int) {
                    Log.d("pageSelected", position.toString())
                    // The external listener is read when each page is selected, so it can be set
                    // at any time.
                    pageChangeListener?.onPageSelected(position)
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

        }
    }

    fun setAdapter(adapter: NoticeBannerAdapter2) {
        this.adapter = adapter
    }

    fun setPageChangeListener(onPageChangeListener: OnPageChangeListener) {
        this.pageChangeListener = onPageChangeListener
    }
}
