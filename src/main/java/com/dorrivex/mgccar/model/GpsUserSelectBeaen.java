/*
 * Carries one selected label with its organization and GPS count, and can be passed between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them: an int, an int, a string, a long, a string, an int. Changing one side
 * without the other shifts every later value. Equality rests on organization id, label id and type
 * only.
 */
package com.dorrivex.mgccar.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpsUserSelectBeaen implements Parcelable {
    private int gps_count;

    private int label_id;

    private String label_name;

    private long organization_id;

    private String organization_name;

    private int type;

    public GpsUserSelectBeaen(int gps_count, int label_id, String label_name, long organization_id, String organization_name, int type) {
        this.gps_count = gps_count;
        this.label_id = label_id;
        this.label_name = label_name;
        this.organization_id = organization_id;
        this.organization_name = organization_name;
        this.type = type;
    }

    /**
     * Reads must mirror writeToParcel. For example, reading organization_id with readInt instead
     * of readLong would misalign organization_name and type.
     */
    protected GpsUserSelectBeaen(Parcel in) {
        gps_count = in.readInt();
        label_id = in.readInt();
        label_name = in.readString();
        organization_id = in.readLong();
        organization_name = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gps_count);
        dest.writeInt(label_id);
        dest.writeString(label_name);
        dest.writeLong(organization_id);
        dest.writeString(organization_name);
        dest.writeInt(type);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<GpsUserSelectBeaen> CREATOR = new Creator<GpsUserSelectBeaen>() {
        @Override
        public GpsUserSelectBeaen createFromParcel(Parcel in) {
            return new GpsUserSelectBeaen(in);
        }

        @Override
        public GpsUserSelectBeaen[] newArray(int size) {
            return new GpsUserSelectBeaen[size];
        }
    };

    /**
     * gps_count and both names are ignored. Organization 2, label 8, type 1 with count 3 equals
     * the same three keys with count 10.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        if (obj instanceof GpsUserSelectBeaen) {

            GpsUserSelectBeaen selectBeaen = (GpsUserSelectBeaen) obj;
            return selectBeaen.getOrganization_id() == organization_id
                    && selectBeaen.getLabel_id() == label_id
                    && selectBeaen.getType() == type;
        }

        return false;
    }

    public int getGps_count() {
        return gps_count;
    }

    public void setGps_count(int gps_count) {
        this.gps_count = gps_count;
    }

    public int getLabel_id() {
        return label_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    /**
     * A null name, whether set directly or read back from a Parcel, comes out here as an empty
     * string.
     */
    public String getLabel_name() {
        return label_name == null ? "" : label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public long getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(long organization_id) {
        this.organization_id = organization_id;
    }

    public String getOrganization_name() {
        return organization_name == null ? "" : organization_name;
    }

    public void setOrganization_name(String organization_name) {
        this.organization_name = organization_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
