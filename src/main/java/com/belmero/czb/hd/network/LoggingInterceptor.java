/*
 * OkHttp interceptor that writes one log entry per call. The entry holds the request's method,
 * URL, headers and parameters, plus the response status and body, or the exception if the call
 * fails. formatBody renders the parameters: query parameters as JSON when there is no body,
 * otherwise the body text.
 */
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
  private String formatBody(RequestBody body, HttpUrl url) {
    // No body, as with a GET, means the parameters live in the query string. They are rebuilt as a
    // JSON object, so ?a=1&b=2 logs as an object with keys a and b.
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
      Charset charset = StandardCharsets.UTF_8;
      MediaType contentType = body.contentType();
      if (contentType != null) {
        // Multipart bodies are logged only by their content type, so uploaded file bytes are not
        // read into the log.
        if (contentType.type().contains("multipart"))
          return contentType.toString();
        // Uses the body's declared charset, or UTF-8 when it declares none.
        charset = contentType.charset(StandardCharsets.UTF_8);
      }
      okio.Buffer buffer = new okio.Buffer();
      body.writeTo(buffer);
      return buffer.readString(charset);
    } catch (IOException iOException) {
      iOException.printStackTrace();
      return null;
    }
  }

  @Override
  public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Request Content\n");
    stringBuilder.append("*****************************\n");
    stringBuilder.append("Url -> ").append(request.method()).append(" ").append(request.url()).append("\n");
    stringBuilder.append("Headers -> \n").append(request.headers());
    stringBuilder.append("Params ↓ ").append("\n");
    stringBuilder.append(formatBody(request.body(), request.url())).append("\n");
    stringBuilder.append("*****************************\n\n");
    stringBuilder.append("Response Content \n");
    stringBuilder.append("*****************************\n");
    try {
      Response response = chain.proceed(request);
      stringBuilder.append("Code -> ").append(response.code()).append("\n");
      stringBuilder.append("Body ↓ ").append("\n");
      // string() reads the whole response body into memory at once.
      String bodyText = response.body().string();
      stringBuilder.append(bodyText).append("\n");
      com.orhanobut.logger.Logger.e(stringBuilder.toString());
      // the body was consumed for logging, so the response gets a new one from the string
      Response.Builder builder = response.newBuilder();
      builder.body(ResponseBody.create(response.body().contentType(), bodyText));
      return builder.build();
    } catch (Exception exception) {
      // The partial log, with the exception appended, is written before the exception is rethrown
      // unchanged.
      com.orhanobut.logger.Logger.e(stringBuilder.append("Error -> ").append(exception).append("\n").toString());
      throw exception;
    }
  }
}
