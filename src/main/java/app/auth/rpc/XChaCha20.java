/*
 * Builds the XChaCha20 state for a 192-bit nonce. An HChaCha20 step runs over the key and the
 * first 128 bits of the nonce to derive a subkey. An ordinary ChaCha20 state is then built from
 * that subkey, the block counter, a zero word and the last 64 bits of the nonce.
 */
package app.auth.rpc;

import java.security.InvalidKeyException;
import java.util.Arrays;

public final class XChaCha20 extends ChaCha20Base {
    @Override
    public final int getNonceSize() {
        return 24;
    }

    public XChaCha20(byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    @Override
    public final int[] createState(int[] nonce, int counter) {
        if (nonce.length != 6) {
            // The nonce is counted in 32-bit words, so six are required; a 4-word nonce is
            // reported as a 128-bit nonce.
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", new Object[]{Integer.valueOf(nonce.length * 32)}));
        }

        int[] subKey = new int[16];
        int[] subKeyInput = this.key;
        int[] int16ArrayOutput = new int[16];
        ChaCha20Base.initialize(int16ArrayOutput, subKeyInput);
        int16ArrayOutput[12] = nonce[0];
        int16ArrayOutput[13] = nonce[1];
        int16ArrayOutput[14] = nonce[2];
        int16ArrayOutput[15] = nonce[3];
        ChaCha20Base.permute(int16ArrayOutput);
        // Copying words 12–15 into 4–7 puts words 0–3 and 12–15 of the permuted block into the
        // first eight words. copyOf below takes those eight as the subkey.
        int16ArrayOutput[4] = int16ArrayOutput[12];
        int16ArrayOutput[5] = int16ArrayOutput[13];
        int16ArrayOutput[6] = int16ArrayOutput[14];
        int16ArrayOutput[7] = int16ArrayOutput[15];
        ChaCha20Base.initialize(subKey, Arrays.copyOf(int16ArrayOutput, 8));
        subKey[12] = counter;
        subKey[13] = 0;
        subKey[14] = nonce[4];
        subKey[15] = nonce[5];
        return subKey;
    }
}
