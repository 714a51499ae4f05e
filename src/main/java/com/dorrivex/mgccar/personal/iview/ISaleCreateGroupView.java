/*
 * View callbacks for creating a sales group: success, or an int code and a message.
 */
package com.dorrivex.mgccar.personal.iview;

import com.dorrivex.mgccar.base.BaseView;

public interface ISaleCreateGroupView extends BaseView{

    void createGroupSucceed();
    void createGroupError(int code,String msg);
}
