/*
 * Retrofit GET to a caller-supplied full URL, deserialized into an AdsCodesResponse.
 */
package app.content3;

import app.content2.AdsCodesResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;
import retrofit2.Call;

public interface ApiService {
    @GET
    Call<AdsCodesResponse> fetchData(@Url String url);
}
