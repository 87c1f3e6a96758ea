/*
 * Receives a wallpaper file list from the server and shows it. On success the screen's own list is
 * emptied, refilled with the response's entries and handed to a new WallpaperAdapter on the
 * screen's recycler. Screens pass their list and recycler in, so the callback writes into state
 * the screen shares.
 */
package callbacks;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovik.hdwallpapers.CategoryWallpaperActivity;
import com.cynovik.hdwallpapers.WallpaperAdapter;

import app.network.FileListResponse;
import app.network.WallpaperFile;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replaces a screen's wallpaper list with the server's answer and shows it in the screen's grid.
 * A failed or empty answer leaves the list as it was.
 */
public class WallpaperFilesCallback implements Callback<FileListResponse> {

    public final Activity activity;
    public final ArrayList<WallpaperFile> wallpapers;
    public final RecyclerView recycler;

    /**
     * Shortcut for CategoryWallpaperActivity, whose list and grid are its public fields.
     */
    public WallpaperFilesCallback(CategoryWallpaperActivity activity) {
        this(activity, activity.wallpapers, activity.wallpaperRecycler);
    }

    public WallpaperFilesCallback(Activity activity, ArrayList<WallpaperFile> wallpapers, RecyclerView recycler) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.recycler = recycler;
    }

    @Override
    public void onResponse(Call<FileListResponse> call, Response<FileListResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getFileDetails() != null) {
            // The list is cleared before adding, so a new answer replaces the grid's content
            // rather than being appended to it.
            wallpapers.clear();
            wallpapers.addAll(response.body().getFileDetails());
            recycler.setAdapter(new WallpaperAdapter(activity, wallpapers));
        }
    }

    @Override
    public void onFailure(Call<FileListResponse> call, Throwable throwable) {
    }
}
