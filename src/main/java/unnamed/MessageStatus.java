package unnamed;

import android.os.Parcelable;

/** The delivery state of a sent message. */
public abstract class MessageStatus implements Parcelable {
}
