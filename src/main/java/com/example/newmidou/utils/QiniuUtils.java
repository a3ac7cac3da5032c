/*
 * Uploads local files to Qiniu cloud storage one after another and reports their public URLs. init
 * builds the static UploadManager and has to run before any upload. uploadFileList and uploadFile
 * each reset picNum, request an upload token from the app server with Kalle, then pass the token,
 * a new urls list and the paths to upImage. upImage uploads the path at picNum, adds prefix plus
 * the returned key to urls, moves picNum on and calls itself from the completion handler until the
 * list runs out, then calls onResult. picNum and urls are static and shared by every call, so
 * overlapping sequences would use the same index and list.
 */
package com.example.newmidou.utils;

import android.util.Log;

import com.example.newmidou.api.RetrofitHelper;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtils {
    /**
     * Created eagerly when the class loads, so getInstance has nothing to build and always returns
     * this one object.
     */
    public static QiniuUtils instance = new QiniuUtils();
    /**
     * Holds the public URL of each uploaded file, in list order. It is replaced with a new list
     * each time a token request succeeds and is passed to onResult once the last path is handled.
     */
    private static List<String> urls;

    public static synchronized QiniuUtils getInstance() {
        return instance;
    }
    //配置七牛云
    public static UploadManager uploadManager;
    /**
     * Index of the next path that upImage handles. Both public upload methods set it to 0 before
     * asking for a token.
     */
    private static int picNum = 0;

    public static void init() {
        // Chunk-record stub: set and del store nothing, and get returns an empty array.
        Recorder recorder = new Recorder() {
            @Override
            public void set(String s, byte[] bytes) {

            }

            @Override
            public byte[] get(String s) {
                return new byte[0];
            }

            @Override
            public void del(String s) {

            }
        };
        // Files above the 1024 * 1024 byte (1 MiB) threshold go up in 512 KiB chunks, so a 3 MiB
        // file is sent as 6 chunks. The connect and response timeouts are 10 and 60 seconds.
        Configuration build = new Configuration.Builder()
                .chunkSize(512 * 1024)        // 分片上传时，每片的大小
                .putThreshhold(1024 * 1024)   // 启用分片上传阀值
                .connectTimeout(10)           // 链接超时
                .useHttps(true)               // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .recorder(recorder)           // recorder分片上传时，已上传片记录器
                .recorder(recorder, null)     // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .zone(FixedZone.zone2)
                .build();
        // uploadManager is assigned only here, so init must run before upImage calls put.
        uploadManager = new UploadManager(build);
    }

    public onUploadImageCallBack mCallBack;


    /**
     * Uploads every path in urllist with an empty key suffix. The callback gets either onResult
     * with the collected URLs or onError when the token request or an upload fails.
     */
    public static void uploadFileList(List<String> urllist, onUploadImageCallBack callBack) {
        picNum = 0;
        Log.i("olj", urllist.toString() + "___uploadFileList________");
        // A token is fetched for each batch, and every upload in the batch then uses it through
        // upImage.
        Kalle.post(RetrofitHelper.getHost().concat("api/common/getToken.json"))
                .perform(new SimpleCallback<TokenDto>() {
                    @Override
                    public void onResponse(SimpleResponse<TokenDto, String> response) {
                        if (response.isSucceed()) {

                            // Starting a new list here means onResult never sees URLs from an
                            // earlier batch.
                            urls = new ArrayList<>();
                            upImage("", response.succeed(), urllist, callBack);
                        } else {
                            // A failed token request ends the batch before any file is uploaded.
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        callBack.onError();
                    }
                });

    }

    /**
     * Uploads the single path input. video is appended to the storage key, so a suffix such as
     * ".mp4" ends up in the returned URL.
     */
    public static void uploadFile(String input, String video, onUploadImageCallBack callBack) {
        picNum = 0;
        Log.i("olj", input + "_____uploadFile_______");

        List<String> urllist = new ArrayList<>();
        urllist.add(input);
        Kalle.post(RetrofitHelper.getHost().concat("api/common/getToken.json"))
                .perform(new SimpleCallback<TokenDto>() {
                    @Override
                    public void onResponse(SimpleResponse<TokenDto, String> response) {
                        if (response.isSucceed()) {
                            //提交图片到七牛云
                            urls = new ArrayList<>();
                            upImage(video, response.succeed(), urllist, callBack);
                        } else {
                            callBack.onError();
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        callBack.onError();
                    }
                });

    }


    /**
     * Recursive step: it handles list.get(picNum) and either finishes, skips the path or uploads
     * it, then recurses from the upload callback. An empty list reaches onResult at once with an
     * empty urls.
     */
    private static void upImage(String video, TokenDto dto, List<String> list, onUploadImageCallBack callBack) {
        // Stops once picNum has passed the last index. For a list of 3 with the middle file
        // missing, onResult gets 2 URLs.
        if (picNum == list.size()) {
            callBack.onResult(urls);
            return;
        }
        Log.i("olj", list.toString() + "____________");
        // A path with no file behind it is skipped without an error and adds nothing to urls.
        if (!new File(list.get(picNum)).exists()) {//如果文件不存在
            picNum++;
            upImage(video, dto, list, callBack);
            return;
        }
        String path = list.get(picNum);
        // If currentTimeMillis returns 12345 and video is ".mp4", the key is
        // android_bxpw_12345.mp4.
        String key = "android_bxpw_" + System.currentTimeMillis() + video;
        String token = dto.token;

        uploadManager.put(path,
                key,
                token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            //上传成功
                            try {
                                // The public URL is the token's prefix joined to the key that the
                                // upload response returns.
                                urls.add(dto.prefix.concat(res.getString("key")));
                                picNum++;
                               // The next upload starts only after this one completes, so the
                               // files go up one at a time and in list order.
                               upImage(video, dto, list, callBack);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The first failed upload ends the sequence: the files after it are
                            // not uploaded and onResult is not called.
                            callBack.onError();
                        }
                    }
                }, null);
    }

    public void setCallBack(onUploadImageCallBack callBack) {
        this.mCallBack = callBack;
    }

    /*
     * 上传图片回调
     * */
    public interface onUploadImageCallBack {
        void onResult(List<String> url);

        void onError();
    }

    /*
     * 七牛云Token的Dto
     * */
    public static class TokenDto {
        /**
         * Upload token sent with every put in the batch.
         */
        public String token;
        /**
         * Base URL put in front of each returned key to form the URLs reported in onResult.
         */
        public String prefix;
    }
}
