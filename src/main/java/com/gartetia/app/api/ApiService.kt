package com.gartetia.app.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The callback-style requests of the app, run through app.network.ApiRequest. Each is a
 * form-encoded POST relative to RetrofitClient.BASE_URL; a null field is left out.
 */
interface ApiService {

    /** Registers the device as a user; the reply is a LoginModel. */
    @FormUrlEncoded
    @POST("api/login")
    fun login(
        @Field("access_key") appKey: String,
        @Field("user_signup") userType: String,
        @Field("name") username: String?,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("token") token: String,
        @Field("fcm_id") fcmToken: String?,
        @Field("type") regWith: String,
        @Field("custom_code") customCode: String?
    ): Call<JsonObject>

    /** The link categories; the reply is a SliderModel with its category list. */
    @FormUrlEncoded
    @POST("api/link-categories")
    fun getLinkCategories(
        @Field("token") token: String,
        @Field("get_link_categories") status: String
    ): Call<JsonObject>

    /** The link sub-categories of a link category; the reply is a LinkSubCatModel. */
    @FormUrlEncoded
    @POST("api/link-subcategories")
    fun getLinkSubcategoryByLinkMaincategory(
        @Field("token") token: String,
        @Field("action") action: String,
        @Field("maincat_id") mainCatId: String?
    ): Call<JsonObject>

    /** The links of a link sub-category; the reply is a LinkListModel. */
    @FormUrlEncoded
    @POST("api/link-subcategories")
    fun getLinkSubcategoryByLinkMaincategory(
        @Field("token") token: String,
        @Field("action") action: String,
        @Field("maincat_id") mainCatId: String?,
        @Field("subcategory_id") subCategoryId: String?
    ): Call<JsonObject>

    /** Records a paid ad removal for the user; the reply is a CommanModel. */
    @FormUrlEncoded
    @POST("api/remove-ad")
    fun removeAd(
        @Field("access_key") apiKey: String,
        @Field("remove_ad") removeAd: String,
        @Field("user_id") userId: String?,
        @Field("device_id") deviceId: String?,
        @Field("validity") validityDays: String,
        @Field("payment_id") paymentId: String,
        @Field("price") price: String
    ): Call<JsonObject>

    /** The settings or FAQ page that page names; the reply is a CmsModel. */
    @FormUrlEncoded
    @POST("api/cms")
    fun getCms(
        @Field("token") token: String,
        @Field("page") page: String
    ): Call<JsonObject>
}
