/*
 * Holds the model session given at construction, fixed for the object's life, and hands it out
 * unchanged.
 */
package icons;

/** What a code-sync tree editor is made with: the model session whose naming its nodes use. */
public class EditorResources {

	private final ModelSession modelSession;

	public EditorResources(ModelSession modelSession) {
		this.modelSession = modelSession;
	}

	public ModelSession getModelSession() {
		return modelSession;
	}
}
