/*
 * Encrypts text with AES/CBC/PKCS5Padding under a 256-bit key built by getKey, and converts bytes
 * to and from hex. encrypt Base64-encodes the text before encrypting it, and decrypt undoes both
 * steps, so decrypt(encrypt(t, p), p) gives back t when both sides use the same default charset.
 * main reads a file, encrypts its content, hex-encodes the result and writes it next to the input;
 * parseHexStr2Byte reverses the hex step. Crypto exceptions are printed and turned into null
 * returns.
 */
package us.renbenix.edit.sdk.core.utils;

import android.util.Base64;

import com.ali.fixHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {
    private static final String UTF8 = "UTF-8";
    /**
     * Set to the simple class name in the static block, so the log lines from this class carry
     * that tag.
     */
    private static String TAG;

    static {
        fixHelper.fixfunc(new int[]{6647, 1});
        AESEncrypt.TAG = AESEncrypt.class.getSimpleName();
    }

    /**
     * Takes raw ciphertext, not the hex text that main writes, so hex must go through
     * parseHexStr2Byte first. A null or empty password throws NullPointerException, and crypto
     * exceptions print and return null. Malformed Base64 after decryption escapes as
     * IllegalArgumentException from android.util.Base64.
     */
    public static String decrypt(final byte[] data, final String password) {
        if (password == null || password.length() == 0) {
            throw new NullPointerException("Please give Password");
        } else {
            try {
                final SecretKeySpec key = getKey(password);
                // The IV must match encrypt's byte for byte, or the first block decrypts to the
                // wrong plaintext.
                final byte[] iv = new byte[16];
                Arrays.fill(iv, (byte) 0);
                final IvParameterSpec spec = new IvParameterSpec(iv);
                final Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                // Mode 2 is Cipher.DECRYPT_MODE.
                instance.init(2, key, spec);
                // The decrypted bytes are Base64 text, which is decoded back to the original bytes
                // and turned into a String with the default charset.
                final String result = new String(Base64.decode(new String(instance.doFinal(data)), Base64.NO_WRAP));
                return result;
            } catch (InvalidKeyException ex) {
                ex.printStackTrace();
            } catch (UnsupportedEncodingException ex2) {
                ex2.printStackTrace();
            } catch (NoSuchAlgorithmException ex3) {
                ex3.printStackTrace();
            } catch (BadPaddingException ex4) {
                ex4.printStackTrace();
            } catch (NoSuchPaddingException ex5) {
                ex5.printStackTrace();
            } catch (IllegalBlockSizeException ex6) {
                ex6.printStackTrace();
            } catch (InvalidAlgorithmParameterException ex7) {
                ex7.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns raw ciphertext, not hex. A null text throws at getBytes, before any check runs. An
     * empty text encodes to an empty string and throws "Please give text". Example: "abc" becomes
     * "YWJj", which is 4 bytes, and PKCS5 padding fills one 16-byte block, so 16 bytes come back.
     */
    public static byte[] encrypt(final String text, final String password) {
        final String base64Text = new String(Base64.encodeToString(text.getBytes(), Base64.NO_WRAP));
        // This runs before the password check, so even a call that then throws logs this line.
        SdkLog.d(AESEncrypt.TAG, "11111111 encodeToBase64=" + base64Text.length() + "\n");
        if (password == null || password.length() == 0) {
            throw new NullPointerException("Please give Password");
        }
        if (base64Text == null || base64Text.length() == 0) {
            throw new NullPointerException("Please give text");
        }
        try {
            final SecretKeySpec key = getKey(password);
            final byte[] bytes = base64Text.getBytes("UTF-8");
            final byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0);
            final Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE, and this IV must equal the one decrypt builds.
            instance.init(1, key, new IvParameterSpec(iv));
            return instance.doFinal(bytes);
        } catch (InvalidKeyException ex) {
            ex.printStackTrace();
        } catch (UnsupportedEncodingException ex2) {
            ex2.printStackTrace();
        } catch (NoSuchAlgorithmException ex3) {
            ex3.printStackTrace();
        } catch (BadPaddingException ex4) {
            ex4.printStackTrace();
        } catch (NoSuchPaddingException ex5) {
            ex5.printStackTrace();
        } catch (IllegalBlockSizeException ex6) {
            ex6.printStackTrace();
        } catch (InvalidAlgorithmParameterException ex7) {
            ex7.printStackTrace();
        }
        return null;
    }

    // Pads or truncates the password's UTF-8 bytes to a 256-bit AES key.
    private static SecretKeySpec getKey(final String password) throws UnsupportedEncodingException {
        // Example: "secret" fills bytes 0-5 and leaves the other 26 at zero. A 40-byte password
        // keeps only its first 32 bytes, so two passwords that share those bytes yield the same
        // key.
        final byte[] keyBytes = new byte[32];
        Arrays.fill(keyBytes, (byte) 0);
        final byte[] bytes = password.getBytes("UTF-8");
        int length;
        if (bytes.length < keyBytes.length) {
            length = bytes.length;
        } else {
            length = keyBytes.length;
        }
        System.arraycopy(bytes, 0, keyBytes, 0, length);
        return new SecretKeySpec(keyBytes, "AES");
    }

    public native static String getPassword();

    /**
     * Expects a file path and then a password, and only logs usage when given fewer than two
     * arguments. A missing file reads as empty text, so encrypt throws. A null from encrypt makes
     * parseByte2HexStr throw.
     */
    public static void main(final String[] args) {
        if (args.length < 2) {
            SdkLog.d(AESEncrypt.TAG, "Missing parameters: use AESEncrypt stringToEncode key");
            return;
        }
        final String filePath = args[0];
        final String key = args[1];
        SdkLog.d(AESEncrypt.TAG, "encodeFilePath=" + filePath + "\n");
        final String content = read(filePath);
        SdkLog.d(AESEncrypt.TAG, "stringToEncode=" + content + "\n");
        final String parseByte2HexStr = parseByte2HexStr(encrypt(content, key));
        SdkLog.d(AESEncrypt.TAG, "base64ToAes=" + parseByte2HexStr + "\n");
        // Writes to the input path plus "_encrypt", replacing any earlier output.
        write(filePath + "_encrypt", parseByte2HexStr);
    }

    /**
     * Emits two uppercase hex digits per byte; for example, {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String parseByte2HexStr(final byte[] bytes) {
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 0xFF stops sign extension; without it, byte -1 would print as ffffffff.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            // Values below 16 give one digit, so a leading zero keeps each byte two characters
            // wide.
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            sb.append(hex.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Reverses parseByte2HexStr, and toByte makes it case-insensitive. An odd trailing character
     * is dropped, so "ABC" gives the single byte 0xAB.
     */
    public static byte[] parseHexStr2Byte(final String hexStr) {
        final int length = hexStr.length() / 2;
        final byte[] bytes = new byte[length];
        final char[] charArray = hexStr.toCharArray();
        for (int i = 0; i < length; ++i) {
            // The high nibble comes from the even index and the low nibble from the next; for
            // example, "0A" is 0 << 4 | 10 = 10.
            bytes[i] = (byte) (toByte(charArray[i << 1]) << 4 | toByte(charArray[(i << 1) + 1]));
        }
        return bytes;
    }

    /**
     * Returns the file decoded as UTF-8, or "" when the path is not an existing regular file. On
     * an I/O error it logs and returns whatever it read before the failure.
     */
    private static String read(final String path) {
        final StringBuilder sb = new StringBuilder("");
        try {
            final File file = new File(path);
            if (file.isFile() && file.exists()) {
                final InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), "UTF-8");
                final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    final int c = bufferedReader.read();
                    if (c == -1) {
                        break;
                    }
                    sb.append((char) c);
                }
                // Closing the outer reader also closes the FileInputStream beneath it.
                inputStreamReader.close();
            }
        } catch (Exception ex) {
            SdkLog.e(AESEncrypt.TAG, "Failed to read from file");
            ex.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Maps a hex digit to 0-15. Any other character gives -1, whose sign bits spill into the
     * combined byte in parseHexStr2Byte instead of raising an error.
     */
    private static byte toByte(final char c) {
        return (byte) "0123456789ABCDEF".indexOf(Character.toUpperCase(c));
    }

    /**
     * Overwrites any existing content, because FileOutputStream opens without append. Failures are
     * logged and not passed to the caller.
     */
    private static void write(final String path, final String content) {
        try {
            final File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
            final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
            final BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
            bufferedWriter.write(content);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (Exception ex) {
            SdkLog.e(AESEncrypt.TAG, "write error happens");
            ex.printStackTrace();
        }
    }
}
