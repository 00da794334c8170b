/*
 * Leaf element that draws one character with its lines through a GlyphSpec built at construction;
 * it reports null bounds and never contains a point.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A glyph element in SVG rendering hierarchies.
 */
public class GlyphElement extends SvgElement {

  private GlyphSpec glyph;

  public GlyphElement(CompositeElement parent, Painter g, char character,
    String[] lines)
  {
    super(parent, null, true);
    glyph = GlyphSpec.create(g, character, lines);
  }

  public char getCharacter() {
    return glyph.getCharacter();
  }

  public String[] getLines() {
    return glyph.getLines();
  }

  @Override
  public void draw(Graphics2D g, PaintContext2 context) {

    final String[] theLines = glyph.getLines();
    String all = "";
    for (int i = theLines.length - 1; i >= 0; i--) {
      all = theLines[i] + ";" + all;
    }
    // The argument is cast to Painter, so draw must be handed a Painter, as CompositeElement does
    // for its glyph children.
    glyph.draw((Painter)g);
  }

  @Override
  public Rectangle2D getBounds() {
    return null;
  }

  @Override
  public Rectangle2D getLogicalBounds() {
    return null;
  }

  @Override
  public boolean contains(double x, double y) {
    return false;
  }

  @Override
  public boolean isLeaf() {
    return true;
  }

  public GlyphSpec getGlyph() {
    return glyph;
  }

}
