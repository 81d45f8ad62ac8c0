package unnamed;

import android.os.Parcel;

/** A message's delivery state: sending: waiting on the Noise handshake. */
public final class RankOneStatus extends MessageStatus {
    public static final RankOneStatus INSTANCE = new RankOneStatus();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
