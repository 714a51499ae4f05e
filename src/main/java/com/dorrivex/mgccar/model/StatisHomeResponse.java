/*
 * Home-page statistics response carrying three lists: order rows and return rows (status code,
 * name and count) and refusal rows (question id, title and count). Only the refusal row is
 * Parcelable, so it is the only one of the three that can go into an Android Bundle or Intent as a
 * parcel.
 */
package com.dorrivex.mgccar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qmaiche.networklib.entity.BaseResponse;

import java.util.ArrayList;

public class StatisHomeResponse extends BaseResponse {
    /**
     * Same values, 1 to 3, as the first three item-type constants in StatisticalMutiEntity.
     */
    public static final int STATIS_ORDER = 1;
    public static final int STATIS_RECEIVER = 2;
    public static final int STATIS_REFUSED = 3;

    public ArrayList<OrderDataBean> order_data;
    public ArrayList<RefuseDataBean> refuse_data;
    public ArrayList<ReturnDataBean> return_data;

    public static class OrderDataBean extends BaseResponse {

        public int status;
        public int count;
        public String status_name;
    }

    /**
     * Parcelable by hand: the field order in writeToParcel and in the Parcel constructor must stay
     * the same.
     */
    public static class RefuseDataBean extends BaseResponse implements Parcelable {

        public int count;
        public int question_id;
        public String title;

        public RefuseDataBean() {
        }

        /**
         * Reads count, question_id, title in that order, matching writeToParcel; swapping two
         * reads would put a question id into count or fail on the string.
         */
        protected RefuseDataBean(Parcel in) {
            count = in.readInt();
            question_id = in.readInt();
            title = in.readString();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild instances and arrays from
         * a parcel.
         */
        public static final Creator<RefuseDataBean> CREATOR = new Creator<RefuseDataBean>() {
            @Override
            public RefuseDataBean createFromParcel(Parcel in) {
                return new RefuseDataBean(in);
            }

            @Override
            public RefuseDataBean[] newArray(int size) {
                return new RefuseDataBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(count);
            dest.writeInt(question_id);
            dest.writeString(title);
        }
    }


    public static class ReturnDataBean extends BaseResponse {

        public int count;
        public int status;
        public String status_name;

    }


}
