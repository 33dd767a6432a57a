/*
 * Only marqueeText can be read; it lacks @Expose, so a Gson that keeps only exposed fields leaves
 * it null.
 */
package com.gartetia.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DataVersion {
    private String id;
    private String marqueeText;
    @Expose
    @SerializedName("version_name")
    private String versionName;
    private String version;

    public final String getMarqueeText() {
        return this.marqueeText;
    }
}
