// Stand-in for the old com.sun.image.codec.jpeg API, which current Java runtimes no longer ship
// and no registry serves: the factory of JPEG encoders.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

public class JPEGCodec {
	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
		return new JPEGImageEncoder(out);
	}

	/** The default settings (quality 0.75) for encoding the image. */
	public static JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage image) {
		// Ignores the image; the real codec sets colors from it.
		return new JPEGEncodeParam();
	}
}
