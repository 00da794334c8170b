package icons;

import javax.swing.Icon;

/**
 * Factory for {@link StereotypedNodeSpec} elements.
 */
public class NamedIconNodeSpec extends SpecFactory implements QualifiedNameSpec {
	private String qualifiedName;
  
  /** Passes the qualified name, the name override and the opened flag
   * on to the created element.
   */
  @Override
  protected final ElementSpec createElement() {
  	// createBaseElement() must return a StereotypedNodeSpec, or the cast throws
  	// ClassCastException. The element is marked only if markOpened() was called before.
  	final ElementSpec newElement = createBaseElement();
  	StereotypedNodeSpec spec = (StereotypedNodeSpec)newElement;
  	spec.setQualifiedName(qualifiedName);
  	spec.setNameOverride(nameOverride);
  	if (opened)
  		spec.mark();
  	return newElement;
  }
  
  protected ElementSpec createBaseElement() {
    return super.createElement(); 
  }
  
	public NamedIconNodeSpec(String elementName, String qualifiedName) {
		// No name override.
		this(elementName, qualifiedName, null /*nameOverride*/);
	}

	public NamedIconNodeSpec(String shortTypeName, String qualifiedName,
			String nameOverride) {
		super(shortTypeName);
		this.qualifiedName = qualifiedName;
		this.nameOverride = nameOverride;
	}

	/**
	 * Loads the cached icon for the element name if none is set yet.
	 */
	@Override
	public Icon getIcon() {
		Icon icon = super.getIcon();
		// The icon is looked up once and then kept through setIcon(). A null result is looked up
		// again on the next call.
		if (icon == null) {
			icon = BpmnIconFactory.getInstance().getCachedIcon(getElementName());
			setIcon(icon);
		}
		return icon;
	}

	public String getQualifiedName() {
		return qualifiedName;
	}

	/**
	 * @see #createElement()
	 */
	private boolean opened = false;
	void markOpened() {
		opened = true;
	}
	
	/** Name to be used to overwrite the model name when rendering the shape. */
	private String nameOverride = null;

	public String getNameOverride() {
		return nameOverride;
	}

}//end NamedIconNodeSpec
