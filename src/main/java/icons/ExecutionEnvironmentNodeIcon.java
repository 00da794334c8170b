/*
 * Icon for ExecutionEnvironmentNode elements, built from the CUBE glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "ExecutionEnvironmentNode" element type: a three-dimensional box.
 */
public class ExecutionEnvironmentNodeIcon extends ElementGlyphIcon {

	public ExecutionEnvironmentNodeIcon() {
		super(Glyph.CUBE, 0xD9D9D9);
	}
}
