/*
 * Keeps the app's music playback settings in the default SPUtils preference store, one key per
 * value, through static getter and setter pairs: title, type, interval time, labels, progress
 * values, URL, selected positions and a few flags. Each getter supplies its own default when the
 * key was never written, so callers never get a missing value. Setters write at once, so any later
 * getter sees the new value. The only state in the class itself is the fallback URL.
 */
package com.zaltevio.soundwave.ui.bean;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

public class MusicBeanUtils {

    /**
     * Fallback for getMusicUrl when no URL has been stored; setMusicUrl writes to preferences and
     * leaves this field unchanged.
     */
    private static String musicUrl = "https://media.example/audio/default.mp3";

    public static String getTitle() {
        return SPUtils.getInstance().getString("musicTitle","咚");
    }

    public static void setTitle(String title) {
        SPUtils.getInstance().put("musicTitle", title);
    }
    public static int getType() {
        return SPUtils.getInstance().getInt("musicType",1);
    }

    public static void setType(int type) {
        SPUtils.getInstance().put("musicType", type);
    }
    /**
     * Unlike the other getters, this reads without an explicit default, so SPUtils returns -1 for
     * an absent key, and that -1 (or a stored -1) is mapped to 800. Example: nothing saved gives
     * 800, while setTime(500) followed by getTime gives 500.
     */
    public static int getTime() {
        Log.d("TAG", "getTime: " + SPUtils.getInstance().getInt("musicTime"));
        if ( SPUtils.getInstance().getInt("musicTime") == -1) {
            return 800;
        }
        return SPUtils.getInstance().getInt("musicTime");
    }

    public static void setTime(int time) {
        SPUtils.getInstance().put("musicTime", time);
    }
    public static String getTemp() {
        return SPUtils.getInstance().getString("musicTemp","(0.8)s");
    }

    public static void setTemp(String temp) {
        SPUtils.getInstance().put("musicTemp", temp);
    }
    public static int getTimeProgress() {
        return SPUtils.getInstance().getInt("musicTimeProgress",3);
    }

    public static void setTimeProgress(int progress) {
        SPUtils.getInstance().put("musicTimeProgress", progress);
    }
    public static int getDeviationProgress() {
        return SPUtils.getInstance().getInt("musicDeviationProgress",60);
    }

    public static void setDeviationProgress(int progress) {
        SPUtils.getInstance().put("musicDeviationProgress", progress);
    }
    public static String getDeviation() {
        return SPUtils.getInstance().getString("musicDeviation","(6%)");
    }

    public static void setDeviation(String deviation) {
        SPUtils.getInstance().put("musicDeviation", deviation);
    }
    public static String getMusicUrl() {
        return SPUtils.getInstance().getString("musicUrl",musicUrl);
    }

    public static void setMusicUrl(String url) {
        SPUtils.getInstance().put("musicUrl", url);
    }
    public static int getPosition() {
        return SPUtils.getInstance().getInt("musicPosition",0);
    }

    public static void setPosition(int position) {
        SPUtils.getInstance().put("musicPosition", position);
    }
    /**
     * Stored under "headPosition", separate from the "musicPosition" key, so the two selected
     * positions do not overwrite each other.
     */
    public static int getHeadPortrait() {
        return SPUtils.getInstance().getInt("headPosition",0);
    }

    public static void setHeadPortrait(int position) {
        SPUtils.getInstance().put("headPosition", position);
    }
    /**
     * The key must stay spelled "throttl" or values already stored under it are no longer found.
     */
    public static int getThrottl() {
        return SPUtils.getInstance().getInt("throttl",0);
    }

    public static void setThrottl(int throttle) {
        SPUtils.getInstance().put("throttl", throttle);
    }
    public static int getImageSound() {
        return SPUtils.getInstance().getInt("imageSound",0);
    }
    public static void setImageSound(int imageSound) {
        SPUtils.getInstance().put("imageSound", imageSound);
    }
}
