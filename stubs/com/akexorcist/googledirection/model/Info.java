// Small replacement for google-direction-library (com.akexorcist.googledirection), written for
// this project.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;

/** A distance or duration: display text and raw value (metres or seconds) as a string. */
public class Info {

    @SerializedName("text")
    private String text;
    @SerializedName("value")
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
