package com.zaltevio.soundwave.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zaltevio.soundwave.ui.bean.HeadPortraitBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The cars of the app's assets: each has an image {@code <folder>/<name>.png} and the sounds
 * {@code media/start|gas|horn/<name>.mp3}.
 */
public class AssetsUtils {

    private static final String TAG = "AssetsUtils";

    /** The cars' names, in the order of the car list. */
    public static final String[] soundName = {"coupe", "roadster", "muscle", "supercar"};

    /** The cars' images and names, in the order of {@link #soundName}. */
    public static List<HeadPortraitBean> getAssetsImg(Context context, String folder) {
        List<HeadPortraitBean> list = new ArrayList<>();
        for (String name : soundName) {
            try (InputStream in = context.getAssets().open(folder + "/" + name + ".png")) {
                list.add(new HeadPortraitBean(BitmapFactory.decodeStream(in), name));
            } catch (IOException e) {
                Log.e(TAG, "no image for " + name, e);
                list.add(new HeadPortraitBean(null, name));
            }
        }
        return list;
    }
}
