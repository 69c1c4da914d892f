/*
 * Holds one sign-in record for sync and lets Android pass it between components as a Parcelable.
 * fromJson fills a record from a sign-in JSON object, turns several string flags into booleans,
 * picks a remote or local photo path, and keeps a trimmed copy of the JSON in json_value.
 * writeToParcel and the Parcel constructor write and read all thirty fields in the same order and
 * types, and CREATOR hands each parcel to that constructor. Other callers build a record through
 * the no-argument or five-argument constructor and fill in the rest through setters.
 */
package com.syvivia.data.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class SyncHistory implements Parcelable {

    /**
     * Android looks up this public static CREATOR to rebuild records from a Parcel;
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<SyncHistory> CREATOR = new Creator<SyncHistory>() {
        @Override
        public SyncHistory createFromParcel(Parcel in) {
            return new SyncHistory(in);
        }

        @Override
        public SyncHistory[] newArray(int size) {
            return new SyncHistory[size];
        }
    };

    /**
     * These strings start empty rather than null, so a record from the no-argument constructor
     * returns "" from their getters until they are set.
     */
    private String session_id = "", name = "", mobile = "", email = "", signin_flow_id = "",
            visitor_type_name = "", location_visitor_type_id = "";
    /**
     * sign_out_date_time has no initializer, but as a long field it still starts at 0, the same as
     * date_time.
     */
    private long date_time = 0, sign_out_date_time;
    /**
     * isSignIn and isSignOut are int flags; fromJson sets isSignIn to 1 and isSignOut to the
     * parsed is_sign_out value, while the other constructors leave both at 0.
     */
    private int is_sign_out_applicable = 0, isSignIn, isSignOut;
    private boolean isSingleSync = false, isSync = false, isPhotoAvailable = false,
            isPhotoSync = false;
    /**
     * location_id, displayValue and hostName have no initializer, so they are null until set, and
     * fromJson never sets displayValue or hostName. isPrintEnable starts as "0", the same default
     * that fromJson uses.
     */
    private String signoutSearch1 = "", signoutSearch2 = "", location_id, photo_path = "",
            img_url = "", json_value = "", displayValue, isPrivateNoteApplicable = "", private_notes = "",
            isPrivateNoteUpdated = "", reprintSearchValue = "", isPrintEnable = "0", nda_image_path = "", hostName;

    public SyncHistory() {

    }

    /**
     * Builds a record from one sign-in JSON object. Missing numeric keys fall back to "0". A
     * present value that is not an integer string, including an empty one, makes parseLong or
     * parseInt throw NumberFormatException, except sign_out_date_time, which is then 0. Every
     * record built here has isSignIn 1 and isSingleSync true, whatever the JSON says.
     */
    public static SyncHistory fromJson(JSONObject jsonObject) {
        SyncHistory employee = new SyncHistory();
        employee.setName(jsonObject.optString("full_name"));
        employee.setEmail(jsonObject.optString("email_address"));
        employee.setMobile(jsonObject.optString("mobile_number"));
        employee.setSessionId(jsonObject.optString("session_id"));
        employee.setSigninFlowId(jsonObject.optString("signin_flow_id"));
        employee.setVisitorTypeName(jsonObject.optString("visitor_type_name"));
        employee.setLocationVisitorTypeId(jsonObject.optString("location_visitor_type_id"));
        // optString turns a JSON number into its text, so "date_time": 42 gives "42" and then 42,
        // but the JSON number 42.5 becomes "42.5" and parseLong throws. A missing key gives 0
        // through the "0" default.
        employee.setDateTime(Long.parseLong(jsonObject.optString("date_time", "0")));
        // parseInt also throws NumberFormatException for an all-digit value outside the int range,
        // such as "3000000000".
        employee.setSignOutApplicable(
                Integer.parseInt(jsonObject.optString("is_sign_out_applicable", "0")));
        employee.setSignOutDateTime(jsonObject.optLong("sign_out_date_time", 0));
        employee.setSignoutSearch1(jsonObject.optString("signout_search_1", ""));
        employee.setSignoutSearch2(jsonObject.optString("signout_search_2", ""));
        employee.setReprintSearchValue(jsonObject.optString("reprint_search_value", ""));
        // The printer flag is kept as the raw string with no check, so any value in the JSON, not
        // only "0" or "1", reaches getPrintEnable.
        employee.setPrintEnable(jsonObject.optString("is_enable_printer_applicable", "0"));
        employee.setSignOutDateTime(jsonObject.optLong("sign_out_date_time", 0));
        // optString without a default returns "" for a missing key, so location_id is not null
        // after fromJson even though the field starts null.
        employee.setLocationId(jsonObject.optString("location_id"));
        employee.setSignIn(1);
        employee.setSignOut(Integer.parseInt(jsonObject.optString("is_sign_out", "0")));
        employee.setSingleSync(true);
        // isSync is true only for the exact text "1". A JSON number 1 also becomes "1" through
        // optString, while "true", " 1" or a missing key give false.
        employee.setSync(jsonObject.optString("is_all_data_uploaded", "0").equals("1"));
        employee.setPhotoAvailable(jsonObject.optString("is_photo_available", "0").equals("1"));
        // Example: {"is_photo_available":"1","profile_photo":"","image_local_path":"p.jpg"} gives
        // photo_path "p.jpg" and isPhotoSync false. A non-empty profile_photo would be kept
        // instead, with isPhotoSync true.
        if (employee.isPhotoAvailable()) {
            if (!jsonObject.optString("profile_photo").equalsIgnoreCase("")) {
                employee.setPhotoPath(jsonObject.optString("profile_photo"));
                employee.setPhotoSync(true);
            } else {
                // image_local_path is not checked either, so if it is also missing, photo_path
                // ends up "" while isPhotoAvailable stays true.
                employee.setPhotoPath(jsonObject.optString("image_local_path"));
                employee.setPhotoSync(false);
            }
        } else {
            // Without a photo the path is reset to "" even when profile_photo holds a value, so
            // isPhotoAvailable false always goes with an empty path.
            employee.setPhotoSync(false);
            employee.setPhotoPath("");
        }
        employee.setPrivateNotes(jsonObject.optString("private_notes", ""));
        // A missing is_private_notes_updated counts as "1", while a missing
        // is_private_notes_applicable counts as "0". Both are stored as strings without any check.
        employee.setPrivateNoteUpdated(
                jsonObject.optString("is_private_notes_updated", "1"));
        employee.setPrivateNoteApplicable(
                jsonObject.optString("is_private_notes_applicable", "0"));
        // These removals change the caller's JSONObject itself, and they run only after every read
        // above. Moving them earlier would make isSync always false, because is_all_data_uploaded
        // would already be gone.
        jsonObject.remove("is_all_data_uploaded");
        jsonObject.remove("sync_date_time");
        jsonObject.remove("is_auto_sign_out_applicable");
        jsonObject.remove("search_key_value_field_setting");
        // json_value holds every remaining key of the input, including keys this class never
        // reads, in whatever key order JSONObject.toString produces.
        employee.setJsonValue(jsonObject.toString());
        return employee;
    }

    /**
     * Must read exactly the order and types that writeToParcel writes. A field added to one side
     * only shifts every later read, which gives wrong values or a failed read. readString returns
     * null where null was written, and that replaces the "" initializers.
     */
    protected SyncHistory(Parcel in) {
        session_id = in.readString();
        name = in.readString();
        mobile = in.readString();
        email = in.readString();
        signin_flow_id = in.readString();
        visitor_type_name = in.readString();
        location_visitor_type_id = in.readString();
        date_time = in.readLong();
        is_sign_out_applicable = in.readInt();
        sign_out_date_time = in.readLong();
        location_id = in.readString();
        isSignIn = in.readInt();
        isSignOut = in.readInt();
        isSingleSync = in.readByte() != 0;
        isSync = in.readByte() != 0;
        isPhotoAvailable = in.readByte() != 0;
        photo_path = in.readString();
        isPhotoSync = in.readByte() != 0;
        signoutSearch1 = in.readString();
        signoutSearch2 = in.readString();
        img_url = in.readString();
        json_value = in.readString();
        isPrivateNoteApplicable = in.readString();
        private_notes = in.readString();
        isPrivateNoteUpdated = in.readString();
        reprintSearchValue = in.readString();
        isPrintEnable = in.readString();
        nda_image_path = in.readString();
        hostName = in.readString();
        displayValue = in.readString();
    }

    /**
     * The argument order is session id, then visitor type name, then name. Every field not passed
     * keeps its declared default, so location_id, displayValue and hostName stay null and the
     * flags stay 0 or false.
     */
    public SyncHistory(
            String session_id, String visitor_type_name, String name, String signoutSearch1,
            String signoutSearch2) {
        this.name = name;
        this.session_id = session_id;
        this.visitor_type_name = visitor_type_name;
        this.signoutSearch1 = signoutSearch1;
        this.signoutSearch2 = signoutSearch2;
    }

    public String getSessionId() {
        return this.session_id;
    }

    public long getSignOutDateTime() {
        return this.sign_out_date_time;
    }

    public String getSigninFlowId() {
        return this.signin_flow_id;
    }

    public String getSignoutSearch1() {
        return this.signoutSearch1;
    }

    public String getSignoutSearch2() {
        return this.signoutSearch2;
    }

    public String getVisitorTypeName() {
        return this.visitor_type_name;
    }

    public boolean isPhotoAvailable() {
        return this.isPhotoAvailable;
    }

    public boolean isPhotoSync() {
        return this.isPhotoSync;
    }

    public boolean isSingleSync() {
        return this.isSingleSync;
    }

    public boolean isSync() {
        return this.isSync;
    }

    public void setDateTime(long date_time) {
        this.date_time = date_time;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setImgUrl(String img_url) {
        this.img_url = img_url;
    }

    public void setPrintEnable(String isPrintEnable) {
        this.isPrintEnable = isPrintEnable;
    }

    public void setPrivateNoteApplicable(String isPrivateNoteApplicable) {
        this.isPrivateNoteApplicable = isPrivateNoteApplicable;
    }

    public void setPrivateNoteUpdated(String isPrivateNoteUpdated) {
        this.isPrivateNoteUpdated = isPrivateNoteUpdated;
    }

    public void setSignIn(int isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setSignOut(int isSignOut) {
        this.isSignOut = isSignOut;
    }

    public void setSignOutApplicable(int is_sign_out_applicable) {
        this.is_sign_out_applicable = is_sign_out_applicable;
    }

    public void setJsonValue(String json_value) {
        this.json_value = json_value;
    }

    public long getDateTime() {
        return this.date_time;
    }

    public void setLocationId(String location_id) {
        this.location_id = location_id;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setLocationVisitorTypeId(String location_visitor_type_id) {
        this.location_visitor_type_id = location_visitor_type_id;
    }

    public String getEmail() {
        return this.email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHostName() {
        return hostName;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 because no field is a file descriptor; the Parcel holds only strings, longs, ints
     * and bytes.
     */
    public int describeContents() {
        return 0;
    }

    public String getImgUrl() {
        return this.img_url;
    }

    public void setNdaImagePath(String nda_image_path) {
        this.nda_image_path = nda_image_path;
    }

    public String getPrintEnable() {
        return this.isPrintEnable;
    }

    public void setPhotoAvailable(boolean isPhotoAvailable) {
        this.isPhotoAvailable = isPhotoAvailable;
    }

    public String getPrivateNoteApplicable() {
        return this.isPrivateNoteApplicable;
    }

    public void setPhotoSync(boolean isPhotoSync) {
        this.isPhotoSync = isPhotoSync;
    }

    public String getPrivateNoteUpdated() {
        return this.isPrivateNoteUpdated;
    }

    public void setPhotoPath(String photo_path) {
        this.photo_path = photo_path;
    }

    public int getSignIn() {
        return this.isSignIn;
    }

    public void setPrivateNotes(String private_notes) {
        this.private_notes = private_notes;
    }

    public int getSignOut() {
        return this.isSignOut;
    }

    public void setReprintSearchValue(String reprintSearchValue) {
        this.reprintSearchValue = reprintSearchValue;
    }

    public int getSignOutApplicable() {
        return this.is_sign_out_applicable;
    }

    public void setSessionId(String session_id) {
        this.session_id = session_id;
    }

    public String getJsonValue() {
        return this.json_value;
    }

    public void setSignOutDateTime(long sign_out_date_time) {
        this.sign_out_date_time = sign_out_date_time;
    }

    public void setSigninFlowId(String signin_flow_id) {
        this.signin_flow_id = signin_flow_id;
    }

    public String getLocationId() {
        return this.location_id;
    }

    public void setSignoutSearch1(String signoutSearch1) {
        this.signoutSearch1 = signoutSearch1;
    }

    public void setSignoutSearch2(String signoutSearch2) {
        this.signoutSearch2 = signoutSearch2;
    }

    public String getLocationVisitorTypeId() {
        return this.location_visitor_type_id;
    }

    public void setSingleSync(boolean isSingleSync) {
        this.isSingleSync = isSingleSync;
    }

    public String getMobile() {
        return this.mobile;
    }

    public void setSync(boolean isSync) {
        this.isSync = isSync;
    }

    public String getName() {
        return this.name;
    }

    public void setVisitorTypeName(String visitor_type_name) {
        this.visitor_type_name = visitor_type_name;
    }

    public String getNdaImagePath() {
        return this.nda_image_path;
    }

    public String getPhotoPath() {
        return this.photo_path;
    }

    public String getPrivateNotes() {
        return this.private_notes;
    }

    /**
     * flags is not consulted. Each value goes out in the fixed order the Parcel constructor
     * expects, and booleans go out as a byte of 1 or 0; the reader treats any non-zero byte as
     * true.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(session_id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(signin_flow_id);
        dest.writeString(visitor_type_name);
        dest.writeString(location_visitor_type_id);
        dest.writeLong(date_time);
        dest.writeInt(is_sign_out_applicable);
        dest.writeLong(sign_out_date_time);
        dest.writeString(location_id);
        dest.writeInt(isSignIn);
        dest.writeInt(isSignOut);
        dest.writeByte((byte) (isSingleSync ? 1 : 0));
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeByte((byte) (isPhotoAvailable ? 1 : 0));
        dest.writeString(photo_path);
        dest.writeByte((byte) (isPhotoSync ? 1 : 0));
        dest.writeString(signoutSearch1);
        dest.writeString(signoutSearch2);
        dest.writeString(img_url);
        dest.writeString(json_value);
        dest.writeString(isPrivateNoteApplicable);
        dest.writeString(private_notes);
        dest.writeString(isPrivateNoteUpdated);
        dest.writeString(reprintSearchValue);
        dest.writeString(isPrintEnable);
        dest.writeString(nda_image_path);
        dest.writeString(hostName);
        dest.writeString(displayValue);
    }

    public String getReprintSearchValue() {
        return this.reprintSearchValue;
    }
}
