/*
 * Static helpers that derive a new font from a component's current font and set it back on that
 * component, so only the component's own font changes.
 */
package icons;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Font helpers of the task menus: a component's font at another size, a label's color, size and
 * style in one call.
 */
public final class FontUtil {
   private FontUtil() {
   }

   /** Gives the component its own font at the size (points). */
   public static void setFontSize(JComponent component, float size) {
      // deriveFont(float) keeps the family and style, so a 12-point bold font given 14f becomes
      // the same family, still bold, at 14 points.
      component.setFont(component.getFont().deriveFont(size));
   }

   /** Sets the label's foreground and its font's size and style (Font.PLAIN, BOLD, ITALIC). */
   public static void styleLabel(JLabel label, Color color, float size, int style) {
      label.setForeground(color);
      // The style given replaces the old one wholly, so passing Font.PLAIN to a bold label makes
      // it plain.
      label.setFont(label.getFont().deriveFont(style, size));
   }
}
