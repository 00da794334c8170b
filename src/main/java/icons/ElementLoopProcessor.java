/*
 * Expands an element loop into content inside an item container, and picks a traversal from the
 * kind of the loop's parent: a diagram element list, a nested value, a project root or a property
 * spec. Each path gathers model elements and narrows them with the stereotype filter set and the
 * rule set, with duplicate removal on some paths. It then orders or trims them through the loop's
 * selection cache and lets selectElements decide which ones to expand. Expanded elements become
 * either one property table (nested loops) or node, children and terminator blocks. Finally the
 * ids and names of every candidate, collapsed ones included, are saved into the selection, name
 * and nickname caches under a key.
 */
package icons;

import com.vp.plugin.ApplicationManager;
import com.vp.plugin.diagram.IDiagramElement;
import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IModelElement;
import com.vp.plugin.model.IProject;
import com.vp.plugin.model.IRequirement;
import com.vp.plugin.model.IStereotype;
import com.vp.plugin.model.ITaggedValueContainer;
import com.vp.plugin.model.property.IModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ElementLoopProcessor extends BaseTreeBuilder {

    /**
     * Every path casts container to ItemContainer, so any other container fails with a
     * ClassCastException before work starts. The expected target type depends on the parent:
     * IDiagramUIModel for diagram lists and IProject for project roots. An unrecognised parent is
     * only logged and adds nothing.
     */
    public void processElementLoop(ItemType item, Object container, Object target, ActionContext ctx) {
        ElementLoop loop = ((ElementLoop) item);
        ElementParent parent = loop.getParent();
        if (parent instanceof DiagramListSpec) {
            loopDiagramElements(loop, (ItemContainer) container, target, ctx);
        } else if (parent instanceof ElementLoop) {
            loopValue(loop, (ItemContainer) container, target, ctx);
        } else if (parent instanceof ProjectSpec) {
            loopProjectRoot(loop, (ItemContainer) container, target, ctx);
        } else if (parent instanceof PropertySpec) {
            loopProperties(loop, (ItemContainer) container, target, ctx);
        } else {
            ErrorLogger.error("unknow ElementLoop Parent " + parent);
        }
    }

    // selected diagram element list
    private void loopDiagramElements(ElementLoop loop, ItemContainer container, Object target, ActionContext ctx) {
        // The cast fails unless the target is the diagram UI model, which the dispatcher passes
        // for a DiagramListSpec parent.
        IDiagramUIModel model = (IDiagramUIModel) target;
        ElementType[] types = loop.getTypes();
        if (types != null) {
            List list = new ArrayList();
            for (ElementType type : types) {
                String name = type.getName();
                // Elements are gathered one type name at a time, so the combined list keeps the
                // order of the loop's types, and within each type the order the context returns.
                IDiagramElement[] elements = ctx.findDiagramElements(model, name);
                if (elements != null) {
                    List typeElements = new ArrayList();
                    for (IDiagramElement element : elements) {
                        IModelElement modelElement = element.getMetaModelElement();
                        // Several diagram elements can show the same model element, so only its
                        // first occurrence is kept per type. Diagram elements without a model
                        // element are dropped.
                        if ((modelElement != null) && !typeElements.contains(modelElement)) {
                            typeElements.add(modelElement);
                        }
                    }
                    if (!typeElements.isEmpty()) {
                        // Requirements are sorted by RequirementComparator only if there are at
                        // least two and no saved selection exists for this diagram. With a saved
                        // selection, the saved order is applied further down instead.
                        boolean needsSort = false;
                        if (typeElements.size() > 1) {
                            SelectionCache cache = loop.getCache();
                            if (cache != null) {
                                String[] ss = cache.getSelected(model.getId());
                                if (ss == null) {
                                    needsSort = true;
                                }
                            } else {
                                needsSort = true;
                            }
                        }
                        if (needsSort && "Requirement".equals(name)) {
                            Collections.sort(typeElements, new RequirementComparator());
                        }
                        list.addAll(typeElements);
                    }
                }
            }
            // Filtering runs once, on the list combined across all types, so both filters see
            // every collected element.
            if (!list.isEmpty()) {
                filterByStereotype(list, loop);
                filterByRules(list, loop);
                removeDuplicates(list, loop, ctx);
                SelectionCache cache = loop.getCache();
                if (cache != null) {
                    // A non-zero cache mode hands the list to the cache's retain step and does not
                    // reorder it. Mode zero reorders by the ids saved for this diagram, if any.
                    if (cache.getMode() != 0) {
                        cache.retain(list);
                    } else {
                        String[] ss = cache.getSelected(model.getId());
                        if (ss != null) {
                            SortableElement.sortByNames(list, ss);
                        }
                    }
                }

                // perform the loop
                ModelNames nameCache = loop.getNameCache();
                ModelNames nicknameCache = loop.getNicknameCache();
                List elements = new ArrayList();
                // elements receives only the expanded candidates. The returned pair holds ids and
                // names for all candidates, so the saved selection also covers collapsed ones.
                StringArrayPair pair = selectElements(list, elements, loop, model.getId(), model.getNickname(), ctx.getOptions());
                // Only expanded elements are tracked here, while loopProjectRoot tracks every
                // element its filter accepts before any other filtering.
                for (IModelElement element : (List<IModelElement>) elements) {
                    ctx.getTracker().track(element);
                }
                // A nested loop renders all elements as one shared table. Otherwise each element
                // gets its own node, list item, children and terminator.
                if (loop.isNested()) {
                    addRelatedElements(elements, model.getId(), loop, container, ctx);
                } else {
                    for (IModelElement element : (List<IModelElement>) elements) {
                        addDiagramElement(element, model, loop, container, ctx);
                    }
                }

                // update cache
                //diagram cache key is diagram's id
                if (cache == null) {
                    cache = new SelectionCache();
                    loop.setCache(cache);
                }
                // The selection and the name cache are keyed by diagram id, but the nickname cache
                // is keyed by the diagram's nickname.
                cache.setSelected(model.getId(), pair.left);
                //diagram name cache key is also diagram's id
                if (nameCache != null) {
                    nameCache.put(model.getId(), pair.left);
                }
                if (nicknameCache != null) {
                    nicknameCache.put(model.getNickname(), pair.right);
                }
            }
        }
    }

    /**
     * Builds one table with a column per named PropertySpec child of the loop. For each element it
     * adds one row per spec, and that spec's handler fills the row. Only an element's first row
     * carries its ItemNode and terminator. A label listing the distinct model types can precede
     * the table.
     */
    private void addRelatedElements(List elements, String id, ElementLoop loop, ItemContainer container, ActionContext ctx) {
        if (!elements.isEmpty()) {
            List tableSpecs = new ArrayList();
            Collection headers = new ArrayList();
            ItemType items[] = loop.getItems();
            if (items != null) {
                for (ItemType item : items) {
                    if (item instanceof PropertySpec) {
                        PropertySpec spec = (PropertySpec) item;
                        String name = spec.getName();
                        // Specs with a null or empty name are left out of both headers and rows,
                        // so columnCount always equals the number of specs used.
                        if (name != null && !"".equals(name)) {
                            tableSpecs.add(spec);
                            headers.add(DiagramUtil.columnTitle(spec.getName()));
                        }
                    }
                }
            }
            int columnCount = headers.size();
            TableBuilder2 tableBuilder = null;
            // Without any named spec no table is built, and the method can at most add the type
            // label.
            if (!tableSpecs.isEmpty()) {
                tableBuilder = new TableBuilder2(container, columnCount);
                tableBuilder.setHeader(true);
                TableSection section = tableBuilder.getSection();
                section.setShowHeader(true);
                section.setColumnNames((String[]) headers.toArray(new String[headers.size()]));
            }
            ArrayList typeList = new ArrayList();
            for (IModelElement element : (List<IModelElement>) elements) {
                String type = element.getModelType();
                // Distinct model types are kept in first-seen order to build the label.
                if (!typeList.contains(type)) {
                    typeList.add(type);
                }
                if (!tableSpecs.isEmpty()) {
                    TableSection tableSection = tableBuilder.getSection();
                    int specsCount = tableSpecs.size();
                    for (int j = 0; j < specsCount; j++) {
                        PropertySpec spec = (PropertySpec) tableSpecs.get(j);
                        RowContext row = tableSection.addRow();
                        if (j == 0) {
                            //the first one
                            ItemNode node = new ItemNode(element, loop);
                            // Project roots pass a null id, so the node falls back to "rootId",
                            // the same key loopProjectRoot uses for its cache.
                            if (id != null) {
                                node.setKey(id);
                            } else {
                                node.setKey("rootId");
                            }
                            ItemTerminator terminator = new ItemTerminator(node);
                            row.addNode(node, terminator);
                        }
                        PropertyHandler3 handler = DocumentHandlerFactory.getInstance().createHandler(spec);
                        if (handler != null) {
                            handler.handle(spec, row, element, ctx);
                        }
                    }
                }
            }
            // The label joins the plural display names with commas. Elements with display types
            // Class and Actor give "Classes, Actors" before translation. It is added before the
            // table so it appears above it.
            if (ctx.getOptions().getLabelMode() != LabelMode.NameOnly.value && (container instanceof ContentTree)) {
                String storedItem = null;
                for (String item : (ArrayList<String>) typeList) {
                    item = pluralTypeLabel(item);
                    if (storedItem == null) {
                        storedItem = item;
                    } else {
                        storedItem = storedItem + ", " + item;
                    }
                }
                int style = ctx.getStyleId(loop);
                container.add(new LabelItem(storedItem, style));
            }
            if (tableBuilder != null) {
                container.add(tableBuilder);
            }
        }
    }

    /**
     * Adds a node, then the element's children. oldSize is read after the node is added, so any
     * growth past it means children were added.
     */
    private void addDiagramElement(IModelElement element, IDiagramUIModel model, ElementLoop loop, ItemContainer container, ActionContext ctx) {
        ItemNode node = new ItemNode(element, loop);
        node.setKey(model.getId());
        container.add(node);
        int oldSize = container.size();
        boolean compactMode = (ctx.getOptions() != null) && ctx.getOptions().isCompact();
        addElementChildren(false, loop, container, element, ctx, compactMode);
        // In compact mode, an element with no added children is closed with addTerminal and gets
        // no list item. Otherwise an ElementListItem is inserted at oldSize, right after the node
        // and before the children, and a terminator follows.
        if (compactMode && oldSize >= container.size()) {
            container.addTerminal(node);
        } else {
            int style = ctx.getStyleId(loop);
            container.insert(oldSize, new ElementListItem(element, style));
            container.add(new ItemTerminator(node));
        }
    }

    /**
     * Consecutive PropertySpec children, unless the loop is grouped, share one two-column table
     * that opens with a start ItemNode. Any non-property child first closes the open table with a
     * terminator. A table also closes as soon as a handler adds directly to mainContainer, so the
     * next property opens a fresh table.
     */
    protected final void addElementChildren(boolean inTable, ElementLoop loop, ItemContainer mainContainer, IModelElement element, ActionContext ctx, boolean compactMode) {
        ItemType children[] = loop.getItems();
        if (children != null) {
            TableBuilder2 tableBuilder = null;
            ItemNode startMoniker = null;
            for (ItemType item : children) {
                Object container;
                if ((item instanceof PropertySpec) && !loop.isGrouped()) {
                    //this is a property - keep it in table
                    if (tableBuilder == null) {
                        startMoniker = new ItemNode(new ElementRef(element), (PropertySpec) item);
                        mainContainer.add(startMoniker);
                        //create element table
                        tableBuilder = new TableBuilder2(mainContainer, 2);
                        mainContainer.add(tableBuilder);
                        TableSection section = tableBuilder.getSection();
                        section.setShowHeader(true);
                        // Inside a table the section shows a label and starts with a header row
                        // holding the element's title, and it cannot be expanded. Elsewhere it
                        // gets Name and Value column headers.
                        if (inTable) {
                            section.setShowLabel(true);
                            section.addRow().setHeaderRow(DiagramUtil.elementTitle(element));
                            tableBuilder.setExpandable(false);
                        } else {
                            section.setColumnNames(DiagramUtil.headerRow(new String[]{"Name", "Value"}));
                        }
                    }
                    container = tableBuilder;
                } else {
                    //not a property - close the last table, put it in mainContainer
                    if (tableBuilder != null) {
                        tableBuilder.finish();
                        tableBuilder = null;
                        mainContainer.add(new ItemTerminator(startMoniker));
                        startMoniker = null;
                    }
                    container = mainContainer;
                }

                int oldSize = mainContainer.size();
                PropertyHandler3 handler = DocumentHandlerFactory.getInstance().createHandler(item);
                if (handler != null) {
                    handler.handle(item, container, element, ctx);
                }
                //close the table once the main container has grown
                if ((oldSize < mainContainer.size()) && (tableBuilder != null)) {
                    tableBuilder.finish();
                    tableBuilder = null;
                    mainContainer.add(new ItemTerminator(startMoniker));
                    startMoniker = null;
                }
            }
            if (tableBuilder != null) {
                // The last open table is closed here. Only when finish() returns true in compact
                // mode is the start node closed with addTerminal; otherwise a regular terminator
                // is added.
                if (tableBuilder.finish() && compactMode) {
                    mainContainer.addTerminal(startMoniker);
                } else {
                    mainContainer.add(new ItemTerminator(startMoniker));
                }
            }
        }
    }

    /**
     * Wraps the target in an ElementSource chosen by its runtime type: a property, a model element
     * or a diagram. The last two also need the PropertySpec parent. Any other target is logged and
     * produces nothing.
     */
    private void loopProperties(ElementLoop loop, ItemContainer container, Object target, ActionContext ctx) {
        ElementSource elementSource = null;
        if (target instanceof IModelProperty) {
            elementSource = new PropertySource((IModelProperty) target);
        } else if (target instanceof IModelElement) {
            ElementParent parent = loop.getParent();
            if (parent instanceof PropertySpec) {
                elementSource = new ConstraintSource((PropertySpec) parent, (IModelElement) target);
            }
        } else if (target instanceof IDiagramUIModel) {
            ElementParent parent = loop.getParent();
            if (parent instanceof PropertySpec) {
                elementSource = new DiagramElementSource((PropertySpec) parent, (IDiagramUIModel) target);
            }
        }
        if (elementSource != null) {
            loopPropertyItems(loop, container, elementSource, ctx);
        } else {
            ErrorLogger.error("unknow property object: " + target);
        }
    }

    /**
     * For a loop nested in another loop, the outer loop's value is wrapped in ModelElementSource2
     * and iterated like a property source.
     */
    private void loopValue(ElementLoop loop, ItemContainer container, Object target, ActionContext ctx) {
        loopPropertyItems(loop, container, new ModelElementSource2(target), ctx);
    }

    // selected element list
    private void loopPropertyItems(ElementLoop loop, ItemContainer container, ElementSource elementSource, ActionContext ctx) {
        String propName[] = loop.getChildKeys();
        if (propName != null) {
            String id = elementSource.getId();
            String nickname = elementSource.getNickname();
            String selection[] = null;
            if (id != null) {
                SelectionCache cache = loop.getCache();
                if (cache != null && cache.getMode() == 0) {
                    selection = cache.getSelected(id);
                }
            }

            // perform the loop
            ModelNames nameCache = loop.getNameCache();
            ModelNames nicknameCache = loop.getNicknameCache();
            Collection idCollection = new ArrayList();
            // A nested loop merges the children of every key into one list, which is filtered,
            // de-duplicated and rendered as a single table. The non-nested branch handles each key
            // separately, with its own label.
            if (loop.isNested()) {
                ArrayList tempList = new ArrayList();
                for (String key : propName) {
                    IModelElement children[] = elementSource.getChildren(key);
                    if (children != null && children.length > 0) {
                        tempList.addAll(Arrays.asList(children));
                    }
                }
                if (!tempList.isEmpty()) {
                    filterByStereotype(tempList, loop);
                    filterByRules(tempList, loop);
                    removeDuplicates(tempList, loop, ctx);
                    // selection can only be non-null in mode zero, so the else branch is where a
                    // non-zero mode's retain step runs.
                    if (selection != null) {
                        SortableElement.sortByNames(tempList, selection);
                    } else {
                        SelectionCache cache = loop.getCache();
                        if (cache != null) {
                            if (cache.getMode() != 0) {
                                cache.retain(tempList);
                            }
                        }
                    }
                    ArrayList elements = new ArrayList();
                    StringArrayPair pair = selectElements(tempList, elements, loop, id, nickname, ctx.getOptions());
                    // Each pair is kept so the cache update at the end can join ids across all
                    // keys in key order.
                    idCollection.add(pair);
                    attachOwnerToTaggedValues(elementSource, elements, ctx);
                    addRelatedElements(elements, elementSource.getId(), loop, container, ctx);
                }
            } else {
                for (String key : propName) {
                    IModelElement children[] = elementSource.getChildren(key);
                    if (children != null && children.length > 0) {
                        List list = new ArrayList(Arrays.asList(children));
                        filterByStereotype(list, loop);
                        filterByRules(list, loop);
                        if (selection != null) {
                            SortableElement.sortByNames(list, selection);
                        }
                        List elements = new ArrayList();
                        StringArrayPair pair = selectElements(list, elements, loop, id, nickname, ctx.getOptions());
                        idCollection.add(pair);

                        int style = ctx.getStyleId(loop);
                        // The plural key label is left out in name-only mode, for containers other
                        // than ContentTree, and for the "StepContainer" key.
                        if (ctx.getOptions().getLabelMode() != LabelMode.NameOnly.value && (container instanceof ContentTree) && (!key.equals("StepContainer"))) {
                            container.add(new LabelItem(pluralTypeLabel(key), style));
                        }
                        attachOwnerToTaggedValues(elementSource, elements, ctx);
                        for (IModelElement element : (List<IModelElement>) elements) {
                            ItemNode moniker = new ItemNode(element, loop);
                            moniker.setKey(elementSource.getId());
                            container.add(moniker);
                            int oldSize = container.size();
                            boolean compactMode = (ctx.getOptions() != null) && ctx.getOptions().isCompact();
                            // inTable is true here, so each element's property table opens with a
                            // title row instead of column headers.
                            addElementChildren(true, loop, container, element, ctx, compactMode);
                            if (compactMode && oldSize >= container.size()) {
                                container.addTerminal(moniker);
                            } else {
                                container.insert(oldSize, new ElementListItem(element, style));
                                container.add(new ItemTerminator(moniker));
                            }
                        }
                    }
                }
            }

            // The caches are updated only for a source with an id. Keys A with ids [a1, a2] and B
            // with [b1] are saved as [a1, a2, b1]. Unlike the diagram path, the nickname cache is
            // also keyed by the source id.
            if (id != null) {
                Collection id2 = new ArrayList();
                Collection nickname2 = new ArrayList();
                for (StringArrayPair element1 : (Collection<StringArrayPair>) idCollection) {
                    String temp[] = element1.left;
                    for (String id3 : temp) {
                        id2.add(id3);
                    }
                    temp = element1.right;
                    for (String nickname3 : temp) {
                        nickname2.add(nickname3);
                    }
                }
                String ids[] = (String[]) id2.toArray(new String[id2.size()]);
                String nicknames[] = (String[]) nickname2.toArray(new String[nickname2.size()]);

                // The null check gives a fallback in case getCacheOrCreate(true) returns no cache.
                SelectionCache cache = loop.getCacheOrCreate(true);
                if (cache == null) {
                    cache = new SelectionCache();
                    loop.setCache(cache);
                }
                cache.setSelected(id, ids);
                if (nameCache != null) {
                    nameCache.put(id, ids);
                }
                if (nicknameCache != null) {
                    nicknameCache.put(id, nicknames);
                }
            }
        }
    }

    /**
     * Applies only to a property source whose owner is a requirement. Each listed element that is
     * an ITaggedValueContainer is then linked to that requirement through the context.
     */
    private void attachOwnerToTaggedValues(ElementSource src, List elements, ActionContext ctx) {
        if (!elements.isEmpty() && (src instanceof PropertySource)) {
            IModelProperty property = ((PropertySource) src).getProperty();
            IModelElement owner = property.getOwner();
            if (owner instanceof IRequirement) {
                int count = elements.size();
                for (int i = 0; i < count; i++) {
                    Object loopElement = elements.get(i);
                    if (loopElement instanceof ITaggedValueContainer) {
                        ctx.linkToOwner((IModelElement) loopElement, owner);
                    }
                }
            }
        }
    }

    /**
     * The first letter is capitalised. A fully upper-case name gets "S", so "UI" becomes "UIS".
     * Endings s, sh, z, x or ch get "es", so "Class" becomes "Classes". A final y becomes "ies",
     * so "Entity" becomes "Entities". Anything else gets "s". The display type must not be empty,
     * because charAt(0) would throw.
     */
    private String pluralTypeLabel(String modelType) {
        String displayModelType = ApplicationManager.instance().getViewManager().getDisplayModelTypeWithoutTranslateToUserLanguage(modelType);
        StringBuffer label = new StringBuffer();
        String uName = Character.toUpperCase(displayModelType.charAt(0)) + displayModelType.substring(1);
        label.append(uName);
        if (displayModelType.toUpperCase().equals(displayModelType)) {
            label = new StringBuffer(displayModelType + "S");
        } else {
            String lowerCaseName = displayModelType.toLowerCase();
            if (lowerCaseName.endsWith("s") || lowerCaseName.endsWith("sh") || lowerCaseName.endsWith("z") || lowerCaseName.endsWith("x") || lowerCaseName.endsWith("ch")) {
                label = label.append("es");
            } else if (lowerCaseName.endsWith("y")) {
                //replace y to ies
                int index = label.length();
                label = label.replace(index - 1, index, "ies");
            } else {
                label = label.append("s");
            }
        }
        return ApplicationManager.instance().getViewManager().translateToUserLanguage(label.toString());
    }

    /**
     * The target must be the project. Elements are pulled from iterators for each type name, using
     * the loop's recursion flag and scope, and only those the context filter accepts are kept. An
     * empty result clears every "rootId" cache entry instead of rendering anything.
     */
    private void loopProjectRoot(ElementLoop loop, ItemContainer container, Object target, ActionContext ctx) {
        IProject project = (IProject) target;
        boolean recursive = loop.isRecursive();
        ElementType[] types = loop.getTypes();
        if (types != null) {
            List list = new ArrayList();
            ElementFilter filter = ctx.getFilter();
            for (ElementType type : types) {
                String name = type.getName();
                if (name != null) {
                    Iterator[] iterators = DiagramUtil.findIterators(project, recursive, name, loop.getScope());
                    if (iterators != null) {
                        for (Iterator iterator : iterators) {
                            while (iterator.hasNext()) {
                                IModelElement modelElement = (IModelElement) iterator.next();
                                if (filter == null || filter.accepts(modelElement)) {
                                    list.add(modelElement);
                                    ctx.getTracker().track(modelElement);
                                }
                            }
                        }
                    }
                }
            }
            if (!list.isEmpty()) {
                SelectionCache cache = loop.getCache();
                if (cache != null) {
                    if (cache.getMode() != 0) {
                        cache.retain(list);
                    } else {
                        // Unlike the diagram path, the saved order is applied here before
                        // filtering, through IndexComparator. Ids not in the saved list sort last.
                        String[] ss = cache.getSelected("rootId");
                        if (ss != null) {
                            List orderList = Arrays.asList(ss);
                            Collections.sort(list, new IndexComparator(this, orderList));
                        }
                    }
                }
                filterByStereotype(list, loop);
                filterByRules(list, loop);
                removeDuplicates(list, loop, ctx);

                // perform the loop
                ModelNames nameCache = loop.getNameCache();
                ModelNames nicknameCache = loop.getNicknameCache();
                //hide nonselected element
                List elements = new ArrayList();
                // Project roots use "rootId" both as the selection id and as the key passed to
                // chooseExpand.
                StringArrayPair pair = selectElements(list, elements, loop, "rootId", "rootId", ctx.getOptions());
                if (loop.isNested()) {
                    // A null id makes addRelatedElements key each node with "rootId".
                    addRelatedElements(elements, null, loop, container, ctx);
                } else {
                    for (IModelElement element : (List<IModelElement>) elements) {
                        addRootElement(element, project, loop, container, ctx);
                    }
                }

                //root cache key is "rootId"
                if (cache == null) {
                    cache = new SelectionCache();
                    loop.setCache(cache);
                }
                cache.setSelected("rootId", pair.left);
                if (nameCache != null) {
                    nameCache.put("rootId", pair.left);
                }
                if (nicknameCache != null) {
                    nicknameCache.put("rootId", pair.right);
                }
            } else {
                // Saved selections are reset to null so that the ids from an earlier run do not
                // stay once nothing matches.
                SelectionCache cache = loop.getCache();
                if (cache != null) {
                    cache.setSelected("rootId", (String[]) null);
                }
                ModelNames modelNames = loop.getNameCache();
                ModelNames modelNicknames = loop.getNicknameCache();
                //root cache key is "rootId"
                if (modelNames != null) {
                    modelNames.put("rootId", (String[]) null);
                }
                if (modelNicknames != null) {
                    modelNicknames.put("rootId", (String[]) null);
                }
            }
        }
    }

    /**
     * collectChoices runs once over all candidates, then each candidate is asked chooseExpand.
     * NoByUser and NoByDefaultOption collapse it, and any other choice expands it. For candidates
     * [A, B, C] with B NoByUser, selected gets [A, C] and the pair holds ids and names for A, B
     * and C, parallel to the list.
     */
    private StringArrayPair selectElements(List list, List selected, ElementLoop els, String id, String key, ViewOptions options) {
        Collection exports = els.collectChoices(list.toArray(), id);
        int size = list.size();
        String ids[] = new String[size];
        String nicknames[] = new String[size];
        for (int i = 0; i < size; i++) {
            IModelElement element = (IModelElement) list.get(i);
            String name = ModelNames.getName(element);
            ExpandChoice choice = els.chooseExpand(id, key, element.getId(), name, options, exports);
            boolean expand;
            switch (choice) {
                case NoByUser:
                case NoByDefaultOption:
                    expand = false;
                    break;
                default:
                    expand = true;
            }
            ids[i] = element.getId();
            nicknames[i] = name;
            if (expand) {
                selected.add(element);
            }
        }
        return new StringArrayPair(ids, nicknames);
    }

    /**
     * Works like addDiagramElement, but the node key is always "rootId". Setting the key after
     * adding the node has no effect on oldSize.
     */
    private void addRootElement(IModelElement element, IProject project, ElementLoop loop, ItemContainer container, ActionContext ctx) {
        ItemNode moniker = new ItemNode(element, loop);
        container.add(moniker);
        moniker.setKey("rootId");
        int oldSize = container.size();
        boolean compactMode = (ctx.getOptions() != null) && ctx.getOptions().isCompact();
        addElementChildren(false, loop, container, element, ctx, compactMode);
        if (compactMode && oldSize >= container.size()) {
            container.addTerminal(moniker);
        } else {
            int style = ctx.getStyleId(loop);
            container.insert(oldSize, new ElementListItem(element, style));
            container.add(new ItemTerminator(moniker));
        }
    }

    /**
     * Removals are gathered first and applied after the loop, because removing inside the for-each
     * would throw a ConcurrentModificationException.
     */
    private void filterByStereotype(List elements, ElementLoop loop) {
        FilterSet set = loop.getFilterSet();
        if (set != null) {
            ArrayList removeList = null;
            for (IModelElement element : (List<IModelElement>) elements) {
                boolean canInclude = true;
                IModelElement stereotypes[] = null;
                IModelProperty property = element.getModelPropertyByName("stereotypes");
                if (property != null) {
                    stereotypes = property.getValueAsModelCollection();
                }
                if ((stereotypes != null) && stereotypes.length > 0) {
                    boolean hasVisible = false;
                    boolean noRule = false;
                    boolean hasRules = false;
                    // The scan stops at the first stereotype with no rule (kept) or with a visible
                    // rule (kept). An element is dropped only if every stereotype has a hidden
                    // rule. Stereotypes X (hidden rule) and Y (no rule) give noRule, so the
                    // element is kept.
                    for (IModelElement stereotype1 : stereotypes) {
                        // Each entry of the stereotypes collection is assumed to be an
                        // IStereotype; any other entry makes this cast throw.
                        IStereotype stereo = (IStereotype) stereotype1;
                        FilterRule rule = set.findRule(stereo.getName(), stereo.getBaseType());
                        if (rule == null) {
                            noRule = true;
                            break;
                        } else if (rule.isVisible()) {
                            hasVisible = true;
                            break;
                        } else {
                            hasRules = true;
                        }
                    }
                    if (hasVisible) {
                        canInclude = true;
                    } else {
                        //(!noRule&&hasRules) => false
                        //noRule => true
                        //else => true
                        canInclude = noRule || !hasRules;
                    }
                } else {
                    // An element without stereotypes is judged by a "<<No stereotype>>" rule for
                    // its model type. With no such rule it is kept.
                    FilterRule rule = set.findRule("<<No stereotype>>", element.getModelType());
                    if (rule != null) {
                        canInclude = rule.isVisible();
                    }
                }
                if (!canInclude) {
                    if (removeList == null) {
                        removeList = new ArrayList();
                    }
                    removeList.add(element);
                }
            }
            if (removeList != null) {
                elements.removeAll(removeList);
            }
        }
    }

    /**
     * An element stays only if it matches every rule. The first rule it fails marks it for
     * removal, and later rules are skipped. A null rule set or rule array keeps everything.
     */
    private void filterByRules(List elements, ElementLoop loop) {
        RuleSet set = loop.getRuleSet();
        if (set != null) {
            ItemRule rules[] = set.getRules();
            if (rules != null) {
                List removeList = null;
                for (IModelElement element : (List<IModelElement>) elements) {
                    for (ItemRule rule : rules) {
                        if (!rule.matches(element)) {
                            if (removeList == null) {
                                removeList = new ArrayList();
                            }
                            removeList.add(element);
                            break;
                        }
                    }
                }
                if (removeList != null) {
                    elements.removeAll(removeList);
                }
            }
        }
    }

    /**
     * Runs only when the options ask for it. The first occurrence by equals is kept and order is
     * preserved. The caller's list is rewritten in place, and only when something was actually
     * removed.
     */
    private void removeDuplicates(List elements, ElementLoop loop, ActionContext ctx) {
        if ((ctx.getOptions() != null) && ctx.getOptions().isRemoveDuplicates()) {
            ArrayList newList = new ArrayList();
            for (Object element : elements) {
                if (!newList.contains(element)) {
                    newList.add(element);
                }
            }
            if (newList.size() != elements.size()) {
                elements.clear();
                elements.addAll(newList);
            }
        }
    }
}
