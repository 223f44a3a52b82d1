/*
 * Round-trips strings through QuickLZ. compressor encodes the text with a decoded charset name,
 * compresses it at level 1 and Base64-encodes the result. decompress reverses those steps, so it
 * expects output of compressor. An unsupported charset prints the stack trace and returns null.
 */
package com.xm.ark.support.commonsdk.aliapi.util;

import android.util.Base64;

import com.calvevan.app.StringDecoder;

import java.io.UnsupportedEncodingException;

public class CompressorUtils {
	

	public static String compressor(String s)
	{
		String retStr = null;
		try {
			byte[] src =s.getBytes(StringDecoder.decode(""));
			retStr = Base64.encodeToString(compressor(src), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			retStr = null;
		}
		return retStr;
	}
	

	public static String decompress(String s)
	{
		String retStr = null;
		try {
			byte[] c = decompressor(Base64.decode(s, Base64.DEFAULT));
			retStr  = new String(c, StringDecoder.decode(""));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			retStr = null;
		}
		return retStr;
	}
	

	public static byte[] compressor(byte[] src)
	{
		// The level argument 1 picks QuickLZ's fastest mode.
		byte[] ret = QuickLZ.compress(src, 1);
		return ret;
	}
	

	public static byte[] decompressor(byte[] src)
	{
		byte[] ret = QuickLZ.decompress(src);
		return ret;
	}
	
	/**
	 * Decompresses a stored decoded constant and prints the text.
	 */
	public static void main(String[] args) {
		String ret = StringDecoder.decode("");
		String reString = decompress(ret);
		System.out.println(reString);
	}

}
