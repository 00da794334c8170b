/*
 * Keeps a list of closed frames plus one open frame that add, applyPageNumber and process all
 * write into. Only release moves the open frame into the list, so paintFrame never sees content
 * added since the last release. Frame indexes are positions in release order, starting at 0.
 * Painting only reads the stored frames, so it can be repeated; each call draws through its own
 * Graphics2D made from the caller's image.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * One layer of a sprite, painted over the sprite's picture frame by frame. While a frame is built,
 * add, applyPageNumber and process collect what the layer shows in it (strokes, text values, a
 * number, a picture); release closes the frame and starts the next. paintFrame paints one closed
 * frame: the strokes in the layer's colour at an opacity of width percent (filled, or outlined
 * when isOutline says so), then the picture, then the number and values as text lines from the
 * text origin (the image's top left corner unless setOrigin moved it).
 */
public class Brush {
	private final Color color;
	private final int width;
	private final int paintMode;
	private BrushStroke source;
	private Point textOrigin;
	/**
	 * Closed frames in release order; index i here is frame i for paintFrame and getFrameCount.
	 */
	private final List<Frame> frames = new ArrayList<Frame>();
	/**
	 * The open frame; release replaces it rather than clearing it, so a stored Frame is not
	 * touched again by this class.
	 */
	private Frame current = new Frame();

	/** What a layer shows in one frame. */
	private static class Frame {
		/**
		 * Strokes and text values mixed in add order; paintBasic separates them with instanceof
		 * BrushStroke, so the text lines keep the order of the non-stroke items.
		 */
		final List<Object> items = new ArrayList<Object>();
		Integer number;
		HelpRequest picture;
	}

	public Brush(Color color, int width, int paintMode) {
		this.color = color;
		this.width = width;
		this.paintMode = paintMode;
	}

	public Color getColor() {
		return color;
	}

	public int getWidth() {
		return width;
	}

	public int getPaintMode() {
		return paintMode;
	}

	/** A stroke painted in every frame, under the frame's own strokes. */
	public void setSource(BrushStroke source) {
		this.source = source;
	}

	public BrushStroke getSource() {
		return source;
	}

	/** Where the number and values are written, in the strokes' coordinates; null for the image's corner. */
	public void setOrigin(Point origin) {
		textOrigin = origin;
	}

	/** Whether strokes are outlined rather than filled: here when the paint mode is not 0. */
	protected boolean isOutline() {
		return paintMode != 0;
	}

	/** Adds a stroke (BrushStroke) or a value shown as text to the frame being built. */
	public void add(Object item) {
		// Null items are dropped, so none of them becomes a "null" text line.
		if (item != null) {
			current.items.add(item);
		}
	}

	/** Sets the number shown in the frame being built. */
	protected void applyPageNumber(Integer number) {
		current.number = number;
	}

	/** Sets the picture shown in the frame being built. */
	public void process(HelpRequest request) {
		current.picture = request;
	}

	/** Closes the frame being built and starts an empty one. */
	public void release() {
		// An empty open frame is stored too, so every release adds exactly one frame even when
		// nothing was added.
		frames.add(current);
		current = new Frame();
	}

	public int getFrameCount() {
		return frames.size();
	}

	/** Paints the given frame onto the image, whose top left corner stands at origin. */
	public void paintFrame(int frame, Point origin, BufferedImage image) {
		paintBasic(frame, origin, image);
	}

	/** The painting itself (see the class comment). A frame that doesn't exist paints nothing. */
	protected void paintBasic(int frame, Point origin, BufferedImage image) {
		if (frame < 0 || frame >= frames.size() || image == null) {
			return;
		}
		Frame f = frames.get(frame);
		// A null origin counts as (0,0).
		Point o = origin == null ? new Point() : origin;
		Graphics2D g = image.createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Shifts drawing so that the point at origin lands on the image's pixel (0,0); e.g.
			// with origin (10,20) a stroke point (15,25) lands at pixel (5,5).
			g.translate(-o.x, -o.y);
			if (color != null) {
				// Strokes use a copy of the context, so the alpha composite set on it does not
				// reach the picture or the text drawn later.
				Graphics2D sg = (Graphics2D) g.create();
				// width is clamped to 0..100 and read as a percentage: 40 gives alpha 0.4, 150
				// gives 1.0, and -5 gives 0, so the strokes don't show.
				float alpha = Math.max(0, Math.min(100, width)) / 100f;
				sg.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
				sg.setColor(color);
				// The shared source stroke goes first, so each frame's own strokes paint over it.
				if (source != null) {
					paintStroke(sg, source.getShape());
				}
				for (Object item : f.items) {
					if (item instanceof BrushStroke) {
						paintStroke(sg, ((BrushStroke) item).getShape());
					}
				}
				sg.dispose();
			}
			// The picture gets the translated context at full opacity and the point (0,0), which
			// is the origin in stroke coordinates.
			if (f.picture != null) {
				f.picture.paint(g, new Point());
			}
			g.setColor(color == null ? Color.BLACK : color);
			int lineHeight = g.getFontMetrics().getHeight();
			// Without setOrigin the text starts at o, which after the translation is the image's
			// top left corner.
			Point t = textOrigin == null ? o : textOrigin;
			// y is a text baseline, so the first line sits one line height below the origin; e.g.
			// with a 15-pixel line height and origin y 0, the number is drawn at 15 and the first
			// value at 30.
			int y = t.y + lineHeight;
			if (f.number != null) {
				// Text is inset 2 pixels from the origin's x.
				g.drawString(f.number.toString(), t.x + 2, y);
				y += lineHeight;
			}
			for (Object item : f.items) {
				if (!(item instanceof BrushStroke)) {
					g.drawString(String.valueOf(item), t.x + 2, y);
					y += lineHeight;
				}
			}
		}
		finally {
			g.dispose();
		}
	}

	/**
	 * Whether to fill or outline comes from isOutline, which a subclass may override.
	 */
	private void paintStroke(Graphics2D g, Shape shape) {
		if (isOutline()) {
			g.draw(shape);
		}
		else {
			g.fill(shape);
		}
	}
}
