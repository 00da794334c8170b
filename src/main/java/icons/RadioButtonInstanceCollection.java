/*
 * A ModelElementList that is marked composite in both constructors, so the group owns the radio
 * buttons it holds; the second constructor builds on a given ListOwner through the super
 * constructor.
 */
package icons;

/**
 * The radio buttons of a wireframe radio button group (its "instances" property), which the
 * group owns.
 */
public class RadioButtonInstanceCollection extends ModelElementList {

	public RadioButtonInstanceCollection() {
		setComposite(true);
	}

	public RadioButtonInstanceCollection(ListOwner source) {
		super(source);
		setComposite(true);
	}
}
