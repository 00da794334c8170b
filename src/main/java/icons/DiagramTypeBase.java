/*
 * Holds a creatable diagram type. Key, display name and icon path are fixed at construction. The
 * icon is loaded lazily from the class path and kept after it is first found. createDiagram asks
 * the project for a diagram of the key, gives it the display name and opens it, and toString
 * returns the display name.
 */
package icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A kind of diagram that can be created: its type key (e.g. "UseCaseDiagram"), its display
 * name and the icon for creating one.
 */
public class DiagramTypeBase {
	private final String key;
	private final String displayName;
	private final String iconPath;
	private Icon icon;

	public DiagramTypeBase(String key, String displayName, String iconPath) {
		this.key = key;
		this.displayName = displayName;
		this.iconPath = iconPath;
	}

	public String getKey() {
		return key;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getIconPath() {
		return iconPath;
	}

	/** The icon loaded from the class path, or null when it is missing. */
	public Icon getIcon() {
		// A missing resource leaves icon null, so each later call looks it up again.
		if (icon == null && iconPath != null) {
			java.net.URL url = DiagramTypeBase.class.getClassLoader().getResource(iconPath);
			if (url != null) {
				icon = new ImageIcon(url);
			}
		}
		return icon;
	}

	/**
	 * Whether shapes on diagrams of this type show the quality score of their model: all but the
	 * wireframes ("WF" keys), which draw screens rather than model elements.
	 */
	public boolean supportsQualityScore() {
		// For example "UseCaseDiagram" gives true, any key starting with "WF" gives false, and a
		// null key gives false.
		return key != null && !key.startsWith("WF");
	}

	/** Creates a diagram of this type in the project and opens it. */
	public DiagramElement3 createDiagram(DiagramProject project) {
		DiagramElement3 diagram = project.createDiagram(key);
		diagram.setName(displayName);
		project.openDiagram(diagram);
		return diagram;
	}

	public String toString() {
		return displayName;
	}
}
