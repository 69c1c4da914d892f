/*
 * Represents one selectable status entry inside a print status group. Gson parses it, and Android
 * can pass it between components as a Parcelable.
 */
package com.syvivia.data.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrintChildStatus implements Parcelable {

    public static final Creator<PrintChildStatus> CREATOR = new Creator<PrintChildStatus>() {
        @Override
        public PrintChildStatus createFromParcel(Parcel in) {
            return new PrintChildStatus(in);
        }

        @Override
        public PrintChildStatus[] newArray(int size) {
            return new PrintChildStatus[size];
        }
    };

    @Expose
    @SerializedName("child_status_id")
    private String child_status_id;

    @Expose
    @SerializedName("title")
    private String title;

    private boolean isSelected = false;

    /**
     * Reads the title, the id and then the selection byte, matching the order in writeToParcel.
     * Any nonzero byte counts as selected.
     */
    protected PrintChildStatus(Parcel in) {
        title = in.readString();
        child_status_id = in.readString();
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(child_status_id);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
