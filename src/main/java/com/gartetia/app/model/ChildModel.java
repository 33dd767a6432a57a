/*
 * Gson fills this from a response holding a "data" list and an "error" string; both getters return
 * what was parsed, null when a key is absent.
 */
package com.gartetia.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ChildModel {
    @Expose
    @SerializedName("data")
    private List<ChildDatum> data;
    @Expose
    @SerializedName("error")
    private String error;

    public final String getError() {
        return this.error;
    }

    /**
     * Returns the list of ChildDatum, as declared on the field.
     */
    public final List<ChildDatum> getData() {
        return this.data;
    }
}
