/*
 * Contract for a palette entry with an icon, text, command and tooltip, plus listeners; removal
 * reports whether a listener was registered.
 */
package icons;

import javax.swing.Icon;

public interface PaletteItem
{
  void setIcon (Icon icon);
  Icon getIcon ();
  void setText (String text);
  String getText ();
  void setCommand (String command);
  String getCommand ();
  void setTooltip (String tooltip);
  String getTooltip ();
  void addItemListener (PaletteItemListener l);
  boolean removeItemListener (PaletteItemListener l);
}
