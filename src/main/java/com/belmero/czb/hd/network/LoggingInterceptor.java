package com.belmero.czb.hd.network;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LoggingInterceptor implements Interceptor {
  /**
   * Without a body, the URL's query parameters are logged as JSON; multipart bodies are not read,
   * only described.
   */
  private String formatBody(RequestBody body, HttpUrl url) {
    if (body == null) {
      if (url != null) {
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        for (String name : url.queryParameterNames())
          json.put(name, url.queryParameter(name));
        return json.toJSONString();
      }
      return null;
    }
    try {
      // Falls back to UTF-8 when the body declares no charset.
      Charset charset = StandardCharsets.UTF_8;
      MediaType d = body.contentType();
      if (d != null) {
        if (d.type().contains("multipart"))
          return d.toString();
        charset = d.charset(StandardCharsets.UTF_8);
      }
      okio.Buffer buffer = new okio.Buffer();
      body.writeTo(buffer);
      return buffer.readString(charset);
    } catch (IOException iOException) {
      iOException.printStackTrace();
      return null;
    }
  }

  /**
   * Writes one log block per call: request first, then either the response or the error.
   */
  @Override
  public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
    Request j = chain.request();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Request Content\n");
    stringBuilder.append("*****************************\n");
    stringBuilder.append("Url -> ").append(j.method()).append(" ").append(j.url()).append("\n");
    stringBuilder.append("Headers -> \n").append(j.headers());
    stringBuilder.append("Params ↓ ").append("\n");
    stringBuilder.append(formatBody(j.body(), j.url())).append("\n");
    stringBuilder.append("*****************************\n\n");
    stringBuilder.append("Response Content \n");
    stringBuilder.append("*****************************\n");
    try {
      Response n = chain.proceed(j);
      stringBuilder.append("Code -> ").append(n.code()).append("\n");
      stringBuilder.append("Body ↓ ").append("\n");
      // The whole response body is read into memory as one string.
      String str = n.body().string();
      stringBuilder.append(str).append("\n");
      com.orhanobut.logger.Logger.e(stringBuilder.toString());
      // the body was consumed for logging, so the response gets a new one from the string
      Response.Builder builder = n.newBuilder();
      builder.body(ResponseBody.create(n.body().contentType(), str));
      return builder.build();
    } catch (Exception exception) {
      // The log, including the error, is written before the exception is rethrown unchanged.
      com.orhanobut.logger.Logger.e(stringBuilder.append("Error -> ").append(exception).append("\n").toString(), new Object[0]);
      throw exception;
    }
  }
}
