package com.belmero.czb.hd.core.api;

import c.a.j;

import com.belmero.czb.hd.core.base.ApiResponse;

import e.RequestBody;

import h.c.Body;
import h.c.DELETE;
import h.c.GET;
import h.c.HTTP;
import h.c.Multipart;
import h.c.PATCH;
import h.c.POST;
import h.c.PUT;
import h.c.PartMap;
import h.c.QueryMap;
import h.c.Streaming;
import h.c.Url;
import h.c.o;
import h.c.q_2;

import java.util.Map;

public interface ApiService {

    @GET
    @Streaming
    j<h.Response<ApiResponse>> executeDownloadFile(@Url String path);

    /**
     * GET 请求
     */
    @GET
    j<h.Response<ApiResponse>> executeGet(@Url String path);

    /**
     * GET 请求
     */
    @GET
    j<h.Response<ApiResponse>> executeGet(@Url String path, @QueryMap Map<String, Object> parameters);

    /**
     * Post 请求
     */
    @POST
    j<h.Response<ApiResponse>> executePost(@Url String path);

    /**
     * Post 请求
     */
    @POST
    j<h.Response<ApiResponse>> executePost(@Url String path, @Body RequestBody body);

    /**
     * Patch 请求
     */
    @PATCH
    j<h.Response<ApiResponse>> executePatch(@Url String path);

    /**
     * Patch 请求
     */
    @PATCH
    j<h.Response<ApiResponse>> executePatch(@Url String path, @Body RequestBody body);

    /**
     * DELETE 请求
     */
    @DELETE
    j<h.Response<ApiResponse>> executeDelete(@Url String path);

    /**
     * Put 请求
     */
    @PUT
    j<h.Response<ApiResponse>> executePut(@Url String path, @Body RequestBody body);

    /**
     * DELETE 请求
     */
    @HTTP(method = "DELETE", hasBody = true)
    j<h.Response<ApiResponse>> executeDelete(@Url String path, @Body RequestBody body);

    /**
     * 上传文件
     */
    @Multipart
    @POST
    j<h.Response<ApiResponse>> executeUploadFiles(
            @Url String path,
            @q_2("headers") Map<String, String> headers,
            @o("filename") String descriptor,
            @PartMap Map<String, RequestBody> bodyMap
    );

    /**
     * Sends one prepared RequestBody as the whole POST body, unlike the multipart upload above,
     * which sends files as named parts.
     */
    @POST
    j<h.Response<ApiResponse>> executeUpLoadFile(
            @Url String path,
            @Body RequestBody body
    );

}
