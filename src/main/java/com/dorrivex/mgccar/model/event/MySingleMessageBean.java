/*
 * A message bean that only passes its action string up to BaseMessageBean.
 */
package com.dorrivex.mgccar.model.event;

public class MySingleMessageBean extends BaseMessageBean {

    public MySingleMessageBean(String action) {
        super(action);
    }
}
