/*
 * Gson model holding seven string fields, each read from the JSON key named in its annotation and
 * reached through a getter and setter pair. Nothing here checks or parses a value, so any field is
 * null when its key is missing and links are kept as the raw strings received.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

public final class AppPromo {

    /**
     * Each field name matches its JSON key exactly, so a field can be renamed only while its
     * annotation keeps the old key.
     */
    @SerializedName("actiontext")
    private String actiontext;

    @SerializedName("application_link")
    private String application_link;

    @SerializedName("application_name")
    private String application_name;

    @SerializedName("banner")
    private String banner;

    @SerializedName("banner_link")
    private String banner_link;

    @SerializedName("icon_link")
    private String icon_link;

    @SerializedName("shortdescription")
    private String shortdescription;

    /**
     * Getters return the stored reference as is, with no defaulting of null.
     */
    public String getActiontext() {
        return actiontext;
    }

    public String getApplication_link() {
        return application_link;
    }

    public String getApplication_name() {
        return application_name;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public String getIcon_link() {
        return icon_link;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setActiontext(String actiontext) {
        this.actiontext = actiontext;
    }

    public void setApplication_link(String application_link) {
        this.application_link = application_link;
    }

    public void setApplication_name(String application_name) {
        this.application_name = application_name;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public void setIcon_link(String icon_link) {
        this.icon_link = icon_link;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }
}
