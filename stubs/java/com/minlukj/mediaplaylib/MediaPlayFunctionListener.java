package com.minlukj.mediaplaylib;

/**
 * Stand-in for mediaplaylib's control listener (the library is served by no registry we reach):
 * told of each step {@link MediaPlayerUtils} takes.
 */
public interface MediaPlayFunctionListener {

    void prepared();

    void start();

    void pause();

    void stop();

    void reset();
}
