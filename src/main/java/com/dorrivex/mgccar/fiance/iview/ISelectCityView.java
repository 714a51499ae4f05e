/*
 * Delivers the full province and city data as one ProvinceCityInfo, or an error message when
 * loading fails.
 */
package com.dorrivex.mgccar.fiance.iview;

import com.dorrivex.mgccar.base.BaseView;
import com.dorrivex.mgccar.model.ProvinceCityInfo;

public interface ISelectCityView extends BaseView {

    void getAllCitySuc(ProvinceCityInfo list);

    void getAllCityError(String ErrorString);
}
