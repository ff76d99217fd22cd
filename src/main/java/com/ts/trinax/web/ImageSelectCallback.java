/*
 * Turns a picture-selector result into the Uri array that a WebView file chooser is waiting for.
 * WebViewChromeClient creates one per chooser request and passes in the WebView's ValueCallback.
 * Cancellation, success and any exception each end in a call to onReceiveValue, possibly with an
 * empty array, so the pending request is always answered.
 */
package com.ts.trinax.web;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectCallback implements OnResultCallbackListener<LocalMedia> {

    public final ValueCallback<Uri[]> callback;
    public final WebViewChromeClient webViewChromeClient;

    public ImageSelectCallback(WebViewChromeClient webViewChromeClient, ValueCallback<Uri[]> callback) {
        this.webViewChromeClient = webViewChromeClient;
        this.callback = callback;
    }

    @Override
    public void onCancel() {
        // An empty array still completes the pending chooser request. WebView expects every file
        // chooser request to be answered.
        callback.onReceiveValue(new Uri[]{});
    }

    @Override
    public void onResult(ArrayList arrayList) {
        try {
            Uri[] uris = null;
            ArrayList<Uri> imageUrls = new ArrayList<Uri>();
            for (LocalMedia media : (ArrayList<LocalMedia>) arrayList) {
                String filePath = media.getPath();

                // content:// 地址直接使用
                if (filePath.startsWith("content://")) {
                    Uri imgUri = Uri.parse(filePath);
                    imageUrls.add(imgUri);
                } else {
                    // 文件路径转换成FileProvider地址
                    File file = new File(filePath);
                    // The authority string must match a FileProvider declared for the app. The
                    // chrome client's activity supplies the Context.
                    Uri imgUri = FileProvider.getUriForFile(webViewChromeClient.activity,
                            "com.trinasolar.trinax.fileProvider",
                            file);
                    imageUrls.add(imgUri);
                }

            }
            uris = imageUrls.toArray(new Uri[]{});
            callback.onReceiveValue(uris);
        } catch (Exception e) {
            callback.onReceiveValue(new Uri[]{});
        }
    }
}
