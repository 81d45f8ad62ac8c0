// Stands in for Compose UI's EncodeHelper: writes span style values into a Parcel.
package unnamed;

public final class ParcelWriter {
    public android.os.Parcel parcel;

    public void writeByte(byte value) {
        parcel.writeByte(value);
    }

    public void writeFloat(float value) {
        parcel.writeFloat(value);
    }

    /** The unit type byte (0 unspecified, 1 sp, 2 em), then the value unless unspecified. */
    public void writeTextUnit(long unit) {
        long type = unit & 0xFF00000000L;
        byte b = type == 0x100000000L ? (byte) 1 : type == 0x200000000L ? (byte) 2 : (byte) 0;
        writeByte(b);
        if (b != 0) {
            writeFloat(Float.intBitsToFloat((int) unit));
        }
    }
}
