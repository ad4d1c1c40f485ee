package com.zaltevio.soundwave.ui.bean;

/**
 * The event HomePageFragment plays a sound for. Nothing in the app posts one.
 */
public class IKunEvent {

    private String message;
    private int type;
    private String name;
    private int position;

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }
}
