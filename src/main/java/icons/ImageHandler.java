/*
 * Brush subclass built with null, 50 and 0. It passes help requests to process and paints frames
 * with paintBasic.
 */
package icons;

import java.awt.Point;
import java.awt.image.BufferedImage;

public class ImageHandler extends Brush {
	public ImageHandler() {
		super(null, 50, 0);
	}

	public void handleRequest(HelpRequest request) {
		super.process(request);
	}

	@Override
	public void paintFrame(int width, Point center, BufferedImage image) {
		paintBasic(width, center, image);
	}
}
