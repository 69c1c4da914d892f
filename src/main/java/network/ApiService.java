/*
 * Declares the POST endpoints that Retrofit turns into calls. Each returns a Call<ResponseBody>
 * that sends nothing until it is executed or enqueued, and whose raw body ApiResponseHandler can
 * read. Paths are relative to the base address from ApiClient: the first group shares one path
 * prefix, and the rest sit directly under the base. Several paths are reached by more than one
 * method. Three body styles appear: form fields from a map, a String sent as written through the
 * scalars converter, and multipart uploads.
 */
package network;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public interface ApiService {
    /**
     * Each named RequestBody becomes a form-data part under the given name. The unnamed
     * MultipartBody.Part carries its own name and headers and holds the photo.
     */
    @POST("voonotev1/updateProfilePhoto")
    @Multipart
    Call<ResponseBody> updateProfilePhoto(@Part("organization_id") RequestBody organizationId,
                                          @Part("organization_master_employee_id") RequestBody organizationMasterEmployeeId,
                                          @Part("location_id") RequestBody locationId,
                                          @Part("location_devices_id") RequestBody locationDevicesId,
                                          @Part("app_version_code") RequestBody appVersionCode,
                                          @Part("socket_version") RequestBody socketVersion,
                                          @Part("device_os") RequestBody deviceOs,
                                          @Part("device_type") RequestBody deviceType,
                                          @Part("os_version") RequestBody osVersion,
                                          @Part("device_model") RequestBody deviceModel,
                                          @Part MultipartBody.Part photo);

    /**
     * Each map entry is sent as one URL-encoded form field. Retrofit rejects a map that contains a
     * null key or value.
     */
    @POST("voonotev1/addFormSubmitSigninData")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> addFormSubmitSigninData(@FieldMap Map<String, String> signInData);

    /**
     * Uses the same form-field encoding as addFormSubmitSigninData, aimed at the background sync
     * path.
     */
    @POST("voonotev1/syncBackgroundFormSubmitData")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> syncBackgroundFormSubmitData(@FieldMap Map<String, String> formSubmitSignInData);

    /**
     * The String is sent exactly as given, labelled with the form content type. Retrofit applies
     * no form encoding to it here.
     */
    @POST("voonotev1/updateUnreadRequestToRead")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> markUnreadRequestAsRead(@Body String jsonData);

    /**
     * Same raw-string style: the caller builds the whole body.
     */
    @POST("voonotev1/visitorDetails")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getVisitorDetails(@Body String jsonData);

    /**
     * Same raw-string style, under the shared prefix.
     */
    @POST("voonotev1/getPrinterSettingAndPrinterDetails")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getPrinterSettingAndPrinterDetails(@Body String jsonData);

    /**
     * Same raw-string style; the path spelling here is the one the server is called with.
     */
    @POST("voonotev1/visitorHistorylist")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getVisitorHistoryList(@Body String jsonData);

    /**
     * The path keeps its own spelling, which differs from the method name.
     */
    @POST("voonotev1/getMonthlyCalenderViewData")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getMonthlyCalendarViewData(@Body String jsonData);

    /**
     * Posts to the same path as uploadVisitorPhoto but adds an nda_settings_data part.
     */
    @POST("voonotev1/uploadVisitorPhoto")
    @Multipart
    Call<ResponseBody> uploadVisitorPhotoWithNda(@Part("form_submit_signin_data") RequestBody formSubmitSignInData,
                                                 @Part("nda_settings_data") RequestBody ndaSettingsData,
                                                 @Part("session_id") RequestBody sessionId,
                                                 @Part("app_version_code") RequestBody appVersionCode,
                                                 @Part("socket_version") RequestBody socketVersion,
                                                 @Part("device_os") RequestBody deviceOs,
                                                 @Part("device_type") RequestBody deviceType,
                                                 @Part("os_version") RequestBody osVersion,
                                                 @Part("device_model") RequestBody deviceModel,
                                                 @Part MultipartBody.Part photo);

    /**
     * Same path as uploadVisitorPhotoWithNda, minus the nda_settings_data part.
     */
    @POST("voonotev1/uploadVisitorPhoto")
    @Multipart
    Call<ResponseBody> uploadVisitorPhoto(@Part("form_submit_signin_data") RequestBody formSubmitSignInData,
                                          @Part("session_id") RequestBody sessionId,
                                          @Part("app_version_code") RequestBody appVersionCode,
                                          @Part("socket_version") RequestBody socketVersion,
                                          @Part("device_os") RequestBody deviceOs,
                                          @Part("device_type") RequestBody deviceType,
                                          @Part("os_version") RequestBody osVersion,
                                          @Part("device_model") RequestBody deviceModel,
                                          @Part MultipartBody.Part photo);

    /**
     * Same path as addFormSubmitSigninData, but sends one raw String instead of separate form
     * fields.
     */
    @POST("voonotev1/addFormSubmitSigninData")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> addFormSubmitSigninJson(@Body String formSubmitSignInData);

    /**
     * The whole organization code string forms the body.
     */
    @POST("voonotev1/forgotPassword")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> forgotPassword(@Body String organizationCode);

    @POST("voonotev1/removeProfilePhoto")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> removeProfilePhoto(@Body String jsonData);

    /**
     * Raw-string post; the caller builds the visitor data.
     */
    @POST("voonotev1/visitorNotify")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> notifyVisitor(@Body String visitorData);

    @POST("voonotev1/visitorFilter")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> visitorFilter(@Body String visitorFilter);

    /**
     * Raw-string post under the shared prefix.
     */
    @POST("voonotev1/updateDeviceToken")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> updateDeviceToken(@Body String hostData);

    @POST("voonotev1/getvisitorSignInList")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getVisitorSignInList(@Body String visitorFilter);

    /**
     * Raw-string post; the body carries the sign-out data as given.
     */
    @POST("voonotev1/signOut")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> signOut(@Body String signOutData);

    /**
     * Raw-string post under the shared prefix.
     */
    @POST("voonotev1/hostLogout")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> hostLogout(@Body String logoutData);

    /**
     * Raw-string post under the shared prefix.
     */
    @POST("voonotev1/signOutHost")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> signOutHost(@Body String signOutHostData);

    /**
     * From here on, paths have no shared prefix and resolve directly under the base address.
     */
    @POST("updatePrivateNotes")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> updatePrivateNotes(@Body String privateNotesData);

    /**
     * Posts to forgotPassword directly under the base.
     */
    @POST("forgotPassword")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> get(@Body String organizationCode);

    /**
     * Posts to the unprefixed removeProfilePhoto path.
     */
    @POST("removeProfilePhoto")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> deleteProfilePhoto(@Body String jsonData);

    /**
     * Posts to the unprefixed hostLogout path.
     */
    @POST("hostLogout")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> updateProfile(@Body String logoutData);

    /**
     * Same parts as updateProfilePhoto, sent to the unprefixed path.
     */
    @POST("updateProfilePhoto")
    @Multipart
    Call<ResponseBody> uploadProfileImage(@Part("organization_id") RequestBody organizationId,
                                          @Part("organization_master_employee_id") RequestBody organizationMasterEmployeeId,
                                          @Part("location_id") RequestBody locationId,
                                          @Part("location_devices_id") RequestBody locationDevicesId,
                                          @Part("app_version_code") RequestBody appVersionCode,
                                          @Part("socket_version") RequestBody socketVersion,
                                          @Part("device_os") RequestBody deviceOs,
                                          @Part("device_type") RequestBody deviceType,
                                          @Part("os_version") RequestBody osVersion,
                                          @Part("device_model") RequestBody deviceModel,
                                          @Part MultipartBody.Part photo);

    /**
     * Posts to the unprefixed updateUnreadRequestToRead path.
     */
    @POST("updateUnreadRequestToRead")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> request(@Body String jsonData);

    /**
     * Posts to the unprefixed visitorDetails path.
     */
    @POST("visitorDetails")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getVisitorDetail(@Body String jsonData);

    /**
     * Posts to the unprefixed visitorNotify path.
     */
    @POST("visitorNotify")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> notifyFrontDesk(@Body String visitorData);

    @POST("syncBackgroundFormSubmitData")
    @FormUrlEncoded
    Call<ResponseBody> syncForms(@FieldMap Map<String, String> formSubmitSignInData);

    @POST("getvisitorSignInList")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getVisitorList(@Body String visitorFilter);

    /**
     * Same path, header and body as getVisitorList.
     */
    @POST("getvisitorSignInList")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> fetchVisitorList(@Body String visitorFilter);

    /**
     * Posts to the unprefixed visitorFilter path.
     */
    @POST("visitorFilter")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getFilteredVisitorList(@Body String visitorFilter);

    /**
     * Same path, header and body as getFilteredVisitorList.
     */
    @POST("visitorFilter")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> fetchFilteredVisitorList(@Body String visitorFilter);

    /**
     * Posts to the unprefixed getMonthlyCalenderViewData path.
     */
    @POST("getMonthlyCalenderViewData")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getVisitorCalendar(@Body String jsonData);

    /**
     * Raw-string post to the unprefixed addFormSubmitSigninData path.
     */
    @POST("addFormSubmitSigninData")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> syncForm(@Body String formSubmitSignInData);

    /**
     * Posts to the unprefixed signOutHost path.
     */
    @POST("signOutHost")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> updateVisitorStatus(@Body String signOutHostData);

    /**
     * Posts to the unprefixed visitorHistorylist path.
     */
    @POST("visitorHistorylist")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Call<ResponseBody> getVisitorHistory(@Body String jsonData);

    /**
     * Same parts as uploadVisitorPhotoWithNda, sent to the unprefixed uploadVisitorPhoto path.
     */
    @POST("uploadVisitorPhoto")
    @Multipart
    Call<ResponseBody> syncFormWithPhoto(@Part("form_submit_signin_data") RequestBody formSubmitSignInData,
                                         @Part("nda_settings_data") RequestBody ndaSettingsData,
                                         @Part("session_id") RequestBody sessionId,
                                         @Part("app_version_code") RequestBody appVersionCode,
                                         @Part("socket_version") RequestBody socketVersion,
                                         @Part("device_os") RequestBody deviceOs,
                                         @Part("device_type") RequestBody deviceType,
                                         @Part("os_version") RequestBody osVersion,
                                         @Part("device_model") RequestBody deviceModel,
                                         @Part MultipartBody.Part photo);
}
