/*
 * Declares the set of model classes that make up this Realm schema, through the RealmModule
 * annotation; the class body is empty because only the annotation is read. A class added here
 * whose table is missing from stored data needs a matching step in Migration, which edits tables
 * for the same classes.
 */
package com.dorrivex.mgccar.util.realm;

import com.dorrivex.mgccar.model.ApplyMaterialBean;
import com.dorrivex.mgccar.model.Attachment;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.CityEntity;
import com.dorrivex.mgccar.model.DataBean;
import com.dorrivex.mgccar.model.DistrictEntity;
import com.dorrivex.mgccar.model.PigeonholeMaterialBean;
import com.dorrivex.mgccar.model.PolicyListBean;
import com.dorrivex.mgccar.model.ProvinceEntity;
import com.dorrivex.mgccar.model.RequestpayoutMaterialBean;
import com.dorrivex.mgccar.model.SeriesCarItem;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {Attachment.class, BrandCarItem.class, SeriesCarItem.class, ProvinceEntity.class,
        CityEntity.class, DistrictEntity.class, PigeonholeMaterialBean.class, PolicyListBean.class, DataBean.class,
            RequestpayoutMaterialBean.class, ApplyMaterialBean.class})
public class MyModule {

}
