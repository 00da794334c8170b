/*
 * Builds the artifact display submenu the first time it opens, not when the menu is created. On
 * selection it detaches itself, reads the diagram's current artifact option and adds four radio
 * items made by the owning menu. All four share one ArtifactOptionAction, which reaches the
 * diagram through this listener's owner field.
 */
package icons;

import javax.swing.JMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

class ArtifactDisplayMenuListener
		implements MenuListener {

	ArtifactDisplayMenuListener(ComponentPresentationMenu owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.MenuListener#menuSelected(javax.swing.event.MenuEvent)
	 */
	public void menuSelected(MenuEvent event) {
		final JMenu menu = (JMenu) event.getSource();
		// Removing the listener before adding items means the entries are built once; if it stayed
		// attached, each opening would append another set of four.
		menu.removeMenuListener(this);

		ComponentDiagram component = (ComponentDiagram) owner.diagram;
		int selected = component.getShowArtifactOption();

		String group = OptionKeys.combine("presentationOption", "showArtifactOption");

		ContextAction action = new ArtifactOptionAction(this);
		Messages msgs = Messages.getInstance();
		
		// Values 0 to 3 stand for Keyword, Icon, Keyword and Icon, and None, and the item whose
		// value equals selected starts as chosen. ArtifactOptionAction passes the action command
		// to Integer.parseInt, so these options must stay integers.
		menu.add(owner.createRadioItem(selected, 0, msgs.getString("Keyword"), null, action, group, "ShowArtifactOptionKeyword"));
		menu.add(owner.createRadioItem(selected, 1, msgs.getString("Icon"), null, action, group, "ShowArtifactOptionIcon"));
		menu.add(owner.createRadioItem(selected, 2, msgs.getString("Keyword and Icon"), null, action, group, "ShowArtifactOptionKeywordAndIcon"));
		menu.add(owner.createRadioItem(selected, 3, msgs.getString("None"), null, action, group, "ShowArtifactOptionNone"));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.MenuListener#menuDeselected(javax.swing.event.MenuEvent)
	 */
	public void menuDeselected(MenuEvent event) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.swing.event.MenuListener#menuCanceled(javax.swing.event.MenuEvent)
	 */
	public void menuCanceled(MenuEvent event) {
	}

	/**
	 * The owning presentation menu, which holds the diagram and the item factories.
	 */
	final ComponentPresentationMenu owner;
}
