/*
 * Gson fills key and value from the JSON fields of the same names, and with no setters an instance
 * is read-only after parsing.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

/**
 * One key/value pair of an adsdata list, such as "Native" with an ad unit id.
 */
public final class AdsItem {

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
