/*
 * View callbacks for uploading a head image; success hands back both the Bitmap and the
 * PersonalHeadingResponse.
 */
package com.dorrivex.mgccar.personal.iview;

import android.graphics.Bitmap;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.PersonalHeadingResponse;

public interface IPersonalPostHeadImg extends BaseView {

    void postHeadImgSuc(Bitmap bitmap, PersonalHeadingResponse personalHeadingResponse);

    void postHeadImgError(String string);
}
