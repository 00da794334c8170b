/*
 * Every sizing method runs through create, which turns the icon into a ResizableIcon with
 * toResizable and then sets its size. The named variants differ only in the size they pass: all
 * use 16x16 except createLargeIcon, which uses 32x32. createPlainIcon wraps the sized icon in
 * ButtonIcon for callers that need a plain Swing Icon, and createEmpty gives a 16-pixel
 * EmptyResizableIcon.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import org.pushingpixels.flamingo.api.common.icon.EmptyResizableIcon;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Sizes the program's drawn icons (glyphs) for their uses: 16x16 for menus, lists and small
 * buttons, 32x32 for large ribbon buttons, or a given size. A glyph that is a ResizableIcon is
 * resized in place and returned; any other icon is wrapped so that it is painted scaled.
 */
public class IconFactory {
	public static final int SMALL = 16;
	public static final int LARGE = 32;

	private IconFactory() {
	}

	/** The icon at the given size. */
	public static ResizableIcon create(Icon icon, int width, int height) {
		ResizableIcon resizable = toResizable(icon);
		// When the icon was already resizable, setDimension changes that same object, so a shared
		// icon passed in keeps the new size for all its other users.
		resizable.setDimension(new Dimension(width, height));
		return resizable;
	}

	public static ResizableIcon create(Icon icon) {
		return create(icon, SMALL, SMALL);
	}

	public static ResizableIcon scaleIcon(Icon icon, int width, int height) {
		return create(icon, width, height);
	}

	public static ResizableIcon createIcon(Icon icon) {
		return create(icon, SMALL, SMALL);
	}

	public static ResizableIcon createSmallIcon(Icon icon) {
		return create(icon, SMALL, SMALL);
	}

	public static ResizableIcon createLargeIcon(Icon icon) {
		return create(icon, LARGE, LARGE);
	}

	public static ResizableIcon createToolIcon(Icon icon) {
		return create(icon, SMALL, SMALL);
	}

	public static ResizableIcon createToolbarIcon(Icon icon) {
		return create(icon, SMALL, SMALL);
	}

	public static ResizableIcon load(Icon icon) {
		return create(icon, SMALL, SMALL);
	}

	/** The icon as a resizable icon, keeping its size. */
	public static ResizableIcon toIcon(Icon icon) {
		// No size is set here, unlike create.
		return toResizable(icon);
	}

	/** The icon, 16x16, as a plain Swing icon. */
	public static Icon createPlainIcon(Icon icon) {
		// The 16x16 resizable icon is sized first, then wrapped.
		return new ButtonIcon(create(icon, SMALL, SMALL));
	}

	/** An empty 16x16 icon, for items without a picture. */
	public static ResizableIcon createEmpty() {
		return new EmptyResizableIcon(SMALL);
	}

	public static ResizableIcon createDefaultIcon() {
		return createEmpty();
	}

	static ResizableIcon toResizable(Icon icon) {
		if (icon instanceof ResizableIcon) {
			return (ResizableIcon) icon;
		}
		// Any other icon, null included, is wrapped in ScaledIcon.
		return new ScaledIcon(icon);
	}
}
