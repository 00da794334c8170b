/*
 * Shows an element's references in a list the user can remove entries from, and writes the result
 * back on demand. load copies the descriptor's current collection into the list model and clears
 * the dirty flag. removeSelected edits only that model, sets dirty and tells
 * ReferenceChangeListeners, and save then makes the stored collection match the model inside one
 * change batch. DirtyListeners hear every change of the flag, including the reset by load and
 * save.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.EventListenerList;

/**
 * The references of an element (see {@link ReferenceDescriptor}) in a list the user edits. Edits
 * stay in the panel (it is dirty) until {@link #save()} writes them to the element, as one change
 * batch recorded for undo.
 */
public class ReferencePanel extends JPanel {
	private final DefaultListModel<ModelElement2> listModel = new DefaultListModel<ModelElement2>();
	private final JList<ModelElement2> list = new JList<ModelElement2>(listModel);
	private final JButton removeButton = new JButton(Messages.getInstance().getString("Remove"));
	private final EventListenerList listeners = new EventListenerList();
	private ReferenceDescriptor owner;
	private boolean dirty;
	private boolean editable = true;

	public ReferencePanel(ReferenceDescriptor owner) {
		super(new BorderLayout());
		list.setCellRenderer(new javax.swing.DefaultListCellRenderer() {
			@Override
			public java.awt.Component getListCellRendererComponent(JList<?> l, Object value, int index, boolean selected, boolean focus) {
				ModelElement2 element = (ModelElement2) value;
				// Cells show the element's nickname instead of its toString.
				return super.getListCellRendererComponent(l, element.getNickname(), index, selected, focus);
			}
		});
		list.addListSelectionListener(e -> updateButtons());
		removeButton.addActionListener(e -> removeSelected());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		buttons.add(removeButton);
		add(new JScrollPane(list), BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		load(owner);
	}

	/** Shows the references of the owner, dropping edits that were not saved. */
	public void load(ReferenceDescriptor owner) {
		this.owner = owner;
		listModel.clear();
		// Passing false means loading never creates a collection; a descriptor without one shows
		// an empty list.
		ElementCollection references = owner == null ? null : owner.getReferences(false);
		if (references != null) {
			for (ModelElement element : references.toMetaModelElementArray()) {
				listModel.addElement(element);
			}
		}
		setDirty(false);
		updateButtons();
	}

	/** Same as {@link #load(ReferenceDescriptor)}: the panel now edits the given owner's references. */
	public void setOwner(ReferenceDescriptor owner) {
		load(owner);
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		updateButtons();
	}

	public void clearSelection() {
		list.clearSelection();
	}

	public boolean isDirty() {
		return dirty;
	}

	/** Same as {@link #isDirty()}. */
	public boolean isModified() {
		return isDirty();
	}

	/** Writes the edited references to the owner (nothing happens when the panel is not dirty). */
	public void save() {
		// Without pending edits or an owner nothing is written, so calling save twice writes only
		// once.
		if (!dirty || owner == null) {
			return;
		}
		// Saving passes true so the collection exists before edits are written, even if the owner
		// had none when the panel loaded.
		ElementCollection references = owner.getReferences(true);
		List<ModelElement2> edited = new ArrayList<ModelElement2>();
		for (int i = 0; i < listModel.size(); i++) {
			edited.add(listModel.get(i));
		}
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		// The batch is labelled and the property is recorded with the undo manager before any
		// change below, so what is recorded is the collection as it was before saving.
		owner.describeChange(batch, owner.getProperty());
		UndoManager undoManager = UndoManager.currentManager();
		if (undoManager != null) {
			undoManager.record(owner.getProperty());
		}
		// Removals run first over an array of the stored elements, then missing elements are
		// inserted at their index in the edited list; e.g. stored A, B, C with edited A, C removes
		// B and adds nothing.
		for (ModelElement element : references.toMetaModelElementArray()) {
			if (!edited.contains(element)) {
				references.removeMetaModelElement(element);
			}
		}
		for (int i = 0; i < edited.size(); i++) {
			if (!references.containsMetaModelElement(edited.get(i))) {
				references.addMetaModelElement(edited.get(i), i);
			}
		}
		batch.end();
		setDirty(false);
	}

	public void addDirtyListener(DirtyListener listener) {
		listeners.add(DirtyListener.class, listener);
	}

	public void removeDirtyListener(DirtyListener listener) {
		listeners.remove(DirtyListener.class, listener);
	}

	public void addReferenceListener(ReferenceChangeListener listener) {
		listeners.add(ReferenceChangeListener.class, listener);
	}

	private void removeSelected() {
		List<ModelElement2> selected = list.getSelectedValuesList();
		if (selected.isEmpty()) {
			return;
		}
		for (ModelElement2 element : selected) {
			listModel.removeElement(element);
		}
		setDirty(true);
		ReferenceEvent event = new ReferenceEvent(this);
		for (ReferenceChangeListener listener : listeners.getListeners(ReferenceChangeListener.class)) {
			listener.onReferenceChanged(event);
		}
	}

	private void setDirty(boolean dirty) {
		// Listeners fire only when the flag actually changes, so repeated removals send one
		// DirtyEvent.
		if (this.dirty != dirty) {
			this.dirty = dirty;
			DirtyEvent event = new DirtyEvent(this, dirty);
			for (DirtyListener listener : listeners.getListeners(DirtyListener.class)) {
				listener.dirtyChanged(event);
			}
		}
	}

	private void updateButtons() {
		// Remove is enabled only while the panel is editable and something is selected; both
		// setEditable and selection changes call this.
		removeButton.setEnabled(editable && !list.isSelectionEmpty());
	}
}
