/*
 * Holds a broad visitor record covering sign-in, sign-out, pre-registration, NDA and search
 * values, all stored as strings. The field names are in snake_case and carry no annotations, so a
 * mapper that matches keys to field names directly can fill them. Only five fields are read
 * through getters: session id, full name, mobile number, email and sign-in flow id. getId returns
 * the session id a second time.
 */
package com.syvivia.data.model.others;

public class VisitorDetailResult2 {

    /**
     * Every field is a String, including flags such as is_active and timestamps such as date_time,
     * so any parsing of them is left to the caller.
     */
    private String location_id;
    private String organization_id;
    private String organization_master_employee_id;
    private String location_devices_id;
    private String last_updated_by;
    private String last_updated_on;
    private String added_on;
    private String added_by;
    private String mobile_number;
    private String full_name;
    private String sync_date_time;
    private String sync_sign_out_date_time;
    private String date_time;
    private String email_address;
    private String location_visitor_type_id;
    private String pre_registration_session_id;
    private String unique_token_number;
    private String pre_registration_qr_code;
    private String qr_code_link;
    private String nda_pdf_name;
    private String nda_image_path;
    private String signin_flow_id;
    private String host_pre_registration_comment;
    private String is_nda_signin_applicable;
    private String pre_registration_qr_code_path;
    private String is_private_notes_applicable;
    private String private_notes;
    private String visitor_pre_registration_comment;
    private String is_private_notes_updated;
    private String is_allow_vistior_to_decline_signin;
    private String signin_history_id;
    private String form_work_order_template_id;
    private String visitor_signin_guest_id;
    private String session_id;
    private String visitor_type_name;
    private String location_employees_host_id;
    private String profile_photo;
    private String is_last_updated_by_host;
    private String is_last_added_by_host;
    private String is_registration_type;
    private String is_send_invitation_link_email;
    private String is_send_invitation_link_phone_number;
    private String pre_register_pdf_name;
    private String callcar_mobile_number;
    private String is_visitor_pre_registration_updated;
    private String is_active;
    private String is_all_data_uploaded;
    private String is_photo_available;
    private String sign_out_date_time;
    private String arrival_date_time;
    private String is_auto_sign_out_applicable;
    private String is_sign_out_applicable;
    private String sign_in_key_value;
    private String image_local_path;

    private String signout_search_1;

    private String signout_search_2;

    private String reprint_search_value;

    public String getSessionId() {
        return session_id;
    }

    public String getFullName() {
        return full_name;
    }

    public String getMobileNumber() {
        return mobile_number;
    }

    public String getEmailAddress() {
        return email_address;
    }

    public String getSigninFlowId() {
        return signin_flow_id;
    }

    /**
     * Uses the session id as the record's identity, so a null session id gives a null id.
     */
    public String getId() {
        return getSessionId();
    }
}
