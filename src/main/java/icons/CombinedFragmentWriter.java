/*
 * Writes combined fragments for an InteractionWriter in two phases. collectOperands runs from
 * InteractionWriter.prepare and registers every InteractionOperand child with the context's
 * OperandCollector. InteractionUseWriter later looks that collector up to decide whether an
 * argument is written as a reference or inline. writeFragment then adds common properties, the
 * operator name, the operands and the covered lifelines to the extension of the UML:Interaction
 * element.
 */
package icons;

import java.util.Iterator;

/**
 * Concrete strategy class for combined fragments.
 */
class CombinedFragmentWriter implements FragmentStrategy
{
	/**
	 * Owning writer, whose writeChild writes each operand.
	 */
	final InteractionWriter interaction;

	CombinedFragmentWriter(InteractionWriter interaction)
	{
		this.interaction = interaction;
	}

	/**
	 * Collects all operands for this combined fragment.
	 */
	public void collectOperands(ModelElement2 modelElement, WriterContext context)
	{
		CombinedFragment fragment = (CombinedFragment)modelElement;
		OperandCollector collector = context.getOperandCollector();

		ModelElement2[] operands = fragment.toChildrenArray("InteractionOperand"); //NOI18N

		ModelElement2 operand;
		int k = (operands == null) ? 0 : operands.length;
		for (int i = 0; i < k; i++)
		{
			operand = operands[i];
			collector.collect(operand, context);
		}


	}

	/**
	 * Writes the element into the XMI.
	 */
	public void writeFragment(ModelElement2 modelElement, /* in */ XmlElement parentElement, WriterContext context)
	{
		CombinedFragment fragment = (CombinedFragment)modelElement;
		
		WriterUtil.writeCommonProperties(modelElement, parentElement);

		// operator element subnode
		XmlElement nameElm = XmlHelper.getExtension(parentElement);
		// The operator child is skipped when the fragment has no operator.
		if (fragment.getOperator() != null)
		{
			XmlElement operatorElm = nameElm.addElement("operator"); //NOI18N
			operatorElm.setAttribute("xmi.value", fragment.getOperator().getName()); //NOI18N
		}

		ModelElement2 me;

		// operands subnode
		ModelElement2[] operands = fragment.toChildrenArray("InteractionOperand"); //NOI18N

		int k = (operands == null) ? 0 : operands.length;
		// The operands container exists only when there is at least one operand.
		if (k > 0)
		{
			XmlElement operandsElm = nameElm.addElement("operands"); //NOI18N
			for (int i = 0; i < k; i++)
			{
				me = operands[i];
				interaction.writeChild(me, operandsElm, context);
			}
		}

		SlotList covs = fragment.getCoveredLifelines();

		// coveredLifelines subnode
		if ((covs != null) && (covs.metaModelElementCount() > 0))
		{
				XmlElement name2 = nameElm.addElement("coveredLifelines");
			Iterator it = covs.metaModelElementIterator();
			XmlElement name3;
			while (it.hasNext())
			{
				me = (ModelElement2)it.next();
				name3 = name2.addElement("lifeline");  //NOI18N
				// Lifelines are written as references: only each lifeline's XMI id, not its
				// contents.
				name3.setAttribute("xmi.value", context.getXmiId(me)); //NOI18N
			}
		}
	}
}
