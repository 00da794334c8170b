/*
 * Holds the state of one comparison between a diagram as it is now and the same diagram at an
 * earlier revision. Callers build it with create and call startCompare, which hands a CompareTask
 * to TaskRunner. That task reads and fills the package-visible fields and calls the two panel
 * builders. restore undoes the comparison, either from the task when the old diagram is missing or
 * from outside once the compared view is no longer wanted.
 */
package icons;

import com.vp.postmania.model.TWKContentMark;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.io.File;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

public class DiagramCompare {
	private Project oldProject;

	TeamworkProject project;
	Repository repository;
	JSplitPane splitPane;
	int revision;
	Component originalLeft;
	File tempFile;
	Diagram diagram;
	CompareListener listener;
	
	/**
	 * This is set by restore so that repeated calls do nothing after the first.
	 */
	private boolean restored = false;
	private DiagramView currentView;
	private DiagramView oldView;
	private RevisionInfo revisionInfo;
	private Component anchor;

	private DiagramCompare(TeamworkProject project, Repository repository,
			JSplitPane splitPane, int revision,  Diagram diagram, CompareListener listener, RevisionInfo revisionInfo, Component anchor) {
		this.project = project;
		this.repository = repository;
		this.splitPane = splitPane;
		this.revision = revision;
		this.diagram = diagram;
		this.listener = listener;
		this.revisionInfo = revisionInfo;
		this.anchor = anchor;
	}
	
	public static DiagramCompare create(TeamworkProject project, Repository repository,
			JSplitPane splitPane, int revision,  Diagram diagram, CompareListener listener, RevisionInfo revisionInfo, Component anchor) {
		return new DiagramCompare(project, repository,
				splitPane, revision,  diagram, listener, revisionInfo, anchor);
	}
	
	public void startCompare() {
		TaskRunner.run(anchor,  new CompareTask(this));
	}
	
	final Component createOldPanel() {
		
		// load the checked-out revision from the temp file
		oldProject = new Project();
		// The old revision is loaded into a separate Project from the exported temp file, reusing
		// the current project's load options.
		ProjectLoader.load(oldProject, tempFile, diagram.getProjectContext().getProject().getLoadOptions());
		
		// The caption under the old view shows the revision's timestamp formatted as a date.
		JPanel panel = createLabelPanel(RevisionFormats.DATE_FORMAT.format(new Date(revisionInfo.getRevision().getTime())));

		// The old diagram is looked up by the current diagram's id. A null result means it did not
		// exist in that revision, and CompareTask treats that null as an error.
		Diagram oldDiagram = oldProject.getModel().getDiagrams().find(diagram.getId());
		if (oldDiagram == null) {
			return null;
		}

		oldView = DiagramViewFactory.getInstance().createDetachedView(oldDiagram, true);
		addMarks(oldView,oldDiagram);
		panel.add(BorderLayout.CENTER, oldView);
		return panel;
	}
	
	/**
	 * Places one numbered mark for each content mark stored on the revision, numbered from one:
	 * mark index 0 is labelled 1. For an OffsetDiagramView, each mark is shifted by the view's
	 * origin, so a mark at (10, 20) with origin (5, 5) lands at (15, 25). Every mark starts at
	 * scale 1, and a ZoomListener keeps the scales in step with the view's zoom.
	 */
	private void addMarks(DiagramView view, Diagram oldDiagram) {
		TWKContentMark[] marks = revisionInfo.getRevision().getContentMarks();
		if (marks != null && marks.length > 0) {
			Point location = null;
			if (view instanceof OffsetDiagramView) {
				location = ((OffsetDiagramView)view).getOrigin();
			}
			int len = marks.length;
			MarkShape[] markShapes = new MarkShape[len];
			for (int i = 0; i < len; i++) {
				TWKContentMark planeMark = marks[i];
				MarkShape mark = new MarkShape(String.valueOf(planeMark.getMarkIndex() + 1), "");
				markShapes[i] = mark;
				int x = planeMark.getMarkX();
				int y = planeMark.getMarkY();
				if (location != null) {
					x = x + location.x;
					y = y + location.y;
				}
				mark.setLocation(x, y);
				mark.setScale(1d);
				view.addMark(mark);
			}
			
			view.addPropertyChangeListener("zoom", new ZoomListener(this,markShapes));
		}
	}

	/**
	 * Builds a BorderLayout panel whose south edge holds a centred caption with 3 pixels of
	 * padding above and below; callers put their view in the centre.
	 */
	private JPanel createLabelPanel(String message) {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		JLabel label = new JLabel(message);
		panel.add(BorderLayout.SOUTH, label);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 0));
		return panel;
	}
	
	final Component createCurrentPanel() {
		Messages messages = Messages.getInstance();
		JPanel panel = createLabelPanel(messages.get("Now"));
		currentView = DiagramViewFactory.getInstance().createView(diagram);
		panel.add(BorderLayout.CENTER, currentView);
		// The current view gets the same revision marks as the old view.
		addMarks(currentView, diagram);
		return panel;
	}
	
	/**
	 * Expects both panel builders to have run, since it closes oldProject and disposes
	 * currentView; oldView may be null when the diagram was missing from the revision.
	 */
	public void restore() {
		if (!restored) {
			oldProject.close();
			currentView.dispose();
			if (oldView != null) {
				oldView.dispose();
			}
			// Puts back the left component saved by CompareTask, then turns the diagram lock back
			// on.
			splitPane.setLeftComponent(originalLeft);
			DiagramLock lock = diagram.getLock();
			if (lock != null) {
				lock.setActive(true);
			}
			restored = true;
		}
	}
}
