/*
 * Keeps a frame's title in step with the current project and its unsaved state. ProjectListener3
 * forwards project events to it, and WindowFocusListener2 toggles active; each then calls
 * updateTitle. updateTitle builds the title from the file or project name, an unsaved mark, an
 * application name, and edition or license suffixes. replaceProject and switchProject move the
 * project listener from the old project to the new one. On macOS it also sets the root pane's
 * document-modified and document-file properties.
 */
package icons;

import java.io.File;

import javax.swing.JFrame;

public class TitleUpdater {
  private JFrame frame;
  /**
   * True while the frame is the active window; it chooses the full localized product name over the
   * abbreviation.
   */
  transient boolean active = false;
  private transient Project project;
  /**
   * Drives the " *" mark. It is changed only when its value actually flips, so repeated dirty or
   * clean events do not rebuild the title.
   */
  private boolean modified = false;
  private ProjectListener projectListener = new ProjectListener3(this);
  
  public TitleUpdater(JFrame frame, Project project) {
    this.frame = frame;
    this.project = project;
    this.project.addListener(projectListener);
    installWindowListener();
  }
  
  private void installWindowListener() {
    if (frame != null) {
    
      frame.addWindowListener(new WindowFocusListener2(this));
    }
  }
  
  /**
   * Example: a project with file "a.vpp", unsaved changes, no desktop frames and an inactive
   * window gives "a.vpp * - " plus the abbreviation, then any suffixes. Without a file the project
   * name is used, and with no project the name is empty.
   */
  public void updateTitle() {
    StringBuffer buffer = new StringBuffer();
    String filename = null;
    if (project != null) {
    
      File file = project.getFile();
      if (file != null) {
      
        filename = file.getName();
      }
    }
    if (filename == null) {
    
      filename = project != null ? project.getName() : "";
    }
    // "Main - " is prefixed only while DesktopWindow.frames is non-empty.
    if (DesktopWindow.frames.size() > 0) {
    
      buffer.append("Main - ");
    }
    buffer.append(filename);
    if (this.modified) {
    
      buffer.append(" *");
    }
    buffer.append(" - ");
    String appname = null;
    // Debug logging or DebugFlags on platform code 'u' selects the enterprise name variant, but
    // only outside the community edition.
    boolean shortName = (ErrorLogger.isDebug() || DebugFlags.enabled) && ProductConstants.PLATFORM_CODE == 'u';
    if (this.active) {
    
      Messages messages = Messages.getInstance();
      if (shortName && !CommunityManager.isCommunityEdition()) {
      
        appname = messages.getMessage("Visual Paradigm Enterprise Edition");
      }
      else
      {
      
        appname = messages.getMessage(ProductConstants.getFullName());
      }
    }
    else if (shortName && !CommunityManager.isCommunityEdition()) {
    
      appname = "VP EE";
    }
    else
    {
    
      appname = ProductConstants.getProductAbbrev();
    }
    buffer.append(appname);
    // The bracketed key name is added only for editions up to 3, and only when it is non-empty.
    if (ProductConstants.EDITION <= 3 && LicenseRegistry.getInstance().getKeyName() != null && LicenseRegistry.getInstance().getKeyName().length() != 0) {
    
      buffer.append("[" + LicenseRegistry.getInstance().getKeyName() + "]");
    }
    // Edition 1 adds no suffix. Edition 2 always adds "not for commercial use". Edition 3 adds
    // "Evaluation Copy" for license type 2 and "not for commercial use" otherwise. Any other
    // edition adds "Evaluation Copy" only for license type 2.
    if (ProductConstants.EDITION == 1) {}
    else if (ProductConstants.EDITION == 2) {
    
      buffer.append(" (").append(Messages.getInstance().getMessage("not for commercial use")).append(")");
    }
    else if (ProductConstants.EDITION == 3) {
    
      if (LicenseRegistry.getInstance().getLicenseType() == 2) {
      
        buffer.append(" (").append(Messages.getInstance().getMessage("Evaluation Copy")).append(")");
      }
      else
      {
      
        buffer.append(" (").append(Messages.getInstance().getMessage("not for commercial use")).append(")");
      }
    }
    else if (LicenseRegistry.getInstance().getLicenseType() == 2) {
    
      buffer.append(" (").append(Messages.getInstance().getMessage("Evaluation Copy")).append(")");
    }
    // Without a frame the title is built but never applied.
    if (frame != null) {
    
      frame.setTitle(buffer.toString());
      if (OsUtil.isMac()) {
      
        frame.getRootPane().putClientProperty("Window.documentModified", new Boolean(modified));
        if (project != null) {
        
          frame.getRootPane().putClientProperty("Window.documentFile", project.getFile());
        }
      }
    }
  }
  
  final void onProjectOpened(Project project) {
    updateTitle();
  }
  
  /**
   * Keeps modified as it was, unlike switchProject.
   */
  final void replaceProject(Project project) {
    if (this.project != null) {
    
      this.project.removeListener(projectListener);
    }
    this.project = project;
    if (this.project != null) {
    
      this.project.addListener(projectListener);
    }
    updateTitle();
  }
  
  final void switchProject(Project project) {
    if (this.project != null) {
    
      this.project.removeListener(projectListener);
    }
    this.project = project;
    // the mark follows the new project (the old one may have been left with unsaved changes)
    this.modified = project != null && project.isDirty();
    if (this.project != null) {
    
      this.project.addListener(projectListener);
    }
    updateTitle();
  }
  
  /**
   * The project argument is not consulted; any dirty event marks the title.
   */
  final void onProjectDirty(Project project) {
    if (!this.modified) {
    
      this.modified = true;
      updateTitle();
    }
  }
  
  final void onProjectClean(Project project) {
    if (this.modified) {
    
      this.modified = false;
      updateTitle();
    }
  }
  
  final void onProjectSaved(Project project) {
    updateTitle();
  }
}
