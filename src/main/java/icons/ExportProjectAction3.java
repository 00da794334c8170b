/*
 * Copies the current project file to a location the user picks, appending a .vpp extension when
 * the chosen name lacks one. isAvailable only requires that the project path is set and exists on
 * disk. perform additionally checks the edition's export flag before prompting.
 */
package icons;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * This action exports the current project.
 */
public class ExportProjectAction3 extends UmlAction {

	public ExportProjectAction3() {
		super(Messages.getInstance().getMessage("Export {0} Project",
				ProductInfo.getProductName()),
                        IconLoader.getIcon("icons/toolbar/Export.png"));
	}

	public static Icon getExportIcon() {
            return IconLoader.getIcon("icons/eclipse/Export.gif");
	}

        @Override
	protected boolean isAvailable() {
	
		if (ProjectContext.getInstance().getProjectPath() == null)
                   
			return false;

		File file = new File(ProjectContext.getInstance().getProjectPath());

		if(!file.exists())
			return false;

		return true;

	}

    @Override
	protected void perform(ActionEvent e) {
            
		try {

			if(!EditionFeatures.projectExport)
				return;

			File destinationFile = FileCopier.chooseFile(new File(""), (JFrame) ProjectContext.getInstance().getMainFrame());

			// When chooseFile returns null, nothing is copied and no message is shown.
			if (destinationFile != null) 
			{
				String projectPath = ProjectContext.getInstance().getProjectPath();
				FileCopier fileCopier = new FileCopier();

				String toFile = destinationFile.getAbsolutePath();
				// The check ignores case: "Model.VPP" is kept as is, while "Model" becomes
				// "Model.vpp".
				if(!toFile.toLowerCase().endsWith(".vpp")) 
                                {
					toFile += ".vpp";
				}

                                File sourceToFile = new File(projectPath);
                                File destinationToFile = new File(toFile.toLowerCase().endsWith(".vpp") ? toFile : toFile + ".vpp");

				if(!fileCopier.copyFile(sourceToFile, destinationToFile)) 
                                {
					MessageBox.showError("CopyFailed make sure all path is correct");
				}
			}


		} catch (Exception ex) {
			// Exceptions from choosing or copying are only logged; the error box appears only when
			// copyFile returns false.
			ErrorLogger.logError(ex);
		}

	}

}
