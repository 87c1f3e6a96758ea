/*
 * Gson model of a configuration reply holding a set of string fields, two Boolean fields and two
 * nested lists, one of AppPromo entries and one of AdsSourceInfo entries. Every value is stored as
 * received with no parsing, and callers read it through the getter and setter pairs. Both GET
 * calls in WallpaperApi return this same type.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class SplashConfig {

    @SerializedName("ac_link")
    private String ac_link;

    @SerializedName("actiontext")
    private String actiontext;

    /**
     * Kept as the raw JSON string; nothing here converts it to a number or a list.
     */
    @SerializedName("ads_priority")
    private String ads_priority;

    @SerializedName("ads_priority_text")
    private String ads_priority_text;

    @SerializedName("adsrates")
    private String adsrates;

    @SerializedName("app_version")
    private String app_version;

    @SerializedName("banner")
    private String banner;

    @SerializedName("banner_link")
    private String banner_link;

    /**
     * This field and showdialog are strings, not booleans, so callers compare their text.
     */
    @SerializedName("is_applink")
    private String is_applink;

    @SerializedName("privacy_link")
    private String privacy_link;

    @SerializedName("redirect_app_link")
    private String redirect_app_link;

    @SerializedName("shortdescription")
    private String shortdescription;

    @SerializedName("showdialog")
    private String showdialog;

    /**
     * A boxed Boolean is null when the key is absent, and unboxing it then throws
     * NullPointerException, so compare against Boolean.TRUE.
     */
    @SerializedName("status")
    private Boolean status;

    /**
     * Public as well as reachable through its getter; the same null rule as status applies.
     */
    @SerializedName("adsstatus")
    public Boolean adsstatus;

    public List<AppPromo> data = new ArrayList<>();

    public List<AdsSourceInfo> adsdetails = new ArrayList<>();

    public String getAc_link() {
        return ac_link;
    }

    public String getActiontext() {
        return actiontext;
    }

    public String getAds_priority() {
        return ads_priority;
    }

    public String getAds_priority_text() {
        return ads_priority_text;
    }

    public List<AdsSourceInfo> getAdsdetails() {
        return adsdetails;
    }

    public String getAdsrates() {
        return adsrates;
    }

    /**
     * Returns the same field that is also public, so both paths see one value.
     */
    public Boolean getAdsstatus() {
        return adsstatus;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getBanner() {
        return banner;
    }

    public String getBanner_link() {
        return banner_link;
    }

    public List<AppPromo> getData() {
        return data;
    }

    public String getIs_applink() {
        return is_applink;
    }

    public String getPrivacy_link() {
        return privacy_link;
    }

    public String getRedirect_app_link() {
        return redirect_app_link;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public String getShowdialog() {
        return showdialog;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setAc_link(String ac_link) {
        this.ac_link = ac_link;
    }

    public void setActiontext(String actiontext) {
        this.actiontext = actiontext;
    }

    public void setAds_priority(String ads_priority) {
        this.ads_priority = ads_priority;
    }

    public void setAds_priority_text(String ads_priority_text) {
        this.ads_priority_text = ads_priority_text;
    }

    /**
     * Replaces the whole list reference, so passing null drops the empty default.
     */
    public void setAdsdetails(List<AdsSourceInfo> adsdetails) {
        this.adsdetails = adsdetails;
    }

    public void setAdsrates(String adsrates) {
        this.adsrates = adsrates;
    }

    public void setAdsstatus(Boolean adsstatus) {
        this.adsstatus = adsstatus;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBanner_link(String banner_link) {
        this.banner_link = banner_link;
    }

    public void setData(List<AppPromo> data) {
        this.data = data;
    }

    public void setIs_applink(String is_applink) {
        this.is_applink = is_applink;
    }

    public void setPrivacy_link(String privacy_link) {
        this.privacy_link = privacy_link;
    }

    public void setRedirect_app_link(String redirect_app_link) {
        this.redirect_app_link = redirect_app_link;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public void setShowdialog(String showdialog) {
        this.showdialog = showdialog;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
