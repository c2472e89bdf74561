package app.content3;

import app.content2.AdsCodesResponse;

import httpapi.GetRequest;
import httpapi.RequestUrl;
import network.ApiCall;

public interface ApiService {
    /**
     * Fetches the ads codes response from a full URL given on each call.
     */
    @GetRequest
    ApiCall<AdsCodesResponse> fetchData(@RequestUrl String url);
}
