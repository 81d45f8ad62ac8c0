// Stands in for androidx.security's MasterKey and its Builder (AES256_GCM); no AndroidKeyStore here, so a token.
package unnamed;

public final class MasterKey {
    public final String scheme;

    private MasterKey(String scheme) {
        this.scheme = scheme;
    }

    public static final class Builder {
        private String scheme;

        public Builder setKeyScheme() {
            scheme = "AES256_GCM";
            return this;
        }

        public MasterKey build() {
            return new MasterKey(scheme);
        }
    }
}
