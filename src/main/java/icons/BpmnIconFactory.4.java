package icons;

import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This singleton class is responsible for returning the correct icon for BPMN
 * diagram elements that are represented by multiple icons, based on the
 * diagram element's properties.
 * 
 */
public class BpmnIconFactory
{
	private Hashtable cache;
	private static BpmnIconFactory instance;
	
	// Start Event:
	private Icon startEventIcon(DiagramElement diagramElement)
	{
		// This returns null when there is no owning diagram, no stored record, no properties,
		// unparseable properties or an unrecognised trigger. Unlike the intermediate and end event
		// lookups, no default icon is applied, so callers can receive null.
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			// The stored record is found by the element's id in the owning project. When no record
			// exists, the icon stays null.
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());

			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						// A JsonParseException is logged and swallowed below. The icon then stays
						// null rather than the exception reaching the caller.
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							// Only an object-valued "trigger" is used, and its type name alone
							// picks the icon. Start triggers have no throwing or catching variant,
							// so triggerType is not read here.
							JsonValue triggerJSON = propertiesJSON.get("trigger");
							
							if (triggerJSON != null)
							{
								Object object = triggerJSON.getValue();
								
								if (object instanceof JsonObject)
								{
									JsonObject triggerInfo = (JsonObject)object;
									
									String triggerName = triggerInfo.getTypeName();
									
									if ("BPMessageTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageStart.png");
									}
									else if ("BPTimerTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTimerStart.png");
									}
									else if ("BPErrorTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventErrorStart.png");
									}
									else if ("BPEscalationTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationStart.png");
									}
									else if ("BPCompensationTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationStart.png");
									}
									else if ("BPRuleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventRuleStart.png");
									}
									else if ("BPSignalTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalStart.png");
									}
									else if ("BPMultipleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleStart.png");
									}
									else if ("BPParallelMultipleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventParallelMultipleStart.png");
									}
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;
	}

	// Intermediate Event:
	private Icon intermediateEventIcon(DiagramElement diagramElement)
	{
		Icon icon = null;
		
		// An element that is itself an IntermediateEvent is resolved only through its kind object.
		// Its stored properties are never consulted, even when the kind matches no branch.
		if (diagramElement instanceof IntermediateEvent)
		{
			icon = intermediateEventKindIcon((IntermediateEvent)diagramElement);
		}
		else
		{
			// Without a kind object, the trigger is read from the element's stored properties.
			icon = intermediateTriggerIcon(diagramElement);
		}
		
		// Every failed lookup above ends here and gets the generic intermediate icon. This
		// includes a null kind, a missing record, a parse error and an unknown trigger.
		if (icon == null)
		{
			// Default icon:
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventsIntermediate.png");
		}
		
		return icon;		
	}
	
	// Based on the intermediate event kind:
	private Icon intermediateEventKindIcon(IntermediateEvent intermediateEvent)
	{
		ImageIcon icon = null;
		
		// A null or unrecognised kind fails every instanceof test and leaves the icon null, so the
		// caller's default applies. The first matching type in the chain wins.
		ModelElement kind = intermediateEvent.getKind();
		
		if (kind instanceof MessageStartEvent)
		{
			MessageStartEvent messageEvent = (MessageStartEvent)kind;
			
			// An event type of 1 selects the throwing icon, and any other value selects the
			// catching icon. Timer, error, escalation, cancel, rule and parallel multiple kinds
			// have one icon whatever their type.
			if (messageEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediate.png");
			}
		}
		else if (kind instanceof TimerStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTimerIntermediate.png");
		}
		else if (kind instanceof ErrorStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionIntermediate.png");
		}
		else if (kind instanceof EscalationStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationIntermediate.png");
		}
		else if (kind instanceof CancelEventDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelIntermediate.png");
		}
		else if (kind instanceof CompensationStartEvent)
		{
			CompensationStartEvent compensationEvent = (CompensationStartEvent)kind;
			
			if (compensationEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediate.png");
			}
		}
		else if (kind instanceof RuleStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventRuleIntermediate.png");
		}
		else if (kind instanceof LinkEventDefinition)
		{
			LinkEventDefinition linkEvent = (LinkEventDefinition)kind;
			
			if (linkEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediate.png");
			}			
		}
		else if (kind instanceof SignalStartEvent)
		{
			SignalStartEvent signalEvent = (SignalStartEvent)kind;
			
			if (signalEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSingleIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalIntermediate.png");
			}
		}
		else if (kind instanceof MultipleStartEvent)
		{
			MultipleStartEvent multipleEvent = (MultipleStartEvent)kind;
			
			if (multipleEvent.getEventType() == 1)
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediateThrowing.png");
			}
			else
			{
				icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediate.png");
			}
		}
		else if (kind instanceof ParallelMultipleStartEvent)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventParallelMultipleIntermediate.png");
		}
		
		return icon;
	}
	
	// Based on the intermediate event's trigger:
	private Icon intermediateTriggerIcon(DiagramElement diagramElement)
	{
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());
		
			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						// A JsonParseException is logged and swallowed below. The icon then stays
						// null, so the caller's default icon is used.
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							JsonValue triggerJSON = propertiesJSON.get("trigger");
							
							if (triggerJSON != null)
							{
								Object object = triggerJSON.getValue();
								
								// A "trigger" whose value is not a JSON object, such as a plain
								// string, is ignored and leaves the icon null.
								if (object instanceof JsonObject)
								{
									JsonObject triggerInfo = (JsonObject)object;
									
									String triggerName = triggerInfo.getTypeName();
									
									if ("BPMessageTrigger".equals(triggerName))
									{
										// A triggerType of 1 selects the throwing icon. Any other
										// value, or one that isPropertyEqual rejects, gives the
										// catching icon.
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageIntermediate.png");
										}
									}
									else if ("BPTimerTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTimerIntermediate.png");
									}
									else if ("BPErrorTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionIntermediate.png");
									}
									else if ("BPEscalationTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationIntermediate.png");
									}
									else if ("BPCancelTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelIntermediate.png");
									}
									else if ("BPCompensationTrigger".equals(triggerName))
									{
										// Compensation, link, signal and multiple triggers also
										// split on triggerType 1. Timer, error, escalation,
										// cancel, rule and parallel multiple triggers have one
										// icon each.
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationIntermediate.png");
										}
									}
									else if ("BPRuleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventRuleIntermediate.png");
									}
									else if ("BPLinkTrigger".equals(triggerName))
									{
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventLinkIntermediate.png");
										}
									}
									else if ("BPSignalTrigger".equals(triggerName))
									{
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSingleIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalIntermediate.png");
										}										
									}
									else if ("BPMultipleTrigger".equals(triggerName))
									{
										if (isPropertyEqual(triggerInfo, "triggerType", 1))
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediateThrowing.png");
										}
										else
										{
											icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleIntermediate.png");
										}										
									}
									else if ("BPParallelMultipleTrigger".equals(triggerName))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventParallelMultipleIntermediate.png");
									}
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;
	}

	/*
	 * Use this method to evaluate whether a property of a trigger matches a given value.
	 * 
	 * @param	propertiesObj	The json object that represents a BPMN trigger.
	 * @param	propertyName	The trigger property to evaluate.
	 * @param	propertyValue	The value that the trigger's property should be equal to.
	 * @return				True if the evaluation is true, false otherwise.
	 */
	private boolean isPropertyEqual(JsonObject propertiesObj, String propertyName, int propertyValue)
	{
		// Only a value held as a Long can match. An absent property, or a value of any other type
		// such as a String "1", gives false.
		boolean evaluation = false;
		
		JsonValue property = propertiesObj.get(propertyName);
		
		if (property != null)
		{
			Object obj = property.getValue();
			
			if (obj instanceof Long)
			{
				Long propertyActualValue = (Long)obj;
				
				// The Long is narrowed to int before the comparison, so only the low 32 bits
				// count. For example, 4294967297 (2^32 + 1) narrows to 1 and matches a
				// propertyValue of 1.
				evaluation = (propertyActualValue.intValue() == propertyValue);
			}
		}
		
		return evaluation;
	}
	
	// End Event:
	private Icon endEventIcon(DiagramElement diagramElement)
	{
		Icon icon = null;
		
		// An element that is itself an EndEvent is resolved only through its kind object. Its
		// stored properties are never consulted, even when the kind matches no branch.
		if (diagramElement instanceof EndEvent)
		{
			icon = endEventKindIcon((EndEvent)diagramElement);
		}
		else
		{
			// Without a kind object, the result is read from the element's stored properties.
			icon = endResultIcon(diagramElement);
		}
		
		// Every failed lookup above ends here and gets the generic end icon. This includes a null
		// kind, a missing record, a parse error and an unknown result.
		if (icon == null)
		{
			// Default icon:
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventsEnd.png");
		}
		
		return icon;		
	}
	
	// Based on the end event kind:
	private Icon endEventKindIcon(EndEvent endEvent)
	{
		ImageIcon icon = null;
		
		// A null or unrecognised kind fails every instanceof test and leaves the icon null, so the
		// caller's default applies.
		ModelElement kind = endEvent.getKind();
		
		if (kind instanceof MessageEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageEnd.png");
		}
		else if (kind instanceof ErrorEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionEnd.png");
		}
		else if (kind instanceof EscalationEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationEnd.png");
		}
		else if (kind instanceof CancelEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelEnd.png");
		}
		else if (kind instanceof CompensationEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationEnd.png");
		}
		else if (kind instanceof SignalEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalEnd.png");
		}
		else if (kind instanceof TerminateEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTerminateEnd.png");
		}
		else if (kind instanceof MultipleEndDefinition)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleEnd.png");
		}
		
		return icon;
	}
	
	// Based on the end event's result:
	private Icon endResultIcon(DiagramElement diagramElement)
	{
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());
		
			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						// A JsonParseException is logged and swallowed below. The icon then stays
						// null, so the caller's default icon is used.
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							// End results are read from the same "trigger" key that start and
							// intermediate events use. Only the type names differ: they end in
							// Result instead of Trigger.
							JsonValue triggerJSON = propertiesJSON.get("trigger");
							
							if (triggerJSON != null)
							{
								Object object = triggerJSON.getValue();
								
								if (object instanceof JsonObject)
								{
									JsonObject triggerInfo = (JsonObject)object;
									
									String triggerResult = triggerInfo.getTypeName();
									
									if ("BPMessageResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMessageEnd.png");
									}
									else if ("BPErrorResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventExceptionEnd.png");
									}
									else if ("BPEscalationResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventEscalationEnd.png");
									}
									else if ("BPCancelResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCancelEnd.png");
									}
									else if ("BPCompensationResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventCompensationEnd.png");
									}
									else if ("BPSignalResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventSignalEnd.png");
									}
									else if ("BPTerminateResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventTerminateEnd.png");
									}
									else if ("BPMultipleResult".equals(triggerResult))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/EventMultipleEnd.png");
									}
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;
	}
	
	// Gateway:
	private Icon gatewayIcon(DiagramElement diagramElement)
	{
		Icon icon = null;
		
		// An element that is itself a Gateway is resolved only through its kind object. Its stored
		// properties are never consulted, even when the kind matches no branch.
		if (diagramElement instanceof Gateway)
		{
			icon = gatewayKindIcon((Gateway)diagramElement);
		}
		else
		{
			// Without a kind object, the gateway type is read from the element's stored properties.
			icon = gatewayTaskIcon(diagramElement);
		}
		
		// The fallback is the same image as the data-based XOR gateway. An unknown, missing or
		// unreadable gateway type is therefore drawn as data-based XOR.
		if (icon == null)
		{
			// Default icon:
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
		}
		
		return icon;		
	}
	
	// Based on the gateway kind:
	private Icon gatewayKindIcon(Gateway gateway)
	{
		ImageIcon icon = null;
		
		// A null or unrecognised kind fails every instanceof test and leaves the icon null, so the
		// caller's default applies.
		ModelElement kind = gateway.getKind();
		
		if (kind instanceof DataBasedXorGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
		}
		else if (kind instanceof EventBasedXorGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDecMergeEventBased.png");
		}
		else if (kind instanceof InclusiveGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayInclusiveDecMergeOr.png");
		}
		else if (kind instanceof ComplexGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayComplexDecMerge.png");
		}
		else if (kind instanceof ParallelGateway)
		{
			icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayParallelForkJoin.png");
		}		
		
		return icon;		
	}
	
	// Based on the gateway's type:
	private Icon gatewayTaskIcon(DiagramElement diagramElement)
	{
		ImageIcon icon = null;
		
		DiagramModel diagram = getOwningDiagram(diagramElement);
		
		if (diagram != null)
		{
			ElementRecord diagramElementRecord = diagram.getProject().getElementRecords().findById(diagramElement.getId());
		
			if (diagramElementRecord != null)
			{
				String properties = diagramElementRecord.getProperties();
				
				if (properties != null)
				{
					try
					{
						// A JsonParseException is logged and swallowed below. The icon then stays
						// null, so the caller's default icon is used.
						JsonObject propertiesJSON = JsonParser.parse(properties);
						
						if (propertiesJSON != null)
						{
							// Gateways keep their type under "taskType" rather than "trigger".
							JsonValue taskTypeJSON = propertiesJSON.get("taskType");
							
							if (taskTypeJSON != null)
							{
								Object object = taskTypeJSON.getValue();
								
								// A "taskType" whose value is not a JSON object is ignored and
								// leaves the icon null.
								if (object instanceof JsonObject)
								{
									JsonObject taskTypeInfo = (JsonObject)object;
									
									String taskType = taskTypeInfo.getTypeName();
									
									if ("BPGatewayDataBasedXOR".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDescMergeDataBased.png");
									}
									else if ("BPGatewayEventBasedXOR".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayExDecMergeEventBased.png");
									}
									else if ("BPGatewayOR".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayInclusiveDecMergeOr.png");
									}									
									else if ("BPGatewayComplex".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayComplexDecMerge.png");
									}									
									else if ("BPGatewayAND".equals(taskType))
									{
										icon = IconLoader.load("icons/VPUML/diagram/bpmn/GatewayParallelForkJoin.png");
									}									
								}
							}
						}
					}
					
					catch (JsonParseException ex)
					{
						ErrorLogger.log(ex);
					}
				}
			}
		}
		
		return icon;		
	}	
}
