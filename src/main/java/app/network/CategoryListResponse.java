/*
 * Gson model of a category list reply: a status string plus the list under the JSON key data; it
 * is Serializable, as is its WallpaperCategory element type.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class CategoryListResponse implements Serializable {

    @SerializedName("status")
    public
    String status;

    /**
     * Stays null when the reply has no data key, since no default list is set.
     */
    @SerializedName("data")
    public ArrayList<WallpaperCategory> categoryDetails;

    public ArrayList<WallpaperCategory> getCategoryDetails() {
        return categoryDetails;
    }

    public String getStatus() {
        return status;
    }

    public void setCategoryDetails(ArrayList<WallpaperCategory> categoryDetails) {
        this.categoryDetails = categoryDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
