/*
 * Menu item for a recent project file. It is labelled with the file name and, when known, the
 * file's modification time, and performing it opens the project by absolute path.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class RecentProjectItem
extends ActionItem {
    private AppContext4 project;
    private File file;

    public RecentProjectItem(AppContext4 project, File file) {
        super(file.getName(), "Open: " + file.getAbsolutePath(), IconLoader.getIcon("icons/toolbar/Project.png").getImage());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm");
        long l = 0;
        // network (UNC) paths on Windows are not queried for their modification time
        if (!OsUtil.isWindows() || !file.getPath().startsWith("\\\\")) {
            l = file.lastModified();
        }
        // lastModified gives 0 for a missing or unreadable file, and UNC paths on Windows keep 0.
        // Such items show only the name, while others show name [yyyy/MM/dd hh:mm].
        if (l > 0) {
            this.setLabel(file.getName() + " [" + simpleDateFormat.format(new Date(l)) + "]");
        } else {
            this.setLabel(file.getName());
        }
        this.project = project;
        this.file = file;
    }

    @Override
    public void perform(Component component) {
        this.project.openProject(this.file.getAbsolutePath());
    }
}
