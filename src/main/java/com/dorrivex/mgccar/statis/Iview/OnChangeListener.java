package com.dorrivex.mgccar.statis.Iview;

import java.util.Date;

/**
 * The new value arrives as a java.util.Date.
 */
public interface OnChangeListener {

    /**
     * Listener when the current date has changed.
     */
    void onChanged(Date time);

}
