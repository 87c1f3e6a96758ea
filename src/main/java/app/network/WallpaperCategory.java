package app.network;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID. Adding, removing or retyping fields changes
 * the default identity, and older serialized instances then fail to read.
 */
public final class WallpaperCategory implements Serializable {

    /**
     * The id stays a String as received.
     */
    @z6.b_2("category_id")
    public String category_id;

    @z6.b_2("category_name")
    public String category_name;

    @z6.b_2("tag")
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
