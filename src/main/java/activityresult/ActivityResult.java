/*
 * Holds an activity's result code and optional Intent, and carries them through a Parcel.
 * writeToParcel and the Parcel constructor share one layout: the code, a 0 or 1 flag for whether
 * data is present, then the Intent only when the flag is 1. CREATOR rebuilds instances from that
 * layout.
 */
package activityresult;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    
    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        
        @Override public
        ActivityResult createFromParcel(Parcel parcel) {
            return new ActivityResult(parcel);
        }
        
        @Override public
        ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
    
    public final int resultCode;
    
    public final Intent data;
    
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }
    
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(resultCode);
        // The flag lets a null Intent round-trip: the reader sees 0 and skips reading an Intent.
        parcel.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(parcel, flags);
        }
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        
        // RESULT_OK and RESULT_CANCELED print by name. Any other code prints as its number, e.g. 5
        // gives "5".
        builder.append(
            (resultCode != Activity.RESULT_OK)
            
            ? (resultCode != Activity.RESULT_CANCELED) ? String.valueOf(resultCode) : "RESULT_CANCELED"
            : "RESULT_OK"
        );
        
        builder.append(", data=");
        builder.append(data);
        builder.append('}');
        return builder.toString();
    }
    
    public ActivityResult(Parcel parcel) {
        // Reads fields in the exact order writeToParcel wrote them, so any change to one side must
        // be mirrored here.
        resultCode = parcel.readInt();
        data = parcel.readInt() == 0 ?
            null :
            Intent.CREATOR.createFromParcel(parcel);
    }
}
