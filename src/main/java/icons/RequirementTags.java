package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * This class collects some useful methods in relation
 * with requirements. No instances are needed at runtime.
 */
public class RequirementTags {
	
	/**
	 * Returns a list containing the names of the Requirement tags defined
	 * by a given list of Requirement stereotype names.
	 * This method avoids duplications in the list of names.
	 *  
	 * @param stereotypes the list of Requirement stereotype names
	 * @param repository the model repository
	 * @return the list of Requirement tag names, or null if there are none
	 */
	public static List/*<String>*/ getRequirementTagNames(String [] stereotypes, ModelRepository repository) {
		// A null array yields null, the same result as finding no tags, so callers can't tell the
		// two cases apart.
		if (stereotypes == null)
			return null;
		
		List requirementTagNames = new ArrayList();

		/* convert the array to a list for the containment test */
		List stereotypesList = Arrays.asList(stereotypes);
		
		// Every stereotype in the repository is scanned. Only those based on "Requirement" whose
		// name appears in the array contribute tags.
		ModelElement2 [] requirementStereotypes = repository.getElementsOfType("Stereotype");
		
		if (requirementStereotypes != null) {
			for (int i=0, len=requirementStereotypes.length; i < len; i++) {
				Stereotype currentStereotype = (Stereotype) requirementStereotypes[i];
				
				// check if it's a Requirement stereotype
				if ("Requirement".equals(currentStereotype.getBaseName())) {
					String name = currentStereotype.getName();
					
					// check if it's one of the required stereotypes
					if (stereotypesList.contains(name)) {
						TaggedValueDefinitionContainer tagDefsContainer = currentStereotype.getTagDefinitions();
						if (tagDefsContainer != null) {
							ModelElement2 [] tagDefs = tagDefsContainer.toChildrenArray("TaggedValueDefinition");
							if (tagDefs != null) {
								// iterate over the tag definitions
								for (int j = 0; j < tagDefs.length; j++) {
									String tagDefName = tagDefs[j].getName();
									// The linear check keeps only the first occurrence, in
									// repository order, so a tag defined by two selected
									// stereotypes is listed once.
									if (!requirementTagNames.contains(tagDefName))
										requirementTagNames.add(tagDefName);
								}									
							}
						}
					}
				}
			}
		}
		
		// An empty result becomes null, so callers must check for null rather than isEmpty.
		return requirementTagNames.isEmpty() ? null : requirementTagNames;
	}
	
	/**
	 * Returns the stereotype definition that owns the given tag definition
	 * on the context of the given requirement element.
	 * 
	 * @param requirement
	 * @param tagDef
	 * @return the stereotype
	 */
	public static Stereotype findStereotypeForTag(RequirementElement requirement, TaggedValueDefinition tagDef) {
		// If DEBUG_REQ is set to any value, the requirement's applied stereotypes are ignored.
		if (System.getProperty("DEBUG_REQ") != null) {
		    // debugging mode: select stereotype that actually owns the tag definition
		    return tagDef.getOwningStereotype();
		}

		// normal mode
		Stereotype stereotype = null;
		Collection stereotypeNames = new ArrayList();
		StereotypeHolder holder = requirement.getStereotypes();
		
		// Definitions match by identity, not equals. There is no early exit, so if several
		// stereotypes hold the definition, the last one iterated wins; with no holder or no match
		// the result is null.
		if (holder != null) {
			// iterate over stereotypes while looking for the owner of the given tag definition
			Iterator iter = holder.metaModelElementIterator("Stereotype");
			if (iter != null) {
				while (iter.hasNext()) {
					Stereotype current = (Stereotype) iter.next();
					TaggedValueDefinitionContainer defsContainer = current.getTagDefinitions();
					if (defsContainer != null) {
						Iterator defsIter = defsContainer.childIterator("TaggedValueDefinition");
						if (defsIter != null) {
							// iterate over tag definitions to find out if it matches the given tag definition
							while (defsIter.hasNext()) {
								TaggedValueDefinition def = (TaggedValueDefinition) defsIter.next();
								if (def == tagDef) {
									// OK, this stereotype is the owner
									stereotype = current;
								}
							}
						}
					}
				}
			}
		}
		
		return stereotype;
	}

	/**
	 * Builds a "<<STEREOTYPE>>\nTAG" string from the given data.
	 * If STEREOTYPE is null or empty and TAG is one of the built-in
	 * requirement tags, the method returns "<<requirement>>\nTAG".
	 * If STEREOTYPE is null otherwise, a tag is returned as
	 * "TAG (Tagged Value)".
	 * 
	 * @param tag
	 * @param stereotype
	 * @param isTag
	 * @return the "<<STEREOTYPE>>\nTAG" string
	 */
	public static String formatLabel(String tag, String stereotype, boolean isTag) {
		if (isTag && (stereotype == null || stereotype.length() == 0)) {
		    // check if it's one of the built-in requirement tags
		    if ("Text".equals(tag) || "ID".equals(tag) || "source".equals(tag) ||
		            "kind".equals(tag) || "verifyMethod".equals(tag) || "risk".equals(tag) ||
		            "status".equals(tag)) {
		        stereotype = "requirement";
		    }
		}
		
		String result;
		
		// An empty stereotype that isn't mapped is still non-null. For example, ("ID","",true)
		// gives "<<requirement>>\nID", ("Cost",null,true) gives "Cost (Tagged Value)", and
		// ("Cost","",true) gives "<<>>\nCost".
		if (stereotype != null) {
			result = "<<" + stereotype + ">>" + "\n" + tag;
		}
		else if (isTag) {
			result = tag + " (Tagged Value)";
		}
		else {
			result = tag;
		}
		
		return result;
	}
	
	/**
	 * Splits a string with the format "<<STEREOTYPE>>\nTAG" into its
	 * two parts, returning them as a two-element String array.
	 * If the string does not contain a stereotype, the second element
	 * of the returned String will be null.
	 * 
	 * @param label
	 * @return the two-element array, tag in first place, stereotype in second
	 * place
	 */
	public static String [] splitStereotype(String label) {
		// label must be non-null. Only the first newline splits; "<<requirement>>\nText" gives
		// {"Text","requirement"}, while "plain\ntext" stays whole with a null stereotype.
		String tag = label;
		String stereotype = null;
		int newLinePos = label.indexOf("\n");
		
		if (newLinePos >= 0) {
			// found possible stereotype
			String sectionIcon = label.substring(0, newLinePos).trim();
			
			if (sectionIcon.startsWith("<<") && sectionIcon.endsWith(">>")) {
				// found a real stereotype
				stereotype = sectionIcon.substring("<<".length(), sectionIcon.length() - ">>".length());
				tag = label.substring(sectionIcon.length() + 1);
			}
		}

		// The order is reversed relative to the label: tag first, stereotype second.
		return new String[] {tag, stereotype};
	}

	/**
	 * This method searches for a TaggedValue with a given name and a
	 * given stereotype in a model element.
	 * Additionally, if the model element is a requirement, then the
	 * stereotype parameter will be considered to be one of the owners
	 * of the found TaggedValue.
	 * 
	 * @param element the model element in which to search
	 * @param tagName the name of the tag to find
	 * @param stereotypeName the name of the stereotype
	 * @return the found TaggedValue, null if it wasn't found
	 */
	public static TaggedValue findTaggedValue(ModelElement2 element, String tagName, String stereotypeName) {
		TaggedValue result = null;
		ModelProperty tpvProperty = element.getModelPropertyByName("taggedValues");
		TaggedValueContainer tpvContainer = null;
		
		// Elements without a "taggedValues" property yield null.
		if (tpvProperty != null)
			tpvContainer = (TaggedValueContainer) tpvProperty.getValueAsObject();
		
		if (tpvContainer != null) {
			ModelElement2 [] elements = tpvContainer.toChildrenArray("TaggedValue");
			
			if (elements != null) {
				for(int j = 0, elementsLen = elements.length; j < elementsLen; j++) {
					TaggedValue tagValue = (TaggedValue) elements[j];
					
					// tagName must be non-null, and names compare case-sensitively.
					if (tagName.equals(tagValue.getName())) {
						// The tags have the same name, but do they correspond to 
						// the same stereotype?
						String existingStereotypeName = null;
						Stereotype existingStereotype = null;
						
						// Requirements resolve the owner through their applied stereotypes; other
						// elements use the definition's own owner.
						if (element instanceof RequirementElement) {
							// this is needed to find out the actual stereotype for this tag
							// value
							existingStereotype = findStereotypeForTag((RequirementElement) element, tagValue.getDefinition());
						}
						else {
							// no need to use findStereotypeForTag(), the tag can only belong to one stereotype
							TaggedValueDefinition tagDefinition = tagValue.getDefinition();
							if (tagDefinition != null) 
								existingStereotype = tagDefinition.getOwningStereotype();
						}
						
						if (existingStereotype != null)
							existingStereotypeName = existingStereotype.getName();
							
						// The first match in container order is returned.
						if (DocumentationFormatter.isEqual(stereotypeName, existingStereotypeName)) {
							// we found a TaggedValue with the same name and one of its stereotypes
							// matches the given one
							result = tagValue;
							break;
						}						
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * Checks if the given tagged value is the one that contains <<requirement>> Text
	 * for the given requirement element.
	 * 
	 * @param requirementElement the requirement
	 * @param taggedValue the tagged value to check
	 * @return true if it is the <<requirement>> Text, false otherwise
	 */
	public static boolean isTextTaggedValue(RequirementElement requirementElement, TaggedValue taggedValue) {
		TaggedValue textTV = findTextTaggedValue(requirementElement);
		
		// Compared by identity; a null taggedValue returns true when the requirement has no Text
		// value.
		return taggedValue == textTV;
	}
	
	/**
	 * Locates an existing tagged value named "Text" with value type 3
	 * of the given requirement.
	 * 
	 * @param requirementElement the requirement
	 * @return the Text tagged value, or null
	 */
	private static TaggedValue findTextTaggedValue(RequirementElement requirementElement) {
		TaggedValue result = null;
		TaggedValueContainer tvContainer= requirementElement.getTaggedValues();

		if (tvContainer != null) {
			// No type filter is applied here; every child is cast to TaggedValue.
			ModelElement2 [] elements = tvContainer.toChildrenArray();
			
			if (elements != null) {
				for(int j = 0, elementsLen = elements.length; j < elementsLen; j++) {
					TaggedValue tagValue = (TaggedValue) elements[j];

					// Both the value type and the name must match; a "Text" value of another type
					// is skipped.
					if (tagValue.getValueType() == 3 && "Text".equals(tagValue.getName())) {
						result = tagValue;
						break;
					}
				}
			}
		}
		
		return result;
	}

	/**
	 * Checks if the given tagged value is the one that contains <<requirement>> ID
	 * for the given requirement element.
	 * 
	 * @param requirementElement the requirement
	 * @param taggedValue the tagged value to check
	 * @return true if it is the <<requirement>> ID, false otherwise
	 */
	public static boolean isIdTaggedValue(RequirementElement requirementElement, TaggedValue taggedValue) {
		boolean result = false;
		
		if ("ID".equals(taggedValue.getName()) &&
			    (taggedValue.getValueType() == 0 ||
			     taggedValue.getValueType() == 4)) {
			TaggedValueContainer tagContainer = requirementElement.getTaggedValues();
			// Besides the name and type, the value must be the very child that
			// getChildByName("ID") returns.
			result = tagContainer != null && tagContainer.getChildByName("ID") == taggedValue; 
		}
		
		return result;
	}
}
