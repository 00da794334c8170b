/*
 * Forwards every action event from the quality button to the owning ToolPalette's
 * dispatchQualityEvent method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QualityListener
implements ActionListener
{
final ToolPalette palette;
QualityListener(ToolPalette palette)
{
 this.palette = palette;
}
public void actionPerformed (ActionEvent evt)
{
 palette.dispatchQualityEvent (evt);
}
}
