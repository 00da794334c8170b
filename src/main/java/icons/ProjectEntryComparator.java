package icons;

import java.io.File;

/**
 * A Comparator that can compare ProjectEntry objects.
 * Use this comparator if a list of ProjectEntry are allowed.
 * 
 */
public class ProjectEntryComparator extends StringComparator
{
	public int compare(Object o1, Object o2)
	{
		ProjectEntry entry1 = (ProjectEntry)o1;
		ProjectEntry entry2 = (ProjectEntry)o2;
		
		ModelManager modelManager1 = entry1.getElement();
		ModelManager modelManager2 = entry2.getElement();
		
		// First, compare by model name
		if (modelManager1 != null && modelManager2 != null) {
			return super.compare(modelManager1.getProjectName(), modelManager2.getProjectName());
		} else if (modelManager1 != null) {
			return -1;
		} else if (modelManager2 != null) {
			return 1;
		}
		
		// Then, compare by file name
		File file1 = entry1.getFile();
		File file2 = entry2.getFile();
		return super.compare(file1.getName(), file2.getName());
	}
}
