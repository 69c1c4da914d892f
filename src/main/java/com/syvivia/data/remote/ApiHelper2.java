/*
 * ApiHelper2 wraps the Retrofit ApiHelper for presenters. Each method forwards its pre-built form
 * body unchanged to one endpoint and returns the Single as it is. Subscription, threading and
 * error handling therefore stay with the caller, and no request is sent until that Single is
 * subscribed.
 */
package com.syvivia.data.remote;

import app.network.ApiHelper;

import com.syvivia.data.model.others.KeySearchResult;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.others.SearchVisitorDetailsResult;
import com.syvivia.data.model.others.SignInResult;
import com.syvivia.data.model.response.BaseResponse;

import io.reactivex.Single;

/**
 * The presenters' network helper: each call takes a body from ApiUrls and goes to its ApiHelper
 * endpoint.
 */
public class ApiHelper2 {

    private final ApiHelper apiHelper;

    public ApiHelper2(ApiHelper apiHelper) {
        this.apiHelper = apiHelper;
    }

    public Single<BaseResponse<LinkDeviceResult>> linkDevice(String linkDeviceData) {
        return apiHelper.fetchLinkDevice(linkDeviceData);
    }

    public Single<BaseResponse<SignInResult>> signIn(String signInData) {
        return apiHelper.fetchSignInResult(signInData);
    }

    /**
     * Sends the body to the getLinkDeviceDetail endpoint through fetchLinkDeviceStatus.
     */
    public Single<BaseResponse<LinkDeviceResult>> getLinkDeviceDetail(String deviceData) {
        return apiHelper.fetchLinkDeviceStatus(deviceData);
    }

    public Single<BaseResponse<LinkDeviceResult>> getHostProfile(String hostData) {
        return apiHelper.fetchLinkDeviceStatus(hostData);
    }

    public Single<BaseResponse<KeySearchResult>> searchKey(String keySearchData) {
        return apiHelper.fetchKeySearchResults(keySearchData);
    }

    /**
     * Sends the body to the searchVisitor endpoint.
     */
    public Single<BaseResponse<SearchVisitorDetailsResult>> request(String searchData) {
        return apiHelper.fetchSearchVisitorDetails(searchData);
    }
}
