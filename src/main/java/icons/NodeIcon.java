/*
 * An element icon drawn with the cube glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "Node" element type: a three-dimensional box.
 */
public class NodeIcon extends ElementGlyphIcon {

	public NodeIcon() {
		super(Glyph.CUBE, 0xD9D9D9);
	}
}
