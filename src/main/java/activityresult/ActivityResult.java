package activityresult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries a result code and an optional Intent across a Parcel.
 */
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
    
    /**
     * The Intent comes first and the code second, the reverse of the field order.
     */
    public ActivityResult(Intent intent, int i) {
        resultCode = i;
        data = intent;
    }
    
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
    
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(resultCode);
        // A 0/1 flag precedes the Intent so the reader knows whether one follows. The write order
        // must match the Parcel constructor.
        parcel.writeInt(data == null ? 0 : 1);
        Intent intent = data;
        if (intent != null) {
            intent.writeToParcel(parcel, i);
        }
    }
    
    @Override // java.lang.Object
    public String toString() {
        StringBuilder u = new StringBuilder("ActivityResult{resultCode=");
        
        // -1 prints as RESULT_OK and 0 as RESULT_CANCELED. Any other code prints as its number,
        // e.g. 5 gives "5".
        u.append(
            (resultCode != -1)
            
            ? (resultCode != 0) ? String.valueOf(resultCode) : "RESULT_CANCELED"
            : "RESULT_OK"
        );
        
        u.append(", data=");
        u.append(data);
        u.append('}');
        return u.toString();
    }
    
    /**
     * Reads the code, then the flag, then the Intent only if the flag is non-zero, mirroring
     * writeToParcel.
     */
    public ActivityResult(Parcel parcel) {
        resultCode = parcel.readInt();
        data = parcel.readInt() == 0 ?
            null :
            Intent.CREATOR.createFromParcel(parcel);
    }
}
