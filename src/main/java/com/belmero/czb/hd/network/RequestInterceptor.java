package com.belmero.czb.hd.network;

import android.text.TextUtils;

import com.belmero.czb.hd.product.constant.AppFlags;
import com.belmero.czb.hd.util.SpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every request to the server the setting "api.server" names (a system property, else the
 * stored setting of that key), e.g. "http://127.0.0.1:8080": scheme, host and port of each URL
 * are replaced, path and query stay. Without the setting requests go out unchanged. Once an
 * employee login has stored its token (AppFlags.serverPrefix), every request carries it under the
 * header "token", the name TenantSwitchModel also sends it under; requests before that (shop
 * login, captcha, the first sync) go without one.
 */
public class RequestInterceptor implements Interceptor {
    public static final String SERVER_KEY = "api.server";

    private final HttpUrl server;

    public RequestInterceptor() {
        String address = System.getProperty(SERVER_KEY);
        if (TextUtils.isEmpty(address)) address = SpUtils.getString(SERVER_KEY);
        this.server = TextUtils.isEmpty(address) ? null : HttpUrl.parse(address);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (!TextUtils.isEmpty(AppFlags.serverPrefix)) {
            request = request.newBuilder().header("token", AppFlags.serverPrefix).build();
        }
        if (server == null) return chain.proceed(request);
        HttpUrl url = request.url().newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
