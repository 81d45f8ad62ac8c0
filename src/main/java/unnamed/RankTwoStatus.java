/*
 * The sent delivery state as a singleton Parcelable; it has no fields, so writeToParcel writes
 * nothing.
 */
package unnamed;

import android.os.Parcel;

/** A message's delivery state: sent. */
public final class RankTwoStatus extends MessageStatus {
    public static final RankTwoStatus INSTANCE = new RankTwoStatus();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
