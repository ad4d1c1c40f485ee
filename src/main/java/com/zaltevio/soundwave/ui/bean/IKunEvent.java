package com.zaltevio.soundwave.ui.bean;

/**
 * The event HomePageFragment plays a sound for. Nothing in the app posts one.
 */
public class IKunEvent {

    private int type;
    private int position;

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
