package com.zsxf.framework.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.Backend;

import okhttp3.Call;

/**
 * Stand-in for the maker's update helper: asks the backend for the app's latest version and, when
 * it is newer than the request's {@code appCode}, shows a dialog with its note.
 */
public class UpdateChecker {

    private static final String TAG = "UpdateChecker";

    private final Context context;
    private final ReqVersion request;

    private UpdateChecker(Context context, ReqVersion request) {
        this.context = context;
        this.request = request;
    }

    public static UpdateChecker getInstance(Context context, ReqVersion request) {
        return new UpdateChecker(context, request);
    }

    public void checkForUpdates() {
        Backend.post("version", request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "update check failed: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject body = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(body.get("code").getAsString()) || !body.has("data")) {
                    return;
                }
                JsonObject latest = body.getAsJsonObject("data");
                String version = latest.get("versionCode").getAsString();
                if (isNewer(version, request.getAppCode())
                        && !(context instanceof Activity && ((Activity) context).isFinishing())) {
                    new AlertDialog.Builder(context)
                            .setTitle("发现新版本 " + version)
                            .setMessage(latest.get("note").getAsString())
                            .setPositiveButton("知道了", null)
                            .show();
                }
            }
        });
    }

    /** Compares dotted version numbers part by part: "1.0.10" is newer than "1.0.9". */
    static boolean isNewer(String version, String current) {
        String[] a = version.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }
}
