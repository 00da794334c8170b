/*
 * A plain holder for one ObjectModel: a() reads it and a(ObjectModel) replaces it. It is null
 * until set.
 */
package icons;

/**
 * Stored selection of a drawing: the selected object (a()/a(ObjectModel)), kept for undo.
 */
public class SelectionModel {
	private ObjectModel selection;

	public ObjectModel a() {
		return selection;
	}

	public void a(ObjectModel value) {
		selection = value;
	}
}
