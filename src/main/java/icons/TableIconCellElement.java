/*
 * Draws a fixed icon inside a table cell by adding an image container with the icon's image to the
 * output; it renders no child conditions.
 */
package icons;

import javax.swing.ImageIcon;

class TableIconCellElement extends Condition2 {

  private final ImageIcon icon;

  final TableElement owner;

  public TableIconCellElement(TableElement owner, ImageIcon icon) {
    super();
    this.owner = owner;
    this.icon = icon;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void apply(final ExportContext out, final Object view, final ConditionContext context, final FilterOutput output) {
    ImageContainer container = new ImageContainer();
    container.setImage(this.icon.getImage());

    out.add(container);
  }
}
