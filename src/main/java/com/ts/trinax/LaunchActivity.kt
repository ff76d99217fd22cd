/*
 * Shows a startup splash (video, image or animated image) and then routes the user to the next
 * screen. A coroutine asks confirmedStartupSplash for splash data using the SplashRepository
 * cache, refresh and refresh-start lambdas; a null result or a missing file path skips straight to
 * navigation. Once something is visibly on screen, a three-second skip countdown starts, and
 * either its end or a tap on the skip label calls navigateNext. The navigated and skipTimerStarted
 * flags are checked in every callback, so late video, Glide or coroutine events cannot restart
 * display or navigate twice.
 */
package com.ts.trinax

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseActivity
import com.ts.trinax.login.LoginManager
import com.ts.trinax.splash.FillSplashVideoView
import com.ts.trinax.splash.SplashDisplayData
import com.ts.trinax.splash.SplashMediaType
import com.ts.trinax.splash.SplashRepository
import com.ts.trinax.splash.confirmedStartupSplash
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.IntentRouter
import app.ui.binding.ActLaunchBinding
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : BaseActivity() {

    private val binding by lazy {
        ActLaunchBinding.inflate(layoutInflater)
    }

    // 防止重复跳转
    private var navigated = false
    private var countdownTimer: CountDownTimer? = null
    /**
     * Set once, when the countdown begins; from then on applySplash, the video prepared and info
     * listeners and the one-second fallback job do nothing.
     */
    private var skipTimerStarted = false
    /**
     * Holds the one-second fallback coroutine from displayVideo; it is cancelled when the first
     * video frame renders, on a video error, when the countdown starts, and on leaving.
     */
    private var displayJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        applyEdgeToEdge()

        // The skip label stays hidden until startSkipCountdown shows it, so it cannot be tapped
        // before any splash content is displayed.
        binding.tvSkip.visibility = View.GONE
        binding.tvSkip.setOnClickListener {
            navigateNext()
        }

        lifecycleScope.launch {
            val confirmedSplash = confirmedStartupSplash(
                loadCached = { SplashRepository.loadCachedSplash() },
                refresh = {
                    SplashRepository.awaitRefresh() == SplashRepository.RefreshResult.UPDATED
                },
                fallback = { SplashRepository.startRefresh() },
            )
            // Navigation may already have happened while the splash data was awaited; in that case
            // nothing more is shown.
            if (navigated) return@launch
            if (confirmedSplash == null) {
                navigateNext()
                return@launch
            }
            applySplash(confirmedSplash)
        }
    }

    private fun navigateNext() {
        // The timer, the skip tap and the failure paths can all call this; the guard lets only the
        // first call route and finish.
        if (navigated || isFinishing || isDestroyed) return
        navigated = true

        countdownTimer?.cancel()
        displayJob?.cancel()
        binding.videoSplash.stopPlayback()

        // With a token and an incomplete profile, the complete-info web page opens; with a token
        // only, the bind-enterprise screen opens; with no token, the login screen opens.
        if (LoginManager.hasAccessToken() && LoginManager.isProfileIncomplete()) {
            IntentRouter.openWebView(this, ApiUrls.getCompleteInfoUrl())
        } else if (LoginManager.hasAccessToken()) {
            IntentRouter.openBindEnterprise(this)
        } else {
            IntentRouter.openLogin(this)
        }
        finish()
    }

    private fun showSplashImage(path: String?) {
        binding.videoSplash.visibility = View.GONE
        binding.ivSplash.visibility = View.VISIBLE
        Glide.with(this)
            .load(File(path))
            .dontAnimate()
            .addListener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // A failed image leaves nothing to show, so the splash is abandoned at
                        // once; returning false lets Glide still run its normal failure handling
                        // on the target.
                        navigateNext()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Returning true marks the result as handled, so Glide does not put the
                        // drawable into the view once the activity is leaving.
                        if (navigated || isDestroyed) {
                            return true
                        }
                        // Animated images are set to repeat indefinitely and started, so they keep
                        // moving for the whole countdown; static drawables fall through unchanged.
                        when (resource) {
                            is GifDrawable -> {
                                resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                                resource.start()
                            }

                            else -> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && resource is AnimatedImageDrawable) {
                                    resource.repeatCount = AnimatedImageDrawable.REPEAT_INFINITE
                                    resource.start()
                                }
                            }
                        }
                        // Deferring to the next animation frame starts the countdown after the
                        // drawable is actually on screen.
                        binding.ivSplash.postOnAnimation { startSkipCountdown() }
                        return false
                    }
                }
            )
            .into(binding.ivSplash)
    }

    /**
     * A file is played as video only when the type is VIDEO and the path is non-blank; any other
     * type with a path is shown as an image. For example, VIDEO with a blank path navigates away.
     */
    private fun applySplash(splash: SplashDisplayData) {
        if (navigated || skipTimerStarted) return
        displayJob?.cancel()

        val filePath = splash.localFilePath
        val isVideo = splash.mediaType == SplashMediaType.VIDEO &&
            !filePath.isNullOrBlank()

        if (isVideo) {
            displayVideo(filePath, splash.localPosterPath)
        } else if (!filePath.isNullOrBlank()) {
            showSplashImage(filePath)
        } else {
            navigateNext()
        }
    }

    /**
     * Becomes true only when the video poster has loaded; it decides whether a slow or failing
     * video falls back to the poster with a countdown or navigates away.
     */
    private var imageLoaded = false

    private fun displayVideo(videoPath: String, posterPath: String?) {
        // The poster is shown first and stays visible under the video until the first frame
        // renders.
        binding.ivSplash.visibility = View.VISIBLE
        if (!posterPath.isNullOrBlank()) {
            Glide.with(this)
                .load(File(posterPath))
                .dontAnimate()
                .addListener(object : RequestListener<Drawable> {
                    // A poster failure is ignored here and just leaves imageLoaded false.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        if (navigated || isDestroyed) return true
                        imageLoaded = true
                        return false
                    }
                })
                .into(binding.ivSplash)
        }

        // If no video frame has rendered within one second, the video is stopped and hidden; the
        // countdown then runs over the poster if it loaded, otherwise the user is routed on.
        displayJob = lifecycleScope.launch {
            delay(1_000)
            if (!skipTimerStarted) {
                binding.videoSplash.stopPlayback()
                binding.videoSplash.visibility = View.GONE
                if (imageLoaded) {
                    startSkipCountdown()
                } else {
                    navigateNext()
                }
            }
        }

        binding.videoSplash.visibility = View.VISIBLE
        binding.videoSplash.setOnPreparedListener { mediaPlayer ->
            if (navigated || skipTimerStarted || isDestroyed) return@setOnPreparedListener
            // The video is muted and looped.
            mediaPlayer.setVolume(0f, 0f)
            mediaPlayer.isLooping = true
            binding.videoSplash.start()
        }
        binding.videoSplash.setOnCompletionListener {
            // This restarts playback from the start whenever completion still fires.
            if (!navigated) { binding.videoSplash.seekTo(0); binding.videoSplash.start() }
        }
        // The first rendered frame cancels the fallback job, hides the poster and starts the
        // countdown; returning false leaves the event unconsumed.
        binding.videoSplash.setOnInfoListener { _, what, _ ->
            if (!navigated && !skipTimerStarted && what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                displayJob?.cancel()
                binding.ivSplash.visibility = View.GONE
                startSkipCountdown()
            }
            false
        }
        binding.videoSplash.setOnErrorListener { _, _, _ ->
            displayJob?.cancel()
            binding.videoSplash.visibility = View.GONE
            if (imageLoaded) { startSkipCountdown() } else { navigateNext() }
            true
        }
        // The URI is set last, so every listener above is registered before preparation can report
        // back.
        binding.videoSplash.setVideoURI(Uri.fromFile(File(videoPath)))
    }

    /**
     * This is reached from the image being ready, the first video frame, the fallback job or a
     * video error; only the first call starts a timer.
     */
    private fun startSkipCountdown() {
        if (navigated || skipTimerStarted) return
        skipTimerStarted = true
        displayJob?.cancel()
        binding.tvSkip.visibility = View.VISIBLE
        updateSkipCountdown(SPLASH_DURATION_MS)
        // The timer ticks every 100 ms to refresh the label, and its finish routes onward.
        countdownTimer = object : CountDownTimer(SPLASH_DURATION_MS, 100) {
            override fun onTick(millisUntilFinished: Long) {
                updateSkipCountdown(millisUntilFinished)
            }
            override fun onFinish() {
                navigateNext()
            }
        }.start()
    }

    private fun updateSkipCountdown(millisUntilFinished: Long) {
        // The remaining time is rounded up to whole seconds: 2,950 ms gives 3 and 1 ms gives 1; 0
        // would give 0 but is raised to 1, so the label never shows zero.
        val seconds = ceil(millisUntilFinished / 1000.0).toInt().coerceAtLeast(1)
        binding.tvSkip.text = getString(R.string.splash_skip_countdown, seconds)
    }

    override fun onDestroy() {
        // Stopping the timer, the job and playback here keeps their callbacks from touching views
        // after destroy.
        countdownTimer?.cancel()
        displayJob?.cancel()
        binding.videoSplash.stopPlayback()
        super.onDestroy()
    }

    private fun applyEdgeToEdge() {
        // Only bottom padding is applied. The skip label is pushed clear of the top and right bars
        // and cutout plus 16 dp; for example, an 80 px top inset at density 2.75 gives a top
        // margin of 80 + 44 = 124 px.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
            // 不设置顶部 padding，保留 edge-to-edge
            binding.root.setPadding(0, 0, 0, systemBars.bottom)
            // SKIP 按钮位置适配刘海屏
            val lp = binding.tvSkip.layoutParams as ConstraintLayout.LayoutParams
            val density = resources.displayMetrics.density
            lp.topMargin = systemBars.top + (16 * density).toInt()
            lp.marginEnd = systemBars.right + (16 * density).toInt()
            binding.tvSkip.layoutParams = lp
            windowInsets
        }
        // This asks for insets now, so the listener runs for the current window.
        ViewCompat.requestApplyInsets(binding.root)
    }

    companion object {
        /**
         * Length of the skip countdown.
         */
        private const val SPLASH_DURATION_MS = 3000L
    }

    override fun configureImmersionBar() {
        // Content draws behind the system bars, and on API 28+ into short-edge cutouts;
        // applyEdgeToEdge offsets the content to match.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val wl = window.attributes
            wl.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = wl
        }
    }

    override fun needShowAiServiceButton() = false

    override fun needRequestUserInfo() = false
}
