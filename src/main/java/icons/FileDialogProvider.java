/*
 * File-dialog service that forwards each choose request to FileChooser and reports fixed defaults:
 * files-only selection and a file type of 1.
 */
package icons;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class FileDialogProvider implements FileDialogService
{
    public File[] chooseFiles(Component parent, String title, int fileSelectionMode,
                              FileFilter[] filters, int activeFilterIndex,
                              String initialFileName, byte fileType)
    {
        // The selection mode and file type passed in are used as given; the defaults below are not
        // substituted here.
        return FileChooser.chooseFiles(parent, title, fileSelectionMode, filters, activeFilterIndex,
                initialFileName, fileType);
    }

    public int getSelectionMode()
    {
        return JFileChooser.FILES_ONLY;
    }

    public byte getFileType()
    {
        return 1;
    }
}
