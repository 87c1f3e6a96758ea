package app.network;

import java.io.Serializable;
import java.util.ArrayList;

public final class FileListResponse implements Serializable {

    @z6.b_2("status")
    public String status;

    /**
     * Read from the "data" key. It stays null until set, because nothing initializes it.
     */
    @z6.b_2("data")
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
