/*
 * Holds recognized vehicle fields as strings, each with a getter and setter. Gson's
 * @SerializedName ties snake_case JSON keys such as motor_num and horse_power to camelCase fields;
 * production_date and vin match their keys by field name alone.
 */
package com.dorrivex.mgccar.model;

import com.google.gson.annotations.SerializedName;
import com.qmaiche.networklib.entity.BaseResponse;

public class OCRResponse extends BaseResponse {

    /**
     * This field has no annotation, like vin, so Gson binds it by field name, and renaming it
     * changes the expected key.
     */
    private String production_date; //生产日期
    /**
     * Gson matches these fields on the annotation value, so the Java field names can change
     * without affecting parsing.
     */
    @SerializedName("motor_num") private String motorNum;
    @SerializedName("car_num") private String carNum;
    @SerializedName("car_color") private String carColor;
    @SerializedName("horse_power") private String horsePower;
    private String vin;
    @SerializedName("displacement") private String displacement;

    public String getProduction_date() {
        return production_date;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public String getMotorNum() {
        return motorNum;
    }

    public void setMotorNum(String motorNum) {
        this.motorNum = motorNum;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getHorsePower() {
        return horsePower;
    }

    public void setHorsePower(String horsePower) {
        this.horsePower = horsePower;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null.
        return "OCRResponse{" +
                "motorNum='" + motorNum + '\'' +
                ", carNum='" + carNum + '\'' +
                ", carColor='" + carColor + '\'' +
                ", horsePower='" + horsePower + '\'' +
                ", displacement='" + displacement + '\'' +
                ", vin='" + vin + '\'' +
                '}';
    }
}
