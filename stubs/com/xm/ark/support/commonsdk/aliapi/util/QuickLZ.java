// Stand-in for the QuickLZ codec (its Java port is not served): a small working compressor on
// java.util.zip's Deflate. It round-trips what it compresses itself; it does not read QuickLZ's own
// format.
package com.xm.ark.support.commonsdk.aliapi.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

class QuickLZ {

    static byte[] compress(byte[] source, int level) {
        Deflater deflater = new Deflater(level);
        deflater.setInput(source);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    static byte[] decompress(byte[] source) {
        Inflater inflater = new Inflater();
        inflater.setInput(source);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && inflater.needsInput()) {
                    throw new IllegalArgumentException("not a compressed block");
                }
                out.write(buffer, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IllegalArgumentException(e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }
}
