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

    /**
     * The jobs read sign_in_data as the sign-in ids (sign-in job) and the sign-out ids (sign-out job).
     */
    public List<String> getSessionIds() {
        return signInData;
    }

    public List<String> getSignOutIds() {
        return signInData;
    }

    /**
     * The jobs read all_uploaded_data as the NDA ids (sign-in job) and the sign-in ids (sign-out job).
     */
    public List<String> getNdaSessionIds() {
        return allUploadedData;
    }

    public List<String> getSignInIds() {
        return allUploadedData;
    }

}
