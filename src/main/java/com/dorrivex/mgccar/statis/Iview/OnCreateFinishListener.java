package com.dorrivex.mgccar.statis.Iview;

/**
 * No argument is passed, so a listener learns only that creation ended.
 */
public interface OnCreateFinishListener {

    /**
     * Listener when creation has finished.
     */
    void onCreateFinish();
}
