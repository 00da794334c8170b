/*
 * Gives access to the ribbon held by the implementing object.
 */
package icons;

import org.pushingpixels.flamingo.api.ribbon.JRibbon;

public interface RibbonHolder {
	  JRibbon getRibbon();
}
