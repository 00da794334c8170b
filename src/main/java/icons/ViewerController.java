/*
 * Declares what the toolbar can ask of a viewer. It has queries that decide whether actions are
 * enabled (editable, free style, can align, has revision log, contents or cover page) and commands
 * that insert content, align items, set the page mode, export, and edit styles and numbering. The
 * nested View and PageViewer types give access to the current display mode.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComponent;

/**
 * The document viewer that the document toolbar (MainToolbar) drives: it inserts content into the
 * document, aligns the selected free style item on its page, switches how pages are shown and
 * exports the document. Page display modes: 0 single page, 1 single page continuous, 2 two-up,
 * 3 two-up continuous. Align codes: 1 left, 2 right, 3 horizontal center, 4 top, 5 bottom,
 * 6 vertical center.
 */
public interface ViewerController {

    /** The viewer's view of the pages. */
    interface View {
        PageViewer getPageViewer();
    }

    /** Lays the pages out in one of the display modes. */
    interface PageViewer {
        /**
         * One of the four display modes, 0 to 3.
         */
        int getDisplayMode();
    }

    /**
     * The way into getPageViewer, and so to the current display mode.
     */
    View getView();

    /** The window that the viewer's dialogs open over. */
    Component getDialogOwner();

    /**
     * Whether the document may be changed.
     * @param checkAccess whether the user's access rights are checked too
     */
    boolean isEditable(Boolean checkAccess);

    /** @param remember whether the mode is kept for viewers opened later */
    void setPageDisplayMode(int mode, boolean remember);

    void showDocumentProperties();

    /** Generates the document's content again from the model. */
    void refresh();

    /** Whether a free style item is selected that can be aligned on its page. */
    boolean canAlignToPage();

    /**
     * Takes an align code from 1 to 6; canAlignToPage tells whether there is a selected item to
     * apply it to.
     */
    void alignToPage(int code);

    boolean isFreeStyleEnabled();

    boolean hasRevisionLog();

    boolean hasTableOfContents();

    boolean hasCoverPage();

    void insertTextBox();

    void insertImage();

    /** @param anchor the component that the table size chooser opens below */
    void insertTable(JComponent anchor);

    void insertPageBreak();

    void insertSectionBreak();

    void insertFreeStyleText();

    void insertFreeStyleImage();

    void insertFreeStylePage();

    void insertRevisionLog();

    void insertTableOfContents();

    void insertCoverPage();

    void exportHtml();

    void exportPdf();

    void exportWord();

    NumberingSettings getNumberingSettings();

    /** Stores the heading numbering; false when it could not be stored. */
    boolean setNumberingSettings(NumberingSettings settings);

    /** The names of the document's text styles (e.g. headings, body text). */
    String[] getStyleNames();

    /**
     * The style is one of the names from getStyleNames; setStyle writes the font and colour for
     * that name together.
     */
    Font getStyleFont(String style);

    Color getStyleColor(String style);

    void setStyle(String style, Font font, Color color);
}
