package com.zaltevio.soundwave.ui.bean;

/**
 * Declared by the consent dialog's builder, which keeps nothing in it.
 */
public class DialogBean {
}
