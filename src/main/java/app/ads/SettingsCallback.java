/*
 * Handles the Retrofit answer to the config request. A successful, non-empty body is turned back
 * into JSON with Gson, stored, and then applied by AdsActivity.loadSettings.
 */
package app.ads;

import android.content.Context;

import app.network.SplashConfig;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Caches the server's config in the activity's preferences under AdsActivity.prefKey, where
 * AdsActivity.loadSettings reads it, and loads it. A failed request changes nothing.
 */
public final class SettingsCallback implements Callback<SplashConfig> {

    public final AdsActivity activity;

    public SettingsCallback(AdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SplashConfig> call, Response<SplashConfig> response) {
        if (response.isSuccessful() && response.body() != null) {
            // apply() updates the in-memory preferences at once and writes to disk later, so
            // loadSettings, which runs next, already reads the new JSON.
            activity.getPreferences(Context.MODE_PRIVATE).edit()
                    .putString(AdsActivity.prefKey, new Gson().toJson(response.body()))
                    .apply();
            AdsActivity.loadSettings(activity);
        }
    }

    @Override
    public void onFailure(Call<SplashConfig> call, Throwable throwable) {
    }
}
