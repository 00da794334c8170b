/*
 * Saves and restores per-project view info: which diagram frames are open, with their bounds,
 * scroll offsets and maximized flags, the active diagram, and each diagram's last activated time.
 * Saving walks the desktop's internal frames once. That pass feeds the frame tracker and, on
 * request, copies each tool frame's geometry into user settings through one FrameStateSetter per
 * tool type. The XML is written to a file under projectsViewInfo in the user directory, named by
 * project id or by a name built from the project file path. load reads the same file back into an
 * OpenDiagramsState and, as a side effect, puts last activated times back onto the diagrams.
 */
package icons;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JInternalFrame;

public class ProjectViewInfoStore {
    /**
     * Element and attribute names of the view info XML. Saving, load and recordActiveDiagram share
     * them, so a name changed on one side stops the other side from finding the data.
     */
    private static final String MAXIMIZED;
    private static final String OFFSET_Y;
    private static final String OFFSET_X;
    private static final String BOUNDS;
    private static final String DIAGRAM_ID;
    private static final String ACTIVE_DIAGRAM_ID;
    private static final String INFO;
    private static final String DIAGRAM_OPEN_INFOS;
    private static final String DIAGRAM_LAST_ACTIVATED;
    private static final String DIAGRAM;
    private static final String ID;
    private static final String TIME;

    static {
        BOUNDS = "bounds";
        ACTIVE_DIAGRAM_ID = "activeDiagramId";
        INFO = "Info";
        DIAGRAM_OPEN_INFOS = "DiagramOpenInfos";
        DIAGRAM_LAST_ACTIVATED = "DiagramLastActivated";
        DIAGRAM = "Diagram";
        DIAGRAM_ID = "diagramId";
        ID = "id";
        TIME = "time";
        OFFSET_X = "offsetX";
        OFFSET_Y = "offsetY";
        MAXIMIZED = "maximized";
    }

    /**
     * Writes to the project's own info file. When the model has no file, no XML is written, but
     * the frame tracker and, with saveSettings, user settings are still updated.
     */
    public void save(AppContext4 project, boolean saveSettings) {
        this.saveViewInfo(null, project, saveSettings);
    }

    /**
     * A non-null string names the file under projectsViewInfo to write instead, which lets a
     * project without a file be saved too. saveSettings also copies tool frame bounds into user settings.
     */
    public void saveViewInfo(String fileName, AppContext4 project, boolean saveSettings) {
        // One slot per tool frame type. If the desktop holds two frames of one type, the later one
        // in the array wins. A type with no frame stays null, and its settings are then marked not
        // visible.
        ListFrame listFrame = null;
        TableFrame tableFrame = null;
        TreeFrame treeFrame = null;
        ChartFrame chartFrame = null;
        BrowserFrame browserFrame = null;
        EditorFrame editorFrame = null;
        ReportFrame reportFrame = null;
        UseCaseFrame useCaseFrame = null;
        PreviewFrame previewFrame = null;
        JInternalFrame[] internalFrames = project.getWorkbench().getDesktop().getFrames(true);
        // With a null array the tracker is not updated and all tool slots stay null.
        if (internalFrames != null) {
            List<Object> arrayList = new ArrayList<Object>(internalFrames.length);
            // Each frame lands in at most one branch. PanelFrame frames go to the tracker without
            // a settings slot.
            for (JInternalFrame internalFrame : internalFrames) {
                if (internalFrame instanceof ListFrame) {
                    listFrame = (ListFrame)internalFrame;
                    arrayList.add(listFrame);
                    continue;
                }
                if (internalFrame instanceof TableFrame) {
                    tableFrame = (TableFrame)internalFrame;
                    arrayList.add(tableFrame);
                    continue;
                }
                if (internalFrame instanceof TreeFrame) {
                    treeFrame = (TreeFrame)internalFrame;
                    arrayList.add(treeFrame);
                    continue;
                }
                if (internalFrame instanceof ChartFrame) {
                    chartFrame = (ChartFrame)internalFrame;
                    arrayList.add(chartFrame);
                    continue;
                }
                if (internalFrame instanceof BrowserFrame) {
                    browserFrame = (BrowserFrame)internalFrame;
                    arrayList.add(browserFrame);
                    continue;
                }
                if (internalFrame instanceof EditorFrame) {
                    editorFrame = (EditorFrame)internalFrame;
                    arrayList.add(editorFrame);
                    continue;
                }
                if (internalFrame instanceof ReportFrame) {
                    reportFrame = (ReportFrame)internalFrame;
                    arrayList.add(reportFrame);
                    continue;
                }
                if (internalFrame instanceof PanelFrame) {
                    arrayList.add((PanelFrame)internalFrame);
                    continue;
                }
                if (internalFrame instanceof UseCaseFrame) {
                    useCaseFrame = (UseCaseFrame)internalFrame;
                    arrayList.add(useCaseFrame);
                    continue;
                }
                if (internalFrame instanceof PreviewFrame) {
                    previewFrame = (PreviewFrame)internalFrame;
                    arrayList.add(previewFrame);
                    continue;
                }
                // Tested last because the tool frame types are ProjectFrames too, as
                // saveFrameState's parameter shows. Testing this earlier would catch tool frames
                // and leave their settings slots null.
                if (internalFrame instanceof ProjectFrame) {
                    ProjectFrame viewFrame = (ProjectFrame)internalFrame;
                    if (viewFrame.getFrameName() != null) {
                        arrayList.add(viewFrame);
                    }
                }
            }
            // The typed array needs every collected frame to be a ProjectFrame. Adding a tool type
            // that is not a ProjectFrame subclass throws ArrayStoreException here.
            ProjectFrame[] viewFrames = arrayList.toArray(new ProjectFrame[arrayList.size()]);
            // The tracker is updated even when saveSettings is false or the project has no file.
            project.getWorkbench().getWindowManager().getFrameTracker().update(project.getProjectModel(), viewFrames);
        }
        // Also runs after a null frame array, in which case every tool frame is marked hidden.
        if (saveSettings) {
            this.saveFrameStates(project, listFrame, tableFrame, treeFrame, chartFrame, browserFrame, editorFrame, reportFrame, useCaseFrame, previewFrame, AppContext2.getInstance().getUserSettings());
        }
        ProjectModel model = project.getProjectModel();
        File projectFile = model.getFile();
        // Either the project file or an explicit name is needed to decide where to write.
        if (projectFile != null || fileName != null) {
            XmlDocument document = new XmlDocument();
            XmlElement diagramOpenInfos = document.getDocumentNode().addElement("ProjectsViewInfo");
            DiagramWindowManager currentView = project.getWorkbench().getWindowManager();
            DiagramLayout[] diagramLayoutArray = currentView.collectLayout(false, false, false, false);
            // When enabled, the layouts pass through the diagram project's filterLayouts, so the
            // count below is taken after filtering.
            if (EnvironmentChecker.isEnabled()) {
                diagramLayoutArray = model.getDiagramProject().filterLayouts(diagramLayoutArray);
            }
            int layoutCount = diagramLayoutArray.length;
            // With at least one layout, one Info element per layout goes under DiagramOpenInfos,
            // and the active id comes from the desktop's selected frame. With none, the element is
            // added only to carry the active id of the window manager's current diagram. It is
            // left out when there is no such id.
            if (layoutCount > 0) {
                XmlElement openInfos = diagramOpenInfos.addElement(DIAGRAM_OPEN_INFOS);
                for (int i = 0; i < layoutCount; ++i) {
                    DiagramLayout diagramLayout = diagramLayoutArray[i];
                    XmlElement info = openInfos.addElement(INFO);
                    // Bounds and maximized are written with setAttribute and the offsets with
                    // setIntAttribute. load reads them back with getRectangle, getIntAttribute and
                    // getBooleanAttribute, so a change of type here must be matched there.
                    info.setAttribute(DIAGRAM_ID, diagramLayout.getDiagramId());
                    info.setAttribute(BOUNDS, diagramLayout.getBounds());
                    info.setIntAttribute(OFFSET_X, diagramLayout.getOffsetX());
                    info.setIntAttribute(OFFSET_Y, diagramLayout.getOffsetY());
                    info.setAttribute(MAXIMIZED, diagramLayout.isMaximized());
                }
                // The active id is written only when the selected frame is a ProjectFrame with a
                // name.
                ProjectFrame diagram = null;
                JInternalFrame selectedFrame = project.getWorkbench().getDesktop().getDesktopPane().getSelectedFrame();
                if (selectedFrame instanceof ProjectFrame) {
                    diagram = (ProjectFrame)selectedFrame;
                }
                if (diagram != null) {
                    String diagramId = diagram.getFrameName();
                    if (diagramId != null) {
                        openInfos.setAttribute(ACTIVE_DIAGRAM_ID, diagramId);
                    }
                }
            } else {
                ProjectFrame diagram = currentView.getDiagram(false);
                if (diagram != null) {
                    String diagramId = diagram.getFrameName();
                    if (diagramId != null) {
                        diagramOpenInfos.addElement(DIAGRAM_OPEN_INFOS).setAttribute(ACTIVE_DIAGRAM_ID, diagramId);
                    }
                }
            }
            // Written in both branches, even when no diagram is open.
            this.writeLastActivated(model, diagramOpenInfos);
            // A failure while saving is logged and swallowed, so the caller is not told that the
            // write failed.
            try {
                if (fileName == null) {
                    // Reached only with fileName null, so the check above guarantees projectFile is
                    // non-null here.
                    document.save(this.infoFileFor(projectFile, model), true);
                } else {
                    // Same path rule as infoFile: user directory D and name p1 give
                    // D/projectsViewInfo/p1.
                    String path = new StringBuffer(AppPaths.getUserDir().getPath()).append('/').append("projectsViewInfo/").append(fileName).toString();
                    document.save(new File(path), true);
                }
            }
            catch (Throwable throwable) {
                ErrorLogger.logError(throwable);
            }
        }
    }

    private void writeLastActivated(ProjectModel model, XmlElement outerElement) {
        // Only the diagrams returned by findRecentProjects for the model's project are recorded. A
        // null or empty result writes no DiagramLastActivated element.
        Diagram2[] diagramArray = RecentProjectsPage.findRecentProjects(model.getProject());
        if (diagramArray != null && diagramArray.length > 0) {
            XmlElement node = outerElement.addElement(DIAGRAM_LAST_ACTIVATED);
            for (Diagram2 diagram : diagramArray) {
                XmlElement diagramElem = node.addElement(DIAGRAM);
                diagramElem.setAttribute(ID, diagram.getId());
                diagramElem.setAttribute(TIME, diagram.getLastActivatedTime());
            }
        }
    }

    private void saveFrameStates(AppContext4 project, ListFrame listFrame, TableFrame tableFrame, TreeFrame treeFrame, ChartFrame chartFrame, BrowserFrame browserFrame, EditorFrame editorFrame, ReportFrame reportFrame, UseCaseFrame useCaseFrame, PreviewFrame previewFrame, UserSettings userSettings) {
    	// Writer 3 takes the chart frame and writer 4 the tree frame, so the call order differs
    	// from the parameter order. Each frame must stay paired with the writer for its own
    	// settings keys.
    	this.saveFrameState(project, listFrame, userSettings, new ProjectFrameStateWriter1(this));
        this.saveFrameState(project, tableFrame, userSettings, new ProjectFrameStateWriter2(this));
        this.saveFrameState(project, chartFrame, userSettings, new ProjectFrameStateWriter3(this));
        this.saveFrameState(project, treeFrame, userSettings, new ProjectFrameStateWriter4(this));
        this.saveFrameState(project, browserFrame, userSettings, new ProjectFrameStateWriter5(this));
        this.saveFrameState(project, editorFrame, userSettings, new ProjectFrameStateWriter6(this));
        this.saveFrameState(project, reportFrame, userSettings, new ProjectFrameStateWriter7(this));
        this.saveFrameState(project, useCaseFrame, userSettings, new ProjectFrameStateWriter8(this));
        this.saveFrameState(project, previewFrame, userSettings, new ProjectFrameStateWriter9(this));
    }

    private void saveFrameState(AppContext4 project, ProjectFrame viewFrame, UserSettings userSettings, FrameStateSetter stateSetter) {
        // A frame that is present stores visible, its current x, y, width and height, and a
        // maximized flag. An absent frame only clears visible and leaves the old bounds in the
        // settings.
        if (viewFrame != null) {
            stateSetter.setVisible(userSettings, true);
            stateSetter.setX(userSettings, viewFrame.getX());
            stateSetter.setY(userSettings, viewFrame.getY());
            stateSetter.setWidth(userSettings, viewFrame.getWidth());
            stateSetter.setHeight(userSettings, viewFrame.getHeight());
            boolean maximize = viewFrame.isMaximum();
            // on Windows the maximized state is taken over from the active diagram frame
            if (!maximize && OsUtil.isWindows()) {
                try {
                    ProjectFrame activeDiagram = project.getWorkbench().getWindowManager().getActiveDiagram();
                    if (activeDiagram != null) {
                        maximize = activeDiagram.isMaximum();
                    }
                }
                catch (Exception exception) {
                    // keep the frame's own state
                }
            }
            stateSetter.setMaximized(userSettings, maximize);
        } else {
            stateSetter.setVisible(userSettings, false);
        }
    }

    private File infoFileFor(File file, ProjectModel model) {
        // The project id names the file. A null or empty id falls back to NameUtil.toFileName of
        // the project file's absolute path.
        String name = model.getProjectId();
        if (name == null || name.length() == 0) {
            name = NameUtil.toFileName(file.getAbsolutePath());
        }
        return new File(new StringBuffer(AppPaths.getUserDir().getPath()).append('/').append("projectsViewInfo/").append(name).toString());
    }

    /**
     * Reads only the project model from the context.
     */
    OpenDiagramsState loadViewInfo(AppContext4 project) {
        return this.load(project.getProjectModel());
    }

    /**
     * Reads the view info of the project model; see loadViewInfo.
     */
    OpenDiagramsState load(ProjectModel model) {
        // Stays null when the project has no file, the info file is missing, or reading throws
        // before the array is built. An exception partway through the loop leaves the later slots
        // null. An empty array means the file exists but has no DiagramOpenInfos element.
        DiagramLayout[] diagramLayoutArray = null;
        File file = model.getFile();
        Diagram2 activeDiagram = null;
        String activeDiagramId = null;
        if (file != null) {
            File viewInfoFile = this.infoFileFor(file, model);
            if (viewInfoFile.exists()) {
                try {
                    XmlElement root = new XmlDocument().load(viewInfoFile).getRootElement();
                    XmlElement openDiagramInfos = root.getElement(DIAGRAM_OPEN_INFOS, 0);
                    if (openDiagramInfos != null) {
                        // Sized by the Info count and filled in iteration order, so 3 Info
                        // elements fill slots 0 to 2.
                        diagramLayoutArray = new DiagramLayout[openDiagramInfos.countElements(INFO)];
                        int n = 0;
                        DiagramProject diagramProject = model.getDiagramProject();
                        Iterator<?> iterator = openDiagramInfos.elements(INFO);
                        while (iterator.hasNext()) {
                            XmlElement info = (XmlElement)iterator.next();
                            // The layout is built around the looked-up diagram before its bounds,
                            // offset and maximized flag are applied.
                            Diagram2 diagram = diagramProject.getDiagram(info.getAttribute(DIAGRAM_ID));
                            DiagramLayout diagramLayout = new DiagramLayout(diagram);
                            diagramLayoutArray[n++] = diagramLayout;
                            diagramLayout.setBounds(info.getRectangle(BOUNDS));
                            diagramLayout.setOffset(info.getIntAttribute(OFFSET_X), info.getIntAttribute(OFFSET_Y));
                            diagramLayout.setMaximized(info.getBooleanAttribute(MAXIMIZED));
                        }
                        // The id is returned even when findDiagram finds nothing, so callers can
                        // still tell which diagram was active.
                        activeDiagramId = openDiagramInfos.getAttribute(ACTIVE_DIAGRAM_ID);
                        if (activeDiagramId != null) {
                            activeDiagram = diagramProject.findDiagram(activeDiagramId);
                        }
                    } else {
                        diagramLayoutArray = new DiagramLayout[]{};
                    }
                    // Also runs when DiagramOpenInfos is missing. The times are stored on the
                    // diagrams themselves, not in the returned state.
                    this.readLastActivated(model, root);
                }
                catch (Throwable throwable) {
                    // Read errors are logged, and a state is still returned with whatever was read
                    // before the failure.
                    ErrorLogger.logError(throwable);
                }
            }
        }
        return new OpenDiagramsState(diagramLayoutArray, activeDiagram, activeDiagramId);
    }

    private void readLastActivated(ProjectModel model, XmlElement outerElement) {
        // getElement with index 0 takes the first matching element.
        XmlElement lastActivated = outerElement.getElement(DIAGRAM_LAST_ACTIVATED, 0);
        if (lastActivated != null) {
            Iterator<?> iterator = lastActivated.elements(DIAGRAM);
            if (iterator != null && iterator.hasNext()) {
                DiagramProject diagramProject = model.getDiagramProject();
                do {
                    Object element = iterator.next();
                    // Non-element entries and ids with no diagram in the project are skipped
                    // rather than failing the whole read.
                    if (!(element instanceof XmlElement)) continue;
                    XmlElement diagramElem = (XmlElement)element;
                    Diagram2 diagram = diagramProject.findDiagram(diagramElem.getAttribute(ID));
                    if (diagram == null) continue;
                    diagram.setLastActivatedTime(diagramElem.getLongAttribute(TIME));
                } while (iterator.hasNext());
            }
        }
    }

    /**
     * Builds the same path as a named saveViewInfo, so recordActiveDiagram writes where that save
     * would.
     */
    public File infoFile(String fileName) {
        return new File(new StringBuffer(AppPaths.getUserDir().getPath()).append('/').append("projectsViewInfo/").append(fileName).toString());
    }

    /**
     * Replaces the file with a minimal document: one Info holding only the diagram id, with no
     * bounds, offsets or maximized flag, and the same id marked active. Any last-activated data in
     * that file is lost. Errors are logged as warnings only.
     */
    public void recordActiveDiagram(String fileName, String diagramId) {
        XmlDocument xmlDocument = new XmlDocument();
        XmlElement root = xmlDocument.getDocumentNode().addElement("ProjectsViewInfo");
        try {
            XmlElement openInfos = root.addElement(DIAGRAM_OPEN_INFOS);
            XmlElement info = openInfos.addElement(INFO);
            info.setAttribute(DIAGRAM_ID, diagramId);
            openInfos.setAttribute(ACTIVE_DIAGRAM_ID, diagramId);
            xmlDocument.save(this.infoFile(fileName), true);
        }
        catch (Throwable throwable) {
            ErrorLogger.logWarning(throwable);
        }
    }
}
