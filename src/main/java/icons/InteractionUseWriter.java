package icons;

import java.util.Iterator;

/**
 * Fragment strategy implementation for Interaction Uses.
 */
class InteractionUseWriter implements FragmentStrategy
{
	final InteractionWriter interaction;

	InteractionUseWriter(InteractionWriter interaction)
	{
		this.interaction = interaction;
	}

	/**
	 * Collect operands for this interaction use. In fact
	 * there are no operands - so this method is empty.
	 */
	public void collectOperands(ModelElement2 modelElement, WriterContext context)
	{
	}

	/**
	 * Write the fragment into the parent element.
	 */
	public void writeFragment(ModelElement2 modelElement, XmlElement parentElement, WriterContext context)
	{
		// Common properties go onto the UML:Interaction element created by InteractionWriter.
		WriterUtil.writeCommonProperties(modelElement, parentElement);

		XmlElement nameElm = XmlHelper.getExtension(parentElement);

		// returnValue element
		XmlElement returnElm = nameElm.addElement("returnValue"); //NOI18N
		// The returnValue element is added even when the property is absent, unlike the frame and
		// attribute elements below.
		returnElm.setAttribute("xmi.value", modelElement.getModelPropertyAsString("returnValue")); //NOI18N	

		ModelElement2 me;

                // frame element if it exists
		me = modelElement.getModelPropertyAsMetaModelElement("refersTo"); //NOI18N
		if (me != null)
		{
                        XmlElement frameElm = nameElm.addElement("frame"); //NOI18N
			// The "refersTo" property is written as a "frame" reference by xmi id.
			frameElm.setAttribute("xmi.value", context.getXmiId(me)); //NOI18N
		}

		// attribute element if it exists
		me = modelElement.getModelPropertyAsMetaModelElement("attribute"); //NOI18N
		if (me != null)
		{
                        XmlElement attributeElm = nameElm.addElement("attribute"); //NOI18N
			attributeElm.setAttribute("xmi.value", context.getXmiId(me)); //NOI18N
		}

		// arguments element and sub-elements if it exists
		SlotList argumentList
			= modelElement.getModelPropertyAsMetaModelElementCollection("arguments"); //NOI18N
		if ((argumentList != null) && (argumentList.metaModelElementCount() > 0))
		{
				XmlElement name2 = nameElm.addElement("arguments");
			Iterator it = argumentList.metaModelElementIterator();
			XmlElement name3;
			OperandCollector collector = context.getOperandCollector();
			while (it.hasNext())
			{
				me = (ModelElement2)it.next();

				// An argument the collector already holds as written is emitted only as an idref.
				// An argument that is unknown or not yet written is written in full here.
				ReferenceEntry ref = collector.lookup(me.getId());
				if ((ref != null) && ref.isWritten())
				{
					name3 = name2.addElement("argument");  //NOI18N
					name3.setAttribute("xmi.idref", context.getXmiId(me)); //NOI18N
				}
				else
				{
					interaction.writeChild(me, name2, context);
				}
			}
		}

		// durationconstraint element if it exists
		me = modelElement.getModelPropertyAsCompositeMetaModelElement("durationConstraint"); //NOI18N
		// The duration constraint is written in full, wrapped in its own "durationConstraint"
		// element.
		if (me != null)
		{
				XmlElement name4 = nameElm.addElement("durationConstraint");
			interaction.writeChild(me, name4, context);
		}

	}
}
