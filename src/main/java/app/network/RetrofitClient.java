/*
 * Builds and caches one process-wide Retrofit instance that uses Gson for bodies and a default
 * OkHttpClient; every caller shares it through the static field.
 */
package app.network;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {

    public static Retrofit retrofit;

    // The client is built once; the base URL of later calls is ignored.
    public static Retrofit getClient(String baseUrl) {
        if (retrofit == null) {
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            HttpUrl url = HttpUrl.get(baseUrl);
            List<String> pathSegments = url.pathSegments();
            // The last path segment is empty only when the URL ends in a slash: a base path of
            // /api/ gives segments api and an empty string and passes, while /api gives just api
            // and throws. The relative paths in WallpaperApi resolve under the base only in the
            // first case.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            }
            Gson gson = new Gson();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(new OkHttpClient())
                    .build();
        }
        return retrofit;
    }
}
