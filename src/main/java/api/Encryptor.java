/*
 * Turns text into a string that another party holding the same key text can decrypt. The
 * constructor derives one AES key, and each encrypt call draws its own IV from the shared
 * SecureRandom and puts it in front of the ciphertext. Apart from the key and the random source,
 * an instance holds no state, so calls can come in any order.
 */
package api;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 in CBC mode with PKCS#5 padding. The 32-byte key is the SHA-256 digest of the UTF-8 key
 * text. encrypt returns Base64 (no line breaks) of a fresh random 16-byte IV followed by the
 * ciphertext, so a reader holding the same key text takes the first 16 decoded bytes as the IV
 * and decrypts the rest. The same plaintext encrypts differently on each call.
 */
public class Encryptor {
    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    /**
     * The context is not needed by the cipher; the key text alone sets the key.
     */
    public Encryptor(Context context, String key) {
        try {
            // Hashing the key text always yields exactly 32 bytes, whatever its length, so any key
            // text gives a valid AES-256 key.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            // SHA-256 is a required algorithm on the Java platform, so this only wraps the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String plain) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            // A new Cipher is taken on each call because a Cipher keeps state between init and
            // doFinal.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            // PKCS#5 pads up to the next multiple of 16 bytes: 5 plaintext bytes seal to 16, and
            // 16 bytes seal to 32. The output is therefore 16 IV bytes plus that length.
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
