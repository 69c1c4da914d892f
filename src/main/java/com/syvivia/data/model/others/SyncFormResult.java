package com.syvivia.data.model.others;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the two string lists from a sync form reply; either list stays null when its key is
 * missing, so callers must check.
 */
public class SyncFormResult {

    @SerializedName("sign_in_data")
    @Expose
    private List<String> signInData = null;
    @SerializedName("all_uploaded_data")
    @Expose
    private List<String> allUploadedData = null;

    public List<String> getAllUploadedData() {
        return allUploadedData;
    }

    public List<String> getSignInData() {
        return signInData;
    }

}
