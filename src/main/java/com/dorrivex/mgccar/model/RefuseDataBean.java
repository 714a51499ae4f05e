/*
 * Wraps the refusal statistics list as one multi-type adapter item of type 3. It is Parcelable so
 * it can travel in Intents or Bundles.
 */
package com.dorrivex.mgccar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class RefuseDataBean implements MultiItemEntity, Parcelable {
    public static final int REFUSE = 3;
    public ArrayList<StatisHomeResponse.RefuseDataBean> refuse_data;

    public RefuseDataBean() {
    }

    /**
     * Reads back the single list that writeToParcel wrote. The class loader lets Parcel rebuild
     * the element objects, and a null list comes back as null.
     */
    public RefuseDataBean(Parcel in) {
        this.refuse_data = in.readArrayList(StatisHomeResponse.RefuseDataBean.class.getClassLoader());
    }

    public ArrayList<StatisHomeResponse.RefuseDataBean> getRefuse_data() {
        return refuse_data;
    }

    public void setRefuse_data(ArrayList<StatisHomeResponse.RefuseDataBean> refuse_data) {
        this.refuse_data = refuse_data;
    }

    @Override
    public int getItemType() {
        return REFUSE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Elements go through Parcel.writeValue, so each must be a type Parcel can write. This is
        // the only value written, which matches the constructor's single read.
        dest.writeList(this.refuse_data);
    }

    public static final Parcelable.Creator<RefuseDataBean> CREATOR = new Creator<RefuseDataBean>() {
        @Override
        public RefuseDataBean createFromParcel(Parcel in) {
            return new RefuseDataBean(in);
        }

        @Override
        public RefuseDataBean[] newArray(int size) {
            return new RefuseDataBean[size];
        }
    };
}
