/*
 * Holds the data part of a chat request; Gson uses the field names as they stand as JSON keys, so
 * renaming a field changes the key sent.
 */
package com.zaltevio.soundwave.gpt;

/**
 * The prompt, the model and its parameters.
 */
public class RequestDataBean {

    private RequestParamBean param;
    private String prompt;
    private String model_version;

    public void setParam(RequestParamBean param) {
        this.param = param;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setModel_version(String model_version) {
        this.model_version = model_version;
    }
}
