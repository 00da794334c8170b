/*
 * Holds a target resolution that is used only to convert pixel lengths to points; the export
 * option it creates always asks for PNG.
 */
package icons;

import com.vp.plugin.ExportDiagramAsImageOption;

/**
 * How a diagram's picture is written into a report document: as a PNG image shown at the given
 * resolution (dots per inch; the picture's pixels are screen pixels of 96 dpi).
 */
public class ImageOptions {
	/** The resolution of the diagram's pixels. */
	public static final int SCREEN_RESOLUTION = 96;

	private final int resolution;

	public ImageOptions(int resolution) {
		this.resolution = resolution;
	}

	public int getResolution() {
		return resolution;
	}

	/** The size in points (1/72 inch) that a length of the given pixels takes in the document. */
	public int toPoints(int pixels) {
		// Example: 96 pixels at 96 dpi are 72 points, and 200 pixels at 192 dpi are 75.
		return (int) Math.round(pixels * 72.0 / resolution);
	}

	/** The options the diagram is exported with. */
	public ExportDiagramAsImageOption createExportOption() {
		return new ExportDiagramAsImageOption(ExportDiagramAsImageOption.IMAGE_TYPE_PNG);
	}
}
