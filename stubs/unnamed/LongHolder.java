// Stands in for a Compose default holding one packed colour (SharedConstants.defaultSpec's value).
package unnamed;

public final class LongHolder {
    public long value;
}
