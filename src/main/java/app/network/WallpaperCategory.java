/*
 * Gson model of one category entry with id, name and tag strings under their matching JSON keys;
 * it is Serializable, so a CategoryListResponse holding a list of them can be serialized too.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WallpaperCategory implements Serializable {

    /**
     * Kept as a string exactly as received; no numeric conversion happens here.
     */
    @SerializedName("category_id")
    public String category_id;

    @SerializedName("category_name")
    public String category_name;

    @SerializedName("tag")
    public String tag;

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getTag() {
        return tag;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
