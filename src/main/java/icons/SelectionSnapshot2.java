/*
 * Public fields hold the ids, the mode and two flags. copy duplicates the object with fresh
 * arrays; write stores it as a child XmlElement, and read rebuilds it from the first such child.
 * write and read must use the same element names, such as ForceSelectedStateIds with
 * ForceSelectedStateId children, SelectedStateIds with SelectedStateId children, Mode,
 * FocusingStateId, EditingStateId, AutoNew and EditingAsSelected. Renaming one side alone makes
 * stored snapshots read back with missing values.
 */
package icons;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds ids instead of live objects, so it can be stored and later resolved against a
 * SelectionState. Null arrays and ids mean the value was absent.
 */
public class SelectionSnapshot2 implements Serializable {
	/**
	 * A null array is left out by write and reads back as null. An empty array is written as an
	 * empty container element and reads back as an empty array, so the two stay distinct.
	 */
	public String[] forceSelectedStateIds;
	public String[] selectedStateIds;
	public String diagramId;
	public SelectionMode mode;
	public String focusingStateId;
	public String editingStateId;
	public boolean autoNew;
	public boolean editingAsSelected;
	
	/**
	 * The arrays are copied, so changing the copy's arrays leaves the original alone. The id
	 * strings are shared.
	 */
	public SelectionSnapshot2 copy() {
		final SelectionSnapshot2 snapshot = new SelectionSnapshot2();
		// A fresh array of the same length, filled by arraycopy. For example, {"s1","s2"} gives a
		// new two-element array holding the same two strings.
		snapshot.forceSelectedStateIds = forceSelectedStateIds == null? null: new String[forceSelectedStateIds.length];
		if (forceSelectedStateIds != null) {
			System.arraycopy(forceSelectedStateIds, 0, snapshot.forceSelectedStateIds, 0, forceSelectedStateIds.length);
		}
		snapshot.selectedStateIds = selectedStateIds == null? null: new String[selectedStateIds.length];
		if (selectedStateIds != null) {
			System.arraycopy(selectedStateIds, 0, snapshot.selectedStateIds, 0, selectedStateIds.length);
		}
		snapshot.diagramId = diagramId;
		snapshot.mode = mode;
		snapshot.focusingStateId = focusingStateId;
		snapshot.editingStateId = editingStateId;
		snapshot.autoNew = autoNew;
		snapshot.editingAsSelected = editingAsSelected;
		return snapshot;
	}
	
	/**
	 * A null snapshot writes nothing. Null arrays, mode and ids are left out, while both booleans
	 * are always written.
	 */
	public static void write(final SelectionSnapshot2 snapshot, final XmlElement root, final String tag) {
		if (snapshot != null) {
			// Each call adds one more child under root. If the same tag is written twice, read
			// sees only the first one.
			final XmlElement snapshotElement = root.addChild(tag);
			
			if (snapshot.forceSelectedStateIds != null) {
				final XmlElement forceSelectedStateIdsElement = snapshotElement.addChild("ForceSelectedStateIds");
				// Each id becomes its own child element, written in array order; read collects
				// them back in that order.
				for (final String id: snapshot.forceSelectedStateIds) {
					forceSelectedStateIdsElement.addChild("ForceSelectedStateId").setText(id);
				}
			}
			
			if (snapshot.selectedStateIds != null) {
				final XmlElement selectedStateIdsElement = snapshotElement.addChild("SelectedStateIds");
				for (final String id: snapshot.selectedStateIds) {
					selectedStateIdsElement.addChild("SelectedStateId").setText(id);
				}
			}
			
			if (snapshot.mode != null) {
				// Mode is written only when present. read calls readMode whether or not it was
				// written, so what a missing Mode yields is up to SelectionState.readMode.
				SelectionState.writeMode(snapshot.mode, snapshotElement, "Mode");
			}
			
			if (snapshot.focusingStateId != null) {
				// A null id writes nothing. read still calls getString for the key, so XmlElement
				// decides what an absent key gives back.
				snapshotElement.putString("FocusingStateId", snapshot.focusingStateId);
			}
			
			if (snapshot.editingStateId != null) {
				snapshotElement.putString("EditingStateId", snapshot.editingStateId);
			}
			
			snapshotElement.putBoolean("AutoNew", snapshot.autoNew);
			
			snapshotElement.putBoolean("EditingAsSelected", snapshot.editingAsSelected);
		}
	}
	
	/**
	 * Returns null when the tag is missing. An absent array element reads as a null array, not an
	 * empty one.
	 */
	public static SelectionSnapshot2 read(final XmlElement root, final String tag) {
		// The first child with the tag. If there is none, the method returns null without reading
		// anything.
		final XmlElement snapshotElement = root.getChild(tag, 0);
		SelectionSnapshot2 snapshot = null;
		if (snapshotElement != null) {
			snapshot = new SelectionSnapshot2();
			
			final XmlElement forceSelectedStateIdsElement = snapshotElement.getChild("ForceSelectedStateIds", 0);
			String[] forceSelectedStateIds;
			if (forceSelectedStateIdsElement != null) {
				final List forceSelectedStateIdsList = new ArrayList();
				// Only children named ForceSelectedStateId are collected; any other children of
				// the container are ignored.
				for (final Iterator iterator = forceSelectedStateIdsElement.children("ForceSelectedStateId"); iterator.hasNext();) {
					final XmlElement selectedStateElement = (XmlElement) iterator.next();
					// Each id is the text of the first content node of its element.
					forceSelectedStateIdsList.add(selectedStateElement.getContent(0).getText());
				}
				forceSelectedStateIds = (String[]) forceSelectedStateIdsList.toArray(new String[forceSelectedStateIdsList.size()]);
			}
			else {
				forceSelectedStateIds = null;
			}
			snapshot.forceSelectedStateIds = forceSelectedStateIds;
			
			final XmlElement selectedStateIdsElement = snapshotElement.getChild("SelectedStateIds", 0);
			String[] selectedStateIds;
			if (selectedStateIdsElement != null) {
				final List selectedStateIdsList = new ArrayList();
				// Same collection as for the forced ids, over SelectedStateId children.
				for (final Iterator iterator = selectedStateIdsElement.children("SelectedStateId"); iterator.hasNext();) {
					final XmlElement selectedStateElement = (XmlElement) iterator.next();
					selectedStateIdsList.add(selectedStateElement.getContent(0).getText());
				}
				selectedStateIds = (String[]) selectedStateIdsList.toArray(new String[selectedStateIdsList.size()]);
			}
			else {
				selectedStateIds = null;
			}
			snapshot.selectedStateIds = selectedStateIds;
			
			snapshot.mode = SelectionState.readMode(snapshotElement, "Mode");
			
			snapshot.focusingStateId = snapshotElement.getString("FocusingStateId");
			
			snapshot.editingStateId = snapshotElement.getString("EditingStateId");
			
			// Both flags are always written, so they are read without a presence check.
			snapshot.autoNew = snapshotElement.getBoolean("AutoNew");
			
			snapshot.editingAsSelected = snapshotElement.getBoolean("EditingAsSelected");
		}
		return snapshot;
	}
}
