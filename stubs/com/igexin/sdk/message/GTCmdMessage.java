// Stand-in for the GeTui push SDK (com.igexin.sdk), a remote push service that is not rebuilt: a command result.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
