/*
 * Encrypts and decrypts text with AES in two formats, each a matching encrypt and decrypt pair
 * that must not be mixed. keyBytes16 gives the 16-byte key and IV for the CBC pair, and keySha256
 * gives the 32-byte key for the GCM pair. The methods share no state and pass every failure up as
 * an exception.
 */
package bralenor.homein.Util.Helper;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short texts (phone numbers, QR pass data) with a key string given by the
 * caller. Results are Base64 text.
 *
 * encrypt/decrypt (QR pass): AES/CBC/PKCS5Padding. The key is the first 16 bytes of the UTF-8 key
 * string (zero-padded when shorter) and the same 16 bytes are the IV, so equal input gives equal
 * output. Base64 without line breaks.
 *
 * encrypt_v2/decrypt_v2 (login, API 26+): AES/GCM/NoPadding with a 128-bit tag. The key is the
 * SHA-256 of the UTF-8 key string (AES-256), a random 12-byte IV is put in front of the cipher
 * text, and the whole is encoded with java.util.Base64 (standard alphabet, padded).
 */
public class CryptoHelper {
    private static final int AES_128_KEY_SIZE = 16;
    private static final int GCM_IV_SIZE = 12;
    private static final int GCM_TAG_BITS = 128;

    /**
     * A 3-byte key becomes 3 bytes plus 13 zeros. A key longer than 16 bytes is cut to its first
     * 16, so keys that differ only after byte 16 act the same.
     */
    private static byte[] keyBytes16(String key) {
        return Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), AES_128_KEY_SIZE);
    }

    private static SecretKeySpec keySha256(String key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // The 32-byte digest gives an AES-256 key whatever the length of the key string.
        return new SecretKeySpec(digest.digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }

    public static String encrypt(String plainText, String key) throws Exception {
        byte[] keyBytes = keyBytes16(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        // PKCS5 padding rounds up to 16-byte blocks. For example, 5 bytes of text become 16 bytes,
        // which is 24 Base64 characters.
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String encText, String key) throws Exception {
        byte[] keyBytes = keyBytes16(key);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        // A wrong key or damaged text usually throws on bad padding here rather than returning
        // garbage.
        byte[] decrypted = cipher.doFinal(Base64.decode(encText, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    public static String encrypt_v2(String plainText, String key) throws Exception {
        byte[] iv = new byte[GCM_IV_SIZE];
        // A new random IV on every call makes equal inputs encrypt to different outputs.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keySha256(key), new GCMParameterSpec(GCM_TAG_BITS, iv));
        byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        // IV(12) + 암호문 + 태그(16)
        byte[] out = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
        // For example, 5 bytes of text give 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
        return java.util.Base64.getEncoder().encodeToString(out);
    }

    public static String decrypt_v2(String encText, String key) throws Exception {
        byte[] in = java.util.Base64.getDecoder().decode(encText);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes of the decoded input are read as the IV.
        cipher.init(Cipher.DECRYPT_MODE, keySha256(key), new GCMParameterSpec(GCM_TAG_BITS, in, 0, GCM_IV_SIZE));
        // The rest, cipher text plus tag, is checked and decrypted, and a wrong key or altered
        // input throws instead of returning text.
        byte[] decrypted = cipher.doFinal(in, GCM_IV_SIZE, in.length - GCM_IV_SIZE);
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
