/*
 * Plain holder that Gson turns into the request's JSON, with each field name used unchanged as a
 * key. A number that is never set is sent as 0 or 0.0, while a list that is never set is null and,
 * under Gson's defaults, left out entirely.
 */
package com.zaltevio.soundwave.gpt;

import java.util.List;

/**
 * How the model generates: length, sampling, penalties, and the words it must not use or stops at.
 */
public class RequestParamBean {

    private int generate_length;
    private float top_p;
    private int top_k;
    private float repetition_penalty;
    private float length_penalty;
    private int min_len;
    /**
     * A null list is left out of the JSON, while an empty list is sent as [].
     */
    private List<String> bad_words;
    private List<String> end_words;
    private float temperature;

    public void setGenerate_length(int generate_length) {
        this.generate_length = generate_length;
    }

    public void setTop_p(float top_p) {
        this.top_p = top_p;
    }

    public void setTop_k(int top_k) {
        this.top_k = top_k;
    }

    public void setRepetition_penalty(float repetition_penalty) {
        this.repetition_penalty = repetition_penalty;
    }

    public void setLength_penalty(float length_penalty) {
        this.length_penalty = length_penalty;
    }

    public void setMin_len(int min_len) {
        this.min_len = min_len;
    }

    public void setBad_words(List<String> bad_words) {
        this.bad_words = bad_words;
    }

    public void setEnd_words(List<String> end_words) {
        this.end_words = end_words;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
