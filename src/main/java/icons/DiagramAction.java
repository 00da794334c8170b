package icons;

import com.vp.plugin.action.VPContextActionController;

/**
 * Base of the diagram context-menu actions (connector style, label orientation, shown details
 * and so on); each performs its work on the diagram of the menu that owns it.
 */
public abstract class DiagramAction implements VPContextActionController {
}
