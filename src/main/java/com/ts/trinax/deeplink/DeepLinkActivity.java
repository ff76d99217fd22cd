/*
 * Trampoline activity. A first launch and a re-delivered intent both go through handleIntent,
 * which passes any data URI to DeepLinkHelper and then finishes.
 */
package com.ts.trinax.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ts.trinax.base.BaseActivity;

// 深度链接处理中转页
public final class DeepLinkActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public final void handleIntent(Intent intent) {
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                DeepLinkHelper.INSTANCE.handleDeepLink(uri);
            }
        }
        // This runs even when the intent or its URI is null, so the activity closes in every case.
        finish();
    }
}
