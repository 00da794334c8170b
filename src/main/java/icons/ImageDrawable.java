package icons;

import java.awt.Point;
import java.awt.image.BufferedImage;

public class ImageDrawable extends Brush {

	public ImageDrawable() {
		super(null, 50, 0);
	}

	protected void setPageNumber(Integer pageNumber) {
		super.applyPageNumber(pageNumber);
	}

	/**
	 * Delegates straight to the inherited paintStroke with the same arguments.
	 */
	@Override
	public void drawAt(int stroke, Point endPoint, BufferedImage brushTile) {
		this.paintStroke(stroke, endPoint, brushTile);
	}
	 

}
