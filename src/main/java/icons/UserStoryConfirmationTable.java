/*
 * Writes a user story's confirmations as a two-column table: a tick image or a blank in the first
 * column and the converted confirmation text in the second. writeElement sets tableData and
 * referenceOption for one call, writes a single section titled by the override or the localized
 * Confirmation label, and then clears both fields. writeContent and writeConfirmationRows read
 * those fields, so they work only inside that call.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ProjectManager;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IReferenceModelPresentationOption;
import com.vp.plugin.model.IUserStory;
import com.vp.plugin.model.IUserStoryConfirmation;

import java.util.Collection;
import java.util.Iterator;

public class UserStoryConfirmationTable extends BaseDetailsTable {
    private static final String TABLE_NAME = "UserStoryConfirmationTable";
    private ReportContext tableData;
    private IReferenceModelPresentationOption referenceOption;
    private String nameOverride;

    public UserStoryConfirmationTable() {
    }

    @Override
    protected String getTableName() {
        return "UserStoryConfirmationTable";
    }

    @Override
    protected boolean writeElement(TableFactory factory, IModelElement child, ReportContext tableData) {
        // Returns false when there is no filter and options are not enabled, and for any element
        // that is not a user story.
        if (tableData.getFilter() != null || tableData.getModelContext().getOptions().isEnabled()) {
            IUserStory story;
            if (child instanceof IUserStory) {
                story = (IUserStory) child;
            } else {
                story = null;
            }

            if (story == null) {
                return false;
            } else {
                this.tableData = tableData;
                ProjectManager projectManager = ApplicationManager.instance().getProjectManager();
                // The reference option is built from the story itself and is used later when each
                // confirmation's text is converted.
                this.referenceOption = projectManager.createReferenceModelPresentationOption(story);
                boolean result = false;
                String titleText = null;
                if (this.nameOverride != null) {
                    titleText = this.nameOverride;
                } else {
                    titleText = Messages.getInstance().get("Confirmation");
                }

                if (isTitleShown()) {
                    factory.addSection(titleText, new FormatOption(true), this.tableData);
                }

                // The section anchor is the story id joined with a fixed suffix; finish is called
                // afterwards whether or not the section wrote anything.
                result = super.writeElementSection(factory, story, tableData, story.getId() + "UserStoryConfirmation", titleText) || result;
                factory.finish();
                this.tableData = null;
                this.referenceOption = null;
                return result;
            }
        } else {
            return false;
        }
    }

    @Override
    protected TableCellWriter createWriter(TableFactory factory, ReportContext tableData) {
        // Two columns: status in column 0 and text in column 1.
        return factory.createWriter(2, tableData);
    }

    @Override
    protected int getLimit() {
        return 10;
    }

    @Override
    protected void writeHeader(TableCellWriter writer, IModelElement element) {
    }

    @Override
    protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
        IUserStory story = (IUserStory) element;
        // Confirmations are listed flat, in array order, one row each; a story with none writes no
        // rows.
        if (story.confirmationCount() > 0) {
            ConfirmationRowContainer container = new ConfirmationRowList();
            this.collectConfirmations(story.toConfirmationArray(), container);
            this.writeConfirmationRows(container.getConfirmations(), writer);
        }

    }

    private void writeConfirmationRows(Collection rows, TableCellWriter writer) {
        if (rows.size() > 0) {
            ProjectManager projectManager = ApplicationManager.instance().getProjectManager();
            // Images in the text become links only when the report context is an HtmlTable2.
            ConfirmationTextConvertHandler convertHandler = new ConfirmationTextConvertHandler(this, this.tableData instanceof HtmlTable2);

            for (Iterator it = rows.iterator(); it.hasNext(); ) {
                ConfirmationRow ncr = (ConfirmationRow) it.next();
                int row = writer.nextRow();
                IUserStoryConfirmation confirmation = ncr.getConfirmation();
                // first column shows a tick for confirmed entries
                if (confirmation.isConfirmed()) {
                    writer.write(row, 0, this.tableData.getImage("icons/toolbar/TickGreen.png"), null, null, this.tableData);
                } else {
                    // An unconfirmed entry gets a non-breaking space entity instead of the tick
                    // image.
                    writer.write(row, 0, "&nbsp;", this.tableData);
                }

                // The status cell is centered both ways, whichever branch filled it.
                writer.setAlign(row, 0, "center");
                writer.setVAlign(row, 0, "middle");
                StringBuffer buffer = new StringBuffer();
                // Confirmation text goes through the highlighted-text converter with the story's
                // reference option and this table's image handler.
                String content = projectManager.convertHighlightedTextWithStyleAsHTML(confirmation.getNickname(), false, convertHandler, this.referenceOption);
                buffer.append(content);
                writer.write(row, 1, buffer.toString(), this.tableData, CellStyle.of(false));
            }
        }

    }

    @Override
    protected void writeFooter(TableCellWriter writer, TableFactory factory) {
        super.writeFooter(writer, factory);
        factory.finish();
    }

    /**
     * Turns each confirmation into a row in array order; no nesting or merging happens here.
     */
    private void collectConfirmations(IUserStoryConfirmation[] confirmations, ConfirmationRowContainer container) {
        int userStoryConfirmationArrayLength = confirmations.length;

        for (int userStoryConfirmationArrayIndex = 0; userStoryConfirmationArrayIndex < userStoryConfirmationArrayLength; ++userStoryConfirmationArrayIndex) {
            IUserStoryConfirmation confirmation = confirmations[userStoryConfirmationArrayIndex];
            this.collectConfirmation(confirmation, container);
        }

    }

    private void collectConfirmation(IUserStoryConfirmation confirmation, ConfirmationRowContainer container) {
        container.addConfirmation(new ConfirmationRow(confirmation));
    }

    /**
     * A title set here replaces the localized Confirmation label.
     */
    public void setNameOverride(String title) {
        this.nameOverride = title;
    }
}
