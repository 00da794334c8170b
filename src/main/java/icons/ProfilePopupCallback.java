/*
 * Builds the profile popup menu and handles its clicks. getPopupPanel lists the model's "Profile"
 * elements sorted by nickname, one ProfileMenuItem each, and adds a "New Profile" entry outside
 * the standard edition when the feature flag is on. Every item reports back to actionPerformed on
 * this object, so a single listener serves both the profile entries and the new entry, telling
 * them apart by the event source's type.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import org.pushingpixels.flamingo.api.common.JCommandButton;
import org.pushingpixels.flamingo.api.common.JCommandMenuButton;
import org.pushingpixels.flamingo.api.common.popup.JCommandPopupMenu;
import org.pushingpixels.flamingo.api.common.popup.JPopupPanel;
import org.pushingpixels.flamingo.api.common.popup.PopupPanelCallback;

class ProfilePopupCallback implements ActionListener, PopupPanelCallback {
	final ProfileButton owner;
	private final Project context;
	private final ActionHandler2 viewAction;
	private final ActionHandler2 createAction;

	public ProfilePopupCallback(ProfileButton owner, ActionHandler2 viewAction, ActionHandler2 createAction, Project context) {
		this.owner = owner;
		this.viewAction = viewAction;
		this.createAction = createAction;
		this.context = context;
	}

	/**
	 * A fresh menu is built on each call, so it shows the profiles present at that moment; it
	 * comes back empty when there are no profiles and the new entry is hidden.
	 */
	public JPopupPanel getPopupPanel(JCommandButton commandButton) {
		JCommandPopupMenu menu = new JCommandPopupMenu();
		ModelElement2[] profiles = context.getModel().getElementsOfType("Profile");
		if (profiles != null && profiles.length > 0) {
			// Sort for good measure
			Arrays.sort(profiles, new ProfileComparator(ProfilePopupCallback.this));
			// Generate menu items
			for (ModelElement2 profile : profiles) {
				// The cast assumes every element of type "Profile" is a ProfileElement.
				ProfileMenuItem item = new ProfileMenuItem(owner, (ProfileElement) profile);
				menu.addMenuButton(item);
				item.addActionListener(ProfilePopupCallback.this);
			}
		} 
		if ( ! RibbonMenuBuilder.isStandardEdition( context)) {
			if (FeatureFlags.ALLOW_NEW_PROFILE) {
				// The separator appears only when profile items precede the new entry; with zero
				// profiles the menu holds just "New Profile".
				if (profiles != null && profiles.length > 0) {
					menu.addMenuSeparator();
				}          
				JCommandMenuButton addItem = new JCommandMenuButton(Messages.getInstance().getString("New Profile"), null);
				menu.addMenuButton(addItem);
				addItem.addActionListener(ProfilePopupCallback.this);
			}
		}
		menu.applyComponentOrientation(commandButton.getComponentOrientation());
		return menu;
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof ProfileMenuItem) {
			ProfileMenuItem item = (ProfileMenuItem)source;
			ProfileElement profile = item.getProfile();
			// With exactly one profile diagram, open it;
			// otherwise create a new diagram and open the profile later
			ArrayList profileDiagrams = new ArrayList();
			Iterator diagramIter = profile.subDiagramIterator();
			if (diagramIter != null) {
				while (diagramIter.hasNext()) {
					DiagramElement3 diagram = (DiagramElement3)(diagramIter.next());
					if (diagram instanceof ProfileDiagram) {
						profileDiagrams.add((ProfileDiagram)diagram);
					}
				}
			}
			// Zero or two or more profile diagrams both take the create path.
			if (profileDiagrams.size() == 1) {
				ProfileDiagram diagram = (ProfileDiagram)profileDiagrams.get(0);
				diagram.getContainer().openDiagram(diagram);
			} else {
				createAction.execute();
				// invokeLater runs the open on the event thread after events already queued, so
				// only after createAction.execute has returned.
				SwingUtilities.invokeLater(new OpenProfileDiagramTask(ProfilePopupCallback.this, profile));
			}
		} else {
			// Assume it's the button itself that has been pressed
			viewAction.execute();
		}
	}

}
