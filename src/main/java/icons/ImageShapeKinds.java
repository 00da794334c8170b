/*
 * Answers image-kind questions for one image shape by passing each question on to the shape object
 * given at construction. Type codes, the kind a node is shown as and each kind's icon all come
 * from that object unchanged. Only supportsImageTypes and getImageOf look at the shape passed in
 * rather than the stored one.
 */
package icons;

import java.awt.Image;

import javax.swing.Icon;

/**
 * The image kinds of one kind of image shape (see {@link ImageShapeBase}): their type codes, the
 * kind a node is shown as, the icon of each kind and the image a shape holds. The codes and icons
 * come from the image shape the kinds are made for.
 */
public class ImageShapeKinds {
	private final ImageShapeBase shapeKind;

	public ImageShapeKinds(ImageShapeBase shapeKind) {
		this.shapeKind = shapeKind;
	}

	/** Whether the shape shows image kinds at all: shapes of the kind's class do. */
	public boolean supportsImageTypes(ShapeComponent shape) {
		// Compares against the runtime class of the stored shape, so instances of a subclass of
		// that class also count, and a null shape gives false.
		return shapeKind.getClass().isInstance(shape);
	}

	/** The kind shown as "<Unspecified>" (a help icon). */
	public int getUnspecifiedType() {
		return shapeKind.getHelpType();
	}

	public int getImageType() {
		return shapeKind.getImageType();
	}

	public int getAdvertisementType() {
		return shapeKind.getAdvertisementType();
	}

	public int getVideoType() {
		return shapeKind.getVideoType();
	}

	public int getMapType() {
		return shapeKind.getMapType();
	}

	public int getWebType() {
		return shapeKind.getWebType();
	}

	/** The kind the node is shown as. */
	public int getImageTypeOf(ComponentNode node) {
		return shapeKind.getShapeImageType(node);
	}

	/** The icon of the kind. */
	public Icon getTypeIcon(int type) {
		return shapeKind.getIcon(type);
	}

	/** The image the shape holds, or null while it has none (or is no image shape). */
	public Image getImageOf(ShapeComponent shape) {
		// The instanceof test is false for null, so a null shape also yields null.
		return shape instanceof ImageShapeBase ? ((ImageShapeBase) shape).getImage() : null;
	}
}
