/*
 * Rebuilds an AWT image from pixel data packed into the class itself. getHelpSplashImage turns the
 * embedded string into a char array and passes it, with fixed dimensions and byte counts, to
 * unpackImage. unpackImage flattens the chars to bytes, gunzips them, deserializes an int array of
 * pixels and wraps it in a MemoryImageSource. Any exception, or output shorter than expected,
 * yields null.
 */
package com.sybase.helpManager;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/**
* Utility functions to unpack the image data included in the class to a memory image
* for display using the AWT.
*
* This provides support for displaying the splashscreen image without using an external image file.
*/
public final class HelpSplashImage {

	/**
	 * Only the low 8 bits of each char survive the cast, so every char must lie in 0..255. length
	 * must equal the total char count across all rows. size is the exact decompressed byte count.
	 */
	private final static Image unpackImage( int width, int height, int size, char[][] imageData, int length ) {
		byte[] data = new byte[length];
		int index = 0;
		for( int i=0; i<imageData.length; i++ )
			for( int j=0; j<imageData[i].length; j++ )
				data[index++] = (byte)imageData[i][j];

		try {
			ByteArrayInputStream memory = new ByteArrayInputStream(data);
			GZIPInputStream gziped = new GZIPInputStream(memory);
			int len = size;
			byte[] temp = new byte[len];
			int l = 0;
			int offset = 0;
			// A single GZIPInputStream read may return fewer bytes than asked for, so reads repeat
			// until size bytes are filled or the stream reports its end.
			while( len>0 && l!=-1 ) {
				l = gziped.read(temp,offset,len);
				len-=l;
				offset+=l;
			}
			// Only a completely filled buffer is deserialized; a shorter stream falls through to
			// return null.
			if( len==0 ) {
				memory = new ByteArrayInputStream(temp);
				ObjectInputStream objects = new ObjectInputStream(memory);
				int[] rgb = (int[])objects.readObject();
				// The scan width equals width, so rows are contiguous: pixel (x, y) is rgb[y*width
				// + x], needing 292*148 = 43216 ints here.
				MemoryImageSource source = new MemoryImageSource(width, height, rgb, 0, width);
				return Toolkit.getDefaultToolkit().createImage(source);
			}
		} catch( Exception e ) {
			e.printStackTrace();
		}
		return null;
	}
	
	public final static Image getHelpSplashImage() {
		String s = "\037\213\010\000\000\000\000\000\000\377\355\301\301\011\100\140\000\006\320\257\277\254\142\027"	// gzip-compressed, serialized pixel data (a blank placeholder)
			+ "\007\023\270\030\101\212\054\244\034\234\034\115\141\016\145\006\014\362\336\333\237\124\323\230"
			+ "\322\065\355\331\327\363\175\254\045\131\206\144\273\136\000\000\000\000\000\000\000\000\000\000"
			+ "\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000"
			+ "\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000"
			+ "\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000"
			+ "\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000"
			+ "\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000"
			+ "\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000\000"
			+ "\000\000\000\000\000\000\000\000\000\000\000\000\000\370\175\370\254\072\350\133\243\002\000";
		char[] c1 = s.toCharArray();
		char[][] data = new char[][] { c1, };
		// Width 292, height 148, decompressed size 172891, and 5960, which must equal c1's length.
		return unpackImage(292, 148, 172891, data, 5960);
	}
}
