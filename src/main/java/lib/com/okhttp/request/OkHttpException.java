package lib.com.okhttp.request;

/**
 * A failed request: the code (CommonJsonCallback's NETWORK_ERROR, JSON_ERROR, OTHER_ERROR or
 * LOGIN_INTERCEPT) and the message or cause that goes with it.
 */
public class OkHttpException extends Exception {
    private static final long serialVersionUID = 1L;

    private int code;
    private Object msg;

    public OkHttpException(int code, Object msg) {
        super(String.valueOf(msg));
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }
}
