/*
 * Builds an Ed25519 signer from a public key and a private key source. create rejects a private
 * key whose bytes are not exactly 32 long, then derives a public key from the private seed and
 * refuses to build if it differs from the supplied one. The constructor itself performs none of
 * these checks.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class Ed25519SignerImpl extends SignerBase {
  public final Ed25519Key publicKey;
  public final ResultSource privateKey;

  public static Ed25519SignerImpl create(Ed25519Key publicKey, ResultSource privateKey)
      throws GeneralSecurityException {
    ResultPayload payload = (ResultPayload) privateKey.payload;
    if (payload.bytes.length != 32) {
      int length = payload.bytes.length;
      // The capacity is 65, the length of the fixed message text, plus the digit count of the
      // length; for example, a 16-byte key gives 67 characters.
      int capacity = String.valueOf(length).length() + 65;
      String message = StringHelper.concat(new StringBuilder(capacity),
          "Ed25519 key must be constructed with key of length 32 bytes, not ", length);
      throw new GeneralSecurityException(message);
    }
    // The seed is expanded and a public key is derived from it, so a public key that does not
    // belong to this private key is logged and rejected.
    byte[] privHash = Ed25519Math.expandSecret(payload.getSeed());
    byte[] derivedPub = Ed25519Math.derivePublicKey(privHash);
    if (!Arrays.equals(publicKey.secret.getBytes(), derivedPub)) {
      Logs.error("Ed25519 keys mismatch");
      throw new GeneralSecurityException("Ed25519 keys mismatch");
    }

    return new Ed25519SignerImpl(publicKey, privateKey);
  }

  public Ed25519SignerImpl(Ed25519Key publicKey, ResultSource privateKey) {
    this.publicKey = publicKey;
    this.privateKey = privateKey;
  }

  @Override
  public final ResultHandle getOutputPrefix() {
    return this.publicKey.outputPrefix;
  }

  @Override
  public final Ed25519PublicKey getPublicKey() {
    return publicKey;
  }
}
