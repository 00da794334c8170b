/*
 * A color button that asks its owning controller to refresh the view after each fill or line color
 * change, once the superclass has applied it.
 */
package icons;

import java.awt.Color;

class ColorRefresher extends ColorButton {

   final Controller owner;

   ColorRefresher(Controller owner, ColorModel model) {
      super(model);
      this.owner = owner;
   }

   @Override
   public void setFillColor(Color color) {
      super.setFillColor(color);
      owner.refreshView();
   }

   @Override
   public void setLineColor(Color color) {
      super.setLineColor(color);
      owner.refreshView();
   }

}
