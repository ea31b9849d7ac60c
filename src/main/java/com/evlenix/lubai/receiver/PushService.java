/*
 * Push service that inherits everything from JPush's JCommonService.
 */
package com.evlenix.lubai.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
