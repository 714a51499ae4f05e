// Stand-in for the GeTui push SDK (com.igexin.sdk), a remote push service that is not rebuilt: a notification message.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {
    private final String title, content;

    public GTNotificationMessage(String appid, String taskId, String messageId, String pkgName, String clientId, String title, String content) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
