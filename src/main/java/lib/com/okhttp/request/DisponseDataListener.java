package lib.com.okhttp.request;

/**
 * 出来请求回调，将数据交付给应用层
 */
public interface DisponseDataListener {
    /**
     * 请求成功回调事件处理
     */
    void onSuccess(Object responseObj);

    /**
     * 请求失败回调事件处理
     */
    void onFail(Object responseObj, String responseString);

}
