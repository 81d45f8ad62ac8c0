/*
 * Immutable, parcelable receipt pairing a recipient string with a delivery time; equality, hashing
 * and text form all use both fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class DeliveryReceipt extends MessageStatus {

    public static final Parcelable.Creator<DeliveryReceipt> CREATOR = new ParcelCreator(5);
    public final String recipient;
    public final Date timestamp;

    public DeliveryReceipt(String str, Date date) {
        super();
        // The getClass calls make a null argument fail here with a NullPointerException instead of
        // being stored.
        str.getClass();
        date.getClass();
        this.recipient = str;
        this.timestamp = date;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeliveryReceipt)) {
            return false;
        }
        DeliveryReceipt deliveryReceipt = (DeliveryReceipt) obj;
        return Checks.areEqual(this.recipient, deliveryReceipt.recipient) && Checks.areEqual(this.timestamp, deliveryReceipt.timestamp);
    }

    @Override
    public final int hashCode() {
        // The result is recipient hash times 31 plus timestamp hash, so it matches equals, which
        // compares the same two fields.
        return this.timestamp.hashCode() + (this.recipient.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Delivered(to=" + this.recipient + ", at=" + this.timestamp + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.getClass();
        parcel.writeString(this.recipient);
        // The Date goes into the parcel as a Serializable, not as a primitive millisecond value.
        parcel.writeSerializable(this.timestamp);
    }
}
