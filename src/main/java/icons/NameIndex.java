/*
 * Adds to ModelNames a static way to build a diagram's name key.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * The keys a diagram list wrote, kept per parent: by id, or by the names that identify the
 * diagrams across projects (see {@link #keyOf}).
 */
public class NameIndex extends ModelNames {

	/** The name key of a diagram: its type and nickname, as "type:nickname". */
	public static String keyOf(IDiagramUIModel diagram) {
		// E.g. type "ClassDiagram" and nickname "Main" give "ClassDiagram:Main".
		return diagram.getType() + ":" + diagram.getNickname();
	}
}
