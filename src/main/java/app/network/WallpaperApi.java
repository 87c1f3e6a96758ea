package app.network;

import v8.o_2;
import v8.s_2;

/**
 * Paths are relative, so they resolve under the base URL's path.
 */
public interface WallpaperApi {

    @v8.e_2
    @o_2("app/wallpapercategory")
    t8.b_2<CategoryListResponse> getWallpaperCategoryData(@v8.c_2("secretkey") String secretKey);

    @v8.e_2
    @o_2("app/wallpapercategoryimage")
    t8.b_2<FileListResponse> getWallpaperFileData(@v8.c_2("secretkey") String secretKey, @v8.c_2("request") String request);

    /**
     * The {appId} segment is filled from the appId parameter.
     */
    @v8.f_2("service/app_link/moreccan_splash/{appId}")
    t8.b_2<SplashConfig> getResponseMoreccan(@s_2("appId") String appId);

    @v8.f_2("service/app_link/moreccan_int/{appId}")
    t8.b_2<SplashConfig> getResponseMoreccanint(@s_2("appId") String appId);

}
