/*
 * Collects a user story's exported properties in a fixed order: description, Status as its display
 * value, Members as a comma-separated list of member nicknames, then taskPoolName. It also
 * declares conversation as a reference and confirmations as a collection.
 */
package icons;

import java.util.Collection;
import java.util.List;

public class UserStoryPropertyHandler extends ModelElementExporter {

	@Override
	protected void collectProperties(ModelElement2 modelElement, List list,
		Collection inputNames, TreeSettings treeSettings) {
		UserStory userStory = (UserStory)modelElement;
		IconSet members = userStory.getOrCreateMembers(false);
		// Members stays null when the story has no members set.
		String memberNames = null;
		if ((members != null) && (members.metaModelElementCount() > 0)) {
			StringBuffer buffer = new StringBuffer();
			MetaModelElement[] items = members.getMetaModelElements();
			for (int i = 0; i < items.length; i++) {
				MetaModelElement member = items[i];
				buffer.append(member.getNickname());
				buffer.append(", ");
			}
			// Removes the trailing separator; for members A and B the buffer holds "A, B, " and
			// becomes "A, B".
			buffer.delete(buffer.length()-2, buffer.length());
			memberNames = buffer.toString();
		}
		super.addProperties(modelElement, list, inputNames,
			new String[] { "description" }, null, treeSettings);           
		list.add(new PropertyEntry("Status", 
				PropertyValues.displayValue("UserStory", "status", 
				userStory.getStatus())));
		list.add(new PropertyEntry("Members", memberNames));
		super.addProperties(modelElement, list, inputNames,
			new String[] { "taskPoolName" }, null, treeSettings);		
			inputNames.add("Members");
			inputNames.add("Task Pool Name");
	}
	
	@Override
	protected String getTypeName(String format) {
		return "User Story";
	}
	
	@Override
	protected String[] getReferenceProperties() {
		return new String[] { "conversation" };
	}
	
	@Override
	protected ListDescriptor[] getCollectionProperties() {
		return new ListDescriptor[] {
			new ListDescriptor("confirmations", "UserStoryConfirmation", true)
		};
	}	
}
