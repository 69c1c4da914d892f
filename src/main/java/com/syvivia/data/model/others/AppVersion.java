/*
 * Holds the app version block that Gson fills from a server response: the current version, whether
 * the update is mandatory, and a title and message.
 */
package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersion {

    @Expose
    @SerializedName("current_version")
    private String currentVersion;

    /**
     * The mandatory flag is kept as the string the server sends, so callers compare its text
     * rather than a boolean.
     */
    @Expose
    @SerializedName("is_mandatory")
    private String isMandatory;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("title")
    private String title;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getIsMandatory() {
        return isMandatory;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
