/*
 * Arrow icon variant that always draws as inactive, whatever the component.
 */
package icons;

import java.awt.Component;

public class InactiveArrowIcon extends ArrowIcon {
   @Override
   protected boolean isActive(Component component) {
      return false;
   }
}
