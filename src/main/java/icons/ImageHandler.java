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
	public void paint(int width, Point center, BufferedImage image) {
		drawLayer(width, center, image);
	}
}
