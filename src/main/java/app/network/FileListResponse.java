/*
 * Gson model of a file list reply: a status string and the WallpaperFile list under the JSON key
 * data; it is Serializable along with its element type.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class FileListResponse implements Serializable {

    @SerializedName("status")
    public String status;

    /**
     * Null when the data key is absent; there is no empty default.
     */
    @SerializedName("data")
    public ArrayList<WallpaperFile> fileDetails;

    public ArrayList<WallpaperFile> getFileDetails() {
        return fileDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setFileDetails(ArrayList<WallpaperFile> fileDetails) {
        this.fileDetails = fileDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
