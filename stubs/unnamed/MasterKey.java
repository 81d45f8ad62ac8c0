// Stands in for androidx.security's MasterKey and its Builder (AES256_GCM); no AndroidKeyStore here, so a token.
package unnamed;

public final class MasterKey {
    public static final class Builder {
        public Builder setKeyScheme() {
            return this;
        }

        public MasterKey build() {
            return new MasterKey();
        }
    }
}
