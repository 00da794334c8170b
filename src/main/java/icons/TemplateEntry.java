/*
 * A mutable record filled in during an export. It holds the parent type name, the child type names
 * without repeats in first-added order, a copy of the stereotypes found, and a flag for elements
 * that carry none.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * What an export found for one model type: the stereotypes its elements carry, whether some of
 * its elements carry none, and which types it lies under and holds (by name).
 */
public class TemplateEntry {

	private final String name;

	private String parentName;

	/**
	 * Names stay in first-added order; addChildName skips repeats, so each name appears once.
	 */
	private final List<String> childNames = new ArrayList<String>();

	private Stereotype[] stereotypes;

	private boolean noStereotypes;

	public TemplateEntry(String name) {
		this.name = name;
	}

	/** The model type (or diagram type) name. */
	public String getName() {
		return name;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	/** Notes a type found under this one (once). */
	public void addChildName(String childName) {
		// A null name is ignored. For example, adding "Class", "Package" and then "Class" again
		// leaves ["Class", "Package"].
		if (childName != null && !childNames.contains(childName)) {
			childNames.add(childName);
		}
	}

	public String[] getChildNames() {
		return childNames.toArray(new String[childNames.size()]);
	}

	/** The stereotypes found on elements of the type; null when none was. */
	public Stereotype[] getStereotypes() {
		// Returns a copy each time, so changing the returned array leaves the entry as it was;
		// null stays null.
		return stereotypes == null ? null : stereotypes.clone();
	}

	public void setStereotypes(Stereotype[] stereotypes) {
		// Copied on the way in too, so the caller's array can change afterwards without affecting
		// the entry.
		this.stereotypes = stereotypes == null ? null : stereotypes.clone();
	}

	/** Whether some elements of the type carry no stereotype. */
	public boolean isNoStereotypes() {
		return noStereotypes;
	}

	public void setNoStereotypes(boolean noStereotypes) {
		this.noStereotypes = noStereotypes;
	}

	/** Whether an element of the type without stereotypes is exported: when such elements were found. */
	public boolean isShownByDefault() {
		// Answers from the same flag as isNoStereotypes: true exactly when elements without
		// stereotypes were noted.
		return noStereotypes;
	}

	public String toString() {
		return name;
	}
}
