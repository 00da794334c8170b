package icons;

/** An edit part that shows a model element. */
public interface ModelEditPart extends EditPart {
	/** The model element shown, or null. */
	ModelElement2 getModelElement();
}
