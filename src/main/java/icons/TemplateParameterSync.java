/*
 * Synchronizes template parameters between XML code elements and model elements. New parameters
 * come from the owner's factory and are attached to it; mapping from code syncs the first child
 * through an element creator chosen by tag name, while updating code syncs the parameter's value
 * through a support chosen by the value's class. Both paths notify the listener last.
 */
package icons;

import java.util.Iterator;

public class TemplateParameterSync extends AbstractSync implements TemplateSyncable, ParameterCarrier
{
	public static final String templateParameterType = "TemplateParameter";

	public TemplateParameterSync(ModelContext2 aSyncContext, SyncHandler syncAdapter)
	{
		super(aSyncContext, syncAdapter);
	}

	public ModelElement4 createModelElement(XmlElement code, ModelElement4 owningElement)
	{
		// A null code element skips this check and still gets a parameter; a non-null one without
		// metaModelId logs, dumps and yields null.
		if((code != null) && !code.hasAttribute("metaModelId"))
		{
			ErrorLogger.error("[CodeModelSync] MetaModelElement not found for code element.");
			ErrorLogger.dump();
			return null;
		}

		TemplateParameter result = owningElement.getFactory().createTemplateParameter();
		owningElement.attach(result);
		return result;
	}

	public XmlElement createCodeElement(PropertyContainer aPropertyContainer)
	{
		return aPropertyContainer.createElement(templateParameterType);
	}

	@Override
	public Notifier mapCodeElement(XmlElement code, ModelElement4 model, ModelElement2 context, ModelRepository repository)
	{
		Notifier result = super.mapCodeElement(code, model, context, repository);
		TemplateParameter param = (TemplateParameter)model;

		// Only the first child is synced; when it is absent the listener is still notified.
		XmlElement xml = code.getChild(0);
		if(xml != null)
		{
			ElementCreator applicator = getElementCreator(xml.getTagName());
			applicator.sync(xml, model, applicator.keyOf(param), repository);
		}

		getListener().onCreated(param, code);
		return result;
	}

	@Override
	public void updateCodeElement(ModelElement4 param, XmlElement xml)
	{
		super.updateCodeElement(param, xml);

		TemplateParameter parameter = (TemplateParameter)param;
		ParameterValue val = parameter.getValue();
		// Parameters without a value skip the support lookup entirely.
		if(val != null)
		{
			ExtendCodeSupport adaptor = findSupport(val.getClass());
			adaptor.sync(parameter, val, adaptor.keyOf(xml));
		}

		getListener().onUpdated(parameter, xml);
	}

	@Override
	protected boolean hasUnsyncedParameters(ModelElement4 owner)
	{
		return countParameters(owner.getParameterCount()) > owner.getSyncedCount();
	}

	@Override
	protected Notifier createNamedElement(ModelElement4 owner, XmlElement code, String key)
	{
		return new SprintAction(owner, key);
	}

	@Override
	protected ModelElement2 findTemplateParameter(ModelElement2 type, String symbol, ModelRepository repository)
	{
		ModelElement2 result = null;

		if(type != null)
		{
			Iterator it = type.getModelPropertyAsCompositeMetaModelElementCollection("templateParameters").metaModelElementIterator();
			if(it != null)
			{
				// Stops at the first entry whose id equals the symbol, so duplicates resolve to
				// the earliest one.
				while(it.hasNext() && result == null)
				{
					ModelElement2 entry = (ModelElement2)it.next();
					if(entry.getId().equals(symbol)) result = entry;
				}
			}
		}
		else
		{
			// With no type, the symbol is looked up across the whole repository instead.
			result = repository.findModelElement(symbol);
		}
		return result;
	}
}
