// Stand-in for the old com.sun.image.codec.jpeg API, which current Java runtimes no longer ship
// and no registry serves: writes images as JPEG to a stream through javax.imageio.
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {
	private final OutputStream out;

	JPEGImageEncoder(OutputStream out) {
		this.out = out;
	}

	/** Writes the image at the param's quality. The stream stays open. */
	public void encode(BufferedImage image, JPEGEncodeParam param) throws IOException {
		Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("jpeg");
		if (!writers.hasNext()) {
			throw new IOException("No JPEG writer available");
		}
		ImageWriter writer = writers.next();
		ImageOutputStream ios = ImageIO.createImageOutputStream(out);
		try {
			writer.setOutput(ios);
			ImageWriteParam writeParam = writer.getDefaultWriteParam();
			writeParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			writeParam.setCompressionQuality(param.getQuality());
			writer.write(null, new IIOImage(image, null, null), writeParam);
		}
		finally {
			writer.dispose();
			ios.flush();
			ios.close();
		}
	}

	public void encode(BufferedImage image) throws IOException {
		// Always quality 0.75 here; the real encoder uses its own current param, which
		// setJPEGEncodeParam can change.
		encode(image, new JPEGEncodeParam());
	}
}
