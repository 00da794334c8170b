/*
 * Maps the simple-relationship interface onto a wrapped Relationship model: setters unwrap each
 * argument to its underlying model and cast it to RelationshipEnd, and getters wrap the stored
 * ends back.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.ISimpleRelationship;

public abstract class SimpleRelationshipElement extends MetaModelElementWrapper implements ISimpleRelationship
{

	/**
	 * An argument that is not a MetaModelElementWrapper over a RelationshipEnd throws
	 * ClassCastException; a null argument throws NullPointerException at getModel.
	 */
	@Override
	public void setFrom(IModelElement from)
	{
		((Relationship) getModel()).setFrom((RelationshipEnd)((MetaModelElementWrapper)from).getModel());
	}

	@Override
	public IModelElement getFrom()
	{
		return wrap(((Relationship) getModel()).getFrom());
	}

	@Override
	public void setTo(IModelElement to)
	{
		((Relationship) getModel()).setTo((RelationshipEnd)((MetaModelElementWrapper)to).getModel());
	}

	@Override
	public IModelElement getTo()
	{
		return wrap(((Relationship) getModel()).getTo());
	}
}
