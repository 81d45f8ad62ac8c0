/*
 * Supplies one float value and reports the shared FLOAT_VALUE_SOURCE default key.
 */
package unnamed;

public interface FloatValueSource extends Keyed {
    @Override
    default Key getKey() {
        return DefaultKey.FLOAT_VALUE_SOURCE;
    }

    float getFloatValue();
}
