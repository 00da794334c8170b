/*
 * Returns a fresh, unshared diagram on every call. create compares the key against six fixed
 * strings and picks the matching nested subclass, which adds nothing to its platform class.
 */
package icons;

/**
 * Makes the wireframe diagrams of the wireframe types ("WF" keys, see DiagramNames2): each
 * platform's diagram class (WebDiagram, DesktopDiagram, AndroidPhoneDiagram, AndroidTabletDiagram,
 * IPadDiagram, IPhoneDiagram) fixes its type and element types but is declared abstract, so a
 * diagram of the type is one of the plain subclasses below.
 */
final class WireframeDiagrams {

	private WireframeDiagrams() {
	}

	/** A new wireframe diagram of the type, or null when the type is not a wireframe type. */
	static WireframeDiagramBase create(String diagramType) {
		// Comparing from the literal side means a null type falls through to null without an
		// exception.
		if ("WFWebDiagram".equals(diagramType)) {
			return new Web();
		}
		if ("WFDesktopDiagram".equals(diagramType)) {
			return new Desktop();
		}
		if ("WFAndroidPhoneDiagram".equals(diagramType)) {
			return new AndroidPhone();
		}
		if ("WFAndroidTabletDiagram".equals(diagramType)) {
			return new AndroidTablet();
		}
		if ("WFIPadDiagram".equals(diagramType)) {
			return new IPad();
		}
		if ("WFIPhoneDiagram".equals(diagramType)) {
			return new IPhone();
		}
		return null;
	}

	/**
	 * These subclasses only make their abstract platform class instantiable; all behaviour and
	 * element types come from it.
	 */
	static final class Web extends WebDiagram {
	}

	static final class Desktop extends DesktopDiagram {
	}

	static final class AndroidPhone extends AndroidPhoneDiagram {
	}

	static final class AndroidTablet extends AndroidTabletDiagram {
	}

	static final class IPad extends IPadDiagram {
	}

	static final class IPhone extends IPhoneDiagram {
	}
}
