/*
 * Adds an "Extended Use Case" submenu to a row's popup menu, listing the use cases at the target
 * end of this use case's extend relationships. attach must run first, because loadExtensions reads
 * the panel's control panels and sets the text of each extendable start row to the nickname of its
 * linked use case. Each menu entry wires an ExtendUseCaseAction for its row.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;

public class ExtendUseCaseMenu implements RowMenuHandler {
	private final UseCase useCase;
	private EditablePanel panel;
	/**
	 * Filled by loadExtensions; until then null, which buildMenu and isExtendable treat like an
	 * empty list.
	 */
	private UseCase[] extensions;
	
	public ExtendUseCaseMenu(UseCase useCase) {
		this.useCase = useCase;
	}

	public void attach(EditablePanel panel) {
		this.panel = panel;

		this.loadExtensions();
	}
	
	public void loadExtensions() {
		Collection list = new ArrayList();
		Relationship[] rels = this.useCase.toFromRelationshipArray();
		int count = rels==null ? 0 : rels.length;
		for (int i=0; i<count; ++i) {
			Relationship r = rels[i];
			if (r instanceof ExtendRelationship) {
				// Only ExtendRelationship entries whose target is a UseCase are kept.
				if (r.getToModelElement() instanceof UseCase) {
					list.add((UseCase)r.getToModelElement());
				}
			}
		}

		this.extensions = new UseCase[list.size()];
		list.toArray(this.extensions);

		ControlPanel[] panels = this.panel.getPanelSet().getControlPanels();
		count = panels==null ? 0 : panels.length;
		for (int i=0; i<count; ++i) {
			ControlPanel c = panels[i];
			if (this.isExtendable(c.model)) {
				this.syncName(c);
			}
		}
	}
	
	// Only update the text when the nickname actually differs.
	private void syncName(ControlPanel c) {
		UseCase toElement = c.model.getUseCase();
		if (toElement != null) {
			if (!this.sameName(toElement.getNickname(), c.textArea.getText())) {
				c.textArea.setText(toElement.getNickname());
			}
		}
	}
	
	public void buildMenu(ControlPanel controlPanel, JPopupMenu popupMenu) {
		if (this.extensions == null || this.extensions.length == 0) {
			return;
		}
		
		// A separator is added only when other entries already exist.
		if (popupMenu.getComponentCount() > 0) {
			popupMenu.addSeparator();
		}
		
		JMenu jm = new JMenu(Messages.get().getString
				("Extended Use Case"));
		jm.setIcon(IconRegistry.extendedUseCase);
		popupMenu.add(jm);
		
		UseCase currentUC = controlPanel.model.getUseCase();
		for (UseCase uc : this.extensions) {
			UseCase newUC = uc;
			JMenuItem jn = new JRadioButtonMenuItem(uc.
					getNickname());
			jm.add(jn);
			// The entry for the row's current use case is shown selected, and its action is built
			// with null instead of the use case.
			if (currentUC == uc) {
				jn.setSelected(true);
				newUC = null;
			}
			
			ExtendUseCaseAction action = new 
					ExtendUseCaseAction(this.panel, controlPanel, newUC);
			jn.addActionListener(action);
		}	
	}

	public boolean isExtendable(ControlItem controlItem) {
		// True only for start items, and only while at least one extension is loaded.
		if (controlItem.isStart()) {
			if (this.extensions != null) {
				if (this.extensions.length > 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	// Treat null and empty nicknames as equivalent.
	private boolean sameName(String a, String b) {
		// Example: null and "" compare equal, "" and "a" differ, and two non-empty names compare
		// with equals.
		if (b == null || b.length() == 0) {
			if (a == null || a.length() == 0) {
				return true;
			}
			return false;
		}
		
		if (a == null || a.length() == 0) {
			return false;
		}
		return a.equals(b);
	}
}
