/*
 * Gives display names, descriptions and icons for type keys by asking BpmnIconFactory first and
 * DiagramNames2 second. lookupTypeName is the base for getLocalizedLabel and getDescription.
 * getTypeIcon feeds getSizedIcon and getIconVariant. The singleton keeps two caches: small icons
 * by type, including null results, and scaled large icons built from the small ones on first
 * request.
 */
package icons;

import java.util.HashMap;
import java.util.Map;
import javax.swing.ImageIcon;

/**
 * Names and icons of element and diagram types for lists, trees and menus. Element types are
 * looked up in the labels and icons registered in {@link BpmnIconFactory}, diagram types in
 * {@link DiagramNames2}; a type known to neither is shown under its key split into words
 * ("UseCase" gives "Use Case") and has no icon.
 */
public final class IconLookup {

	private static IconLookup instance;

	/**
	 * A type key maps to its small icon, or to null when neither source had one, so the lookup for
	 * that type is never repeated.
	 */
	private final Map<String, ImageIcon> smallIcons = new HashMap<String, ImageIcon>();
	/**
	 * Holds only the LARGE-sized wrappers that getSizedIcon built; it is filled from smallIcons,
	 * so a type's small icon is always resolved first.
	 */
	private final Map<String, ImageIcon> largeIcons = new HashMap<String, ImageIcon>();

	private IconLookup() {
	}

	public static synchronized IconLookup getInstance() {
		if (instance == null) {
			instance = new IconLookup();
		}
		return instance;
	}

	/** The display name of the type: its registered label, else its key split into words. */
	public String lookupTypeName(String type) {
		if (type == null) {
			return null;
		}
		String label = BpmnIconFactory.getInstance().getName(type);
		// The factory hands back the key itself for types it has no label for, so that case counts
		// as unregistered and falls through.
		if (label != null && !label.equals(type)) {
			return label;
		}
		if (isDiagramType(type)) {
			return DiagramNames2.getInstance().getDisplayName(type);
		}
		return splitWords(type);
	}

	/**
	 * The label of the type; with qualified, the qualified form registered for labels that several
	 * types share (e.g. "Duration Constraint (Sequence)").
	 */
	public String getLocalizedLabel(String type, boolean qualified) {
		if (type == null) {
			return null;
		}
		String label = BpmnIconFactory.getInstance().resolveName(type, qualified);
		// When resolveName gives back the bare key, the ordinary name lookup is used instead, so
		// diagram types and word splitting still apply.
		return label.equals(type) ? lookupTypeName(type) : label;
	}

	/** A one-line description of the type for tool tips: its name and what kind of type it is. */
	public String getDescription(String type) {
		if (type == null) {
			return null;
		}
		// For example, a non-diagram type "UseCase" with no registered label gives "Use Case
		// (UseCase)".
		return lookupTypeName(type) + (isDiagramType(type) ? " (diagram)" : " (" + type + ")");
	}

	/** The small icon of the type: its registered icon, else its diagram icon; null if none. */
	public ImageIcon getTypeIcon(String type) {
		if (type == null) {
			return null;
		}
		synchronized (smallIcons) {
			if (smallIcons.containsKey(type)) {
				return smallIcons.get(type);
			}
		}
		ImageIcon icon = BpmnIconFactory.getInstance().getCachedIcon(type);
		if (icon == null && isDiagramType(type)) {
			icon = DiagramNames2.getInstance().getIcon(type);
		}
		synchronized (smallIcons) {
			smallIcons.put(type, icon);
		}
		return icon;
	}

	/** The icon of the type, at {@link IconFactory#LARGE} size when large, else the small icon. */
	public ImageIcon getSizedIcon(String type, boolean large) {
		ImageIcon icon = getTypeIcon(type);
		if (!large || icon == null) {
			return icon;
		}
		synchronized (largeIcons) {
			ImageIcon sized = largeIcons.get(type);
			if (sized == null) {
				// The scaled icon is made once per type under the lock and reused, so repeated
				// large requests return the same instance.
				sized = new ButtonIcon(IconFactory.create(icon, IconFactory.LARGE, IconFactory.LARGE));
				largeIcons.put(type, sized);
			}
			return sized;
		}
	}

	/** The icon of a diagram type (the one its creation action shows), else the type icon. */
	public ImageIcon getIconVariant(String type) {
		if (type == null) {
			return null;
		}
		ImageIcon icon = isDiagramType(type) ? DiagramNames2.getInstance().getIcon(type) : null;
		return icon != null ? icon : getTypeIcon(type);
	}

	/** Whether the type has a label, icon class or icon path of its own, or is a diagram type. */
	public boolean isKnownType(String type) {
		if (type == null) {
			return false;
		}
		BpmnIconFactory factory = BpmnIconFactory.getInstance();
		return !type.equals(factory.getName(type)) || factory.getIconClass(type) != null
				|| factory.getLabel(type) != null || isDiagramType(type);
	}

	/**
	 * Linear scan of DiagramNames2.DIAGRAM_TYPES; a null type matches nothing.
	 */
	private static boolean isDiagramType(String type) {
		for (String diagramType : DiagramNames2.DIAGRAM_TYPES) {
			if (diagramType.equals(type)) {
				return true;
			}
		}
		return false;
	}

	/** "UseCaseDiagram" gives "Use Case Diagram"; runs of capitals stay together ("ERDiagram" gives "ER Diagram"). */
	static String splitWords(String key) {
		StringBuilder sb = new StringBuilder(key.length() + 8);
		for (int i = 0; i < key.length(); i++) {
			char c = key.charAt(i);
			if (i > 0 && Character.isUpperCase(c)) {
				char prev = key.charAt(i - 1);
				boolean nextLower = i + 1 < key.length() && Character.isLowerCase(key.charAt(i + 1));
				// A space goes before a capital that follows a lowercase letter or a digit
				// ("Form2Field" gives "Form2 Field"). It also goes before the last capital of a
				// run when a lowercase letter follows: in "ERDiagram", 'R' gets no space because
				// 'D' is next, and 'D' gets one because 'i' is next.
				if (Character.isLowerCase(prev) || Character.isDigit(prev) || (Character.isUpperCase(prev) && nextLower)) {
					sb.append(' ');
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
