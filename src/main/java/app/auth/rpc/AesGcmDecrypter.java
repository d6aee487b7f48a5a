/*
 * Decrypts AES-GCM messages laid out as a 12-byte IV followed by ciphertext and tag. Each decrypt
 * takes this thread's Cipher from CIPHERS and re-initialises it with this instance's key and the
 * IV taken from the message, so no cipher state carries over between calls.
 */
package app.auth.rpc;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import app.connection.api.CipherThreadLocal;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmDecrypter implements Aead {
    public final SecretKey key;
    /**
     * Shared by every instance, but ThreadLocal.get gives each thread its own Cipher; that is why
     * decrypt must init it before each use.
     */
    public static final ThreadLocal<Cipher> CIPHERS;

    static {
        CIPHERS = (ThreadLocal<Cipher>) (ThreadLocal) new CipherThreadLocal(5);
    }

    public AesGcmDecrypter(byte[] key) throws GeneralSecurityException {
        super();
        KeyValidator.checkLength(key.length);
        this.key = new SecretKeySpec(key, "AES");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        throw null;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        // 28 bytes covers the 12-byte IV plus a 16-byte (128-bit) tag. For example, a 40-byte
        // input gives the IV from bytes 0–11 and hands bytes 12–39 (28 bytes) to doFinal, which
        // yields 12 bytes of plaintext on the GCM path.
        if (ciphertext.length < 28) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        // On Android API level 19 and below (or an unknown level) a plain IV spec is used instead of a GCM spec
        boolean useIvSpec = false;
        if (PlatformUtils.isAndroid()) {
            int sdkInt = -1;
            try {
                sdkInt = Class.forName("android.os.Build$VERSION").getDeclaredField("SDK_INT").getInt(null);
            } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
                // level stays unknown (-1)
            }
            useIvSpec = sdkInt <= 19;
        }
        AlgorithmParameterSpec parameterSpec = useIvSpec ?
                new IvParameterSpec(ciphertext, 0, 12) :
                new GCMParameterSpec(128, ciphertext, 0, 12);
        // Mode 2 is Cipher.DECRYPT_MODE, and the spec reads only the first 12 bytes of the message
        // as the IV.
        AesGcmDecrypter.CIPHERS.get().init(2, this.key, parameterSpec);
        // aad must be non-null, since its length is read here; empty AAD skips updateAAD
        // altogether.
        if (aad.length != 0) {
            AesGcmDecrypter.CIPHERS.get().updateAAD(aad);
        }
        return AesGcmDecrypter.CIPHERS.get().doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
