package com.dorrivex.mgccar.push;

import com.igexin.sdk.PushService;

/**
 * @description 个推推送服务
 */
public class GeTuiPushService extends PushService {

}
