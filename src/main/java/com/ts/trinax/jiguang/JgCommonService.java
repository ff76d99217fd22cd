package com.ts.trinax.jiguang;

import cn.jpush.android.service.JCommonService;

// 极光服务
public final class JgCommonService extends JCommonService {
}
