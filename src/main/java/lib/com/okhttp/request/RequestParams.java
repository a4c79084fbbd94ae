package lib.com.okhttp.request;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * Key/value and file parameters of one request, kept in insertion order. CommonRequest turns them
 * into the request body.
 */
public class RequestParams {

    public LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
    public LinkedHashMap<String, File> fileParams = new LinkedHashMap<String, File>();

    public RequestParams() {
    }

    /**
     * A null value is stored as an empty string, because a form field cannot carry null.
     */
    public void put(String key, String value) {
        if (key != null) {
            urlParams.put(key, value == null ? "" : value);
        }
    }

    public void putFile(String key, File file) {
        if (key != null && file != null) {
            fileParams.put(key, file);
        }
    }

}
