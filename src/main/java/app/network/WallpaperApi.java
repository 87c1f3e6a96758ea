/*
 * Retrofit declarations for four calls: two form-encoded POSTs that send a secretkey field, the
 * second also sending a request field, and two GETs that put appId into the path.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface WallpaperApi {

    @FormUrlEncoded
    @POST("app/wallpapercategory")
    Call<CategoryListResponse> getWallpaperCategoryData(@Field("secretkey") String secretKey);

    @FormUrlEncoded
    @POST("app/wallpapercategoryimage")
    Call<FileListResponse> getWallpaperFileData(@Field("secretkey") String secretKey, @Field("request") String request);

    /**
     * Retrofit URL-encodes the appId value into its path segment.
     */
    @GET("service/app_link/moreccan_splash/{appId}")
    Call<SplashConfig> getResponseMoreccan(@Path("appId") String appId);

    @GET("service/app_link/moreccan_int/{appId}")
    Call<SplashConfig> getResponseMoreccanint(@Path("appId") String appId);

}
