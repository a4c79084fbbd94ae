package lib.com.okhttp.request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds the okhttp Requests CommonOkHttpClient sends: GET with a query, form POST, multipart POST
 * and JSON POST.
 */
public final class CommonRequest {

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private CommonRequest() {
    }

    /**
     * The params become the query string. Null params give the bare url.
     */
    public static Request createGetRequest(String url, RequestParams params) {
        HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(urlBuilder.build()).get().build();
    }

    /**
     * A form-encoded POST. Null or empty params give an empty form body.
     */
    public static Request createPostRequest(String url, RequestParams params) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(url).post(formBuilder.build()).build();
    }

    /**
     * A multipart/form-data POST: the string params as fields, each file as a part under its key.
     */
    public static Request createPostCustomRequest(String url, RequestParams params) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                multipartBuilder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, File> entry : params.fileParams.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = type == null ? FILE_TYPE : MediaType.parse(type);
                multipartBuilder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return new Request.Builder().url(url).post(multipartBuilder.build()).build();
    }

    /**
     * The json text is sent as given, as application/json.
     */
    public static Request createPostJsonRequest(String url, String json) {
        RequestBody body = RequestBody.create(JSON_TYPE, json == null ? "" : json);
        return new Request.Builder().url(url).post(body).build();
    }
}
