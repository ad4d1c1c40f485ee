package com.zaltevio.soundwave.ui.adapter;

/**
 * Declared by a fragment that never makes one.
 */
public class AtlasAdapter {
}
