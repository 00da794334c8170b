/*
 * Decides whether the start or end of an association link may attach to a given component. For a
 * class node or a classifier node, a shared check first rejects targets that already carry
 * association-class links or ItemIndex relationships, not counting the link's own. After that, a
 * class node must not already join the class or association at the chosen end, and a classifier
 * must not be an end of the association at that end. Components of any other type, and null, are
 * accepted. The two public methods mirror each other and differ only in which end of the connector
 * they read.
 */
package icons;

import java.util.Iterator;

/////////////////////////////////////////////////////////////////////////////
public class ConnectorRules
{
	// Can only connect association links to classes that do not touch either
	// of the ends of the linked association link.
	///////////////////////////////////////////////////////////////////////////
	public static boolean isValidEndConnection(Connector connector, ComponentState componentState)
	{
		// Starts true, so a component that is neither a ClassNode nor a ClassifierNode (instanceof
		// is false for null too) passes unchanged.
		boolean valid = true;
		if (componentState instanceof ClassNode)
		{
			ClassNode classNode = (ClassNode) componentState;
			// The connector is passed as the connection whose own model element the helper skips.
			valid = hasNoAssociationLinkForAssocClass(classNode, connector);
			if (valid)
			{
				ClassFigure endClass = connector.getSecondClass();
				AssociationConnection endAssociation = connector.getSecondAssociation();
				// A second class takes precedence; the second association is only checked when
				// there is no second class. Example: a class node joining A and B rejects a link
				// whose second class is A.
				if (endClass != null)
				{
					valid = ((classNode.getFirstClass() != endClass) &&
							 (classNode.getSecondClass() != endClass));
				}
				else
				{
					// With neither a second class nor a second association, valid stays true.
					if (endAssociation != null)
					{
						valid = ((classNode.getFirstAssociation() != endAssociation) &&
								 (classNode.getSecondAssociation() != endAssociation));
					}
				}
			}
		}
		else if (componentState instanceof ClassifierNode)
		{
			ClassifierNode classifier = (ClassifierNode) componentState;
			valid = hasNoAssociationLinkForClass(classifier, connector);
			if (valid)
			{
				AssociationConnection endAssociation = connector.getSecondAssociation();
				// A missing second association passes. Otherwise the classifier must be neither
				// end of it, so the link cannot reach back to one of that association's own
				// classes.
				valid = ((endAssociation == null) ||
						 ((endAssociation.getFirstClass() != classifier) &&
						  (endAssociation.getSecondClass() != classifier)));
			}
		}
		return valid;
	}

	// Can only connect association links to classes that do not touch either
	// of the ends of the linked association link.
	///////////////////////////////////////////////////////////////////////////
	public static boolean isValidStartConnection(Connector connector, ComponentState componentState)
	{
		boolean valid = true;
		if (componentState instanceof ClassNode)
		{
			ClassNode classNode = (ClassNode) componentState;
			valid = hasNoAssociationLinkForAssocClass(classNode, connector);
			if (valid)
			{
				// Same rule as in isValidEndConnection, applied to the connector's first class and
				// first association.
				ClassFigure startClass = connector.getFirstClass();
				AssociationConnection startAssociation = connector.getFirstAssociation();
				if (startClass != null)
				{
					valid = ((classNode.getFirstClass() != startClass) &&
							 (classNode.getSecondClass() != startClass));
				}
				else
				{
					if (startAssociation != null)
					{
						valid = ((classNode.getFirstAssociation() != startAssociation) &&
								 (classNode.getSecondAssociation() != startAssociation));
					}
				}
			}
		}
		else if (componentState instanceof ClassifierNode)
		{
			ClassifierNode classifier = (ClassifierNode) componentState;
			valid = hasNoAssociationLinkForClass(classifier, connector);
			if (valid)
			{
				AssociationConnection startAssociation = connector.getFirstAssociation();
				valid = ((startAssociation == null) ||
						 ((startAssociation.getFirstClass() != classifier) &&
						  (startAssociation.getSecondClass() != classifier)));
			}
		}
		return valid;
	}

	// Check that the classifier has no association class links and no
	// ItemIndex relationships other than those of the connection itself.
	///////////////////////////////////////////////////////////////////////////
	private static boolean hasNoAssociationLinkForClass(ClassifierNode classifier, AssociationConnection connection)
	{
		boolean valid = true;

		// The connection's own model element is skipped while looking for
		// other associations.
		ModelElement2 modelElement = null;
		// With a null connection, modelElement stays null, nothing is skipped, and every link
		// counts against the classifier.
		if (connection != null)
			modelElement = connection.getModelElement();

		if (valid)
		{
			Iterator iter = classifier.getAssociationsFrom();
			// A null iterator means there are no links on that side, which counts as passing.
			if (iter != null)
			{
				while (valid && iter.hasNext())
				{
					AssociationConnection other = (AssociationConnection) iter.next();
					// Identity comparison: only the link backed by the connection's own model
					// element is skipped.
					if ((modelElement != null) && (modelElement == other.getModelElement()))
						continue;

					// The loop condition stops at the first association-class link that is found.
					valid = !ElementLabels.ASSOCIATION_CLASS.equals(other.getKind());
				}
			}
		}
		if (valid)
		{
			Iterator iter = classifier.getAssociationsTo();
			if (iter != null)
			{
				while (valid && iter.hasNext())
				{
					AssociationConnection other = (AssociationConnection) iter.next();
					if ((modelElement != null) && (modelElement == other.getModelElement()))
						continue;

					valid = !ElementLabels.ASSOCIATION_CLASS.equals(other.getKind());
				}
			}
		}

		if (valid)
		{
			// The classifier's model element must be an AttributeKey, or the cast throws
			// ClassCastException. The relationship iterators below are used without a null check.
			AttributeKey key = (AttributeKey) classifier.getModelElement();
			Iterator from = key.fromRelationshipIterator();
			while (valid && from.hasNext())
			{
				RelationshipModel relationship = (RelationshipModel) from.next();
				if (modelElement != null && modelElement == relationship)
					continue;
				// Any ItemIndex relationship other than the connection's own makes the classifier
				// invalid.
				valid = !(relationship instanceof ItemIndex);
			}
			if (valid)
			{
				Iterator to = key.toRelationshipIterator();
				while (valid && to.hasNext())
				{
					RelationshipModel relationship = (RelationshipModel) to.next();
					if (modelElement != null && modelElement == relationship)
						continue;
					valid = !(relationship instanceof ItemIndex);
				}
			}
		}
		return valid;
	}

	// Check that the class node has no association class links and no
	// ItemIndex relationships other than those of the connection itself.
	///////////////////////////////////////////////////////////////////////////
	private static boolean hasNoAssociationLinkForAssocClass(ClassNode classNode, AssociationConnection connection)
	{
		// Same three passes as hasNoAssociationLinkForClass, but here the class node's model
		// element is cast to ConnectionModel.
		boolean valid = true;

		// The connection's own model element is skipped while looking for
		// other associations.
		ModelElement2 modelElement = null;
		if (connection != null)
			modelElement = connection.getModelElement();

		if (valid)
		{
			Iterator iter = classNode.getAssociationsFrom();
			if (iter != null)
			{
				while (valid && iter.hasNext())
				{
					AssociationConnection other = (AssociationConnection) iter.next();
					if ((modelElement != null) && (modelElement == other.getModelElement()))
						continue;

					valid = !ElementLabels.ASSOCIATION_CLASS.equals(other.getKind());
				}
			}
		}
		if (valid)
		{
			Iterator iter = classNode.getAssociationsTo();
			if (iter != null)
			{
				while (valid && iter.hasNext())
				{
					AssociationConnection other = (AssociationConnection) iter.next();
					if ((modelElement != null) && (modelElement == other.getModelElement()))
						continue;

					valid = !ElementLabels.ASSOCIATION_CLASS.equals(other.getKind());
				}
			}
		}

		if (valid)
		{
			// A model element that is not a ConnectionModel throws ClassCastException here.
			ConnectionModel key = (ConnectionModel) classNode.getModelElement();
			Iterator from = key.fromRelationshipIterator();
			while (valid && from.hasNext())
			{
				RelationshipModel relationship = (RelationshipModel) from.next();
				if (modelElement != null && modelElement == relationship)
					continue;
				valid = !(relationship instanceof ItemIndex);
			}
			if (valid)
			{
				Iterator to = key.toRelationshipIterator();
				while (valid && to.hasNext())
				{
					RelationshipModel relationship = (RelationshipModel) to.next();
					if (modelElement != null && modelElement == relationship)
						continue;
					valid = !(relationship instanceof ItemIndex);
				}
			}
		}

		return valid;
	}
}
