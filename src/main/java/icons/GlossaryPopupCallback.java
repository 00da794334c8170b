package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

/**
 * Popup callback for the button we own ({@link GlossaryButton}).
 */
class GlossaryPopupCallback implements ActionListener, PopupPanelCallback {
	/**
	 * Our project.
	 */
  private final Project owner;
	/**
	 * The action.
	 */
  private final ActionHandler2 action;

	/**
	 * Creates a new {@code GlossaryPopupCallback}.
	 *
	 * @param action the action
	 * @param owner underlying project
	 *
	 * @brief Creates a new {@code GlossaryPopupCallback}.
	 */
  public GlossaryPopupCallback( ActionHandler2 action, Project owner) {
    this.action = action;
    this.owner = owner;
  }

  /** {@inheritDoc} */
  public JPopupPanel getPopupPanel( JCommandButton commandButton) {
    // This stays null when there are no grids, and then no popup panel is returned.
    JCommandPopupMenu menu = null;
    // Check what grids we have
    DiagramElement4[] grids = DiagramFactory.getGlossaries( owner);
    if ( grids != null && grids.length > 0) {
      // Sort for good measure
      Arrays.sort( grids, new GlossaryComparator( GlossaryPopupCallback.this));
      // Generate menu items
      menu = new JCommandPopupMenu();
      for ( DiagramElement4 grid : grids) {
        GlossaryMenuItem item = new GlossaryMenuItem( grid);
        menu.addMenuButton( item);
        // All items share this callback. actionPerformed tells them apart by the type of the event
        // source.
        item.addActionListener( GlossaryPopupCallback.this);
      }
      // Add a separator in preparation for an "add new" button, subject to the
      // edition
      if ( ! RibbonMenuBuilder.isStandardEdition( owner)) {
        menu.addMenuSeparator();
        JCommandMenuButton addItem = new JCommandMenuButton( Messages.getInstance().getString(  "New Glossary Grid"),
            null);
        menu.addMenuButton( addItem);
        addItem.addActionListener( GlossaryPopupCallback.this);
      }
      // The menu takes the button's component orientation, left-to-right or right-to-left.
      menu.applyComponentOrientation( commandButton.getComponentOrientation());
    }
    return menu;
  }

  /** {@inheritDoc} */
  public void actionPerformed( ActionEvent e) {
    // Only grid items carry a glossary. Any other source, such as the "New Glossary Grid" item,
    // runs the action.
    Object source = e.getSource();
    if ( source instanceof GlossaryMenuItem) {
      // One of the menu items for a grid was chosen
      GlossaryMenuItem item = (GlossaryMenuItem) source;
      DiagramElement4 grid = item.getGlossary();
      // the chosen glossary is shown (not taken out of the project)
      grid.getContainer().openDiagram(  grid);
    }
    else {
      // Trigger the action associated with the button itself
      action.execute();
    }
  }
}
