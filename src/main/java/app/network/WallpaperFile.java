package app.network;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing fields breaks reading instances serialized earlier.
 */
public final class WallpaperFile implements Serializable {

    @z6.b_2("category_image_id")
    public String category_image_id;

    @z6.b_2("image")
    public String image;

    /**
     * Uses the same "tag" key as WallpaperCategory.
     */
    @z6.b_2("tag")
    public String tag;

    @z6.b_2("thumb")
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
