package me.leefeng.promptlibrary;

import android.app.Activity;

/**
 * Stand-in for promptlibrary's PromptDialog (served by no registry we reach): the app only makes
 * one for its screen and shows nothing through it.
 */
public class PromptDialog {

    public PromptDialog(Activity activity) {
    }
}
