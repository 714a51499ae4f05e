/*
 * Confirmation callbacks: success carries no data, and failure carries only a message.
 */
package com.dorrivex.mgccar.gps.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface IGpsChooseContactView extends BaseView {

    void handleConfimSuccessed();
    void handleConfimFailure(String message);
}
