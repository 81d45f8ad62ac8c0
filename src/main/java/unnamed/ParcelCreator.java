/*
 * Rebuilds a DeliveryReceipt from a parcel and makes typed arrays of receipts for the Parcelable
 * machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

/** Reads the app's parcelables back; kind picks which one (5: DeliveryReceipt). */
public final class ParcelCreator implements Parcelable.Creator {
    public ParcelCreator(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the string first, then the Date, mirroring the order the receipt was written;
        // reading them in another order misreads the parcel.
        return new DeliveryReceipt(parcel.readString(), (Date) parcel.readSerializable());
    }

    @Override
    public Object[] newArray(int size) {
        return new DeliveryReceipt[size];
    }
}
