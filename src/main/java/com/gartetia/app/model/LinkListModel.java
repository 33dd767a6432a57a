/*
 * Gson parses a response with an "error" string and a "data" list of Datum entries; each entry
 * holds seven string fields, of which only link and question have getters.
 */
package com.gartetia.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LinkListModel {
    @Expose
    @SerializedName("data")
    private List<Datum> data;
    @Expose
    @SerializedName("error")
    private String error;

    public final String getError() {
        return this.error;
    }

    /**
     * Returns the parsed list itself, or null if the response had no "data" key.
     */
    public final List<Datum> getData() {
        return this.data;
    }

    /**
     * Static, so Gson can build each entry without an enclosing LinkListModel.
     */
    public static final class Datum {
        @Expose
        @SerializedName("category")
        private String category;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("link")
        private String link;
        @Expose
        @SerializedName("maxlevel")
        private String maxlevel;
        @Expose
        @SerializedName("question")
        private String question;
        @Expose
        @SerializedName("subcategory")
        private String subcategory;

        public final String getLink() {
            return this.link;
        }

        public final String getQuestion() {
            return this.question;
        }
    }
}
