/*
 * Checks that a delivery receipt survives a Parcel round trip with equal value and equal hash,
 * that equality depends on both the recipient and the time, and that the constructor refuses a
 * null recipient.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import java.util.Date;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeliveryReceiptTest {
    @Test
    public void writtenToAParcelAndReadBack() {
        // Date.toString formats in the default zone, so pinning UTC keeps the expected text stable
        // on any host.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        DeliveryReceipt receipt = new DeliveryReceipt("bob", new Date(0));
        assertEquals("Delivered(to=bob, at=Thu Jan 01 00:00:00 UTC 1970)", receipt.toString());
        Parcel parcel = Parcel.obtain();
        receipt.writeToParcel(parcel, 0);
        // The read must start from the beginning of the written data, so the position is rewound
        // first.
        parcel.setDataPosition(0);
        DeliveryReceipt back = DeliveryReceipt.CREATOR.createFromParcel(parcel);
        assertEquals(receipt, back);
        assertEquals(receipt.hashCode(), back.hashCode());
        assertNotEquals(receipt, new DeliveryReceipt("bob", new Date(1)));
        assertNotEquals(receipt, new DeliveryReceipt("ann", new Date(0)));
        assertEquals(2, DeliveryReceipt.CREATOR.newArray(2).length);
    }

    @Test(expected = NullPointerException.class)
    public void nullRecipientIsRefused() {
        new DeliveryReceipt(null, new Date(0));
    }
}
