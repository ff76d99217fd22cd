/*
 * JPush message service whose notification-opened callback only calls the parent, so opening a
 * notification adds no behavior here.
 */
package com.ts.trinax.jiguang;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

public final class JgMessageService extends JPushMessageService {

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        super.onNotifyMessageOpened(context, message);
    }
}
