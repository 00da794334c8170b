/*
 * Mutable fill properties of a shape node, with no logic beyond getting and setting.
 */
package icons;

import java.awt.Color;

/**
 * The fill of a drawn shape: its colour, kind, opacity (1 is opaque) and, for an image fill (kind
 * 0x5b), the image it is filled with.
 */
public class FillTarget extends ChildNode {
	private Color color;
	private int kind;
	/**
	 * Starts fully opaque, so a new fill is visible before any opacity is set; colour and image
	 * start null and kind starts at 0.
	 */
	private float opacity = 1f;
	/**
	 * Meant for image fills; nothing here clears it when the kind changes.
	 */
	private ImageTarget image;

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public float getOpacity() {
		return opacity;
	}

	public void setOpacity(float opacity) {
		this.opacity = opacity;
	}

	public ImageTarget getImage() {
		return image;
	}

	public void setImage(ImageTarget image) {
		this.image = image;
	}
}
