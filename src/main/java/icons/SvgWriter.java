/*
 * Serializes an SvgCanvas as a fixed XML and svg header sized to the canvas, then the canvas's
 * element strings in order, then the closing tag. toBytes and write encode the same text as UTF-8.
 */
package icons;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes what was painted on an {@link SvgCanvas} as an SVG document (UTF-8).
 */
public class SvgWriter {

	private final SvgCanvas canvas;

	public SvgWriter(SvgCanvas canvas) {
		this.canvas = canvas;
	}

	/** The whole document as text. */
	public String toSvg() {
		int w = canvas.getWidth();
		int h = canvas.getHeight();
		StringBuilder sb = new StringBuilder(4096);
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		// width, height and viewBox all use the canvas size, so one user unit is one pixel.
		sb.append("<svg xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" version=\"1.1\" width=\"")
				.append(w).append("\" height=\"").append(h).append("\" viewBox=\"0 0 ").append(w).append(' ').append(h).append("\">\n");
		for (String element : canvas.getElements()) {
			// Element strings are inserted verbatim, one per line, with no escaping.
			sb.append(element).append('\n');
		}
		sb.append("</svg>\n");
		return sb.toString();
	}

	public byte[] toBytes() {
		return toSvg().getBytes(StandardCharsets.UTF_8);
	}

	public void write(OutputStream out) throws IOException {
		out.write(toBytes());
		// Flushes but does not close the stream; the caller owns it.
		out.flush();
	}
}
