/*
 * Turns strings into Base64 AES ciphertext and back, using key text looked up by enum alias in two
 * static maps. EncryptString reads the Outgoing map, while EncryptStringReferral and DecryptString
 * both read the Incoming map, so output of EncryptStringReferral can be decrypted with the same
 * alias. The three cipher methods turn key text into a 32-byte AES key through getKey and use CBC
 * with PKCS7 padding and a fixed 16-byte IV of zeros, which both directions must share. Null or
 * empty key or input throws NullPointerException; caught checked crypto failures are printed and
 * yield an empty string.
 */
package aaron.android.footprinting.encryption;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

    /**
     * The name() strings of these aliases are the keys of OutgoingKeys.
     */
    public enum Outgoing {
        Userguid, Password
    }
    /**
     * Public and mutable, built by double-brace initialization as an anonymous HashMap subclass;
     * entries are read on every call, so a changed entry affects the next EncryptString call and a
     * removed one makes it throw.
     */
    public static Map<String,String> OutgoingKeys = new HashMap<String, String>() {{
        put(Outgoing.Userguid.name(), "OUTGOING_USERGUID_KEY_PLACEHOLDER");
        put(Outgoing.Password.name(), "OUTGOING_PASSWORD_KEY_PLACEHOLDER");
    }};

    public enum Incoming {
        Userguid, Password
    }
    /**
     * Shared by EncryptStringReferral and DecryptString, so both use the same key for a given
     * alias.
     */
    public static Map<String,String> IncomingKeys = new HashMap<String, String>() {{
        put(Incoming.Userguid.name(), "INCOMING_USERGUID_KEY_PLACEHOLDER");
        put(Incoming.Password.name(), "INCOMING_PASSWORD_KEY_PLACEHOLDER");
    }};

    /**
     * Returns null when the alias has no entry; the cipher methods treat that like empty key text.
     */
    public static String GetKeyForOutgoing(Outgoing key){
        return OutgoingKeys.get(key.name());
    }

    public static String GetKeyForIncoming(Incoming key){
        return IncomingKeys.get(key.name());
    }

    /**
     * Example: a 5-character ASCII string gives 5 bytes, PKCS7 pads them to one 16-byte block, and
     * Base64 gives 24 characters; Base64.DEFAULT also appends a newline.
     */
    public static String EncryptString(String data, Outgoing alias) throws NullPointerException
    {

        String keyStr = GetKeyForOutgoing(alias);

        if (keyStr == null || keyStr.length() == 0)
        {
            throw new NullPointerException("Please give Password");
        }
        if (data == null || data.length() == 0)
        {
            throw new NullPointerException("Please give text");
        }

        try
        {
            SecretKeySpec key = getKey(keyStr);

            // zero IV
            byte[] clear  = data.getBytes("UTF8");
            byte[] ivbyte = new byte[16];
            Arrays.fill(ivbyte, (byte) 0x00);
            IvParameterSpec ivSpec = new IvParameterSpec(ivbyte);

            // *Notice* AES/CBC is never recommended unless used with HMAC.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            byte[] encryptedData = cipher.doFinal(clear);

            //Base 64 String
            String base64Enc = android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT);

            return base64Enc;
        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }
        catch (InvalidAlgorithmParameterException e)
        {
            e.printStackTrace();
        }
        // Reached only after a caught checked exception, so an empty result means failure; empty
        // input has already thrown above.
        return "";

    }

    /**
     * Same steps as EncryptString but keyed from IncomingKeys, which makes its output readable by
     * DecryptString with the same alias.
     */
    public static String EncryptStringReferral(String data, Incoming alias) throws NullPointerException
    {

        String keyStr = GetKeyForIncoming(alias);

        if (keyStr == null || keyStr.length() == 0)
        {
            throw new NullPointerException("Please give Password");
        }
        if (data == null || data.length() == 0)
        {
            throw new NullPointerException("Please give text");
        }

        try
        {
            SecretKeySpec key = getKey(keyStr);

            // zero IV
            byte[] clear  = data.getBytes("UTF8");
            // DecryptString builds the identical zero IV; changing it here alone would make this
            // output undecryptable there.
            byte[] ivbyte = new byte[16];
            Arrays.fill(ivbyte, (byte) 0x00);
            IvParameterSpec ivSpec = new IvParameterSpec(ivbyte);

            // *Notice* AES/CBC is never recommended unless used with HMAC.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
            byte[] encryptedData = cipher.doFinal(clear);

            //Base 64 String
            String base64Enc = android.util.Base64.encodeToString(encryptedData, android.util.Base64.DEFAULT);

            return base64Enc;
        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }
        catch (InvalidAlgorithmParameterException e)
        {
            e.printStackTrace();
        }
        return "";

    }

    /**
     * Reverses EncryptStringReferral by decoding Base64, decrypting AES/CBC with the zero IV and
     * stripping the PKCS7 padding.
     */
    public static String DecryptString(String encrypted, Incoming alias) throws NullPointerException
    {
        String keyStr = GetKeyForIncoming(alias);

        if (keyStr == null || keyStr.length() == 0)
        {
            throw new NullPointerException("Please give Password");
        }
        if (encrypted == null || encrypted.length() == 0)
        {
            throw new NullPointerException("Please give text");
        }
        try
        {
            SecretKeySpec key = getKey(keyStr);
            byte[] ivbyte = new byte[16];
            Arrays.fill(ivbyte, (byte) 0x00);
            IvParameterSpec ivSpec = new IvParameterSpec(ivbyte);
            // DEFAULT decoding skips the newlines that DEFAULT encoding adds; invalid Base64
            // throws IllegalArgumentException, which none of the catches below handle, so it
            // reaches the caller.
            byte[] encryptedData = android.util.Base64.decode(encrypted,android.util.Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            // Ciphertext whose length is not a multiple of 16, or whose padding check fails as can
            // happen with a different key, lands in the catches and yields an empty string.
            byte[] decrypted = cipher.doFinal(encryptedData);
            // Uses the platform default charset, UTF-8 on Android, matching the UTF8 bytes the
            // encrypt methods feed in.
            return new String(decrypted);


        }
        catch (InvalidKeyException e)
        {
            e.printStackTrace();
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        catch (BadPaddingException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchPaddingException e)
        {
            e.printStackTrace();
        }
        catch (IllegalBlockSizeException e)
        {
            e.printStackTrace();
        }
        catch (InvalidAlgorithmParameterException e)
        {
            e.printStackTrace();
        }
        return "";
    }

    // UTF-8 key bytes, zero-padded or cut to 32 bytes (AES-256)
    private static SecretKeySpec getKey(String key) throws UnsupportedEncodingException
    {
        // 256 bits divided by 8 gives a 32-byte key, the AES-256 size.
        int keyLength = 256;
        byte[] keyBytes = new byte[keyLength / 8];
        Arrays.fill(keyBytes, (byte) 0x0);
        // Callers have already rejected null and empty key text, so key is non-null here.
        byte[] passwordBytes = key.getBytes("UTF-8");
        // Example: a 10-byte UTF-8 key fills bytes 0 to 9 and leaves 10 to 31 zero; a 40-byte key
        // keeps bytes 0 to 31 and drops the last 8.
        int length = passwordBytes.length < keyBytes.length ? passwordBytes.length : keyBytes.length;
        System.arraycopy(passwordBytes, 0, keyBytes, 0, length);
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        return secretKey;
    }
}
