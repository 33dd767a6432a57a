/*
 * Retrofit interface whose four requests each take their URL at call time. Each is a Kotlin
 * suspend function as seen from Java, so it takes a Continuation and returns Object, which is
 * either the result or a suspension marker.
 */
package com.gartetia.app.remote.api;

import okhttp3.MultipartBody;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface ApiService {
    @GET
    <ResponseType> Object get(@Url String url, Continuation<? super ResponseType> continuation);

    @POST
    <ResponseType> Object post(@Url String url, @Body JsonObject body, Continuation<? super ResponseType> continuation);

    // A MultipartBody sends its own content type and boundary.
    @POST
    <ResponseType> Object postMultipart(@Url String url, @Body MultipartBody body, Continuation<? super ResponseType> continuation);

    /**
     * The map is sent as application/x-www-form-urlencoded fields, and Retrofit rejects a null key
     * or a null value in it.
     */
    @FormUrlEncoded
    @POST
    <ResponseType> Object postMap(@Url String url, @FieldMap Map<String, String> fields, Continuation<? super ResponseType> continuation);
}
