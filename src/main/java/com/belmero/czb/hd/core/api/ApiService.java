/*
 * Declares the Retrofit endpoints the app uses for its HTTP calls. Every method takes its target
 * as a @Url, so one interface serves any path. Every call returns an Observable of the raw
 * Retrofit Response wrapping ApiResponse, so callers can read the HTTP status and headers as well
 * as the converted body. Overloads differ only in whether a query map or a request body is sent.
 * The DELETE that carries a body uses @HTTP with hasBody because @DELETE does not allow a body.
 */
package com.belmero.czb.hd.core.api;

import io.reactivex.Observable;

import com.belmero.czb.hd.core.base.ApiResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.http.Part;
import retrofit2.http.Part;

import java.util.Map;

public interface ApiService {

    @GET
    @Streaming
    Observable<retrofit2.Response<ApiResponse>> executeDownloadFile(@Url String path);

    /**
     * GET 请求
     */
    @GET
    Observable<retrofit2.Response<ApiResponse>> executeGet(@Url String path);

    /**
     * GET 请求
     */
    @GET
    Observable<retrofit2.Response<ApiResponse>> executeGet(@Url String path, @QueryMap Map<String, Object> parameters);

    /**
     * Post 请求
     */
    @POST
    Observable<retrofit2.Response<ApiResponse>> executePost(@Url String path);

    /**
     * Post 请求
     */
    @POST
    Observable<retrofit2.Response<ApiResponse>> executePost(@Url String path, @Body RequestBody body);

    /**
     * Patch 请求
     */
    @PATCH
    Observable<retrofit2.Response<ApiResponse>> executePatch(@Url String path);

    /**
     * Patch 请求
     */
    @PATCH
    Observable<retrofit2.Response<ApiResponse>> executePatch(@Url String path, @Body RequestBody body);

    /**
     * DELETE 请求
     */
    @DELETE
    Observable<retrofit2.Response<ApiResponse>> executeDelete(@Url String path);

    /**
     * Put 请求
     */
    @PUT
    Observable<retrofit2.Response<ApiResponse>> executePut(@Url String path, @Body RequestBody body);

    /**
     * DELETE 请求
     */
    @HTTP(method = "DELETE", hasBody = true)
    Observable<retrofit2.Response<ApiResponse>> executeDelete(@Url String path, @Body RequestBody body);

    /**
     * 上传文件
     */
    @Multipart
    @POST
    Observable<retrofit2.Response<ApiResponse>> executeUploadFiles(
            @Url String path,
            @Part("headers") Map<String, String> headers,
            @Part("filename") String descriptor,
            @PartMap Map<String, RequestBody> bodyMap
    );

    /**
     * A plain, non-multipart POST: the caller builds the whole body, including any multipart
     * framing, and passes it as one RequestBody.
     */
    @POST
    Observable<retrofit2.Response<ApiResponse>> executeUpLoadFile(
            @Url String path,
            @Body RequestBody body
    );

}
