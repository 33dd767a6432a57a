package com.gartetia.app.model;

import serialization.Expose;
import serialization.SerializedName;

import java.util.List;

/**
 * Maps a JSON object with "data" and "error" keys. Either field stays null when its key is absent.
 */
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
     * Returns the raw list. Its elements are ChildDatum, as declared on the field.
     */
    public final List getData() {
        return this.data;
    }
}
