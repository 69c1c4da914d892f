/*
 * Points the syvivia.server setting at a MockWebServer on a free loopback port and builds
 * ApiHelper2 through AppModule's factories, from the interceptor up to the API service. One
 * sign-in call is then checked for the form body it sends and the result it parses. A STATUS 500
 * body is checked to be flagged as a server error and to reach ApiResponseHandler's server-error
 * callback. The setting is restored after each test, so later tests see its earlier value.
 */
package com.syvivia.data.remote;

import android.app.Application;

import com.syvivia.data.model.others.SignInResult;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.di.module.ApiHelperFactory;
import com.syvivia.di.module.ApiServiceFactory;
import com.syvivia.di.module.AppModule;
import com.syvivia.di.module.GsonFactory;
import com.syvivia.di.module.InterceptorFactory;
import com.syvivia.di.module.OkHttpClientFactory;
import com.syvivia.di.module.RetrofitFactory;

import network.ApiResponseHandler;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetAddress;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The API layer as AppModule's factories join it, against a server on 127.0.0.1 that the setting
 * syvivia.server points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiHelper2Test {

    private final MockWebServer server = new MockWebServer();

    private ApiHelper2 apiHelper2;

    private String setting;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // setProperty returns the previous value, which is kept for tearDown. The property is set
        // before the factory chain is built, so the chain uses the mock's URL.
        setting = System.setProperty("syvivia.server", server.url("/").toString());
        AppModule module = new AppModule();
        // Built inside out: interceptor into OkHttpClient, then Gson and the client into Retrofit,
        // then Retrofit into the API service, then the service into ApiHelper2.
        apiHelper2 = ApiHelperFactory.create(module, ApiServiceFactory.create(module, RetrofitFactory.create(module,
                GsonFactory.create(module), OkHttpClientFactory.create(module, InterceptorFactory.create(module))))).get();
    }

    @After
    public void tearDown() throws Exception {
        // A null previous value means the property was unset, so it is cleared; System.setProperty
        // rejects a null value.
        if (setting == null) {
            System.clearProperty("syvivia.server");
        } else {
            System.setProperty("syvivia.server", setting);
        }
        server.shutdown();
    }

    @Test
    public void signInSendsTheFormAndParsesTheResult() throws Exception {
        // STATUS 1, with one employee and an empty form list. The mock serves queued responses in
        // order, one per request.
        server.enqueue(new MockResponse().setBody("{\"STATUS\":1,\"MESSAGE\":\"\",\"RESULT\":{\"employee_detail\":"
                + "{\"first_name\":\"Ann\",\"email\":\"ann@host.example\"},\"all_visitor_multi_form\":[]}}"));

        BaseResponse<SignInResult> response = apiHelper2.signIn(ApiUrls.signInRequest("ann@host.example", "pa ss"))
                .blockingGet();

        // takeRequest returns what the mock received, so the path, the content type and the body
        // the client sent can be checked.
        RecordedRequest request = server.takeRequest();
        assertEquals("/hostLogin", request.getPath());
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));
        String body = request.getBody().readUtf8();
        // The body starts with fields that come before the form's own and ends with the form
        // fields, URL-encoded: the at sign becomes %40 and the space becomes a plus sign.
        assertTrue(body, body.startsWith("app_version_code=20&socket_version=s1&device_os=Android"));
        assertTrue(body, body.endsWith("&email=ann%40host.example&password=pa+ss"));
        // STATUS 1 counts as success.
        assertTrue(response.isSuccess());
        assertEquals("Ann", response.getResult().getEmployeeDetail().getFirstName());
        assertEquals(0, response.getResult().getVisitorFormTypeList().size());
    }

    @Test
    public void status500ReachesTheLogoutPath() throws Exception {
        String ended = "{\"STATUS\":500,\"MESSAGE\":\"Session ended\",\"RESULT\":{}}";
        server.enqueue(new MockResponse().setBody(ended));

        BaseResponse<SignInResult> response = apiHelper2.signIn(ApiUrls.signInRequest("ann@host.example", "x"))
                .blockingGet();

        // STATUS 500 is not a success; it is flagged as a server error.
        assertFalse(response.isSuccess());
        assertTrue(response.isServerError());

        // A one-element array, so the anonymous callback can set a flag that the test reads
        // afterwards.
        boolean[] loggedOut = {false};
        // The same body is wrapped as an HTTP 200 response and passed through ApiResponseHandler;
        // it must reach onServerError rather than onSuccess or onFailure.
        ApiResponseHandler.handleResponse(Response.success(ResponseBody.create(MediaType.parse("application/json"), ended)),
                new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject data, boolean isStatusOk, String requestName) {
                        fail("a session end is no answer");
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        fail(errorMsg);
                    }

                    @Override
                    public void onServerError(JSONObject data) {
                        loggedOut[0] = true;
                    }
                });
        assertTrue(loggedOut[0]);
    }
}
