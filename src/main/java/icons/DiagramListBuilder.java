/*
 * Fills a document container with a list of diagrams and special string entries chosen by a
 * DiagramListSpec. populateTree gathers candidates for each spec entry and orders them by a saved
 * or configured sort. It then lets classifyModels decide which diagrams to show, and renders them
 * either as one table through addSubDiagramTable or as bracketed list items with property rows
 * from addPropertyRows. Afterwards the ids and name keys of every listed item, shown or not, are
 * saved in the spec's sort store and indexes under the parent's id and nickname, so the next call
 * can restore that order.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DiagramListBuilder extends BaseTreeBuilder {

    /**
     * Populate the document for the sub diagram list
     *
     * @param itemType - the diagram list item type
     * @param node - the document
     * @param modelObj - the model object
     * @param context - the action context
     */
    public void populateTree(final ItemType itemType, final Object node, final Object modelObj, final ActionContext context) {
        //get the properties
        final DiagramListSpec diagramListTypeObj = (DiagramListSpec) itemType;
        final ItemContainer container = (ItemContainer) node;
        final IProject project = context.getProject();
        // Stays null when modelObj is the project or is not a model element; a null parent means
        // the whole project's diagrams are listed and the "rootId" keys are used below.
        IModelElement parentElement = null;

        if ((modelObj instanceof IProject) != true) {
            if (modelObj instanceof IModelElement) {
                parentElement = (IModelElement) modelObj;
            }
        }

        // Each entry's key is either a special token or a diagram type; items are gathered in
        // entry order, so entry order sets the default list order.
        ItemEntry[] entrys = diagramListTypeObj.getItems();
        if (entrys != null) {
            // Computed once from the spec and reused for every label and model item of this list.
            int indent = context.indentOf(itemType);
            ArrayList<Object> itemsList = new ArrayList<Object>();

            for (ItemEntry entry : entrys) {
                String type = entry.getKey();

                // Special keys become plain string items; with includeProject set, one extra
                // combined string per project name follows, e.g. one key and two project names
                // give three strings.
                if (DiagramUtil.isSpecial(type) == true) {
                    itemsList.add(type);
                    if (diagramListTypeObj.isIncludeProject() == true) {
                        String[] projects = DiagramUtil.getProjectNames(project);
                        if (projects != null) {
                            for (String name : projects) {
                                String combineType = DiagramUtil.combine(type, name);
                                itemsList.add(combineType);
                            }
                        }
                    }
                } else {
                    // Rebuilt for every non-special entry, so the candidate diagrams are fetched
                    // again for each type key.
                    ArrayList diagramList = new ArrayList();

                    if (parentElement != null) {
                        // Sub diagrams of an element are sorted by nickname ignoring case, with
                        // empty nicknames first; project-wide diagrams keep the order DiagramUtil
                        // returns.
                        if (parentElement.subDiagramCount() > 0) {
                            IDiagramUIModel[] diagrams = parentElement.toSubDiagramArray();
                            for (IDiagramUIModel model : diagrams) {
                                diagramList.add(model);
                            }
                            Collections.sort(diagramList, new NicknameComparator6(this));
                        }
                    } else {
                        IDiagramUIModel[] diagrams = DiagramUtil.getDiagrams(project, diagramListTypeObj.isIncludeProject());
                        if (diagrams != null) {
                            for (IDiagramUIModel model : diagrams) {
                                diagramList.add(model);
                            }
                        }
                    }

                    // Only diagrams whose type equals the entry key are kept, and each kept one is
                    // also registered with the context's model registry.
                    for (Iterator iter = diagramList.iterator(); iter.hasNext();) {
                        IDiagramUIModel model = (IDiagramUIModel) iter.next();
                        if (type.equals(model.getType()) == true) {
                            itemsList.add(model);
                            context.getModelRegistry().register(model);
                        }
                    }
                }
            }

            // Both keys default to "rootId" for a list with no parent element, so every root list
            // shares that single key in the sort store and the indexes.
            String parentId = "rootId";
            String parentName = "rootId";
            if (parentElement != null) {
                parentId = parentElement.getId();
                parentName = parentElement.getNickname();
            }

            SortOrderStore sortStore = diagramListTypeObj.getSortOrder();
            if (sortStore != null) {
                // A non-zero mode leaves ordering to the store's own apply; mode 0 restores the
                // order last saved for this parent.
                if (sortStore.getMode() != 0) {
                    sortStore.apply(itemsList);
                } else {
                    // Saved orders are looked up by parent id, so each parent element keeps its
                    // own order.
                    String[] savedOrder = sortStore.getOrder(parentId);
                    if (savedOrder != null) {
                        List orderList = Arrays.asList(savedOrder);
                        // Items whose ids are in the saved order come first, in saved order, and
                        // unknown ones after them; Collections.sort is stable, so unknown items
                        // keep their relative order. E.g. saved [b, a] and items [a, c, b] give
                        // [b, a, c].
                        Collections.sort(itemsList, new IdOrderComparator(this, orderList));
                    }
                }
            }

            NameIndex idIndex = diagramListTypeObj.getIdIndex();
            NameIndex nameIndex = diagramListTypeObj.getNicknameIndex();

            // The key arrays cover every gathered item, while selection.items holds only those to
            // render.
            SelectionResult selection = classifyModels(itemsList.toArray(), diagramListTypeObj, parentId, parentName, context.getOptions());
            String[] persistKeys = selection.ids;
            String[] displayKeys = selection.names;
            ArrayList selectedModels = selection.items;

            // Table mode renders all selected items as one table; otherwise each item is written
            // as its own bracketed block.
            if (diagramListTypeObj.isTableMode() == true) {
                addSubDiagramTable(selectedModels, diagramListTypeObj, (ItemContainer) node, modelObj, context);
            } else {
                Iterator it = selectedModels.iterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    // Only diagrams and strings are ever gathered, so each item is handled by one
                    // of the two branches below.
                    IDiagramUIModel childModel = null;
                    if (item instanceof IDiagramUIModel) {
                        childModel = (IDiagramUIModel) item;
                    }
                    if (childModel != null) {
                        context.recordModel(diagramListTypeObj, childModel);
                        // Each block opens with an ItemNode and closes with an ItemTerminator on
                        // the same node, with the item's content between them.
                        ItemNode listItem = new ItemNode(item, diagramListTypeObj);
                        container.add(listItem);
                        // Inside a row context the diagram appears as text labels, with the type
                        // label left out when the label mode is NameOnly; elsewhere it is added as
                        // a model item.
                        if ((container instanceof RowContext) == true) {
                            if (context.getOptions().getLabelMode() != LabelMode.NameOnly.value) {
                                String typeName = DiagramUtil.typeLabel(childModel.getType());
                                container.add(new LabelItem(typeName, indent));
                            }
                            String nickName = childModel.getNickname();
                            container.add(new LabelItem(nickName, indent));
                        } else {
                            container.add(new ModelItem2(childModel, indent));
                        }

                        // Property rows go inside the block, before its terminator.
                        addPropertyRows(diagramListTypeObj, container, childModel, context);
                        container.add(new ItemTerminator(listItem));
                        // Compact lists omit the separator after each block.
                        if (diagramListTypeObj.isCompact() == false) {
                            container.add(new Separator2());
                        }
                    } else if (item instanceof String) {
                        // String items get only their text as content; no property rows are added
                        // for them.
                        String url = (String) item;
                        ItemNode listItem = new ItemNode(url, diagramListTypeObj);
                        container.add(listItem);
                        container.add(new StringItem(url));
                        container.add(new ItemTerminator(listItem));
                        if (diagramListTypeObj.isCompact() == false) {
                            container.add(new Separator2());
                        }
                    }
                } //end of while loop
            }

            // The store is created on first use so this run's key order can be saved; saving
            // happens after rendering and includes the ids of diagrams that were not shown.
            if (sortStore == null) {
                sortStore = new SortOrderStore();
                diagramListTypeObj.setSortOrder(sortStore);
            }
            sortStore.store(parentId, persistKeys);
            // The id index is keyed by parent id and the name index by parent nickname, each
            // updated only when the spec provides it.
            if (idIndex != null) {
                idIndex.put(parentId, persistKeys);
            }
            if (nameIndex != null) {
                nameIndex.put(parentName, displayKeys);
            }
        }
    }

    /**
     * Collects the id and name keys of all items and the items that are to be shown.
     */
    private SelectionResult classifyModels(final Object[] items, final DiagramListSpec spec, final String parentId, final String parentName, final ViewOptions options) {
        ArrayList selected = new ArrayList();
        ArrayList diagramListdataStressed = new ArrayList();
        for (Object item : items) {
            if (item instanceof IDiagramUIModel) {
                diagramListdataStressed.add((IDiagramUIModel) item);
            }
        }
        // Groups are resolved once from all candidate diagrams, with strings left out, and passed
        // to every expand decision.
        Collection dataGroups = spec.resolveGroups(diagramListdataStressed.toArray(), parentId);

        // Both key arrays have one slot per item, in item order, so index k of each refers to the
        // same item.
        int count = items.length;
        String[] orderKeys = new String[count];
        String[] nameKeys = new String[count];
        for (int k = 0; k < count; k++) {
            Object item = items[k];
            if (item instanceof IDiagramUIModel) {
                IDiagramUIModel childModel = (IDiagramUIModel) item;
                String nameKey = NameIndex.keyOf(childModel);
                ExpandChoice choice = spec.expandChoice(parentId, parentName, childModel.getId(), nameKey, options, dataGroups);
                boolean include;
                // Only NoByDefaultOption and NoByUser hide a diagram; any other choice includes
                // it, but its keys are recorded either way.
                switch (choice) {
                    case NoByDefaultOption:
                    case NoByUser:
                        include = false;
                        break;
                    default:
                        include = true;
                        break;
                }
                orderKeys[k] = childModel.getId();
                nameKeys[k] = nameKey;
                if (include == true) {
                    selected.add(childModel);
                }
            } else if (item instanceof String) {
                // String items use the same text as both keys and are always selected.
                String token = (String) item;
                orderKeys[k] = token;
                nameKeys[k] = token;
                selected.add(token);
            }
        }
        return new SelectionResult(orderKeys, nameKeys, selected);
    }

    private void addSubDiagramTable(final ArrayList itemsList, final DiagramListSpec dispalySpec, final ItemContainer container, final Object parentObject, final ActionContext context) {

        // Nothing, not even the caption, is added for a null or empty list.
        if (itemsList == null || itemsList.isEmpty() == true) {
            return;
        }

        //get the properties list for processing
        ArrayList propList = new ArrayList();
        // Only property specs with a non-empty name become columns; other item types are ignored
        // in table mode.
        ItemType[] properties = dispalySpec.getProperties();
        if (properties != null) {
            int i = 0;
            int count = properties.length;
            while (i < count) {
                ItemType processObj = properties[i];
                if (processObj instanceof PropertySpec) {
                    String label = ((PropertySpec) processObj).getName();
                    if (label != null && "".equals(label) == false) {
                        propList.add(processObj);
                    }
                }
                i++;
            }
        }

        //add the column name
        int propListLength = propList.size();
        // Column 0 holds the name, then one column per kept property, e.g. two named properties
        // give three columns.
        String[] columns = new String[propListLength + 1]; //add one extra
        columns[0] = "Name";
        for (int k = 0; k < propListLength; k++) {
            PropertySpec spec = (PropertySpec) propList.get(k);
            String name = spec.getName();
            columns[k + 1] = DiagramUtil.removeInvalidColumn(name);
        }
        int columnLength = columns.length;
        TableBuilder2 table = new TableBuilder2(container, columnLength);
        table.setShowBorder(true);

        // The first section taken from the table serves as the header; each later one carries one
        // item.
        TableSection headerRow = table.getSection();
        headerRow.setShowHeader(true);
        headerRow.setColumns(columns); //should be 1 plus the number of the property

        //process the list
        ArrayList tableRow = new ArrayList();

        int listLength = itemsList.size();
        for (int index = 0; index < listLength; index++) {
            Object nextItem = itemsList.get(index);
            IDiagramUIModel childModel = null;
            Object actualItem = null;
            // A diagram is set as the row value directly and a string is wrapped in a StringItem;
            // only diagram rows get property cells.
            if (nextItem instanceof IDiagramUIModel) {
                //table row for this diagram
                childModel = (IDiagramUIModel) nextItem;
                actualItem = childModel;
            } else if (nextItem instanceof String) {
                String url = (String) nextItem;
                actualItem = new StringItem(url);
            }
            TableSection row = table.getSection();
            row.getRow().setValue(actualItem);

            if (childModel != null) {
                //table cell for the property of this diagram
                int propCount = propList.size();
                for (int j = 0; j < propCount; j++) {
                    PropertySpec spec = (PropertySpec) propList.get(j);
                    RowContext rowContext = row.getRow();
                    // A spec without a handler leaves its cell unfilled.
                    PropertyHandler3 handler = DocumentHandlerFactory.getInstance().createHandler(spec);
                    if (handler != null) {
                        handler.apply(spec, rowContext, childModel, context);
                    }
                }
            }
        }

        //added the bookmarks information for each diagram
        for (int m = 0; m < listLength; m++) {
            Object nextItem = itemsList.get(m);
            // Each pair wraps no content, and all pairs are added before the caption and the
            // table.
            ItemNode listItem = new ItemNode(nextItem, dispalySpec);
            container.add(listItem);
            container.add(new ItemTerminator(listItem));
        }

        String labelText = null;
        // The caption reads Sub Diagrams when the parent is a model element and Diagrams
        // otherwise, looked up through Messages.
        if (parentObject instanceof IModelElement) {
            labelText = Messages.getInstance().getString("Sub Diagrams");
        } else {
            labelText = Messages.getInstance().getString("Diagrams");
        }
        container.add(new LabelItem(labelText, context.indentOfObject(dispalySpec)));
        container.add(table);
    }

    /**
     * Add properties of the subdiagram
     *
     * @param diagramListTypeObj - the diagram list type information
     * @param container - the document
     * @param childModel - the diagram
     * @param context - the action context
     */
    private void addPropertyRows(final DiagramListSpec diagramListTypeObj, final ItemContainer container, final IDiagramUIModel childModel, final ActionContext context) {
        ItemType[] properties = diagramListTypeObj.getProperties();
        if (properties != null) {
            // A Name/Value table is opened lazily and shared by consecutive property specs; the
            // node before it and the terminator after it bracket it in the container.
            ItemNode tableItem = null;
            TableBuilder2 propertyTable = null;
            for (ItemType processObj : properties) {
                Object object = null;
                // In compact mode or for non-property items, any open table is closed and the item
                // writes straight into the container; e.g. properties [P1, P2, X, P3] give a table
                // for P1 and P2, X directly, then a new table for P3.
                if (processObj instanceof PropertySpec && diagramListTypeObj.isCompact() == false) {
                    if (propertyTable == null) {
                        tableItem = new ItemNode(new DiagramRef(childModel), (PropertySpec) processObj);
                        container.add(tableItem);
                        propertyTable = new TableBuilder2(container, 2);
                        container.add(propertyTable);
                        TableSection headerRow = propertyTable.getSection();
                        headerRow.setShowHeader(true);
                        headerRow.setColumns(DiagramUtil.asArray(new String[]{"Name", "Value"}));
                    }
                    object = propertyTable;
                } else {
                    if (propertyTable != null) {
                        propertyTable.close();
                        propertyTable = null;
                        container.add(new ItemTerminator(tableItem));
                        tableItem = null;
                    }
                    object = container;
                }

                // If the container itself grows while the handler runs, the open table is closed
                // so later properties start a fresh table after that content.
                int countBefore = container.size();
                PropertyHandler3 handler = null;
                handler = DocumentHandlerFactory.getInstance().createHandler(processObj);
                if (handler != null) {
                    handler.apply(processObj, object, childModel, context);
                }
                int countAfter = container.size();
                if (countBefore < countAfter && propertyTable != null) {
                    propertyTable.close();
                    propertyTable = null;
                    container.add(new ItemTerminator(tableItem));
                    tableItem = null;
                }
            } //end for loop

            // A table still open after the last property is closed here and bracketed by its
            // terminator.
            if (propertyTable != null) {
                //close the table
                propertyTable.close();
                container.add(new ItemTerminator(tableItem));
            }
        }
    }
}
