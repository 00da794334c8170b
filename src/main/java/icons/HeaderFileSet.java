/*
 * Keeps a set of header sources, each either a readable header file or a directory, and lazily
 * expands it into absolute header file paths. addSource drops any source already lying under a
 * held directory, and removes held sources that lie under a newly added directory, so no entry
 * sits inside another held directory. getHeaderPaths walks directories recursively on first use
 * and caches the result until the next accepted addSource.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class HeaderFileSet
{
    public static final String HEADER_EXT = ".h";
    public static final String HH_EXT = ".hh";
    public static final String HPP_EXT = ".hpp";
    
    /**
     * Raw list of File objects in insertion order; getHeaderPaths reports plain files in this
     * order and expands directories where they appear.
     */
    private ArrayList sources = new ArrayList();
    /**
     * Lazily built by getHeaderPaths; null means the next call must rebuild it.
     */
    private String cachedPaths[];
    
    public void addSource(File file)
    {
        // Null, unreadable, or already covered by a held directory: nothing changes and the cache
        // stays valid.
        if((file == null) || !file.canRead() || containsSource(file))
        {
            return;
        }
        
        final boolean add;
        if(file.isDirectory())
        {
            // Add a directory. Any source contained in it should be removed.
            add = true;
            // Iterates over an array snapshot so removing entries from sources does not disturb
            // the loop.
            final Object files[] = sources.toArray();
            final int size = files.length;
            for(int count = 0; count < size; ++count)
            {
                final File current = (File)files[count];
                if(isAncestor(file, current))
                {
                    sources.remove(files[count]);
                }
            }
        }
        else
        {
            // Add a file
            add = file.getName().endsWith(HEADER_EXT) || file.getName().endsWith(HPP_EXT) || file.getName().endsWith(HH_EXT);
        }
        
        // A plain file is kept only with a .h, .hh or .hpp suffix, so "a.hpp" is added and "a.cpp"
        // is silently ignored; an accepted add invalidates the cached paths.
        if(add)
        {
            sources.add(file);
            cachedPaths = null;
        }
    }
    
    /**
     * True only when some held directory lies strictly above file; a held plain file never
     * matches, and the loop stops at the first hit.
     */
    public boolean containsSource(File file)
    {
        boolean result = false;
        final Iterator source = sources.iterator();
        while(source.hasNext() && !result)
        {
            final File current = (File)source.next();
            result = isAncestor(current, file);
        }

        return result;
    }

    // True if file lies somewhere below the ancestor directory
    public static boolean isAncestor(File ancestor, File file)
    {
        // A regular file cannot contain anything; a path that does not exist is not a file here,
        // so it can still act as an ancestor.
        if(ancestor.isFile())
        {
            return false;
        }

        boolean result = false;
        // Walks up from the file's parent comparing by File.equals, so the file itself is never
        // compared: isAncestor(d, d) is false, and for ancestor /inc and file /inc/a/b.h the
        // parents /inc/a and /inc are tried and the second matches.
        File parent = file.getParentFile();
        while((parent != null) && !result)
        {
            if(ancestor.equals(parent))
            {
                result = true;
            }
            parent = parent.getParentFile();
        }

        return result;
    }

    public String[] getHeaderPaths()
    {
        // The same array is returned on every call until an accepted addSource clears it, so
        // headers created on disk later appear only after that.
        if(cachedPaths == null)
        {
            final ArrayList files = new ArrayList();
            final Iterator source = sources.iterator();
            while(source.hasNext())
            {
                final File file = (File)source.next();
                if(file.isDirectory())
                {
                    collectHeaders(file, files);
                }
                else
                {
                    files.add(file.getAbsolutePath());
                }
            }
    
            cachedPaths = (String[])files.toArray(new String[files.size()]);
        }

        return cachedPaths;
    }

    private void collectHeaders(File directory, ArrayList paths)
    {
        final File files[] = directory.listFiles();
        // listFiles returns null for an I/O error or a path that is not a directory; that case
        // counts as an empty directory.
        final int size = files != null ? files.length : 0;

        for(int count = 0; count < size; ++count)
        {
            final File file = files[count];
            // Matches the suffix rule used in addSource; readable plain headers are collected, and
            // directories are entered whether readable or not.
            if(file.canRead() && file.isFile() && (file.getName().endsWith(HEADER_EXT) || file.getName().endsWith(HPP_EXT) || file.getName().endsWith(HH_EXT)))
            {
                paths.add(file.getAbsolutePath());
            }
            else if(file.isDirectory())
            {
                collectHeaders(file, paths);
            }
        }
    }
}
