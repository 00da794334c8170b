package icons;

import java.util.ArrayList;

import org.pushingpixels.flamingo.api.common.AbstractCommandButton;
import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;
import org.pushingpixels.flamingo.api.ribbon.JRibbon;
import org.pushingpixels.flamingo.api.ribbon.JRibbonBand;
import org.pushingpixels.flamingo.api.ribbon.RibbonElementPriority;
import org.pushingpixels.flamingo.api.ribbon.RibbonTask;
import org.pushingpixels.flamingo.api.ribbon.resize.CoreRibbonResizeSequencingPolicies.CollapseFromLast;

/**
 * Populates a ribbon band with steps and ribbon entries suitable for a Ribbon.
 */
class RibbonBandBuilder {
	/**
	 * For supporting buttons, steps or group breaks for the band.
	 */
  private final ArrayList entries = new ArrayList( 60);
	/**
	 * {@code true} if the builder has just added a group, and hasn't been asked to add anything else yet.
	 */
  private boolean groupStarted = false;
  /**
   * The band's title.
   */
	private final String title;
	/**
	 * The band's icon, if any is configured.
	 */
  private final ResizableIcon icon;
	/**
	 * The key tip for the containing task.
	 */
  private char keyTip;

	/**
	 * Creates a new {@code RibbonBandBuilder}.
	 *
	 * @param title title of the band
	 * @param keyTip for the ribbon task, if applicable
	 * @param icon icon for the band, or {@code null}
	 */
  public RibbonBandBuilder( String title, char keyTip, ResizableIcon icon) {
    this.title = title;
    this.keyTip = keyTip;
    this.icon = icon;
  }

  /**
   * Adds a button to the band.
   *
   * @param button the button
   * @param priority Ribbon-related priority for allocating shrinkage
   */
  public void addButton( AbstractCommandButton button, RibbonElementPriority priority) {
    // Adding a button clears the just-started state, so the next group break gets recorded.
    entries.add( new RibbonButtonEntry( button, priority));
    groupStarted = false;
  }

  /**
   * Adds a visual break to the band, triggering a new group start at that point if we're not conveniently already
   * about to start one.
   */
  public void addGroupBreak() {
    // Consecutive breaks collapse into one, so no empty group is started between them.
    if ( ! groupStarted) {
      entries.add( new GroupBreakStep());
      groupStarted = true;
    }
  }

	/**
	 * Wraps the band in a task and adds the task to the ribbon, provided a band was built
	 * (i.e. it wasn't {@code null}).
	 *
	 * @param ribbon the ribbon to extend
   * @param licenseFeature not used
	 */
  public void addToRibbon( JRibbon ribbon, String licenseFeature) {
    // buildBand returns null when there are no entries, and then no task is added.
    JRibbonBand band = buildBand( ribbon);
    if ( band != null) {
      // Wrap the band in a task and add to the ribbon
      addTask( ribbon, title, keyTip, band);
    }
  }

  public static void addTask( JRibbon ribbon, String title, char keyTip, JRibbonBand... band) {
    RibbonTask task = new RibbonTask( title, band);
    task.setResizeSequencingPolicy( new CollapseFromLast( task));
    task.setKeyTip( String.valueOf( keyTip));
    ribbon.addTask( task);
  }

  /**
   * Creates and returns the band we're building.
   *
   * @param ribbon the containing ribbon for context
   *
   * @return band
   */
  public JRibbonBand buildBand( JRibbon ribbon) {
    JRibbonBand band = null;
    // Remove the group break if the group has been added at the end
    if ( groupStarted) {
      entries.remove( entries.size() - 1);
    }
    // A builder with no entries yields null rather than an empty band.
    if ( ! entries.isEmpty()) {
      // Create the band
      band = RibbonMenuBuilder.createBand( title, icon);
      // Add the button groups
      for ( RibbonBandContributor contributor : (ArrayList<RibbonBandContributor>) entries) {
        contributor.addTo( band);
      }
      // Resize policies are applied only after every entry is in the band.
      RibbonMenuBuilder.applyResizePolicies( band);
    }
    return band;
  }
}
