package icons;

/**
 * Node specification for shapes that may carry a stereotype.
 */
public class StereotypedNodeSpec extends NodeSpec implements StereotypeSpec {
	/**
	 * Requires both the base check and the absence of stereotype conflicts.
	 */
	@Override
	public final boolean canAccept(Canvas c){
	 	return super.canAccept (c)
	 		&& canApplyStereotype (c, this);
	}

	/**
	 * Checks whether the given stereotype can be applied to the specified node. 
	 * 
	 * @param canvas the canvas on which the element is to be dropped
	 * @return <code>true</code> if no conflicting stereotype usage was found
	 */
	public static boolean canApplyStereotype( Canvas canvas, StereotypeSpec node ){
		// Rejects the drop when the name override names a stereotype for the node's meta type and
		// conflicting usages exist on the canvas. Any missing diagram, project, project model,
		// meta type or stereotype leaves the result true.
		boolean res = true;
		String isolationStereotypeName = node.getNameOverride();
		if( isolationStereotypeName != null && isolationStereotypeName.length() > 0 
			&& canvas instanceof DiagramCanvas ){
					DiagramElement3 dg = ((DiagramCanvas)canvas).getDiagram();
					if( dg != null ){
						DiagramProject ip = dg.getProject();
						if( ip != null ){
							ProjectModel p = ip.getProjectModel();
							if( p != null){
								
								String metaTypeName = MetaTypeRegistry.getInstance().getMetaTypeName (((ElementSpec)node).getTypeName());
				  			if (metaTypeName != null) {
								ModelElement2  stereotype 
									= IStereotypeMap.getStereotypeByNameForBaseType (p.getStereotypeRoot(), isolationStereotypeName, metaTypeName);
								if( stereotype instanceof Stereotype ){
									// Look up existing usages that conflict with this stereotype
									Stereotype[] isolationStereotypeStegoElements = StereotypeConflictFinder.findConflicts(canvas, new Stereotype[] { 
										(Stereotype)stereotype }, p);
									if( isolationStereotypeStegoElements != null && isolationStereotypeStegoElements.length > 0 ){
										res = false;
									}
								}
				  			}
							}
						}
					}
				}
		// On a ProcessCanvas the result is replaced by the type check, regardless of the conflict
		// result.
		if (canvas instanceof ProcessCanvas && node instanceof ElementSpec){
			res = ProcessCanvas.acceptsType(((ElementSpec)node).getTypeName());
		}
		
		return res;
	}
	
	private boolean defaultVisible = true;
	private String qualifiedName;
	private String nameOverride;
	private ShapeDecoratorMaker decoratorMaker;

	/** What paints and hit-tests the views of this spec; null when they paint themselves. */
	public ShapeDecoratorMaker getDecoratorMaker() {
		return decoratorMaker;
	}

	public void setDecoratorMaker(ShapeDecoratorMaker decoratorMaker) {
		this.decoratorMaker = decoratorMaker;
	}

	public StereotypedNodeSpec(String nodeName) {
		super(nodeName);

   // Views of this spec are wired to these listener, edit policy and controller classes.
   setListenerClassName (ShapeModelListener.class.getName());
   	setEditPolicyClassName(ShapeSelectionEditPolicy.class.getName());
    setControllerClassName (ShapeController.class.getName());

    String metaTypeName = MetaTypeRegistry.getInstance().getMetaTypeName (getTypeName());
    // The type handler and stereotype filter are registered only when the type resolves to a meta
    // type name.
    if (metaTypeName != null) {
	    TypeDescriptor descriptor = ModelRepositoryProvider.getDefault()
	    	.getTypeDescriptor(metaTypeName);
	   	if (descriptor != null) {
	   		addHandler(new TypeDescriptorHandler(descriptor));
	   	}
	   	
			// Register a stereotype filter where applicable.
			if (StereotypeFilterPolicy.isFilterable(nodeName, metaTypeName)) 
				addFilterFactory (new StereotypeFilterFactory
					(this, metaTypeName));
    }
  	// Uses a type specific icon as default icon.
  	setDefaultIcon (
  		BpmnIconFactory.getInstance()
		  		.getCachedIcon(nodeName)
		);
	}
	
	@Override
	protected void applyNewElement(Canvas canvas){
  	// Uses the qualified name, which stays null unless setQualifiedName() was called.
  	new NodeElementCreator().create(canvas, this, getCurrentName());
  }
  
  protected String getCurrentName() {
  	return qualifiedName;
  }

	@Override
	public ViewNode createView(Canvas canvas){
    // Only diagram canvases get a NamedLeaf.
    if (canvas instanceof DiagramCanvas){
      DiagramCanvas diagram = (DiagramCanvas)canvas;
      return new NamedLeaf(diagram, this);
    }
    else return super.createView(canvas);
  }
  
  /**
   * Returns the meta type name for this node's type.
   * @see #getTypeName()
   */
	@Override
	public String getDisplayName(){
		// Null when the type has no meta type name.
		return MetaTypeRegistry.getInstance().getMetaTypeName(getTypeName());
	}	
	
	public final String getNameOverride() {
		return nameOverride;
	}

	public void setNameOverride(String nameOverride) {
		this.nameOverride = nameOverride;
	}
		
	boolean isDefaultVisible() {
		return defaultVisible;
	}
	
	protected void setDefaultVisible(boolean defaultVisible) {
		this.defaultVisible = defaultVisible;
	}

	void setQualifiedName(String qualifiedName) {
		this.qualifiedName = qualifiedName;
	}
	
	public String getQualifiedName() {
		return qualifiedName;
	}

  private boolean isMarked = false;

  /**
   * The mark can only be set, never cleared.
   */
  void mark() {
		isMarked = true;
	}
	
	boolean isMarked() {
		return isMarked;
	}

  protected boolean allowsRename() {
  	return true;
  }

}
