/*
 * Forwards each delivered byte array to the target service's message queue, addressed to the
 * recipient string.
 */
package unnamed;

public final class ByteDeliverer implements ByteSink {
    public Object target;
    public Object recipient;

    @Override
    public void deliver(byte[] bArr) {
        ((EncryptionService) this.target).enqueueMessage(bArr, (String) this.recipient);
    }
}
