package com.belmero.czb.hd.network;

import androidx.annotation.NonNull;

import e.B;
import e.C;
import e.D;
import e.J;
import e.M;
import e.N;
import e.P;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LoggingInterceptor implements C {
  /**
   * Without a body, the URL's query parameters are logged as JSON; multipart bodies are not read,
   * only described.
   */
  private String formatBody(M body, B url) {
    if (body == null) {
      if (url != null) {
        b.a.a.e_2 json = new b.a.a.e_2();
        for (String name : url.m())
          json.put(name, url.d(name));
        return json.toJSONString();
      }
      return null;
    }
    try {
      // Falls back to UTF-8 when the body declares no charset.
      Charset charset = StandardCharsets.UTF_8;
      D d = body.b();
      if (d != null) {
        if (d.b().contains("multipart"))
          return d.toString();
        charset = d.a(StandardCharsets.UTF_8);
      }
      f.f_2 buffer = new f.f_2();
      body.a(buffer);
      return buffer.a(charset);
    } catch (IOException iOException) {
      iOException.printStackTrace();
      return null;
    }
  }

  /**
   * Writes one log block per call: request first, then either the response or the error.
   */
  @Override
  public N a(@NonNull C.a_2 chain) throws IOException {
    J j = chain.e();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Request Content\n");
    stringBuilder.append("*****************************\n");
    stringBuilder.append("Url -> ").append(j.e()).append(" ").append(j.g()).append("\n");
    stringBuilder.append("Headers -> \n").append(j.c());
    stringBuilder.append("Params ↓ ").append("\n");
    stringBuilder.append(formatBody(j.a(), j.g())).append("\n");
    stringBuilder.append("*****************************\n\n");
    stringBuilder.append("Response Content \n");
    stringBuilder.append("*****************************\n");
    try {
      N n = chain.a(j);
      stringBuilder.append("Code -> ").append(n.l()).append("\n");
      stringBuilder.append("Body ↓ ").append("\n");
      // The whole response body is read into memory as one string.
      String str = n.j().n();
      stringBuilder.append(str).append("\n");
      b.e.a.g_2.a(stringBuilder.toString());
      // the body was consumed for logging, so the response gets a new one from the string
      N.a_2 builder = n.q();
      builder.a(P.a(n.j().l(), str));
      return builder.a();
    } catch (Exception exception) {
      // The log, including the error, is written before the exception is rethrown unchanged.
      b.e.a.g_2.a(stringBuilder.append("Error -> ").append(exception).append("\n").toString(), new Object[0]);
      throw exception;
    }
  }
}
