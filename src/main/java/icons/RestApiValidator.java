/*
 * Checks REST resource elements before generation, dispatching a validation message through
 * EventDispatcher for each problem and showing one error dialog when a check fails. validate first
 * counts the association ends on each resource's request and response. It then searches
 * depth-first from every one of those ends for a classifier that reaches itself, following
 * associations that include those inherited from generalization parents. Only cardinality problems
 * are errors that make validate return false; recursion is reported at the lower severity.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import javax.swing.JOptionPane;

public class RestApiValidator
{

	/**
	 * &= does not short-circuit, so both checks run and dispatch all their messages before the
	 * single dialog is shown.
	 */
	public boolean validate(Component parent, RestResourceElement[] resources)
	{
		boolean valid = true;
		valid &= checkCardinality(resources);
		valid &= checkRecursion(resources);
		if (valid == false) {
			showError(parent, Messages.getInstance().getMessage("Generate REST API failed."));
		}
		return valid;
	}

	/**
	 * Returns true in every case, since each call to reportRecursiveAssociation yields true.
	 */
	private boolean checkRecursion(RestResourceElement[] resources)
	{
		boolean valid = true;
		for (RestResourceElement resource : resources) {

			ConnectionEnd[] requestEnds = RestGeneratorBase.getRelationshipEnds(resource.getRequest());
			for (ConnectionEnd requestEnd : requestEnds) {
				valid &= reportRecursiveAssociation(resource, requestEnd.getAttributeKey());
			}
			
			ConnectionEnd[] responseEnds = RestGeneratorBase.getRelationshipEnds(resource.getResponse());
			for (ConnectionEnd responseEnd : responseEnds) {
				valid &= reportRecursiveAssociation(resource, responseEnd.getAttributeKey());
			}
		}
		return valid;
	}

	// a recursive association is only reported as a warning
	private boolean reportRecursiveAssociation(RestResourceElement resource, AttributeKey classifier)
	{
		// The stack starts empty; after a cycle it holds the path from the start to the repeated
		// classifier, joined with arrows, for example A -> B -> A.
		Stack stack = new Stack();
		boolean recursive = hasCycle(classifier, stack);
		if (recursive) {
			StringBuilder buffer = new StringBuilder();
			for (Iterator i = stack.iterator(); i.hasNext();) {
				ModelElement2 elemnt = (ModelElement2) i.next();
				if (buffer.length() > 0) {
					buffer.append(" -> ");
				}
				buffer.append(elemnt.getNickname());
			}
			String message = Messages.getInstance().getMessage("REST Resource \"{0}\" has recursive association: {1}", new String[] {resource.getNickname(), buffer.toString()});
			addMessage(message, resource, false);
		}
		return true;
	}
	
	/**
	 * The classifier is pushed before the cycle test returns, so the repeated element sits at both
	 * ends of the path. On a dead end it pops itself, so a class reached along two separate
	 * branches (A -> B -> D and A -> C -> D) is not reported as a cycle.
	 */
	private boolean hasCycle(AttributeKey currentClassifier, Stack stack)
	{
		boolean cycle = stack.contains(currentClassifier);
		stack.push(currentClassifier);
		
		if (cycle) {
			return true;
		}
		
		ConnectionEnd[] assoEnds = collectAssociations(currentClassifier);
		if (assoEnds != null) {

			for (ConnectionEnd assoEnd : assoEnds) {
				// The search follows the opposite end, whose aggregation, name and target decide
				// whether it is skipped or recursed into.
				assoEnd = (ConnectionEnd)assoEnd.getOpposite();
				if (assoEnd.getAggregation().value == 2)
				{
					continue;
				}
				
				if (assoEnd.getName() == null || assoEnd.getName().trim().length() == 0)
				{
					continue;
				}
				
				if (assoEnd.getTarget() instanceof AttributeKey)
				{
					if (hasCycle((AttributeKey) assoEnd.getTarget(), stack)) {
						return true;
					}
				}
			}
		}
		
		stack.pop();
		return false;
	}
		
	/**
	 * Returns the classifier's own ends followed by those of each generalization parent, climbing
	 * until findGeneralization yields something that is not an AttributeKey, such as null.
	 */
	private ConnectionEnd[] collectAssociations(RelationshipHolder aggregationHolder)
	{
		List<ConnectionEnd> list = new ArrayList<ConnectionEnd>();
		ConnectionEnd[] ends = RestGeneratorBase.getRelationshipEnds(aggregationHolder);
		list.addAll(Arrays.asList(ends));
		ModelElement2 parent = findGeneralization((ModelElement2) aggregationHolder);
		while (parent instanceof AttributeKey)
		{
			list.addAll(Arrays.asList(RestGeneratorBase.getRelationshipEnds((RelationshipHolder) parent)));
			parent = findGeneralization((AttributeKey) parent);
		}
		return list.toArray(new ConnectionEnd[list.size()]);
	}
	
	/**
	 * Only the first relationship typed Generalization is used, so one parent is followed. Returns
	 * null when the element is not a RelationshipHolder or has no such relationship.
	 */
	public static ModelElement2 findGeneralization(ModelElement2 modelElement)
	{
		if (modelElement instanceof RelationshipHolder)
		{
			RelationshipHolder e = (RelationshipHolder) modelElement;
			Relationship[] allRelationship = e.toToRelationshipArray();
			for (int i = 0; i < allRelationship.length; i++) {
				Relationship rel = allRelationship[i];
				if (rel.getModelType().equals("Generalization")) //$NON-NLS-1$
				{
					return rel.getParent();
				}
			}
		}
		return null;
	}
	
	private boolean checkCardinality(RestResourceElement[] resources)
	{
		boolean valid = true;
		for (RestResourceElement resource : resources) {
			
			// check request (method type 0 is GET)
			RequestElement request = resource.getRequest();
			ConnectionEnd[] requestEnds = RestGeneratorBase.getRelationshipEnds(request);
			// The checks are exclusive, so each resource adds at most one request message, and
			// validation continues through all resources to report every problem.
			if (resource.getMethodType() == 0 && requestEnds.length > 0) {
				addMessage(Messages.getInstance().getMessage("REST Resource \"{0}\"'s request cannot have any association",resource.getNickname()), request, true);
				valid = false;
			} else if (requestEnds.length > 1) {
				addMessage(Messages.getInstance().getMessage("REST Resource \"{0}\"'s request can only have one association", resource.getNickname()), request, true);
				valid = false;
			}
			
			// check response
			ResponseElement response = resource.getResponse();
			if (RestGeneratorBase.getRelationshipEnds(response).length > 1) {				
				addMessage(Messages.getInstance().getMessage("REST Resource \"{0}\"'s response can only have one association", resource.getNickname()), response, true);
				valid = false;
			}
		}
		return valid;
	}
	
	private void addMessage(String message, ModelElement2 element, boolean isError)
	{
		ValidationMessage msg = new ValidationMessage();
		// Errors get the higher of the two severity values used here, warnings the lower.
		msg.setSeverity(isError ? 4 : 3);
		msg.setMessage(message);
		msg.setElement(element);
		
		EventDispatcher.getInstance().dispatch(msg);
	}
	
	private void showError(Component parent, String message)
	{
		Dialogs.showMessageDialog(parent, message, Messages.getInstance().getMessage("REST API"), (JOptionPane.ERROR_MESSAGE));
	}
	
}
