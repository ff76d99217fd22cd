/* Stand-in for the JPush SDK (not the library's code): the push-event service; no events arrive here. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
