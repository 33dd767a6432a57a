/*
 * Gson parses a subcategory response into an "error" string and a "data" list of Datum entries.
 * Each entry keeps all of its keys, but only id, subcategoryName and childSubCategory can be read
 * outside the class.
 */
package com.gartetia.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LinkSubCatModel {
    @Expose
    @SerializedName("data")
    private List<Datum> data;
    @Expose
    @SerializedName("error")
    private String error;

    public final List<Datum> getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    /**
     * Static, so Gson can build entries without an outer LinkSubCatModel instance.
     */
    public static final class Datum {
        @Expose
        @SerializedName("childSubCategory")
        private Integer childSubCategory;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("maincat_id")
        private String maincatId;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("subcategory_name")
        private String subcategoryName;
        @Expose
        @SerializedName("row_order")
        private String rowOrder;
        @Expose
        @SerializedName("maxlevel")
        private String maxlevel;

        public final Integer getChildSubCategory() {
            return this.childSubCategory;
        }

        public final String getId() {
            return this.id;
        }

        public final String getSubcategoryName() {
            return this.subcategoryName;
        }
    }
}
