/*
 * Produces hex digests of a string or of a file's bytes, using the MessageDigest algorithm whose
 * name comes from StringDecoder. MD5Encode turns each digest byte into two table characters
 * through byteToHexString and hexDigits. getMd5ByFile maps the file into memory and formats the
 * digest with BigInteger. Both methods catch every exception and print its stack trace.
 */
package com.xm.ark.base.utils.device;

import android.os.Build;

import com.calvevan.app.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {

    /**
     * Hashes the bytes of origin in the platform's default charset. A null origin makes the copy
     * throw, so null is returned. If only the digest step throws, the unchanged copy of origin is
     * returned.
     */
    public static String MD5Encode(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode("f3QH"));
            resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return resultString;
    }

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        String re = resultSb.toString();
        for (int i = 0; i < 10; i++) {
        }
        return re;
    }

    /**
     * Negative bytes are first shifted into 0..255, then the high and low nibbles index hexDigits.
     * For example, byte -1 gives n = 255, d1 = 15 and d2 = 15, and 0x1A gives n = 26, d1 = 1 and
     * d2 = 10.
     */
    private static String byteToHexString(byte b) {
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        String restr = hexDigits[d1] + hexDigits[d2];
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return restr;
    }

    /**
     * Sixteen decoded entries, indexed by nibble value 0 to 15; their order decides which
     * character each nibble becomes.
     */
    private static final String hexDigits[] = {StringDecoder.decode("Ag=="), StringDecoder.decode("Aw=="), StringDecoder.decode("AA=="), StringDecoder.decode("AQ=="), StringDecoder.decode("Bg=="), StringDecoder.decode("Bw=="), StringDecoder.decode("BA=="), StringDecoder.decode("BQ=="),
            StringDecoder.decode("Cg=="), StringDecoder.decode("Cw=="), StringDecoder.decode("Uw=="), StringDecoder.decode("UA=="), StringDecoder.decode("UQ=="), StringDecoder.decode("Vg=="), StringDecoder.decode("Vw=="), StringDecoder.decode("VA==")};

    public static String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file is mapped as one read-only region, so a file longer than
            // Integer.MAX_VALUE bytes makes map throw and the method returns null.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode("f3QH"));
            md5.update(byteBuffer);
            // Signum 1 keeps the number non-negative even when the digest's top bit is set, and
            // %032x puts back the leading zeros BigInteger drops, as for a digest whose first byte
            // is 0x00.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return value;
    }
}
