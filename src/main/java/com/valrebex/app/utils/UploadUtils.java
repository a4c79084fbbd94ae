/*
 * Builds multipart/form-data bodies for uploads and hands them, with the device's unique ID, to
 * MyNetWork.uploadtWork. Each file part is wrapped by MyNetWork.createCustomRequestBody with a
 * listener that logs upload progress as a percentage.
 */
package com.valrebex.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.valrebex.app.net.MyNetWork;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {

    /**
     * 上传文件
     *
     */
    public static void uploadFileAndParams(Context context,String url, Map<String, String> fileMap, Map<String, String> paramsMap, MyNetWork.OnUploadResponse response) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // Keys are form field names and values are file paths. An empty path is skipped, so that
        // field gets no part.
        if (fileMap!=null && fileMap.size()>0){
            for (Map.Entry<String,String> entry:fileMap.entrySet()){
                Log.d("UploadUtils",entry.getValue());
                if (TextUtils.isEmpty(entry.getValue()))
                    continue;
                File file = new File(entry.getValue());
                RequestBody requestBody = MyNetWork.createCustomRequestBody(MultipartBody.FORM, file, new MyNetWork.ProgressListener() {
                    @Override
                    public void onProgress(long totalBytes, long remainingBytes, boolean done) {
                        // Multiplies before dividing so integer math keeps precision: with
                        // totalBytes 2000 and remainingBytes 500, (1500 × 100) / 2000 = 75.
                        Log.e("UploadUtils", (totalBytes - remainingBytes) * 100 / totalBytes + "%");
                    }
                });
                builder.addFormDataPart(entry.getKey(),file.getName(),requestBody);
            }
        }

        // Text fields are added after all file parts, each under its map key.
        if (paramsMap!=null && paramsMap.size()>0){
            for (Map.Entry<String,String> entry:paramsMap.entrySet()){
                builder.addFormDataPart(entry.getKey(),entry.getValue());
            }
        }

        MultipartBody body = builder
                .build();
       MyNetWork.uploadtWork(body,url, Utils.getUniqueID(context),response);
    }

    /**
     * 上传单个图片文件
     */
    public static void uploadImg(Context context,String url,String fileName,MyNetWork.OnUploadResponse response) {
        // Sends one file under the fixed field name "imageFile", with no text fields.
        File file = new File(fileName);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("imageFile", file.getName(), MyNetWork.createCustomRequestBody(MultipartBody.FORM, file, new MyNetWork.ProgressListener() {
                    @Override
                    public void onProgress(long totalBytes, long remainingBytes, boolean done) {
                        Log.e("UploadUtils", (totalBytes - remainingBytes) * 100 / totalBytes + "%");
                    }
                }));
        MultipartBody body = builder
                .build();
        MyNetWork.uploadtWork(body,url,Utils.getUniqueID(context),response);
    }
}
