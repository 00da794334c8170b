/*
 * Filters an IDE file selection down to the .java files and folders that lie inside, or are, one
 * of the active project's source roots, with each kept once in selection order.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * Turns the files selected in the IDE into the source elements the synchronizer knows: Java
 * source files and the folders (packages) that lie in one of the active project's source roots.
 */
class SourceFileResolver
{
    /**
     * The selected files that are Java sources or package folders of the project's source roots,
     * in the order given; empty when none is (or when there is no active project).
     */
    Object[] findElements(FileObject[] files)
    {
        List<FileObject> result = new ArrayList<FileObject>();
        if (files == null)
        {
            return new Object[0];
        }
        FileObject[] roots = IdeContext.getInstance().getSourceRoots();
        for (FileObject file : files)
        {
            // Null entries, and plain files that are not .java, are dropped before the roots are
            // checked.
            if (file == null || !(file.isFolder() || "java".equalsIgnoreCase(file.getExt())))
            {
                continue;
            }
            for (FileObject root : roots)
            {
                // A root counts as its own element, and isParentOf accepts any ancestor, not just
                // the direct parent.
                if (root.equals(file) || FileUtil.isParentOf(root, file))
                {
                    // A file selected twice keeps its first position; break stops checking further
                    // roots once one matched.
                    if (!result.contains(file))
                    {
                        result.add(file);
                    }
                    break;
                }
            }
        }
        return result.toArray();
    }
}
