/*
 * Gson maps a response with capitalised keys "Description", "Valid" and "Value" into this class;
 * the last is a list of state records with country and state identifiers, names and codes.
 */
package com.gartetia.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ListModel {
    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Boxed Boolean, so an absent "Valid" key leaves null, which differs from false.
     */
    @Expose
    @SerializedName("Valid")
    private Boolean valid;
    @Expose
    @SerializedName("Value")
    private List<Value> value;

    /**
     * One element of the "Value" array; its JSON keys such as "StateCode_GST" differ from the
     * field names.
     */
    public final class Value {
        @Expose
        @SerializedName("Country_Idno")
        private String countryIdno;
        @Expose
        @SerializedName("Status_Flag")
        private String statusFlag;
        @Expose
        @SerializedName("State_Name")
        private String stateName;
        @Expose
        @SerializedName("State_Idno")
        private String stateIdno;
        @Expose
        @SerializedName("StateCode_GST")
        private String stateCodeGST;
        @Expose
        @SerializedName("State_Code")
        private String stateCode;
    }
}
