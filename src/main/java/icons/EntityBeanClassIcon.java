package icons;

/**
 * Icon of the "EntityBeanClass" element type: a box with compartments.
 */
public class EntityBeanClassIcon extends ElementGlyphIcon {

	public EntityBeanClassIcon() {
		super(Glyph.CLASS_BOX, 0xDDEBF7);
	}
}
