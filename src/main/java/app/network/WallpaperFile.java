/*
 * Gson model of one image entry holding an id, an image string, a tag and a thumb string, all
 * under matching JSON keys; it is Serializable, as FileListResponse's list of them requires.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class WallpaperFile implements Serializable {

    @SerializedName("category_image_id")
    public String category_image_id;

    /**
     * Image and thumb are separate strings, and nothing here derives one from the other, so both
     * must come from the reply.
     */
    @SerializedName("image")
    public String image;

    @SerializedName("tag")
    public String tag;

    @SerializedName("thumb")
    public String thumb;

    public String getCategory_image_id() {
        return category_image_id;
    }

    public String getImage() {
        return image;
    }

    public String getTag() {
        return tag;
    }

    public String getThumb() {
        return thumb;
    }

    public void setCategory_image_id(String category_image_id) {
        this.category_image_id = category_image_id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
