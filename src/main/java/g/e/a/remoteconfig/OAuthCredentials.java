/*
 * Bundles the four OAuth 1.0 strings that RemoteConfigRequest passes to its request signer, with
 * value equality over all four.
 */
package g.e.a.remoteconfig;

import androidx.annotation.NonNull;

public final class OAuthCredentials {

    public String consumerKey;
    public String consumerSecret;
    public String token;
    public String tokenSecret;

    public OAuthCredentials(@NonNull String consumerKey,
                            @NonNull String consumerSecret,
                            @NonNull String token,
                            @NonNull String tokenSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    /**
     * Compares consumer key, consumer secret, token and token secret in that order, and skips the
     * remaining comparisons after the first mismatch. A null field on this object throws
     * NullPointerException instead of returning false, while a null field only on the other object
     * compares unequal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals = true;
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof OAuthCredentials)) {
            return false;
        }

        OAuthCredentials credentials = (OAuthCredentials) obj;
        if (equals) {
            String key = this.consumerKey;
            String key2 = credentials.consumerKey;

            if (!key.equals(key2)) {
                equals = false;
            }

            if (equals) {
                String secret = this.consumerSecret, secret2 = credentials.consumerSecret;
                if (!secret.equals(secret2)) {
                    equals = false;
                }

                if (equals) {
                    String token = this.token, token2 = credentials.token;
                    if (!token.equals(token2)) {
                        equals = false;
                    }

                    if (equals) {
                        String secret3 = this.tokenSecret, tokenSecret3 = credentials.tokenSecret;
                        if (!secret3.equals(tokenSecret3)) {
                            equals = false;
                        }
                    }
                }
            }
        }
        return equals;
    }

    /**
     * Expands to i*29791 + j*961 + k*31 + the tokenSecret hash, with int overflow wrapping.
     * Because equals uses the same four fields, equal credentials always produce equal hashes.
     */
    @Override
    public int hashCode() {
        int i = this.consumerKey.hashCode();
        int j = this.consumerSecret.hashCode();
        int k = this.token.hashCode();
        return (((i * 31 + j) * 31 + k) * 31 + this.tokenSecret.hashCode());
    }
}
