package icons;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;

public class LinkUpdater extends ToolBase {

    public LinkUpdater(MergeContext context) {
        super(context);
    }

    public byte updateLinks() {
        getLogger().info("Update description link..."); //$NON-NLS-1$
        LinkCollector collector = new LinkCollector(this);
        ResolveEntry references[] = getLinkReferences();
        if (references != null) {
            int i = 0;
            for (; i < references.length; i++) {
                ResolveEntry reference = references[i];
                ModelElement2 element = reference.getElement();
                if (element != null) {
                    ModelElement2 resolved = reference.getResolved();
                    if ((resolved != null) && (resolved != element)) {
                        collector.getMap().put(reference.getKey(), resolved);
                    }
                }
            }
        }
        
        if (!collector.getMap().isEmpty()) {
            Project projects[] = getResolver().getProjects();
            for (Project project : projects) {
                // Update HTML document sources.
                FileStore fileStore = project.getFileStore();
                // Nickname HTML documents.
                NameTable nameTable = project.getModelRepository().getNameTable();
                String nicknames[] = nameTable.getNicknames();
                if (nicknames != null) {
                    int i = 0;
                    for (; i < nicknames.length; i++) {
                        String nickname = nicknames[i];
                        String name = nameTable.getDisplayName(nickname);
                        FileEntry files[] = fileStore.findFiles("nickname/" + name + "/htmlDocumentation/"); //$NON-NLS-1$ //$NON-NLS-2$
                        if (files != null) {
                            for (FileEntry file : files) {
                                updateResource(project, file, collector);
                            }
                        }
                    }
                }
                
                // Element HTML documents.
                FileEntry files[] = fileStore.findFiles("HTMLStringProperties/"); //$NON-NLS-1$
                if (files != null) {
                    for (FileEntry file : files) {
                        updateResource(project, file, collector);
                    }
                }

                // Get all model elements.
                Iterator elements = project.getModelRepository().elementIterator();
                if (elements != null) {
                    while (elements.hasNext()) {
                        updateElement((ModelElement2)elements.next(), collector);
                    }
                }
            }
        }
        getLogger().info("A total of " + collector.getCount() + " link updated."); //$NON-NLS-1$ //$NON-NLS-2$
        return 0;
    }

    private void updateResource(Project project, FileEntry file, LinkCollector collector) {
        try {
            LinkResult result = replaceLinks(project, new String(file.getContent(), "UTF-8"), collector); //$NON-NLS-1$
            if (result.isChanged()) {
                OutputStream output = file.openOutput();
                try {
                    OutputStreamWriter writer = new OutputStreamWriter(output, "UTF-8"); //$NON-NLS-1$
                    try {
                        writer.write(result.getText());
                    } finally {
                        writer.close();
                    }
                } finally {
                    output.close();
                }
            }
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.logError(e);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    private void updateElement(ModelElement2 element, LinkCollector collector) {
        ModelProperty properties[] = element.toModelPropertyArray();
        if (properties != null) {
            int i = 0;
            for (; i < properties.length; i++) {
                ModelProperty property = properties[i];
                
                if (property instanceof StringModelProperty) {
                    StringModelProperty stringProperty = (StringModelProperty)property;
                    String value = stringProperty.getValue(false);
                    if (value != null) {
                        LinkResult modifiedValue = replaceLinks(element.getModelRepository().getProject(), value, collector);
                        if (modifiedValue.isChanged()) {
                            stringProperty.setValue(modifiedValue.getText());
                        }
                    }
                    
                } else if (property instanceof CollectionModelProperty) {
                    CollectionModelProperty collectionProperty = (CollectionModelProperty)property;
                    ModelElementCollection collection = collectionProperty.getValue(false);
                    if (collection != null) {
                        Iterator elements = collection.metaModelElementIterator();
                        if (elements != null) {
                            while (elements.hasNext()) {
                                updateElement((ModelElement2)elements.next(), collector);
                            }
                        }
                    }
                    
                } else if (property instanceof ElementProperty) {
                    ElementProperty elementProperty = (ElementProperty)property;
                    ModelElement2 childElement = elementProperty.getValue();
                    if (childElement != null) {
                        updateElement(childElement, collector);
                    }
                }
            }
        }
        Iterator childElements = element.childIterator();
        if (childElements != null) {
            while (childElements.hasNext()) {
                updateElement((ModelElement2)childElements.next(), collector);
            }
        }
    }

    private LinkResult replaceLinks(Project project, String text, LinkCollector collector) {
        String result = text;
        boolean changed = false;
        if (result.length() > 0) {
            ModelLinkToken[] tokens = TextUtils2.parseLinks(result);
            if (tokens != null) {
                int i = tokens.length - 1;
                for (; i >= 0; i--) {
                    if (tokens[i].isModelLink) {
                        ModelLinkParser parser = ModelLinkParser.parse(tokens[i].linkText);
                        String address = parser.getAddress();
                        ModelElement2 element = project.getModelRepository().findByAddress(address);
                        if (element != null) {
                            ElementKey key = this.getResolver().keyOf(element);
                            ModelElement2 resolved = (ModelElement2)collector.getMap().get(key);
                            if (resolved != null) {
                                String prefix = ""; //$NON-NLS-1$
                                String suffix = ""; //$NON-NLS-1$
                                if (tokens[i].start > 0) {
                                    prefix = result.substring(0, tokens[i].start);
                                }
                                if (tokens[i].end + 1 < result.length()) {
                                    suffix = result.substring(tokens[i].end + 1);
                                }
                                String refAddress = ModelPaths.buildAddress(resolved, project.getModelRepository());
                                if (project.getModelRepository().findByAddress(refAddress) == resolved) {
                                    // Model links are enclosed in '\u0002' markers.
                                    result = prefix + '\u0002' + ModelLinkParser.build(refAddress, parser.getOptions()) + '\u0002' + suffix; 
                                } else {
                                    result = prefix + resolved.getName() + suffix;
                                }
                                collector.setCount(collector.getCount() + 1);
                                changed = true;
                            }
                        }
                    }
                }
            }
        }
        return new LinkResult(this, result, changed);
    }
}
