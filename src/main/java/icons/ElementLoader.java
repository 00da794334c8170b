/*
 * Visitor that property value changes use while they are applied: it loads a JSON element into a
 * model element with the loading flag off, restores the flag in finally even when loading throws,
 * and refreshes component nodes through ComponentRefresher.
 */
package icons;

import java.io.IOException;

class ElementLoader implements ModelVisitor {
	final LoadSession session;
	final ElementAddChange owner;

	ElementLoader(ElementAddChange owner, LoadSession session) {
		this.owner = owner;
		this.session = session;
	}

	public void visit(ModelElement comp, JsonObject element) throws IOException, ModelLoadException {
		boolean proper = LoadingState.setEnabled(false);
		try {
			comp.loadModel(element, session, null);
			comp.postLoadModel(session);
		}
		finally {
			LoadingState.setEnabled(proper);
		}
	}

	public void visit(ComponentNode node) {
		ComponentRefresher.refresh(node);
	}

}
