package icons;

/** 
 * Clients should use {@link StereotypeFilterFactory} to instantiate this filter.
 */
class StereotypeMenuFilter extends NameCompletionController {
	/**
	 * One remover per filter. It is reset before each lookup and added to the completion when
	 * completion starts.
	 */
	private ElementFilter nullNameFilter = 
		new NamelessItemRemover(this);
		
	final StereotypeFilterFactory factory;
	StereotypeMenuFilter(StereotypeFilterFactory factory) {
		this.factory = factory;
	}
	@Override
	protected String getCompletionType(){
		return factory.stereotypeName;
	}
	
	/** 
	 * Completion is only enabled while editing a shape without links whose model
	 * has named candidates of the completion type.
	 */
	@Override
	protected boolean isCompletionEnabled (ColumnType targetLabel, boolean disableMenuMode, InlineEditorView editController) {
		// Enabled only in disableMenuMode, while the shape itself is being edited, has a model and
		// no child or attached shapes, and at least one named candidate remains after filtering.
		boolean enabled = false;
		if (disableMenuMode && super.isCompletionEnabled(targetLabel, disableMenuMode, editController) 
			&& targetLabel instanceof NamedLeaf
			&& editController.getEditedElement() == targetLabel) {
			NamedLeaf shape = (NamedLeaf)targetLabel;
			ModelElement2 subject = shape.getModel();
			if (subject != null 
				&& shape.getChildShapes().isEmpty() 
				&& shape.getAttachedShapes().isEmpty()) {
				ModelRepository projectSet = subject.getModelRepository();
				nullNameFilter.reset(); 

				
				// Ask for all 
				DiagramElement[] children = 
					nullNameFilter.findElements(
						projectSet, 
						getCompletionType(), 
						null  // No stereotyping filtering.
					);


				if (children != null && children.length > 0) {
					// Copied into an ArrayList because filterElements() removes entries in place,
					// which the fixed-size list from Arrays.asList() does not allow.
					java.util.ArrayList al = new java.util.ArrayList (
						java.util.Arrays.asList(children)
					);
					// only filter by name
					nullNameFilter.filterElements (al);
					if (!al.isEmpty())
						enabled = true;
				}				
			}
		}
		return enabled;
	}
	@Override
	protected void startCompletion(ColumnType targetLabel) {
		super.startCompletion(targetLabel);
		getCompletion().addFilter (nullNameFilter);
	}
}//end
