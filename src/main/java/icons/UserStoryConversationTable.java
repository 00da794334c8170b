/*
 * Writes a user story's conversation as a one-column table of bulleted points, one row per point,
 * with nested points indented and italic. writeElement accepts the conversation or its story,
 * stores tableData and referenceOption for the call, writes one section and then clears them.
 * writeContent flattens the point tree depth-first and writeConversationPoints renders the rows;
 * both rely on those fields. setNameOverride replaces the conversation's own name as the title.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.ProjectManager;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IReferenceModelPresentationOption;
import com.vp.plugin.model.IUserStory;
import com.vp.plugin.model.IUserStoryConversation;
import com.vp.plugin.model.IUserStoryConversationPoint;

import java.util.Collection;
import java.util.Iterator;

public class UserStoryConversationTable extends BaseDetailsTable {
    private static final String TABLE_NAME = "UserStoryConversationTable";
    private ReportContext tableData;
    private IReferenceModelPresentationOption referenceOption;
    private String nameOverride;

    public UserStoryConversationTable() {
    }

    @Override
    protected String getTableName() {
        return "UserStoryConversationTable";
    }

    @Override
    protected boolean writeElement(TableFactory factory, IModelElement child, ReportContext tableData) {
        // Returns false when there is no filter and options are not enabled, for other element
        // types, for a story without a conversation, and for a conversation with no points.
        if (tableData.getFilter() != null || tableData.getModelContext().getOptions().isEnabled()) {
            IUserStoryConversation conversation;
            if (child instanceof IUserStoryConversation) {
                conversation = (IUserStoryConversation) child;
            } else if (child instanceof IUserStory) {
                IUserStory story = (IUserStory) child;
                conversation = story.getConversation();
            } else {
                conversation = null;
            }

            if (conversation != null && conversation.pointCount() != 0) {
                this.tableData = tableData;
                IModelElement useCaseNote = child;
                // A conversation given directly is traced back to the first element returned as
                // referring to it through the conversation property, provided that element is a
                // user story, so the reference option can be built from the story.
                if (child instanceof IUserStoryConversation) {
                    IModelElement[] elementArray = child.getReferencingModels("UserStory", "conversation");
                    if (elementArray != null && elementArray.length > 0 && elementArray[0] instanceof IUserStory) {
                        useCaseNote = elementArray[0];
                    }
                }

                ProjectManager projectManager = ApplicationManager.instance().getProjectManager();
                // When no story is found, the option stays null, as the previous call left it.
                if (useCaseNote instanceof IUserStory) {
                    this.referenceOption = projectManager.createReferenceModelPresentationOption((IUserStory) useCaseNote);
                }

                boolean result = false;
                String titleText = null;
                if (this.nameOverride != null) {
                    titleText = this.nameOverride;
                } else {
                    titleText = conversation.getNickname();
                }

                if (isTitleShown()) {
                    factory.addSection(titleText, new FormatOption(true), this.tableData);
                }

                // The anchor is the conversation id joined with a fixed suffix; finish follows
                // whether or not the section produced output.
                result = super.writeElementSection(factory, conversation, tableData, conversation.getId() + "UserStoryConversation", titleText) || result;
                factory.finish();
                // Cleared so the next call starts without this call's context or option.
                this.tableData = null;
                this.referenceOption = null;
                return result;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    protected TableCellWriter createWriter(TableFactory factory, ReportContext tableData) {
        // One column, so the bullet, indent and text share a cell.
        return factory.createWriter(1, tableData);
    }

    @Override
    protected int getLimit() {
        return 50;
    }

    @Override
    protected void writeHeader(TableCellWriter writer, IModelElement element) {
    }

    @Override
    protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
        IUserStoryConversation conversation = (IUserStoryConversation) element;
        if (conversation.pointCount() > 0) {
            UserStoryConversationPointContainer container = new UserStoryConversationPointList();
            this.collectPoints(conversation.toPointArray(), container, 0);
            this.writeConversationPoints(container.getPoints(), writer);
        }

    }

    private void writeConversationPoints(Collection rows, TableCellWriter writer) {
        if (rows.size() > 0) {
            ProjectManager projectManager = ApplicationManager.instance().getProjectManager();
            // Image links are allowed only when the report context is an HtmlTable2.
            UserStoryConversationTextConvertHandler convertHandler = new UserStoryConversationTextConvertHandler(this, this.tableData instanceof HtmlTable2);

            for (Iterator it = rows.iterator(); it.hasNext(); ) {
                UserStoryConversationPointRow ncr = (UserStoryConversationPointRow) it.next();
                int row = writer.nextRow();
                IUserStoryConversationPoint point = ncr.getPoint();
                StringBuffer buffer = new StringBuffer();
                // The prefix is the bullet label plus any extra lines, passed through
                // DiagramUtil.toHtmlText; the text is converted from highlighted text with the
                // story's reference option; a depth-2 point gives twelve spaces and the third
                // bullet, then a space, then its italic text.
                String prefix = DiagramUtil.toHtmlText(this.formatPointText(ncr));
                String content = projectManager.convertHighlightedTextWithStyleAsHTML(point.getNickname(), false, convertHandler, this.referenceOption);
                buffer.append(prefix);
                buffer.append(" ");
                // nested points are shown in italics
                if (ncr.getDepth() > 0) {
                    buffer.append("<i>");
                }

                buffer.append(content);
                if (ncr.getDepth() > 0) {
                    buffer.append("</i>");
                }
                writer.write(row, 0, buffer.toString(), this.tableData, CellStyle.of(false));
            }
        }

    }

    /**
     * Appends each extra line after " | "; label L with extra x becomes "L | x".
     */
    private String formatPointText(UserStoryConversationPointRow row) {
        String text = row.getLabel();
        String[] extraLines = row.getExtraLines();
        if (extraLines != null) {
            for (int i = 0; i < extraLines.length; ++i) {
                text = text + " | " + extraLines[i];
            }
        }

        return text;
    }

    @Override
    protected void writeFooter(TableCellWriter writer, TableFactory factory) {
        super.writeFooter(writer, factory);
        factory.finish();
    }

    /**
     * Pre-order walk: each point is added before its children, so points A with child A1, then B,
     * become rows A, A1 and B at depths 0, 1 and 0.
     */
    private void collectPoints(IUserStoryConversationPoint[] points, UserStoryConversationPointContainer container, int level) {
        int userStoryConversationPointArrayLength = points.length;

        for (int userStoryConversationPointArrayIndex = 0; userStoryConversationPointArrayIndex < userStoryConversationPointArrayLength; ++userStoryConversationPointArrayIndex) {
            IUserStoryConversationPoint point = points[userStoryConversationPointArrayIndex];
            this.collectPoint(point, container, level);
        }

    }

    private void collectPoint(IUserStoryConversationPoint point, UserStoryConversationPointContainer container, int level) {
        String symbol = this.indent(level);
        // Depths 0 and 1 each have their own bullet; every deeper level uses the third.
        switch (level) {
            case 0:
                symbol = symbol + "■";
                break;
            case 1:
                symbol = symbol + "•";
                break;
            default:
                symbol = symbol + "♦";
        }

        container.addPoint(new UserStoryConversationPointRow(this, symbol, point, level));
        IUserStoryConversationPoint[] children = point.toPointArray();
        if (children != null && children.length > 0) {
            this.collectPoints(children, container, level + 1);
        }

    }

    /**
     * Six spaces per level: depth 1 gets six and depth 3 gets eighteen.
     */
    private String indent(int level) {
        String result = "";
        if (level > 0) {
            for (int i = 0; i < level; ++i) {
                result = result + "      ";
            }
        }

        return result;
    }

    /**
     * When set, the title ignores the conversation's nickname.
     */
    public void setNameOverride(String title) {
        this.nameOverride = title;
    }
}
