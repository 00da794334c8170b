package icons;

import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

public class BpmnIconFactory {

    private static BpmnIconFactory instance;

    private Hashtable displayNames;
    private Hashtable altLabels;
    private Hashtable iconCache;
    private Hashtable iconPaths;
    private Hashtable cache;              // registered icon classes



    public String getElementName(ModelElement2 modelElement) {
        String s = null;
        if (modelElement != null) {
            s = lookupTypeName(modelElement.getModelType());
        }
        return s;
    }


    public String getDiagramElementName(DiagramElement element) {
        String s = null;
        if (element != null) {
            s = element.getModelType();
            // Attribute and Operation names come from their meta-model element. The casts throw
            // ClassCastException if that element is not an AttributeElement or FigureKey
            // respectively.
            if ("Attribute".equals(s)) {
                ModelElement2 modelElement = element.getMetaModelElement();
                s = ElementNamer.getAttributeName((AttributeElement) modelElement);
            } else if ("Operation".equals(s)) {
                ModelElement2 modelElement = element.getMetaModelElement();
                s = ElementNamer.getOperationName((FigureKey) modelElement, modelElement.getModelRepository().getProfile());
            } else {
                // Every other type name is resolved through IconLookup, not through this factory's
                // own tables.
                s = lookupTypeName(s);
            }
        }
        return s;
    }



    public String lookupTypeName(String s) {
        String s1 = null;
        if (s != null) {
            s1 = IconLookup.getInstance().lookupTypeName(s);
        }
        return s1;
    }


    public String getModelName(ComponentState model) {
        String s = null;
        if (model != null) {
            String s1 = model.getTypeName();
            s = getLabel(s1);
        }
        return s;
    }


    public String getLabel(String s) {
        String s1 = null;
        if (s != null) {
            // This returns the path string registered through `register`, not a display name, or
            // null when none is registered.
            s1 = (String) iconPaths.get(s);
        }
        return s1;
    }


    public Class getIconClass(String s) {
        Class c = null;
        if (s != null) {
            // The `cache` field holds Class objects keyed by type name, filled only by `register`.
            c = (Class) cache.get(s);
        }
        return c;
    }


    public ImageIcon getDiagramElementIcon(DiagramElement element) {
        ImageIcon icon = null;
        if (element != null) {
            String s = element.getModelType();
            // Same split as the name lookup. The ElementNamer result is cast to ImageIcon, so it
            // must be one.
            if ("Attribute".equals(s)) {
                ModelElement2 modelElement = element.getMetaModelElement();
                icon = (ImageIcon) ElementNamer.getAttributeIcon((AttributeElement) modelElement);
            } else if ("Operation".equals(s)) {
                ModelElement2 modelElement = element.getMetaModelElement();
                icon = (ImageIcon) ElementNamer.getOperationIcon((FigureKey) modelElement, modelElement.getModelRepository().getProfile());
            } else {
                icon = getTypeIcon(s);
            }
        }
        return icon;
    }


    public ImageIcon getElementIcon(ModelElement2 modelElement) {
        ImageIcon icon = null;
        if (modelElement != null) {
            String s = modelElement.getModelType();
            if ("Attribute".equals(s)) {
                icon = (ImageIcon) ElementNamer.getAttributeIcon((AttributeElement) modelElement);
            } else if ("Operation".equals(s)) {
                icon = (ImageIcon) ElementNamer.getOperationIcon((FigureKey) modelElement, modelElement.getModelRepository().getProfile());
            } else {
                icon = getTypeIcon(s);
            }
        }
        return icon;
    }


    public ImageIcon getTypeIcon(String s) {
        return IconLookup.getInstance().getTypeIcon(s);
    }


    public ImageIcon getModelIcon(ComponentState model) {
        ImageIcon icon = null;
        if (model != null) {
            String s = model.getTypeName();
            icon = getCachedIcon(s);
        }
        return icon;
    }


    public ImageIcon getCachedIcon(String s) {
        return loadCachedIcon(s, iconCache, iconPaths, cache);
    }

    /**
     * Inside this method `cache` is the icon cache passed in, not the class-registry field of the
     * same name, which arrives as `classRegistry`. Lookup order is fixed: cached icon, then a
     * registered icon class, then a registered path. The first non-null result wins, so a
     * registered class takes priority over a path for the same key.
     */
    private ImageIcon loadCachedIcon(String s, Hashtable cache, Hashtable paths, Hashtable classRegistry) {
        ImageIcon icon = null;
        if (s != null) {
            // 1. try icon cache
            icon = (ImageIcon) cache.get(s);
            // 2. try instantiating a registered icon class
            if (icon == null && classRegistry != null) {
                Class iconClass = (Class) classRegistry.get(s);
                if (iconClass != null) {
                    try {
                        // The registered class must be a ResizableIcon with a public no-arg
                        // constructor. Any failure is logged and the lookup falls through to path
                        // loading rather than aborting.
                        ResizableIcon resizable = (ResizableIcon) iconClass.getConstructor().newInstance();
                        icon = new ButtonIcon(IconFactory.toIcon(resizable));
                        // Only successfully built icons are cached. A key whose class fails keeps
                        // retrying construction on every call.
                        cache.put(s, icon);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }
            // 3. fallback to path-based loading
            if (icon == null) {
                String s1 = (String) paths.get(s);
                if (s1 != null) {
                    icon = IconLoader.loadIcon(s1);
                    // A path that fails to load is not cached, so the load is attempted again on
                    // the next request for the same key.
                    if (icon != null) {
                        cache.put(s, icon);
                    }
                }
            }
        }
        return icon;
    }

    public ImageIcon getSizedIcon(String s, boolean b) {
        return IconLookup.getInstance().getSizedIcon(s, b);
    }

    public String getLocalizedLabel(String s, boolean b) {
        return IconLookup.getInstance().getLocalizedLabel(s, b);
    }

    public ImageIcon getIconVariant(String s) {
        return IconLookup.getInstance().getIconVariant(s);
    }

    public String getDescription(String s) {
        return IconLookup.getInstance().getDescription(s);
    }

    /**
     * Icons registered in this factory win. IconLookup is consulted only when no cached, class or
     * path icon exists for the key.
     */
    public ImageIcon getIconWithFallback(String s) {
        ImageIcon icon = null;
        if (s != null) {
            icon = getCachedIcon(s);
            if (icon == null) {
                icon = getTypeIcon(s);
            }
        }
        return icon;
    }

    public boolean isKnownType(String s) {
        return IconLookup.getInstance().isKnownType(s);
    }

    public boolean hasCachedIcon(String s) {
        boolean b = false;
        if (s != null) {
            // This is true only after an icon was actually built or loaded and cached. A key with
            // only a registered class or path reports false until first fetched.
            b = iconCache.containsKey(s);
        }
        return b;
    }


    /**
     * With `b` true, the alternate label is tried before the display name. The key itself is the
     * last fallback, so the result is null only when `s` is null.
     */
    public String resolveName(String s, boolean b) {
        String s1 = null;
        if (s != null) {
            if (b) {
                s1 = (String) altLabels.get(s);
            }
            if (s1 == null) {
                s1 = (String) displayNames.get(s);
            }
            if (s1 == null) {
                s1 = s;
            }
        }
        return s1;
    }


    public String getName(String s) {
        return resolveName(s, false);
    }


    public static BpmnIconFactory getInstance() {
        // The instance is created lazily on the first call and reused afterwards.
        if (instance == null) {
            instance = new BpmnIconFactory();
        }
        return instance;
    }


    private void registerIconPath(String s, String s1) {
        register(s, null, s1);
    }


    private void registerIconClass(String s, Class c) {
        register(s, c, null);
    }


    /**
     * Null arguments are skipped, so registering only a path never removes a class already
     * registered under the same key, and vice versa. A second registration of the same kind
     * replaces the first.
     */
    private void register(String s, Class iconClass, String path) {
        if (iconClass != null) {
            cache.put(s, iconClass);
        }
        if (path != null) {
            iconPaths.put(s, path);
        }
    }



    /**
     * Dispatch is by model type string, and the match is exact. Any other type, or a null element,
     * returns null.
     */
    public Icon getBpmnIcon(DiagramElement element) {
        Icon icon = null;
        if (element != null) {
            String s = element.getModelType();
            if ("BPTask".equals(s)) {
                icon = getBpmnTaskIcon(element);
            } else if ("BPSubProcess".equals(s)) {
                icon = getBpmnSubProcessIcon(element);
            } else if ("BPStartEvent".equals(s)) {
                icon = getBpmnStartEventIcon(element);
            } else if ("BPIntermediateEvent".equals(s)) {
                icon = intermediateEventIcon(element);
            } else if ("BPEndEvent".equals(s)) {
                icon = endEventIcon(element);
            } else if ("BPGateway".equals(s)) {
                icon = gatewayIcon(element);
            }
        }
        return icon;
    }


    /**
     * BpTask elements read the task type from the model object. Other elements fall back to the
     * JSON stored in the owning diagram's element record. Either branch may yield null, and then
     * the generic task icon is used.
     */
    private Icon getBpmnTaskIcon(DiagramElement element) {
        Icon icon = null;
        if (element instanceof BpTask) {
            BpTask task = (BpTask) element;
            // Check if BpTask has a type-specific subtype icon
            icon = getBpmnTaskTypeIcon(task);
        } else {
            // Otherwise read the taskType from the element's stored JSON data
            icon = getTaskTypeIcon(element);
        }
        if (icon == null) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTask.png");
        }
        return icon;
    }


    /**
     * The first matching instanceof check wins, so if one task type extends another, the more
     * specific check must stay earlier. Unmatched or null types return null.
     */
    private Icon getBpmnTaskTypeIcon(BpTask task) {
        ImageIcon icon = null;
        ModelElement2 taskType = task.getTaskType();
        if (taskType instanceof ServiceTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskService.png");
        } else if (taskType instanceof SendTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskSend.png");
        } else if (taskType instanceof ReceiveTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskReceive.png");
        } else if (taskType instanceof UserTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskUser.png");
        } else if (taskType instanceof ManualTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskManual.png");
        } else if (taskType instanceof BusinessRuleTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskBusinessRule.png");
        } else if (taskType instanceof ScriptTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskScript.png");
        } else if (taskType instanceof ReferenceTask) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskRef.png");
        }
        return icon;
    }


    private Icon getTaskTypeIcon(DiagramElement element) {
        ImageIcon icon = null;
        // Resolve the owning diagram to get the element record
        ProcessDiagram diagram = getOwningDiagram(element);
        if (diagram != null) {
            ElementRecord record = diagram.getDocument().getElementTable().findRecord(element.getId());
            if (record != null) {
                String data = record.getData();
                if (data != null) {
                    try {
                        JsonObject json = JsonParser.parse(data);
                        if (json != null) {
                            JsonValue taskTypeValue = json.get("taskType");
                            if (taskTypeValue != null) {
                                Object obj = taskTypeValue.getValue();
                                if (obj instanceof JsonObject) {
                                    // Type names must match exactly, including the "BP" prefix.
                                    // Unrecognised names yield null.
                                    String taskTypeName = ((JsonObject) obj).getType();
                                    if ("BPServiceTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskService.png");
                                    } else if ("BPSendTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskSend.png");
                                    } else if ("BPReceiveTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskReceive.png");
                                    } else if ("BPUserTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskUser.png");
                                    } else if ("BPManualTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskManual.png");
                                    } else if ("BPBusinessRuleTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskBusinessRule.png");
                                    } else if ("BPScriptTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskScript.png");
                                    } else if ("BPReferenceTask".equals(taskTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesTaskRef.png");
                                    }
                                }
                            }
                        }
                    } catch (JsonException e) {
                        // Parse error - return null so fallback icon is used
                        ErrorLogger.report(e);
                    }
                }
            }
        }
        return icon;
    }


    /**
     * Only DiagramLinked elements with a non-null link resolve to a diagram. Everything else gets
     * null, which pushes non-model elements to the default icon.
     */
    private ProcessDiagram getOwningDiagram(DiagramElement element) {
        ProcessDiagram diagram = null;
        if (element instanceof DiagramLinked) {
            DiagramLink link = ((DiagramLinked) element).getLink();
            if (link != null) {
                diagram = link.resolve();
            }
        }
        return diagram;
    }


    /**
     * This follows the same structure as the task lookup: model subtype first for BpSubProcess,
     * stored JSON otherwise, and the collapsed sub-process icon when both give null.
     */
    private Icon getBpmnSubProcessIcon(DiagramElement element) {
        Icon icon = null;
        if (element instanceof BpSubProcess) {
            BpSubProcess subProcess = (BpSubProcess) element;
            // Check if BpSubProcess has a type-specific subtype icon
            icon = getSubProcessTypeIcon(subProcess);
        } else {
            // subProcessType stored in JSON data — look up subprocess type icon
            icon = getSubProcessIconFromModel(element);
        }
        if (icon == null) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitySubProcessColl.png");
        }
        return icon;
    }


    /**
     * The first matching instanceof check wins, and an unmatched or null subtype returns null.
     */
    private Icon getSubProcessTypeIcon(BpSubProcess subProcess) {
        ImageIcon icon = null;
        ModelElement2 spType = subProcess.getSubProcessType();
        if (spType instanceof EmbeddedSubProcess) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessEmb.png");
        } else if (spType instanceof IndependentSubProcess) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessInd.png");
        } else if (spType instanceof ReferenceSubProcess) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessRef.png");
        }
        return icon;
    }


    private Icon getSubProcessIconFromModel(DiagramElement element) {
        ImageIcon icon = null;
        // Resolve the owning diagram to get the element record
        ProcessDiagram diagram = getOwningDiagram(element);
        if (diagram != null) {
            ElementRecord record = diagram.getDocument().getElementTable().findRecord(element.getId());
            if (record != null) {
                String data = record.getData();
                if (data != null) {
                    try {
                        JsonObject json = JsonParser.parse(data);
                        if (json != null) {
                            // The stored key here is "subProcessType", and its object type name
                            // must carry the "BP" prefix to match.
                            JsonValue spTypeValue = json.get("subProcessType");
                            if (spTypeValue != null) {
                                Object obj = spTypeValue.getValue();
                                if (obj instanceof JsonObject) {
                                    String subTypeName = ((JsonObject) obj).getType();
                                    if ("BPEmbeddedSubProcess".equals(subTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessEmb.png");
                                    } else if ("BPIndependentSubProcess".equals(subTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessInd.png");
                                    } else if ("BPReferenceSubProcess".equals(subTypeName)) {
                                        icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/ActivitiesSubProcessRef.png");
                                    }
                                }
                            }
                        }
                    } catch (JsonException e) {
                        // Parse error - return null so fallback icon is used
                        ErrorLogger.report(e);
                    }
                }
            }
        }
        return icon;
    }


    /**
     * BpmnStartEvent instances use their event type object. Other elements go through the separate
     * start-event path. A null result from either falls back to the plain start event icon.
     */
    private Icon getBpmnStartEventIcon(DiagramElement element) {
        Icon icon = null;
        if (element instanceof BpmnStartEvent) {
            BpmnStartEvent startEvent = (BpmnStartEvent) element;
            // Check if BpmnStartEvent has a type-specific subtype icon
            icon = getStartEventTypeIcon(startEvent);
        } else {
            icon = startEventIcon(element);
        }
        if (icon == null) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventsStart.png");
        }
        return icon;
    }

    /**
     * Looks up the icon for the current StartEventType instance on the BpmnStartEvent.
     */
    private Icon getStartEventTypeIcon(BpmnStartEvent startEvent) {
        ImageIcon icon = null;
        ModelElement2 eventType = startEvent.getEventType();
        // Order matters if event types share a hierarchy, because the first instanceof match
        // decides the icon. An unmatched or null type returns null.
        if (eventType instanceof MessageStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventMessageStart.png");
        } else if (eventType instanceof TimerStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventTimerStart.png");
        } else if (eventType instanceof ErrorStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventErrorStart.png");
        } else if (eventType instanceof EscalationStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventEscalationStart.png");
        } else if (eventType instanceof CompensationStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventCompensationStart.png");
        } else if (eventType instanceof RuleStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventRuleStart.png");
        } else if (eventType instanceof SignalStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventSignalStart.png");
        } else if (eventType instanceof MultipleStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventMultipleStart.png");
        } else if (eventType instanceof ParallelMultipleStartEvent) {
            icon = IconLoader.loadIcon("icons/VPUML/diagram/bpmn/EventParallelMultipleStart.png");
        }
        return icon;
    }
}
