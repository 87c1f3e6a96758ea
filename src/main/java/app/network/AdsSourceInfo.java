/*
 * Gson model for one ad source entry: a name, an approval value kept as a raw string, and its list
 * of AdsItem entries.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class AdsSourceInfo {

    @SerializedName("ads_source_name")
    private String ads_source_name;

    @SerializedName("is_approve")
    private String is_approve;

    public List<AdsItem> adsdata = new ArrayList<>();

    public String getAds_source_name() {
        return ads_source_name;
    }

    public List<AdsItem> getAdsdata() {
        return adsdata;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public void setAds_source_name(String ads_source_name) {
        this.ads_source_name = ads_source_name;
    }

    public void setAdsdata(List<AdsItem> adsdata) {
        this.adsdata = adsdata;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }
}
