/*
 * Checks that ActivityResult survives a Parcel round trip, both with an Intent and with null data.
 * It also checks that toString spells out the two standard result codes and prints any other code
 * as a number.
 */
package activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

    private static ActivityResult roundTrip(ActivityResult result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // Rewinds the parcel, because reading from the write position would find no data.
        parcel.setDataPosition(0);
        return ActivityResult.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelCarriesTheCodeAndTheIntentWhenThereIsOne() {
        ActivityResult back = roundTrip(new ActivityResult(new Intent("pick").putExtra("id", 7), Activity.RESULT_OK));
        assertEquals(Activity.RESULT_OK, back.resultCode);
        assertEquals("pick", back.data.getAction());
        assertEquals(7, back.data.getIntExtra("id", 0));

        // A null Intent must come back as null, not as an empty Intent.
        back = roundTrip(new ActivityResult(null, 5));
        assertEquals(5, back.resultCode);
        assertNull(back.data);
    }

    @Test
    public void toStringNamesTheTwoKnownCodesAndNumbersTheRest() {
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, while 5 matches neither and is
        // printed as a number.
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=null}", new ActivityResult(null, -1).toString());
        assertEquals("ActivityResult{resultCode=RESULT_CANCELED, data=null}", new ActivityResult(null, 0).toString());
        assertEquals("ActivityResult{resultCode=5, data=null}", new ActivityResult(null, 5).toString());
    }
}
