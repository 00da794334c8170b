/*
 * Writes a use case's user stories under one section, each story as a property table followed by
 * its conversation, confirmation, extension, Design and attachment tables. getPropertyNames
 * chooses the property rows, and writeProperty writes them, skipping the task pool id and drawing
 * tags as colored cells.
 */
package icons;

import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IUseCase;
import com.vp.plugin.model.IUserStory;
import com.vp.plugin.model.IUserStoryTag;
import com.vp.plugin.model.property.IModelProperty;

import java.awt.Color;
import java.util.ArrayList;

public class UserStoriesTable extends BaseDetailsTable {
    public UserStoriesTable() {
    }

    @Override
    protected String getTableName() {
        return "UseCaseUserStoriesTable";
    }

    @Override
    protected boolean writeElement(TableFactory factory, IModelElement element, ReportContext tableData) {
        // Runs only when a filter is set or options are enabled, and only for a use case with at
        // least one user story; anything else returns false.
        if (tableData.getFilter() != null || tableData.getModelContext().getOptions().isEnabled()) {
            if (element instanceof IUseCase) {
                IUserStory[] userStories = ((IUseCase) element).toUserStoryArray();
                if (userStories != null && userStories.length > 0) {
                    // The section anchor is the use case id joined with a literal suffix, and the
                    // heading is the localized User Stories label.
                    super.startSection(factory, element.getId() + "User Stories", Messages.getInstance().get("User Stories"), tableData);
                    boolean result = false;
                    int storyCount = userStories.length;

                    for (int index = 0; index < storyCount; ++index) {
                        IUserStory note = userStories[index];
                        // result becomes true once any story writes its section, which decides
                        // whether finish is called and true is returned.
                        result |= this.writeStory(note, factory, tableData);
                    }

                    if (result) {
                        factory.finish();
                        return true;
                    }
                }
            }

            return false;
        } else {
            return false;
        }
    }

    public boolean writeStory(IUserStory content, TableFactory factory, ReportContext tableData) {
        // Only the story's own property section decides the return value; the five tables after it
        // are written regardless, and none of their results are used.
        boolean result = super.writeElementSection(factory, content, tableData, content.getId(), content.getNickname());
        // Each sub-table is a fresh instance, so settings such as nameOverride start unset for
        // every story.
        UserStoryConversationTable conversationWriter = new UserStoryConversationTable();
        conversationWriter.writeElement(factory, content, tableData);
        UserStoryConfirmationTable confirmationWriter = new UserStoryConfirmationTable();
        confirmationWriter.writeElement(factory, content, tableData);
        ExtensionTableWriter extensionWriter = new ExtensionTableWriter();
        extensionWriter.writeElement(factory, content, tableData);
        NamedSectionTable designTable = new NamedSectionTable("Design");
        designTable.writeElement(factory, content, tableData);
        AttachmentsTable attachmentWriter = new AttachmentsTable();
        attachmentWriter.writeElement(factory, content, tableData);
        return result;
    }

    @Override
    protected void writeContent(IModelElement element, TableCellWriter writer, ReportContext tableData) {
        super.writeContent(element, writer, tableData);
    }

    @Override
    protected ArrayList getPropertyNames() {
        ArrayList list = new ArrayList();
        list.add("name");
        list.add("userStoryTags");
        list.add("description");
        list.add("status");
        list.add("taskPoolName");
        list.add("members");
        return list;
    }

    @Override
    protected void writeProperty(IModelProperty property, TableCellWriter writer, ReportContext tableData) {
        // The task pool id property writes nothing at all.
        if (!"taskPoolId".equals(property.getName())) {
            if ("userStoryTags".equals(property.getName())) {
                IUserStory story = (IUserStory) property.getOwner();
                IUserStoryTag[] tags = story.toUserStoryTagArray();
                // A story with no tags gets no tag row.
                if (tags != null && tags.length > 0) {
                    int row = writer.nextRow();
                    writer.write(row, 0, this.propertyLabel(property));
                    // all tags are written to the same column, each followed by a space
                    int column = 1;

                    for (int i = 0; i < tags.length; ++i) {
                        IUserStoryTag tag = tags[i];
                        // Each tag keeps its own colors; a java.awt.Color built from an int takes
                        // red, green and blue from the low 24 bits and is fully opaque.
                        Color bgColor = new Color(tag.getBackgroundColor());
                        Color fgColor = new Color(tag.getForegroundColor());
                        writer.write(row, column, tag.getNickname(), bgColor, fgColor);
                        // The space is written after each tag name in the same cell, separating
                        // consecutive tags.
                        writer.write(row, column, " ");
                    }
                }
            } else {
                super.writeProperty(property, writer, tableData);
            }

        }
    }
}
