/*
 * Retrofit POST endpoints, relative to the client's base URL, that ApiHelper2 forwards to. Each
 * sends an already form-encoded String as the raw body and sets the form-urlencoded content type
 * by hand, because @Body is used rather than @Field. Building and encoding the body is therefore
 * ApiUrls' work, not Retrofit's. Every call returns a Single that emits one parsed BaseResponse
 * envelope or an error.
 */
package app.network;

import com.syvivia.data.model.others.KeySearchResult;
import com.syvivia.data.model.others.LinkDeviceDetail;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.others.SearchVisitorDetailsResult;
import com.syvivia.data.model.others.SignInResult;
import com.syvivia.data.model.others.VisitorDetailResult2;
import com.syvivia.data.model.response.BaseResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The Retrofit endpoints that answer with a BaseResponse envelope. Each body is the form text an
 * ApiUrls builder makes.
 */
public interface ApiHelper {
    /**
     * Gives the same VisitorDetailResult2 payload as fetchVisitorDetailsByCode, so both replies
     * can share result handling.
     */
    @POST("visitorRegistration")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<VisitorDetailResult2>> fetchVisitorDetails(@Body String registrationData);

    /**
     * ApiHelper2.linkDevice forwards here.
     */
    @POST("linkDevice")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<LinkDeviceResult>> fetchLinkDevice(@Body String linkDeviceData);

    /**
     * ApiHelper2.searchKey forwards here.
     */
    @POST("fieldSettingKeySearch")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<KeySearchResult>> fetchKeySearchResults(@Body String keySearchData);

    @POST("visitorDetailsByQrCode")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<VisitorDetailResult2>> fetchVisitorDetailsByCode(@Body String qrCodeData);

    /**
     * Both ApiHelper2.getLinkDeviceDetail and ApiHelper2.getHostProfile send their bodies to this
     * endpoint.
     */
    @POST("getLinkDeviceDetail")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<LinkDeviceResult>> fetchLinkDeviceStatus(@Body String deviceData);

    /**
     * Unlike the linkDevice endpoints, this reply is parsed as LinkDeviceDetail.
     */
    @POST("linkDeviceDetail")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<LinkDeviceDetail>> fetchLinkDeviceDetail(@Body String deviceData);

    /**
     * ApiHelper2.signIn forwards here.
     */
    @POST("hostLogin")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<SignInResult>> fetchSignInResult(@Body String signInData);

    /**
     * ApiHelper2.request forwards here. The reply gives the visitor's name, mobile number and
     * e-mail.
     */
    @POST("searchVisitor")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Single<BaseResponse<SearchVisitorDetailsResult>> fetchSearchVisitorDetails(@Body String searchData);
}
