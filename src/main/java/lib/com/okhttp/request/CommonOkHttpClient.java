/*
 * Builds one shared OkHttpClient when the class loads and offers static helpers that queue
 * asynchronous calls on it. Every request passes through an interceptor that adds an
 * identification header built from the device serial and a loginCode header read through
 * OkhttpUtils. Because of that header, OkhttpUtils.initShare must run before the first request.
 * Each helper builds or takes a Request, enqueues it with a CommonJsonCallback for the given
 * handle, and returns the Call so callers can cancel it.
 */
package lib.com.okhttp.request;

import android.os.Build;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class CommonOkHttpClient {
    public static OkHttpClient okHttpClient;
    /**
     * Seconds applied to the connect, read and write timeouts; it is read only in the static
     * block, so changing it later does not affect the built client.
     */
    public static int TIME_OUT = 30;

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        httpClientBuilder.followRedirects(true);
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Rebuilds the request with the same method and body plus the two headers;
                // loginCode is the empty string when none is stored.
                Request build = chain.request().newBuilder().method(request.method(), request.body())
                        .addHeader("identification", "ANDROID-" + Build.SERIAL)
                        .addHeader("loginCode", OkhttpUtils.getSingleValue("loginCode"))
                        .build();
                return chain.proceed(build);
            }
        });
        // At level NONE this logging interceptor records nothing, so it adds no output as
        // configured.
        httpClientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));
        okHttpClient = httpClientBuilder.build();
    }

    /**
     * 通过Request发送请求
     */
    public static Call sendRequest(Request request, CommonJsonCallback commonCallback) {
        // Takes a caller-made callback instead of building one from a handle; enqueue returns at
        // once and the callback runs on an OkHttp thread.
        Call call = okHttpClient.newCall(request);
        call.enqueue(commonCallback);
        return call;
    }

    /**
     * 通过get发送请求
     *
     * @return Call
     */
    public static Call get(Request request, DisponseDataHandle handle) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(new CommonJsonCallback(handle));
        return call;
    }

    /**
     * 通过get发送请求
     */
    public static Call get(String url, RequestParams params, DisponseDataHandle handle) {
        Call call = okHttpClient.newCall(CommonRequest.createGetRequest(url, params));
        call.enqueue(new CommonJsonCallback(handle));
        return call;
    }

    /**
     * 通过Post发送请求
     */
    public static Call post(Request request, DisponseDataHandle handle) {
        Call call = okHttpClient.newCall(request);
        call.enqueue(new CommonJsonCallback(handle));
        return call;
    }

    /**
     * 通过Post发送请求
     */
    public static Call post(String url, RequestParams params, DisponseDataHandle handle) {
        Call call = okHttpClient.newCall(CommonRequest.createPostRequest(url, params));
        call.enqueue(new CommonJsonCallback(handle));
        return call;
    }

    /**
     * This helper and post2Json differ from post only in which CommonRequest builder turns the url
     * and params, or the JSON string, into the Request.
     */
    public static Call postCustomParams(String url, RequestParams params, DisponseDataHandle handle) {
        Call call = okHttpClient.newCall(CommonRequest.createPostCustomRequest(url, params));
        call.enqueue(new CommonJsonCallback(handle));
        return call;
    }

    public static Call post2Json(String url, String json, DisponseDataHandle handle) {
        Call call = okHttpClient.newCall(CommonRequest.createPostJsonRequest(url, json));
        call.enqueue(new CommonJsonCallback(handle));
        return call;
    }
}
