/*
 * Gson reads the "error" and "message" strings of a response into this class, which offers them
 * only through getters.
 */
package com.gartetia.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CommanModel {
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("message")
    private String message;

    public final String getError() {
        return this.error;
    }

    public final String getMessage() {
        return this.message;
    }
}
