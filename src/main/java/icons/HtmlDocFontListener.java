/*
 * Copies changes to the HTML documentation font and its colour into the shared settings. A new
 * value of the wrong type, including null, is ignored, as are changes to any other property.
 */
package icons;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class HtmlDocFontListener implements PropertyChangeListener {
   public void propertyChange(PropertyChangeEvent evt) {
      if ("ProjectDiagramOptions_DefaultHTMLDocFont".equals(evt.getPropertyName())) {
         if (evt.getNewValue() instanceof Font) {
            HtmlDocFontSettings.getInstance().setFont((Font)evt.getNewValue());
         }
      } else if ("ProjectDiagramOptions_DefaultHTMLDocFontColor".equals(evt.getPropertyName()) && evt.getNewValue() instanceof Color) {
         HtmlDocFontSettings.getInstance().setColor((Color)evt.getNewValue());
      }

   }
}
