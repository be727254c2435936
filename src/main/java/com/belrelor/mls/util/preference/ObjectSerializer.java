/*
 * Converts a Serializable object to a string of lowercase letters, using Java serialization
 * followed by a one-letter-per-nibble encoding, and reverses the process. Each byte becomes two
 * letters from 'a' to 'p', so the string is twice as long as the byte array.
 */
package com.belrelor.mls.util.preference;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

@Deprecated
public class ObjectSerializer {

    public static String serialize(Serializable obj) throws IOException {
        // A null object yields an empty string, which deserialize maps back to null.
        if (obj == null) return "";

        try {
            ByteArrayOutputStream oBaos = new ByteArrayOutputStream();
            ObjectOutputStream oOos = new ObjectOutputStream(oBaos);
            oOos.writeObject(obj);
            oOos.close();
            return encodeBytes(oBaos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Object deserialize(String str) throws IOException {
        if (str == null || str.length() == 0)
            return null;

        try {
            ByteArrayInputStream oBais = new ByteArrayInputStream(decodeBytes(str));
            ObjectInputStream oOis = new ObjectInputStream(oBais);
            return oOis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble is masked after the shift, so a negative byte still gives a letter
            // in range: 0x3C gives "dm" and 0xFF gives "pp".
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ((int) 'a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ((int) 'a')));
        }
        return strBuf.toString();
    }

    public static byte[] decodeBytes(String str) {
        // Input is expected to have even length, as encodeBytes produces, and each letter pair
        // rebuilds one byte.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            // The compound addition narrows back to byte: "pp" gives 240, stored as -16, plus 15
            // gives -1, which is the byte 0xFF.
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }
}
