/*
 * Collects the relative paths of the files a code generation writes under one fixed output
 * directory. Paths are kept in first-added order without duplicates, and class names are derived
 * from them on request.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the files a code generation writes and where it writes them.
 */
public class GenerationOutput
{
    private final String outputDirectory;
    private final List<String> files = new ArrayList<String>();

    public GenerationOutput(String outputDirectory)
    {
        this.outputDirectory = outputDirectory;
    }

    public String getOutputDirectory()
    {
        return outputDirectory;
    }

    /** Records a generated file, by its path relative to the output directory. */
    public void addGeneratedFile(String file)
    {
        if (!files.contains(file))
        {
            files.add(file);
        }
    }

    /** The names of the generated classes: the file names without directory and extension. */
    public String[] getNames()
    {
        String[] names = new String[files.size()];
        for (int i = 0; i < names.length; i++)
        {
            // Slashes become the platform separator first, so after the cut below
            // "model/Order.java" yields "Order" on any platform.
            String name = files.get(i).replace('/', File.separatorChar);
            name = name.substring(name.lastIndexOf(File.separatorChar) + 1);
            int dot = name.lastIndexOf('.');
            // The check dot > 0 keeps a name such as ".config" whole instead of leaving it empty.
            names[i] = dot > 0 ? name.substring(0, dot) : name;
        }
        return names;
    }
}
