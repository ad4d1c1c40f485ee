package com.kongzue.dialog.v2;

/**
 * Stand-in for kongzue's dialog settings (DialogV2 is served by no registry we reach): the look
 * the app picks for its dialogs; {@link TipDialog} reads {@code tip_theme}.
 */
public class DialogSettings {

    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
    public static boolean use_blur;
}
