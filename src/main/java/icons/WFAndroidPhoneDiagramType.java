/*
 * Only hands DiagramTypeIcon the text "AP" and the WIREFRAME constant.
 */
package icons;

/**
 * Icon of an Android phone wireframe on the diagrams page (see DiagramTypeIcon).
 */
public class WFAndroidPhoneDiagramType extends DiagramTypeIcon {
	public WFAndroidPhoneDiagramType() {
		super("AP", WIREFRAME);
	}
}
