/*
 * Forwards every action event from the eraser button to the owning ToolPalette's
 * dispatchEraserEvent method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EraserActionListener
implements ActionListener
{
final ToolPalette palette;
EraserActionListener(ToolPalette palette)
{
 this.palette = palette;
}
public void actionPerformed (ActionEvent evt)
{
 palette.dispatchEraserEvent (evt);
}
}
