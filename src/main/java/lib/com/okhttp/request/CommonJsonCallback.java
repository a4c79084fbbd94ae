/*
 * Receives OkHttp call results on a background thread and hands them to a DisponseDataListener on
 * the Android main thread. A failed call becomes a NETWORK_ERROR failure. A finished call has its
 * body read as a string and then parsed as JSON on the main thread. The resCode field decides the
 * outcome: a value equal to RESULT_CODE_VALUE gives onSuccess with the raw string, while
 * LOGIN_INTERCEPT and any other code give onFail. A missing field, an empty body or a parse error
 * also gives onFail.
 */
package lib.com.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class CommonJsonCallback implements Callback {
    /**
     * 服务端接口状态码需要 约定定义这三个常量
     */
    public static final int NETWORK_ERROR = -1; // the network relative error
    public static final int JSON_ERROR = -2; // the JSON relative error
    public static final int OTHER_ERROR = -3; // the unknown error
    public static final int LOGIN_INTERCEPT = 500500;
    /**
     * 将其它线程的数据转发到UI线程
     */
    private Handler mDeliveryHandler;
    private DisponseDataListener dataListener;

    public CommonJsonCallback(DisponseDataHandle handle) {
        this.dataListener = handle.dataListener;
        // Bound to the main looper, so every listener callback runs on the UI thread whatever
        // thread OkHttp calls back on.
        this.mDeliveryHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                dataListener.onFail(new OkHttpException(NETWORK_ERROR, e), null);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here, off the main thread, because string() blocks on the network; an
        // OkHttp body can be consumed only once.
        final String result = response.body().string();
        mDeliveryHandler.post(new Runnable() {
            @Override
            public void run() {
                handleResponse(result);
            }
        });
    }

    private void handleResponse(String response) {
        if (response == null || response.equals("")) {
            dataListener.onFail(new OkHttpException(JSON_ERROR, "数据格式错误"), null);
            return;
        }
        boolean success = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has(RESULT_CODE)) {
                if (jsonObject.optInt(RESULT_CODE) == RESULT_CODE_VALUE) {
                    success = true;
                } else if (jsonObject.optInt(RESULT_CODE) == LOGIN_INTERCEPT) {
                    dataListener.onFail(new OkHttpException(LOGIN_INTERCEPT, "请先登录后再进行操作"), null);
                } else {
                    // Any other code passes the server's msg text and the full raw body to onFail;
                    // for example, resCode 0 with msg "x" gives JSON_ERROR with message x.
                    dataListener.onFail(new OkHttpException(JSON_ERROR, jsonObject.optString(ERROR_MSG)), response);
                }
            } else {
                dataListener.onFail(new OkHttpException(JSON_ERROR, "数据格式错误"), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dataListener.onFail(new OkHttpException(OTHER_ERROR, e.getMessage()), null);
        }
        // onSuccess runs outside the parsing try, so an exception thrown by the listener is
        // printed and swallowed rather than reported as OTHER_ERROR.
        if (success) {
            try {
                dataListener.onSuccess(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These public statics are read on each response, so changing them changes how later responses
     * are classified.
     */
    public static String RESULT_CODE = "resCode";
    public static int RESULT_CODE_VALUE = 1;
    public static String ERROR_MSG = "msg";
    public String EMPTY_MSG = "";
}
