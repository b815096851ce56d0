/*
 * Turns data into fixed 256-byte blocks and packs whole payloads into a `BlockMessage`. Each block
 * carries a length byte and random padding, then goes through twelve cipher rounds and,
 * optionally, a key-derived XOR stream. `encodeMessage` stores the payload's digest and one block
 * for each chunk of up to 255 bytes. `ensureInitialized` must run first, since
 * `buildEncryptedBlock` and `digest` use the `random` and `digest` fields it sets. Access to the
 * shared `MessageDigest` is serialized on `lock`.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

public final class EncryptionHelper {
    public final ConfigProvider events;

    public final Object lock = new Object();

    public boolean initialized = false;

    public SecureRandom random;
    public MessageDigest digest;

    public EncryptionHelper(ConfigProvider events) {
        this.events = events;
    }

    public final void ensureInitialized() {
        synchronized (this) {
            if (initialized) {
                return;
            }
        }
        SecureRandom tmpRandom = new SecureRandom();
        synchronized (this) {
            // Initialization is reported through event session 202, and `end` runs in every case.
            // A `NoSuchAlgorithmException` is recorded and swallowed, leaving `initialized` false
            // so a later call tries again. Any other throwable is recorded and rethrown.
            EventSession s = this.events.startEvent(202);
            try {
                s.begin();
                random = tmpRandom;
                digest = MessageDigest.getInstance("");
                initialized = true;
            } catch (NoSuchAlgorithmException nsae) {
                s.fail(nsae);
            } catch (Throwable t) {
                s.fail(t);
                throw t;
            } finally {
                s.end();
            }
        }
    }

    public final byte[] buildEncryptedBlock(byte[] inputData, String keyForXor, boolean withEmbeddedHash) {
        int length = inputData.length;
        // Without a hash, 1 length byte plus 255 data bytes make 256. With a hash, 1 plus 239 make
        // 240, and the 256-byte buffer then only fits if the digest is exactly 16 bytes.
        int maxDataSize = withEmbeddedHash ? 239 : 255;
        Checks.require(length <= maxDataSize);

        // put the length of data as the first byte
        ByteBuffer b = ByteBuffer.allocate(maxDataSize + 1).put((byte) length);

        // Example: 10 input bytes without a hash become 1 length byte, the 10 bytes, and 245
        // random bytes, 256 in total.
        if (length < maxDataSize) {
            // add random padding
            int paddingSize = maxDataSize - length;
            byte[] padding = new byte[paddingSize];
            random.nextBytes(padding);
            inputData = Arrays.copyOf(inputData, length + paddingSize);
            System.arraycopy(padding, 0, inputData, length, paddingSize);
        }
        byte[] block = b.put(inputData).array();
        if (withEmbeddedHash) {
            // prefix the hash of the above
            block = ByteBuffer.allocate(256).put(digest(block)).put(block).array();
        }

        // Run the block through all cipher rounds
        byte[] res = new byte[256];
        CipherRound[] rounds = (CipherRound[]) new CipherTable((byte) 1).rounds;
        // Only rounds 0 through 11 are used, so the table must hold at least twelve. Each round
        // reads `block` and writes `res`.
        for (int i = 0; i < 12; i++) {
            rounds[i].apply(block, res);
        }

        // Xor with a keystream derived from the provided key
        if (!TextUtil.isEmpty(keyForXor)) {
            byte[] keyBytes;
            // Truncation counts characters, not bytes, so non-ASCII keys can encode to more than
            // 32 bytes.
            if (keyForXor.length() > 32) {
                keyBytes = keyForXor.substring(0, 32).getBytes(StandardCharsets.UTF_8);
            } else {
                keyBytes = keyForXor.getBytes(StandardCharsets.UTF_8);
            }
            SessionGate e = new SessionGate(keyBytes);
            int j = 0;
            int k = 0;
            // Each step advances `j`, adds the state byte at `j` to `k`, swaps the two entries,
            // and XORs one output byte with the state byte they index. The `& 0xff` masks keep the
            // signed-byte sums within 0 to 255.
            for (int i = 0; i < 256; i++) {
                byte[] in = (byte[]) e.state;
                j = (j + 1) & 0xff;
                byte t = in[j];
                k = (k + t) & 0xff;
                in[j] = in[k];
                in[k] = t;
                res[i] = (byte) (res[i] ^ in[(in[j] + t) & 0xff]);
            }
        }

        return res;
    }

    public final byte[] digest(byte[] in) {
        byte[] data;
        // `MessageDigest` keeps internal state, so reset, update and digest must run together
        // under the lock. The reset drops any leftover input.
        synchronized (lock) {
            digest.reset();
            digest.update(in);
            data = digest.digest();
        }
        return data;
    }

    public final BlockMessageBuilder encodeMessage(String keyForXor, byte[] inputData) {
        BlockMessageBuilder b = BlockMessage.newBuilder();

        // The hash covers the whole unsplit input, not the individual chunks.
        byte[] digest = digest(inputData);
        ArrayBytes hash = Bytes.copyOf(digest, 0, digest.length);
        b.prepareWrite();
        ((BlockMessage) b.instance).setHash(hash);

        // Split the input into chunks of at most 255 bytes; empty input still yields one chunk.
        ArrayList<byte[]> subdata = new ArrayList<>();
        // Example: 600 bytes gives (599 / 255) + 1 = 3 chunks of 255, 255 and 90 bytes.
        for (int i = 0; i < (inputData.length - 1) / 255 + 1; i++) {
            int start = i * 255;
            int end = start + 255;
            if (inputData.length < end) end = inputData.length;
            subdata.add(Arrays.copyOfRange(inputData, start, end));
        }
        for (byte[] data : subdata) {
            // The chunk size matches the 255-byte limit that `buildEncryptedBlock` allows without
            // an embedded hash.
            byte[] encryptedBlock = buildEncryptedBlock(data, keyForXor, false);
            b.prepareWrite();
            ((BlockMessage) b.instance).addBlock(Bytes.copyOf(encryptedBlock, 0, 256));
        }
        return b;
    }
}
