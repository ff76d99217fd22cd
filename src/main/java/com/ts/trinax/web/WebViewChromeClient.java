/*
 * Chrome client that sends page permission requests and file-chooser requests through the hosting
 * WebViewActivity. A permission request is stored, and the activity is asked for camera
 * permission. grantPermission and denyPermission then act on that stored request, so they only
 * work after onPermissionRequest has run. File choosing first asks for storage permission, then
 * opens a multi-image gallery picker, and ImageSelectCallback hands the picked images back to the
 * page. JavaScript confirm dialogs are accepted automatically.
 */
package com.ts.trinax.web;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import engine.PickerImageEngine;

import app.ui.Logger;

import kotlin.Unit;

import com.luck.picture.lib.basic.PictureSelector;

public class WebViewChromeClient extends WebChromeClient {

    public final WebViewActivity activity;

    /**
     * Holds the latest request from onPermissionRequest. Each new request replaces it, and it is
     * null until the first one arrives.
     */
    public PermissionRequest permissionRequest;

    public WebViewChromeClient(WebViewActivity activity, WebView webView) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        Logger.debug("H5FaceWebChromeClient",
                "onPermissionRequest " + request.getOrigin().toString());

        permissionRequest = request;

        if (activity != null) {
            activity.requestCameraPermission();
        }
    }

    public void grantPermission() {
        permissionRequest.grant(permissionRequest.getResources());
        permissionRequest.getOrigin();
    }

    public void denyPermission() {
        permissionRequest.deny();
    }

    //======html alert===========
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        // Accepts every confirm() call without showing a dialog, so the page always gets true.
        result.confirm();//点击确定
        return true;//true为自己处理，false为系统处理
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    /**
     * 选择照片的回调
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCB, FileChooserParams fileChooserParams) {

        if (activity != null) {
            try {
                // Returning true commits this client to answering filePathCB later, which
                // openPictureSelector or ImageSelectCallback does.
                activity.requestStorePermission(allowed -> openPictureSelector(filePathCB, allowed));
            } catch (Exception e) {
                return super.onShowFileChooser(webView, filePathCB, fileChooserParams);
            }
            return true;
        }

        return super.onShowFileChooser(webView, filePathCB, fileChooserParams);
    }

    private Unit openPictureSelector(ValueCallback<Uri[]> filePathCB, Boolean permissionGranted) {
        // When storage permission is denied, an empty array still closes the chooser request, so
        // the page can open another one.
        if (!permissionGranted) {
            filePathCB.onReceiveValue(new Uri[]{});
            return null;
        }

        // The maximum number of images comes from the activity. Both picked results and
        // cancellation reach filePathCB through ImageSelectCallback.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(activity.getPhotoMaxCount())
                .setImageEngine(PickerImageEngine.createEngine())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forResult(new ImageSelectCallback(this, filePathCB));

        return null;
    }
}
