/*
 * Gson maps the "data", "error" and "message" keys onto public string fields; absent keys stay
 * null.
 */
package com.gartetia.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CmsModel {
    @Expose
    @SerializedName("data")
    public String data;
    @Expose
    @SerializedName("error")
    public String error;
    @Expose
    @SerializedName("message")
    public String message;
}
