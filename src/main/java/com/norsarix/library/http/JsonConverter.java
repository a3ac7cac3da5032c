/*
 * Converts raw Kalle responses into SimpleResponse objects. A 2xx body is parsed as an HttpEntity
 * envelope with fastjson. Status 2000000 yields success data parsed into the requested type.
 * Statuses 5000003 and 5000002 send a login_out broadcast and a failure. Any other status becomes
 * a failure built from the envelope. 4xx and 5xx codes become failures with code -1000 and a
 * localized message. Other HTTP codes leave both success and failure null.
 */
package com.norsarix.library.http;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.aplus.kira.kiralibrary.tools.LogPlus;
import com.norsarix.library.R;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.simple.Converter;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.lang.reflect.Type;

/**
 * JSON convertor.
 */
public class JsonConverter implements Converter {

    private Context mContext;

    public JsonConverter(Context context) {
        mContext = context;
    }

    @Override
    public <S, F> SimpleResponse<S, F> convert(Type succeed, Type failed, Response response,
                                               boolean isFromCache) throws Exception {
        int code = response.code();
        String apiResponse = response.body().string();
        // Bodies containing unreadSystemMessageCount are not logged; every other body is written
        // in full.
        if (!apiResponse.contains("unreadSystemMessageCount")) {
            LogPlus.e("spm", "Server Data: " + apiResponse);
        }
        S succeedData = null;
        F failedData = null;
        if (code >= 200 && code < 300) {

            HttpEntity entity = null;
            // A body that fails to parse, or parses to null, gets an empty envelope with a -1000
            // format failure preset. The check at the final else-if keeps that failure from being
            // replaced.
            try {
                entity = JSON.parseObject(apiResponse, HttpEntity.class);
            } catch (Exception e) {
                entity = new HttpEntity();
                failedData = (F) new APIException("-1000", mContext.getString(R.string.http_server_data_format_error));
            }
            if (entity == null) {
                entity = new HttpEntity();
                failedData = (F) new APIException("-1000", mContext.getString(R.string.http_server_data_format_error));
            }

            if (entity.getStatus() == 2000000) {
                try {
                    // The data field is parsed into the caller's success type. If that fails, the
                    // data is wrapped in quotes and parsed again as a JSON string. For example, a
                    // plain text value "ok" is read as "\"ok\"".
                    succeedData = JSON.parseObject(entity.getData(), succeed);

                } catch (Exception e) {
                    //为了兼容没有{}, 比如字符串和int类型等
                    succeedData = JSON.parseObject("\"" + entity.getData() + "\"", succeed);
                }
            } else if (entity.getStatus() == 5000003 || entity.getStatus() == 5000002) {
                Intent intent = new Intent();
                intent.setAction("login_out");
                intent.putExtra("toast", entity.getMessage());
                // The broadcast carries the server message under the toast extra. The failure is
                // still returned, so the caller's callback also runs.
                mContext.sendBroadcast(intent);
                failedData = (F) new APIException(String.valueOf(entity.getStatus()), entity.getData(),
                        entity.getMessage());
            } else if (failedData == null) { //错误http status、data有数据但msg有内容
                failedData = (F) new APIException(String.valueOf(entity.getStatus()), entity.getData(),
                        entity.getMessage());
            }
        } else if (code >= 400 && code < 500) {
            // Codes 300 to 399 and below 200 match no branch, so both success and failure stay
            // null.
            failedData = (F) new APIException("-1000", mContext.getString(R.string.http_unknow_error));
        } else if (code >= 500) {
            failedData = (F) new APIException("-1000", mContext.getString(R.string.http_server_error));
        }
        // The HTTP code, headers and cache flag are copied unchanged whichever branch ran.
        SimpleResponse<S, F> build = SimpleResponse.<S, F>newBuilder()
                .code(response.code())
                .headers(response.headers())
                .fromCache(isFromCache)
                .succeed(succeedData)
                .failed(failedData)
                .build();
        return build;
    }
}
