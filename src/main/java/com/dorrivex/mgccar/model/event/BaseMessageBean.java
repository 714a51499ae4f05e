/*
 * Base event message holding one public action string, set through the constructor or directly.
 */
package com.dorrivex.mgccar.model.event;

/**
 * EventBus 消息基类，action 取自 EventBusAction
 */
public class BaseMessageBean {

    public String action;

    public BaseMessageBean(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
