/*
 * Describes a picture that sprite layers are painted over and turns it into an image on demand.
 * getImage picks the source by priority: an Image in data first, then encoded bytes in data, then
 * the first tile file. paint draws that image offset by the caller's origin, and createCanvas
 * makes a blank ARGB image of the same size. The setters keep position and size non-null.
 */
package icons;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The picture a sprite layer is built over: its name, kind and level, where it stands and how big
 * it is, and the image itself, given either as an image, as encoded bytes or as image files
 * (rows of tiles, the first tile used).
 */
public class HelpRequest {
	private String name;
	private byte kind;
	private int level;
	private Point position = new Point();
	private Dimension size = new Dimension();
	private Object data;
	private File[][] files;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte getKind() {
		return kind;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/** The top left corner of the picture. */
	public Point getOrigin() {
		// Returns the stored Point, not a copy, so changing the returned point moves the picture.
		return position;
	}

	public void setPosition(Point position) {
		this.position = position == null ? new Point() : position;
	}

	public Dimension getSize() {
		return size;
	}

	public void setSize(Dimension size) {
		this.size = size == null ? new Dimension() : size;
	}

	/** The image, or its encoded bytes (byte[]). */
	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public File[][] getFiles() {
		return files;
	}

	public void setFiles(File[][] files) {
		this.files = files;
	}

	/**
	 * The picture as an image: the given image, the decoded bytes, or the first tile file. Null
	 * when there is none or it can't be read.
	 */
	public Image getImage() {
		try {
			// Nothing is cached: bytes are decoded and files are read again on every call.
			if (data instanceof Image) {
				return (Image) data;
			}
			if (data instanceof byte[]) {
				return ImageIO.read(new ByteArrayInputStream((byte[]) data));
			}
			// Each level is checked so that a null or empty row gives null, not an exception.
			if (files != null && files.length > 0 && files[0] != null && files[0].length > 0 && files[0][0] != null) {
				return ImageIO.read(files[0][0]);
			}
		}
		catch (IOException e) {
			ErrorLogger.log(e);
		}
		return null;
	}

	/** Draws the picture at its position, less the given origin. */
	void paint(java.awt.Graphics g, Point origin) {
		Image image = getImage();
		if (image != null) {
			// A null origin counts as (0,0); position (50,30) with origin (10,10) draws at
			// (40,20).
			int x = position.x - (origin == null ? 0 : origin.x);
			int y = position.y - (origin == null ? 0 : origin.y);
			// If the width or height is zero, the image is drawn at its own size instead of being
			// scaled.
			if (size.width > 0 && size.height > 0) {
				g.drawImage(image, x, y, size.width, size.height, null);
			}
			else {
				g.drawImage(image, x, y, null);
			}
		}
	}

	/** An empty image of the picture's size, for painting the layers over. */
	BufferedImage createCanvas() {
		// BufferedImage rejects zero sides, so a 0x0 size gives a 1x1 canvas.
		return new BufferedImage(Math.max(1, size.width), Math.max(1, size.height), BufferedImage.TYPE_INT_ARGB);
	}
}
