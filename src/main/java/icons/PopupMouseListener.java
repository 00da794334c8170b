/*
 * On a mouse press, rather than a full click, asks the owning ToolPalette to open its popup.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PopupMouseListener
  extends MouseAdapter
{
  final ToolPalette palette;
  PopupMouseListener(ToolPalette palette)
  {
    super();
    this.palette = palette;
  }
  @Override
  public void mousePressed (MouseEvent evt)
  {
    palette.onPopupPressed ();
  }
}
