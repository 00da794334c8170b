/*
 * Arrow icon variant that always draws as active, whatever the component.
 */
package icons;

import java.awt.Component;

public class ActiveArrowIcon extends ArrowIcon {
   @Override
   protected boolean isActive(Component component) {
      return true;
   }
}
