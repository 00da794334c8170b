package icons;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizeSequencingPolicies.CollapseFromLast;
import org.pushingpixels.flamingo.internal.ui.ribbon.BasicRibbonBandUI;

/**
 * Builds the ribbon task holding the plugin bands.
 */
public class PluginRibbonBuilder {
    private JRibbon ribbon;

    public void populate(JRibbon toolbar) {
        ribbon = toolbar;
        // Each plugin's bands are added before it is activated. An activation failure is logged,
        // and the loop moves on to the next plugin.
        Iterator plugIter = PluginManager.getInstance().getPlugins();
        while (plugIter.hasNext()) {
            Plugin plugin = (Plugin) plugIter.next();
            // Add the plugin's bands, then activate the plugin
            addPluginBands(plugin);
            try {
                PluginRegistry.getInstance().activate(plugin);
            } catch (Exception e) {
                // Activation of a plugin failure must not crash anything
                ErrorLogger.logError(e);
            }
        }
        // No task is added when no plugin contributed a band with buttons.
        if (pluginBands != null && !pluginBands.isEmpty()) {
            RibbonTask task = new RibbonTask(
                    Messages.getInstance().getString("Plugin"),
                    (JRibbonBand[]) pluginBands.toArray(new JRibbonBand[pluginBands.size()]));
            task.setResizeSequencingPolicy(new CollapseFromLast(task));
            this.ribbon.addTask(task);
        }
    }

    /**
     * Created lazily by getOrCreateBand. It stays null if no band is ever needed.
     */
    private ArrayList pluginBands = null;
    private void addPluginBands(Plugin plugin) {
      // This local variable shadows the ribbon field.
      PluginRibbon ribbon = plugin.getRibbon();
      if (ribbon != null) {
        try {
          // There is at most one band per plugin. All of that plugin's bands and buttons share it,
          // and it is created on the first button with an icon path.
          JRibbonBand pluginBand = null;
          Iterator bands = ribbon.getBands();
          while (bands.hasNext()) {
            PluginBand band = (PluginBand)bands.next();
            for (Object element : band.getElements()) {
              // Separators, spacers and placeholders add nothing. Only buttons with a non-empty
              // icon path are placed.
              if (element instanceof SeparatorItem) {
                //does nothing
              } else if (element instanceof SpacerItem) {
                //does nothing
              } else if (element instanceof ButtonSpec) {
                boolean hasLargeIcon = false;
                boolean hasSmallIcon = false;
                ButtonSpec buttonSpec = (ButtonSpec)element;
                String largeIconPath = buttonSpec.getLargeIconPath();
                if (largeIconPath != null && largeIconPath.length() > 0) {
                  hasLargeIcon = true;
                }
                String smallIconPath = buttonSpec.getSmallIconPath();
                if (smallIconPath != null && smallIconPath.length() > 0) {
                  hasSmallIcon = true;
                }
                if (hasLargeIcon || hasSmallIcon) {
                  pluginBand = getOrCreateBand(plugin, pluginBand);
                  RibbonCommandButton button = new RibbonCommandButton(buttonSpec);
                  // If a Ribbon specification has both, assume large icons
                  pluginBand.addCommandButton(
                      button,
                      hasLargeIcon ? RibbonElementPriority.TOP : RibbonElementPriority.LOW);
                }
              } else if (element instanceof PlaceholderItem) {
                //does nothing
              }
            }
          }
          if (pluginBand != null) {
            RibbonMenuBuilder.applyResizePolicies(pluginBand);
          }
        } catch (Exception exc) {
          ErrorLogger.logWarning(exc);
        }
      }
    }

  /**
   * Wraps the Swing icon to create a Ribbon icon.
   *
   * @param icon Swing icon to wrap, or {@code null}
   *
   * @return wrapper, or {@code null} if the icon was {@code null}
   */
	static ResizableIcon toResizableIcon(Icon icon) {
		ResizableIcon r = null;
		if (icon != null) {
			r = new ScaledIcon(icon);
		}
		return r;
	}

	private JRibbonBand getOrCreateBand(Plugin plugin, JRibbonBand band) {
        if (band == null) {
            String name = plugin.getName();
            // A null name is treated as empty, which gives the band a blank title.
            if (name == null) {
                name = "";
            }
            band = RibbonMenuBuilder.createBand(name, null);
            // Named bands get the basic band UI
            if (name.trim().length() > 0) {
            	band.setUI(new BasicRibbonBandUI());
            }
            if (pluginBands == null) {
            	// Create list with an initial capacity based on a rough guess
            	pluginBands = new ArrayList(20);
            }
            pluginBands.add(band);
        }
        return band;
	}

}
