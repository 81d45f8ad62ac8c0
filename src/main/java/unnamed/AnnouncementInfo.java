package unnamed;

import java.util.List;

/** What a peer announces: nickname, Noise static key, Ed25519 signing key and optional extras. */
public final class AnnouncementInfo {
    public final String nickname;
    public final byte[] publicKey;
    public final byte[] signingKey;
    public final AnnouncementExtra extra;
    public final List<TlvField> extraFields;

    public AnnouncementInfo(String nickname, byte[] publicKey, byte[] signingKey, AnnouncementExtra extra,
            List<TlvField> extraFields) {
        this.nickname = nickname;
        this.publicKey = publicKey;
        this.signingKey = signingKey;
        this.extra = extra;
        this.extraFields = extraFields;
    }
}
