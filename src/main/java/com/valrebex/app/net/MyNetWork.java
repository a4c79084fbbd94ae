/*
 * Sends HTTP requests to the server at MyUrl.baseUrl() and hands the results to callback
 * interfaces. Three request methods run HttpURLConnection calls on a lazily created shared thread
 * pool and post their outcomes back through a Handler made on the calling thread. The upload
 * methods use OkHttp directly, and the postOkhttp family goes through CommonOkHttpClient. Two
 * static fields are shared state: context starts LoginActivity and shows toasts, and activity is
 * closed by finishActivity. This happens when a POST response or serverFail reports the
 * login-intercept code.
 */
package com.valrebex.app.net;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.valrebex.app.application.MyApplication;
import com.valrebex.app.base.MainActivity;
import com.valrebex.app.utils.Constant;
import com.valrebex.app.utils.ListDataSaveUtils;
import com.valrebex.app.view.mineview.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.com.okhttp.request.CommonJsonCallback;
import lib.com.okhttp.request.CommonOkHttpClient;
import lib.com.okhttp.request.DisponseDataHandle;
import lib.com.okhttp.request.DisponseDataListener;
import lib.com.okhttp.request.OkHttpException;
import lib.com.okhttp.request.RequestParams;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNetWork {
    /**
     * Shared by all three HttpURLConnection methods. Whichever runs first creates it:
     * requestGetNetWork and the NetWorkCallBack POST create 4 threads, and the OnNetWorkResponse
     * POST creates 2. Later calls reuse that pool.
     */
    private static ExecutorService fixedThreadPool;
    /**
     * Used to start LoginActivity and to show toasts, so it must be assigned before any call
     * reaches a login redirect or a toast.
     */
    public static Context context;

    /**
     * Performs a GET to MyUrl.baseUrl() + url with the token in the x-auth-token header. It then
     * calls exactly one of onSuccess or onFail on the thread that called this method.
     */
    public static void requestGetNetWork(final String url, final String token, final OnNetWorkResponse response) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, usually the main thread; the callbacks run there.
        final Handler handler = new Handler();
        if (fixedThreadPool == null) {//创建一个单例线程池
            fixedThreadPool = Executors.newFixedThreadPool(4);
        }
        fixedThreadPool.execute(new Runnable() {
            // Set only after a 200 body has been fully read; the finally block uses it to post one
            // generic failure for every other outcome.
            boolean isWork = false;
            private ByteArrayOutputStream outStream;
            private InputStream inputStream;

            @Override
            public void run() {
                try {
                    // url is appended directly to the base URL; a malformed result throws
                    // MalformedURLException, an IOException, and ends as the generic failure.
                    URL mUrl = new URL(MyUrl.baseUrl() + url);
                    HttpURLConnection conn = (HttpURLConnection) mUrl.openConnection();
                    conn.setRequestProperty("x-auth-token", token);
                    // Both timeouts are 20 seconds; exceeding either throws an IOException
                    // subclass, which also ends as the generic failure.
                    conn.setReadTimeout(20000);//设置超时时间
                    conn.setConnectTimeout(20000);
                    conn.setDoInput(true);
                    conn.connect();
                    // Only status 200 counts as success; any other code falls through with no
                    // callback here and becomes the generic failure in finally.
                    if (conn.getResponseCode() == 200) {

                        // 获取返回的数据
                        inputStream = conn.getInputStream();
                        outStream = new ByteArrayOutputStream();
                        // The body is copied in chunks of up to 1024 bytes until read returns -1
                        // at the end of the stream.
                        byte[] data = new byte[1024];
                        int len;
                        while ((len = inputStream.read(data)) != -1) {
                            outStream.write(data, 0, len);
                        }
                        // Decoded with the platform default charset.
                        final String result = new String(outStream.toByteArray());//将其转换为字符串
                        outStream.flush();
                        isWork = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onSuccess(result);
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (!isWork) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFail("请检查网络链接!");
                            }
                        });

                    }
                    // outStream is non-null only after inputStream was assigned on the 200 path,
                    // so both are closed together.
                    if (outStream != null) {
                        try {
                            outStream.close();
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        });

    }

    /**
     * POSTs the raw parameters string to MyUrl.baseUrl() + url. It sends "ANDROID-" + token in the
     * identification header and the stored LOGINCODE value under the header named by
     * Constant.LOGINCODE. Callbacks are posted to the calling thread, as in the GET.
     */
    public static void requestPostNetWork(final String url, final String parameters, final String token, final OnNetWorkResponse response) {
        final Handler handler = new Handler();
        if (fixedThreadPool == null) {//创建一个单例线程池
            fixedThreadPool = Executors.newFixedThreadPool(2);
        }
        fixedThreadPool.execute(new Runnable() {
            boolean isWork = false;
            private HttpURLConnection conn;
            private ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            private InputStream inputStream;

            @Override
            public void run() {
                try {
                    URL mUrl = new URL(MyUrl.baseUrl() + url);
                    conn = (HttpURLConnection) mUrl.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("identification", "ANDROID-" + token);//请求头判断是安卓还是IOS
                    conn.setRequestProperty(Constant.LOGINCODE, ListDataSaveUtils.getSingleValue(Constant.LOGINCODE));
                    conn.setDoInput(true);
                    // The POST timeouts are 30 seconds each, longer than the GET's 20.
                    conn.setConnectTimeout(30000);// 设置连接超时和 读取超时时间
                    conn.setReadTimeout(30000);
                    // Content-Length is the byte count of the encoded body, not the character
                    // count; for example, three Chinese characters encode to 9 bytes in UTF-8.
                    byte[] postData = parameters.getBytes();
                    conn.setDoOutput(true); //打开输出流，设置是否向httpUrlConnection 输出
                    conn.setRequestProperty("Content-Length", String.valueOf(postData.length));
                    //往服务器写数据
                    OutputStream outputStream = conn.getOutputStream();
                    outputStream.write(postData);
                    outputStream.flush();
                    outputStream.close();
                    //接受返回码
                    if (conn.getResponseCode() == 200) {
                        inputStream = conn.getInputStream();
                        byte[] data = new byte[1024];
                        int len;
                        while ((len = inputStream.read(data)) != -1) {
                            outStream.write(data, 0, len);
                        }
                        final String result = new String(outStream.toByteArray());//将其转换为字符串
                        outStream.flush();
                        // Parsed before isWork is set. A 200 body that is not a JSON object throws
                        // JSONException, leaves isWork false, and ends as the generic failure
                        // rather than onSuccess.
                        JSONObject jsonObject = new JSONObject(result);
                        isWork = true;
                        // optInt yields 0 when resCode is missing or not numeric; such a body then
                        // goes to onSuccess unless LOGIN_INTERCEPT is itself 0.
                        int resCode = jsonObject.optInt("resCode");
                        if (resCode == CommonJsonCallback.LOGIN_INTERCEPT) { //需要重新登录，跳转登录页
                            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an
                            // Activity. CLEAR_TOP reuses an existing LoginActivity in the task
                            // instead of stacking another.
                            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            finishActivity();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // After the redirect, the caller receives onFail with an empty
                                    // message.
                                    response.onFail("");

                                }
                            });
                            // Returning still runs finally, which disconnects and closes the
                            // streams; isWork is already true, so no second failure is posted.
                            return;
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onSuccess(result);
                            }
                        });
                    } else {  //请求失败
                        // For non-200 codes the server's error body is read and passed to onFail
                        // unchanged, so the caller gets the server text instead of the generic
                        // message.
                        inputStream = conn.getErrorStream();
                        byte[] data = new byte[1024];
                        int len;
                        while ((len = inputStream.read(data)) != -1) {
                            outStream.write(data, 0, len);
                        }
                        final String result = new String(outStream.toByteArray());//将其转换为字符串
                        outStream.flush();
                        isWork = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFail(result);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including the early return, before any failure is
                    // posted.
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (!isWork) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onFail("请检查网络链接!");
                            }
                        });

                    }
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    /**
     * Same POST as the OnNetWorkResponse overload, but every outcome calls onComplete first, so a
     * caller can end a loading state before handling the result. On a login redirect only
     * onComplete is called, with neither onSuccess nor onFail.
     */
    public static void requestPostNetWork(final String url, final String parameters, final String token, final NetWorkCallBack response) {
        final Handler handler = new Handler();
        if (fixedThreadPool == null) {//创建一个单例线程池
            fixedThreadPool = Executors.newFixedThreadPool(4);
        }
        fixedThreadPool.execute(new Runnable() {
            boolean isWork = false;
            private HttpURLConnection conn;
            private ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            private InputStream inputStream;

            @Override
            public void run() {
                try {
                    URL mUrl = new URL(MyUrl.baseUrl() + url);
                    conn = (HttpURLConnection) mUrl.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("identification", "ANDROID-" + token);//请求头判断是安卓还是IOS
                    conn.setRequestProperty(Constant.LOGINCODE, ListDataSaveUtils.getSingleValue(Constant.LOGINCODE));
                    conn.setDoInput(true);
                    conn.setConnectTimeout(30000);// 设置连接超时和 读取超时时间
                    conn.setReadTimeout(30000);
                    byte[] postData = parameters.getBytes();
                    conn.setDoOutput(true); //打开输出流，设置是否向httpUrlConnection 输出
                    conn.setRequestProperty("Content-Length", String.valueOf(postData.length));
                    //往服务器写数据
                    OutputStream outputStream = conn.getOutputStream();
                    outputStream.write(postData);
                    outputStream.flush();
                    outputStream.close();
                    //接受返回码
                    if (conn.getResponseCode() == 200) {
                        inputStream = conn.getInputStream();
                        byte[] data = new byte[1024];
                        int len;
                        while ((len = inputStream.read(data)) != -1) {
                            outStream.write(data, 0, len);
                        }
                        final String result = new String(outStream.toByteArray());//将其转换为字符串
                        outStream.flush();
                        //需要重新登录时，关闭当前页面并返回登录页面
                        JSONObject jsonObject = new JSONObject(result);
                        isWork = true;
                        int resCode = jsonObject.optInt("resCode");
                        if (resCode == CommonJsonCallback.LOGIN_INTERCEPT) {
                            // Here the current activity is finished before LoginActivity starts,
                            // the reverse of the other overload's order.
                            finishActivity();
                            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    response.onComplete();
                                }
                            });
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    response.onComplete();
                                    response.onSuccess(result);
                                }
                            });
                        }
                    } else {  //请求失败
                        inputStream = conn.getErrorStream();
                        byte[] data = new byte[1024];
                        int len;
                        while ((len = inputStream.read(data)) != -1) {
                            outStream.write(data, 0, len);
                        }
                        final String result = new String(outStream.toByteArray());//将其转换为字符串
                        outStream.flush();
                        isWork = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onComplete();
                                response.onFail(result);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    // Any unfinished path, such as an IO error or a non-JSON 200 body, still gets
                    // onComplete followed by the generic failure message.
                    if (!isWork) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                response.onComplete();
                                response.onFail("请检查网络链接!");
                            }
                        });

                    }
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
        });

    }

    /**
     * Result pair for the HttpURLConnection requests; the methods here post both calls through the
     * caller's Handler.
     */
    public interface OnNetWorkResponse {
        public void onSuccess(String response);

        public void onFail(String str);
    }

    /**
     * Adds onComplete, which runs before onSuccess or onFail on every outcome. It runs alone on a
     * login redirect in the HttpURLConnection POST, and when serverFail receives an error that is
     * not an OkHttpException.
     */
    public interface NetWorkCallBack extends OnNetWorkResponse {
        public void onComplete();
    }


    /**
     * Sends a multipart POST asynchronously through the shared OkHttp client, with the same
     * identification and LOGINCODE headers as the HttpURLConnection POSTs. Callbacks run on an
     * OkHttp background thread, not the caller's. Every HTTP response, whatever its status, goes
     * to onSuccess with its full body as a string; only transport failures reach onFail.
     */
    public static void uploadtWork(MultipartBody requestBody, String url, String token, final OnUploadResponse onResponse) {
        Request request = new Request.Builder()
                .url(MyUrl.baseUrl() + url)
                .post(requestBody)
                .addHeader("identification", "ANDROID-" + token)//请求头判断是安卓还是IOS
                .addHeader(Constant.LOGINCODE, ListDataSaveUtils.getSingleValue(Constant.LOGINCODE))
                .build();
        MyApplication.getOkhttp().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResponse.onFail("加载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onResponse.onSuccess(response.body().string());
            }
        });
    }

    /**
     * Same as uploadtWork, but attaches tag to the request so the call can be found or cancelled
     * by that tag through the OkHttp client.
     */
    public static void uploadtTagWork(MultipartBody requestBody, String url, String token, String tag, final OnUploadResponse onResponse) {
        Request request = new Request.Builder()
                .url(MyUrl.baseUrl() + url)
                .tag(tag)
                .post(requestBody)
                .addHeader("identification", "ANDROID-" + token)//请求头判断是安卓还是IOS
                .addHeader(Constant.LOGINCODE, ListDataSaveUtils.getSingleValue(Constant.LOGINCODE))
                .build();
        MyApplication.getOkhttp().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onResponse.onFail("加载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onResponse.onSuccess(response.body().string());
            }
        });
    }

    /**
     * Callbacks for the OkHttp uploads; they arrive on a background thread, so UI work inside them
     * has to be moved to the main thread.
     */
    public interface OnUploadResponse {
        public void onSuccess(String response);

        public void onFail(String str);
    }


    // 写入文件的同时回调上传进度（总长度、剩余长度、是否完成）
    public static RequestBody createCustomRequestBody(final MediaType contentType, final File file, final ProgressListener listener) {
        // Streams the file instead of loading it into memory. contentLength reports file.length(),
        // and remaining counts down from it, so it reaches 0 only if the file size does not change
        // during the upload.
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = null;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    // Example: if the reads return 2048, 2048 and 904 bytes from a 5000-byte file,
                    // remaining is reported as 2952, 904 and 0, and done is true only on the last
                    // call.
                    Long remaining = contentLength();
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        // Java evaluates arguments left to right, so remaining is decremented
                        // before the remaining == 0 test, and done reflects the bytes just
                        // written.
                        listener.onProgress(contentLength(), remaining -= readCount, remaining == 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including one thrown by the listener, is rethrown wrapped in
                    // IOException, the only checked type writeTo may throw.
                    throw new IOException(e);
                } finally {
                    // The file source is closed on every path, including after a failed read.
                    if (source != null) {
                        source.close();
                    }
                }
            }
        };
    }

    /**
     * totalBytes is the file length on every call; remainingBytes falls to 0 and done becomes true
     * with the final chunk.
     */
    public interface ProgressListener {
        void onProgress(long totalBytes, long remainingBytes, boolean done);
    }

    /**
     * Closes the activity in the static activity field during a login redirect, but leaves
     * MainActivity open. A null or already destroyed activity is skipped.
     */
    private static void finishActivity() {
        if (activity instanceof MainActivity) {
            return;
        }
        if (activity != null && !activity.isDestroyed()) {
            activity.finish();
        }
    }

    /**
     * Read only by finishActivity; when it is null, a redirect opens LoginActivity without closing
     * anything.
     */
    public static Activity activity;

    /**
     * Posts requestParams to MyUrl.baseUrl() + url through CommonOkHttpClient. On success,
     * onComplete and then onSuccess receive responseObj.toString(); failures go to serverFail with
     * toasts allowed. A null callback is accepted: success is ignored, and serverFail does
     * nothing.
     */
    public static void postOkhttp(String url, RequestParams requestParams, final NetWorkCallBack netWorkCallBack) {
        CommonOkHttpClient.post(MyUrl.baseUrl() + url, requestParams, new DisponseDataHandle(new DisponseDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                if (netWorkCallBack != null) {
                    netWorkCallBack.onComplete();
                    netWorkCallBack.onSuccess(responseObj.toString());
                }
            }

            @Override
            public void onFail(Object responseObj, String str) {
                serverFail(true, netWorkCallBack, responseObj);

            }


        }));
    }

    /**
     * Same as postOkhttp, except that showToast decides whether serverFail may show its network or
     * unknown error toast; the error message reaches onFail either way.
     */
    public static void postOkhttpShowServerErrorToast(String url, RequestParams requestParams, final NetWorkCallBack netWorkCallBack, final boolean showToast) {
        CommonOkHttpClient.post(MyUrl.baseUrl() + url, requestParams, new DisponseDataHandle(new DisponseDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                if (netWorkCallBack != null) {
                    netWorkCallBack.onComplete();
                    netWorkCallBack.onSuccess(responseObj.toString());
                }
            }

            @Override
            public void onFail(Object responseObj, String str) {
                serverFail(showToast, netWorkCallBack, responseObj);

            }


        }));
    }

    /**
     * Posts a JSON string through CommonOkHttpClient.post2Json. Unlike the other helpers, url is
     * used as given with no MyUrl.baseUrl() prefix, so it must be a full address.
     */
    public static void postOkhttpOfJson(String url, String json, final NetWorkCallBack netWorkCallBack, final boolean showToast) {
        CommonOkHttpClient.post2Json(url, json, new DisponseDataHandle(new DisponseDataListener() {

            @Override
            public void onSuccess(Object responseObj) {
                if (netWorkCallBack != null) {
                    netWorkCallBack.onComplete();
                    netWorkCallBack.onSuccess(responseObj.toString());
                }
            }

            @Override
            public void onFail(Object responseObj, String str) {

                serverFail(showToast, netWorkCallBack, responseObj);

            }


        }));
    }

    /**
     * Same callback handling as postOkhttp, but the request goes through
     * CommonOkHttpClient.postCustomParams, and failures always allow toasts.
     */
    public static void postFileParams(String url, RequestParams requestParams, final NetWorkCallBack netWorkCallBack) {
        CommonOkHttpClient.postCustomParams(MyUrl.baseUrl() + url, requestParams, new DisponseDataHandle(new DisponseDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                if (netWorkCallBack != null) {
                    netWorkCallBack.onComplete();
                    netWorkCallBack.onSuccess(responseObj.toString());
                }
            }

            @Override
            public void onFail(Object responseObj, String str) {

                serverFail(true, netWorkCallBack, responseObj);

            }


        }));
    }

    /**
     * 统一处理后台错误回调，若error为OkHttpException，根据其code、msg
     * 来进行相应的报错显示
     *
     * @param back
     * @param error
     */
    private static void serverFail(boolean showToast, NetWorkCallBack back, Object error) {
        // A null callback ends handling at once, with no redirect or toast even for a login error.
        if (back != null) {
            try {
                // onComplete runs before any branch, so an error that is not an OkHttpException
                // yields onComplete and no onFail.
                back.onComplete();
                if (error instanceof OkHttpException) {
                    // The login code is checked first: LoginActivity is started, the current
                    // activity is closed, and onFail gets the fixed text Re-login.
                    if (CommonJsonCallback.LOGIN_INTERCEPT == ((OkHttpException) error).getCode()) {//回到登陆页面，提示重新登陆。
                        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        finishActivity();
                        back.onFail("Re-login");
                    } else if (((OkHttpException) error).getCode() == -2) {
                        back.onFail(((OkHttpException) error).getMsg().toString());//直接将错误信息返回到页面
                    } else if (((OkHttpException) error).getCode() == -1) {
                        if (showToast) {
                            Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
                        }
                        back.onFail(((OkHttpException) error).getMsg().toString());//直接将错误信息返回到页面
                    } else {
                        if (showToast) {
                            Toast.makeText(context, "未知错误", Toast.LENGTH_SHORT).show();
                        }
                        back.onFail(((OkHttpException) error).getMsg().toString());//直接将错误信息返回到页面
                    }

                }

            } catch (Exception e) {
                // Exceptions from the callbacks, getMsg or the toast are caught and printed here,
                // so they do not propagate back into the CommonOkHttpClient listener.
                e.printStackTrace();
            }

        }

    }
}
