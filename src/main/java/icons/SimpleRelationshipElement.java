package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.ISimpleRelationship;

public abstract class SimpleRelationshipElement extends MetaModelElementWrapper implements ISimpleRelationship
{

	/**
	 * Each end must be a MetaModelElementWrapper whose model is a RelationshipEnd. Otherwise the
	 * casts throw ClassCastException before anything is set.
	 */
	@Override
	public void setFrom(IModelElement imodelelement)
	{
		((Relationship) getModel()).setFrom((RelationshipEnd)((MetaModelElementWrapper)imodelelement).getModel());
	}

	@Override
	public IModelElement getFrom()
	{
		return wrap(((Relationship) getModel()).getFrom());
	}

	@Override
	public void setTo(IModelElement imodelelement)
	{
		((Relationship) getModel()).setTo((RelationshipEnd)((MetaModelElementWrapper)imodelelement).getModel());
	}

	@Override
	public IModelElement getTo()
	{
		return wrap(((Relationship) getModel()).getTo());
	}
}
