/*
 * Shows one HTML page in a non-editable editor pane inside a scroll pane, which serves as the
 * frame's panel. loadData, doUpdate and onDataChanged all reload the same URL. The display exposes
 * the scroll bar models, and the document host is only stored for others to read.
 */
package icons;

import java.io.IOException;
import java.net.URL;

import javax.swing.BoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

/**
 * A desktop frame that shows a web page of a project document (such as a published report) in a
 * read-only HTML view. It is named by the document id.
 */
public class BrowserFrame extends ProjectFrame {
	private final ProjectModel project;
	private final String documentId;
	/** The host that stands for the frame as a document (see DiagramFrameAdapter). */
	private DocumentHost documentHost;
	private final URL page;
	private final JEditorPane browser = new JEditorPane();
	/**
	 * The pane is wrapped once, and createPanel and the display both hand out this same scroll
	 * pane and its bars.
	 */
	private final JScrollPane scrollPane = new JScrollPane(browser);

	public BrowserFrame(ProjectModel project, String documentId, String title, URL page) {
		super(title, true, true, true, true);
		this.project = project;
		this.documentId = documentId;
		this.page = page;
		browser.setEditable(false);
		browser.setContentType("text/html");
	}

	public ProjectModel getProject() {
		return project;
	}

	public String getDocumentId() {
		return documentId;
	}

	public DocumentHost getDocumentHost() {
		return documentHost;
	}

	public void setDocumentHost(DocumentHost documentHost) {
		this.documentHost = documentHost;
	}

	/** Loads the page; a page that cannot be read is logged and the view is left as it was. */
	@Override
	public void loadData() {
		try {
			// Clearing the stream description makes setPage load again even when the URL is the
			// one already shown; without it, a refresh would keep the old page.
			browser.getDocument().putProperty(Document.StreamDescriptionProperty, null);
			browser.setPage(page);
		} catch (IOException ex) {
			ErrorLogger.warn(ex);
		}
	}

	@Override
	protected void doUpdate() {
		loadData();
	}

	@Override
	protected FrameDisplay createDisplay() {
		return new FrameDisplay() {
			public BoundedRangeModel getXModel() {
				return scrollPane.getHorizontalScrollBar().getModel();
			}

			public BoundedRangeModel getYModel() {
				return scrollPane.getVerticalScrollBar().getModel();
			}
		};
	}

	@Override
	public JComponent createPanel() {
		return scrollPane;
	}

	@Override
	public void onReady() {
		browser.requestFocusInWindow();
	}

	@Override
	public String getFrameName() {
		// Frames are named by their document id, not by the title passed in.
		return documentId;
	}

	@Override
	public void onDataChanged() {
		loadData();
	}
}
