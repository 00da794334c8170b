/*
 * Everything is worked out once in the constructor from the view's current size, zoom and device
 * settings, so later changes to the view are not reflected in it. The bar images come from a
 * static cache keyed by kind, width and navigation type, and every decorator shares them, so
 * nothing may draw on them. Painting happens only when the constructor is asked to paint and is
 * given a graphics; otherwise the object carries only geometry.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

/**
 * The geometry of an Android phone frame for one view, and (when asked) its painting. Shapes are
 * in unzoomed coordinates of the upright (portrait) device; in landscape {@link #transform} turns
 * them into the view. The frame is the device outline, the hole the screen; the body adds the side
 * buttons. The status bar image ({@link #image}) and the navigation bar or, while the keyboard is
 * shown, the keyboard image ({@link #altImage}) are placed on the screen in unzoomed view
 * coordinates. A view whose node is not a device holds no frame: {@link #mode} is 0.
 */
class AndroidPhoneDecorator {
	/** Side inset of the outline, where the buttons stand out. */
	private static final double BUTTON_DEPTH = 4;
	private static final double SCREEN_SIDE = 20;
	private static final double SCREEN_TOP = 80;
	private static final double STATUS_BAR_HEIGHT = 24;
	private static final double NAVIGATION_BAR_HEIGHT = 48;
	private static final double KEYBOARD_HEIGHT = 220;
	private static final Color BODY_COLOR = new Color(0x30, 0x30, 0x30);
	private static final Color SCREEN_COLOR = Color.WHITE;
	private static final Map<String, Image> IMAGES = new HashMap<String, Image>();

	/** 0: no device; 1: portrait; 2: landscape. */
	int mode;
	Shape bodyShape;
	Shape bodyHole;
	Shape frameShape;
	Shape frameHole;
	Shape unionShape;
	boolean transformed;
	AffineTransform transform;
	boolean hasFocusShape;
	/** The device outline in the view's zoomed coordinates. */
	Shape focusShape;
	Image image;
	Point2D imageLocation;
	Image altImage;
	Point2D altImageLocation;

	/**
	 * Works out the frame of the view; with paint set and a graphics, paints it too.
	 */
	AndroidPhoneDecorator(Graphics2D graphics, ShapeView view, boolean paint) {
		ComponentNode node = view.getModel();
		if (!(node instanceof DeviceStatePart)) {
			mode = 0;
			return;
		}
		DeviceStatePart device = (DeviceStatePart) node;
		boolean landscape = device.getOrientation() == DeviceStatePart.ORIENTATION_LANDSCAPE;
		mode = landscape ? 2 : 1;

		double zoom = view.getZoom();
		double viewWidth = view.getWidth() / zoom;
		double viewHeight = view.getHeight() / zoom;
		// A view that is not yet laid out has no size, so a default of 440 by 850 upright (850 by
		// 440 in landscape) keeps every shape non-empty.
		if (viewWidth <= 0 || viewHeight <= 0) {
			viewWidth = landscape ? 850 : 440;
			viewHeight = landscape ? 440 : 850;
		}
		// the upright device's size: its short side across
		double width = Math.min(viewWidth, viewHeight);
		double height = Math.max(viewWidth, viewHeight);

		// For a 440 by 850 device the frame runs from x 4 to 436 with 60-pixel corner arcs,
		// leaving a 4-pixel strip on each side for the buttons.
		frameShape = new RoundRectangle2D.Double(BUTTON_DEPTH, 0, width - 2 * BUTTON_DEPTH, height, 60, 60);
		// For the same device the screen spans x 20 to 420 and y 80 to 770, because SCREEN_TOP is
		// taken off both the top and the bottom.
		Shape screen = new RoundRectangle2D.Double(SCREEN_SIDE, SCREEN_TOP, width - 2 * SCREEN_SIDE, height - 2 * SCREEN_TOP,
			2 * AndroidPhoneSpec.CORNER_RADIUS, 2 * AndroidPhoneSpec.CORNER_RADIUS);
		frameHole = screen;
		bodyHole = screen;
		Area body = new Area(frameShape);
		// power button on the right, volume buttons on the left
		body.add(new Area(new Rectangle2D.Double(width - BUTTON_DEPTH, 160, BUTTON_DEPTH, 60)));
		// The buttons fill the side strips outside the frame: the one on the right spans y 160 to
		// 220, the ones on the left y 140 to 190 and 200 to 250.
		body.add(new Area(new Rectangle2D.Double(0, 140, BUTTON_DEPTH, 50)));
		body.add(new Area(new Rectangle2D.Double(0, 200, BUTTON_DEPTH, 50)));
		bodyShape = body;
		unionShape = body;

		// In landscape the matrix sends (x, y) to (y, width - x); for a 440-wide device the screen
		// corner (20, 80) lands at (80, 420), and the upright outline fills an 850 by 440 view.
		transformed = landscape;
		// landscape turns the device a quarter to the left: its top edge becomes the left edge
		transform = landscape ? new AffineTransform(0, -1, 1, 0, 0, width) : new AffineTransform();

		hasFocusShape = true;
		AffineTransform toView = AffineTransform.getScaleInstance(zoom, zoom);
		// concatenate applies transform first and the zoom after, so the outline is turned in
		// unzoomed units and then scaled to the view's pixels.
		toView.concatenate(transform);
		focusShape = toView.createTransformedShape(frameShape);

		// the bars lie along the top and bottom of the screen as the view shows it
		Rectangle2D screenInView = transform.createTransformedShape(screen).getBounds2D();
		// In portrait screenInView is (20, 80, 400, 690), so the bars are 400 wide; in landscape
		// it is (80, 20, 690, 400), so they are 690 wide.
		int barWidth = (int) Math.round(screenInView.getWidth());
		image = statusBar(barWidth);
		imageLocation = new Point2D.Double(screenInView.getX(), screenInView.getY());
		if (device.isKeyboardVisible()) {
			altImage = keyboard(barWidth);
		}
		else {
			altImage = navigationBar(barWidth, device.getNavigationType());
		}
		// Bottom-aligned using the chosen image's own height: in portrait the navigation bar
		// starts at y 722 (770 - 48) and the keyboard at y 550 (770 - 220).
		altImageLocation = new Point2D.Double(screenInView.getX(), screenInView.getMaxY() - altImage.getHeight(null));

		if (paint && graphics != null) {
			paint(graphics, zoom);
		}
	}

	private void paint(Graphics2D graphics, double zoom) {
		// Draws on copies so the caller's graphics keeps its transform, colour and stroke; both
		// copies are disposed.
		Graphics2D g = (Graphics2D) graphics.create();
		try {
			g.scale(zoom, zoom);
			Graphics2D device = (Graphics2D) g.create();
			// Only this inner copy is turned, because the shapes are in upright device coordinates
			// while the image locations are already in view coordinates.
			device.transform(transform);
			device.setColor(BODY_COLOR);
			device.fill(bodyShape);
			device.setColor(SCREEN_COLOR);
			device.fill(bodyHole);
			// speaker slot above the screen
			Rectangle2D frame = frameShape.getBounds2D();
			device.setColor(Color.GRAY);
			// An 80 by 8 slot centred on the frame, halfway down the band above the screen (y 36
			// to 44 for SCREEN_TOP 80).
			device.fill(new RoundRectangle2D.Double(frame.getCenterX() - 40, SCREEN_TOP / 2 - 4, 80, 8, 8, 8));
			device.setColor(Color.BLACK);
			device.setStroke(new BasicStroke(1.5f));
			device.draw(frameShape);
			device.draw(bodyHole);
			// Disposed before the images are drawn, so they go through g, which carries the zoom
			// only.
			device.dispose();
			g.drawImage(image, (int) imageLocation.getX(), (int) imageLocation.getY(), null);
			g.drawImage(altImage, (int) altImageLocation.getX(), (int) altImageLocation.getY(), null);
		}
		finally {
			g.dispose();
		}
	}

	private static synchronized Image cached(String key) {
		return IMAGES.get(key);
	}

	private static synchronized void cache(String key, Image image) {
		IMAGES.put(key, image);
	}

	private static Graphics2D begin(BufferedImage image, Color background) {
		// Fills the whole image with the background colour under antialiasing; the caller draws on
		// top and disposes the returned graphics.
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(background);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		return g;
	}

	/** A status bar with a battery and a clock at its right end. */
	private static Image statusBar(int width) {
		String key = "status:" + width;
		Image result = cached(key);
		if (result == null) {
			int height = (int) STATUS_BAR_HEIGHT;
			// Math.max(1, width) because BufferedImage rejects a zero width; the drawing below
			// still uses width itself.
			BufferedImage bar = new BufferedImage(Math.max(1, width), height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = begin(bar, Color.DARK_GRAY);
			g.setColor(Color.WHITE);
			// For width 400 the clock text starts at x 360 on baseline 17, and the 12 by 10
			// battery outline at x 342 has a 2 by 4 tip at x 354.
			g.drawString("12:00", width - 40, height - 7);
			g.drawRect(width - 58, 7, 12, height - 14);
			g.fillRect(width - 46, 10, 2, height - 20);
			g.dispose();
			cache(key, bar);
			result = bar;
		}
		return result;
	}

	/**
	 * A navigation bar with the home key, and the back key (type 1) or back and forward keys
	 * (type 2); type 0 shows the home key alone.
	 */
	private static Image navigationBar(int width, int type) {
		String key = "navigation:" + width + ":" + type;
		Image result = cached(key);
		if (result == null) {
			int height = (int) NAVIGATION_BAR_HEIGHT;
			BufferedImage bar = new BufferedImage(Math.max(1, width), height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = begin(bar, Color.BLACK);
			g.setColor(Color.WHITE);
			g.setStroke(new BasicStroke(2f));
			double middle = height / 2.0;
			// An 18-pixel home ring sits at the centre; for width 400 the back arrow is at x 100
			// and the forward arrow at x 300, both on y 24.
			g.draw(new Ellipse2D.Double(width / 2.0 - 9, middle - 9, 18, 18));
			if (type == DeviceStatePart.NAVIGATION_BACK || type == DeviceStatePart.NAVIGATION_FORWARD) {
				g.draw(arrow(width / 4.0, middle, -1));
			}
			if (type == DeviceStatePart.NAVIGATION_FORWARD) {
				g.draw(arrow(width * 3 / 4.0, middle, 1));
			}
			g.dispose();
			cache(key, bar);
			result = bar;
		}
		return result;
	}

	/** A triangle pointing left (direction -1) or right (1) around the point. */
	private static Shape arrow(double x, double y, int direction) {
		GeneralPath path = new GeneralPath();
		// arrow(100, 24, -1) puts the tip at (92, 24) and the 18-high base at x 108, from y 15 to
		// 33.
		path.moveTo(x + 8 * direction, y);
		path.lineTo(x - 8 * direction, y - 9);
		path.lineTo(x - 8 * direction, y + 9);
		path.closePath();
		return path;
	}

	/** A soft keyboard: three rows of letter keys above a space bar. */
	private static Image keyboard(int width) {
		String key = "keyboard:" + width;
		Image result = cached(key);
		if (result == null) {
			int height = (int) KEYBOARD_HEIGHT;
			BufferedImage board = new BufferedImage(Math.max(1, width), height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = begin(board, new Color(0x26, 0x32, 0x38));
			g.setColor(new Color(0x45, 0x5a, 0x64));
			int[] keysPerRow = {10, 9, 7};
			// Keys are a tenth of the width and rows a quarter of the height, so width 400 gives
			// 40-wide keys and 55-high rows.
			double keyWidth = width / 10.0;
			double rowHeight = height / 4.0;
			for (int row = 0; row < keysPerRow.length; row++) {
				// Centres each row: for width 400 the 9-key row starts at (400 - 360) / 2 = 20,
				// and the 7-key row at 60.
				double indent = (width - keysPerRow[row] * keyWidth) / 2;
				for (int i = 0; i < keysPerRow[row]; i++) {
					g.fill(new RoundRectangle2D.Double(indent + i * keyWidth + 2, row * rowHeight + 4, keyWidth - 4, rowHeight - 8, 6, 6));
				}
			}
			// The space bar takes the middle half of the fourth row, x 100 to 300 for width 400.
			g.fill(new RoundRectangle2D.Double(width * 0.25, 3 * rowHeight + 4, width * 0.5, rowHeight - 8, 6, 6));
			g.dispose();
			cache(key, board);
			result = board;
		}
		return result;
	}
}
