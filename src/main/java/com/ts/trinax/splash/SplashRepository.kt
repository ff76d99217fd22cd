/*
 * Keeps one launch-screen media file (image, GIF or video) cached on disk so the next start can
 * show it at once, and refreshes it from the server in the background. loadCachedSplash reads the
 * JSON record from MMKV and returns display data only if its media type parses and its file still
 * exists. startRefresh and awaitRefresh share one Deferred, so the launch screen can start a
 * refresh early and wait on that same run later. refresh downloads only when the splash id or file
 * id changed or the file is gone, then removes old files and rewrites the record.
 */
package com.ts.trinax.splash

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.ui.MmkvStore
import com.google.gson.Gson
import com.ts.trinax.base.ApiUrls
import com.ts.trinax.base.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 开屏数据：缓存的开屏媒体保存在应用缓存目录，文件路径记在 MMKV，下次启动直接展示；
 * 刷新经 /sharedapi/splash/current 取当前开屏，媒体有变化时重新下载。
 */
object SplashRepository {

    enum class RefreshResult {
        /** 缓存已是服务端当前的开屏（未变化或已下载新的） */
        UPDATED,
        /** 服务端没有开屏，缓存已清除 */
        NO_SPLASH,
        /** 请求或下载失败，缓存保持不变 */
        FAILED,
    }

    private const val MMKV_KEY_SPLASH_CACHE = "MMKV_KEY_SPLASH_CACHE"

    private val gson = Gson()

    // The refresh outlives the launch screen, so it runs in its own scope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The latest refresh; a finished one stays here until ensureRefresh replaces it.
     */
    private var refreshJob: Deferred<RefreshResult>? = null

    private data class SplashCache(
        val id: String? = null,
        val mediaFileId: String? = null,
        val mediaType: String? = null,
        val localFilePath: String? = null,
        val localPosterPath: String? = null,
    )

    /**
     * File checks run on the IO dispatcher; a missing poster only drops the poster, while a
     * missing media file drops the whole result.
     */
    internal suspend fun loadCachedSplash(): SplashDisplayData? = withContext(Dispatchers.IO) {
        val cache = readCache() ?: return@withContext null
        val mediaType = parseMediaType(cache.mediaType) ?: return@withContext null
        val filePath = cache.localFilePath
        if (filePath.isNullOrBlank() || !File(filePath).exists()) return@withContext null
        SplashDisplayData(mediaType, filePath, cache.localPosterPath?.takeIf { File(it).exists() })
    }

    /**
     * Starts a refresh unless one is already running.
     */
    fun startRefresh() {
        ensureRefresh()
    }

    /**
     * Waits for the running refresh, starting one if none is running.
     */
    suspend fun awaitRefresh(): RefreshResult = ensureRefresh().await()

    /**
     * The lock keeps two callers from both seeing no active job and starting two refreshes.
     */
    @Synchronized
    private fun ensureRefresh(): Deferred<RefreshResult> {
        val running = refreshJob
        // An active run is shared and a completed or cancelled one is replaced. Example:
        // startRefresh at launch, then awaitRefresh while it still runs, both get the same
        // Deferred and the server is asked once.
        if (running != null && running.isActive) return running
        return scope.async { refresh() }.also { refreshJob = it }
    }

    private suspend fun refresh(): RefreshResult {
        // A thrown network error becomes FAILED and leaves the cache as it was.
        val response = try {
            SplashApis.server.fetchCurrentSplash("1.1.11")
        } catch (e: Exception) {
            return RefreshResult.FAILED
        }
        if (!response.success) return RefreshResult.FAILED
        val splash = response.data
        val mediaType = parseMediaType(splash?.mediaType)
        val mediaFileId = splash?.mediaFileId
        // An unknown media type or a blank file id is treated like no splash at all, so the cache
        // is deleted.
        if (splash == null || mediaType == null || mediaFileId.isNullOrBlank()) {
            clearCache()
            return RefreshResult.NO_SPLASH
        }
        val cached = readCache()
        // The same splash id and file id, with the file still on disk, means there is nothing to
        // download.
        if (cached != null && cached.id == splash.id && cached.mediaFileId == mediaFileId &&
            !cached.localFilePath.isNullOrBlank() && File(cached.localFilePath).exists()
        ) {
            return RefreshResult.UPDATED
        }

        // On a failed download the stored record is left unchanged.
        val file = download(mediaFileId, mediaType) ?: return RefreshResult.FAILED
        val poster = if (mediaType == SplashMediaType.VIDEO) savePoster(file) else null
        // Old files are deleted only when the new paths differ; the same file id hashes to the
        // same name, so deleting the old path would remove what was just written.
        cached?.localFilePath?.takeIf { it != file.absolutePath }?.let { File(it).delete() }
        cached?.localPosterPath?.takeIf { it != poster?.absolutePath }?.let { File(it).delete() }
        // The record is written only after the new files are in place.
        MmkvStore.putString(
            MMKV_KEY_SPLASH_CACHE,
            gson.toJson(SplashCache(splash.id, mediaFileId, mediaType.name, file.absolutePath, poster?.absolutePath))
        )
        return RefreshResult.UPDATED
    }

    private suspend fun download(mediaFileId: String, mediaType: SplashMediaType): File? {
        val dir = File(BaseApplication.instance.cacheDir, "splash").apply { mkdirs() }
        val extension = when (mediaType) {
            SplashMediaType.VIDEO -> ".mp4"
            SplashMediaType.GIF -> ".gif"
            else -> ".img"
        }
        // The name is the hex hash of the file id plus the type's extension, e.g.
        // splash_<hash>.mp4 for a video; types other than VIDEO and GIF get .img.
        val file = File(dir, "splash_" + Integer.toHexString(mediaFileId.hashCode()) + extension)
        // Written to a temporary file first, so a broken download never replaces a cached file.
        val tmp = File(dir, file.name + ".tmp")
        return try {
            val response = SplashApis.server.downloadFile(ApiUrls.fileBaseUrl + "/filebff/file/download/pub/" + mediaFileId)
            val body = response.body()
            if (!response.isSuccessful || body == null) return null
            body.byteStream().use { input -> tmp.outputStream().use { output -> input.copyTo(output) } }
            // An empty body counts as a failure.
            if (tmp.length() == 0L) {
                tmp.delete()
                return null
            }
            // The old target is removed before the rename; a failed rename returns null, so
            // refresh reports FAILED.
            file.delete()
            if (tmp.renameTo(file)) file else null
        } catch (e: Exception) {
            tmp.delete()
            null
        }
    }

    /**
     * First frame of the video, shown under the video until it starts rendering.
     */
    private fun savePoster(video: File): File? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(video.absolutePath)
            // A video with no decodable first frame gets no poster; the video itself is still
            // cached.
            val frame = retriever.getFrameAtTime(0) ?: return null
            val poster = File(video.parentFile, video.nameWithoutExtension + "_poster.png")
            poster.outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
            poster
        } catch (e: Exception) {
            null
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Matches an enum constant name exactly; null or an unknown name gives null.
     */
    private fun parseMediaType(value: String?): SplashMediaType? =
        SplashMediaType.values().firstOrNull { it.name == value }

    /**
     * An unreadable stored value is treated as no cache.
     */
    private fun readCache(): SplashCache? = try {
        gson.fromJson(MmkvStore.getString(MMKV_KEY_SPLASH_CACHE), SplashCache::class.java)
    } catch (e: Exception) {
        null
    }

    /**
     * Deletes the cached files and forgets their paths.
     */
    private fun clearCache() {
        val cached = readCache() ?: return
        cached.localFilePath?.let { File(it).delete() }
        cached.localPosterPath?.let { File(it).delete() }
        MmkvStore.remove(MMKV_KEY_SPLASH_CACHE)
    }
}
