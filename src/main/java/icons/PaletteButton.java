/*
 * A ToolButton that also repaints its palette's ToolButtonGroup. The group is null until
 * ToolPalette's constructor creates it after the buttons.
 */
package icons;

class PaletteButton
  extends ToolButton
{
  final ToolPalette palette;

  public PaletteButton(ToolPalette palette, PaletteHost client)
  {
    super(client);
    this.palette = palette;
  }

  @Override
  public void repaint()
  {
    super.repaint();
    ToolButtonGroup group = palette.getButtonGroup();
    if (group != null) {
      group.repaint();
    }
  }
}
