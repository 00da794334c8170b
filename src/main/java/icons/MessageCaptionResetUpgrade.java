/*
 * Flags message shapes for a caption size reset when the call they show points at a signature that
 * carries template binding info. For each of three message shape types, each shape's model element
 * is loaded and its call action is resolved to an operation or an accessed attribute. The
 * signature is located under its owning element, and template info is looked for on it and, for
 * operations, on its children. When template info is found, requestResetCaptionSize is set to true
 * on the shape and the shape is saved; shapes already flagged are not rewritten.
 */
package icons;

public class MessageCaptionResetUpgrade extends UpgradeTask
{
  @Override
  protected String getVersion()
  {
    return "20140321";
  }

  public String getDescription()
  {
    return "Reset caption size of message if call operation/attribute signature has template info.";
  }

  @Override
  protected void upgrade(Transaction transaction, ConversionLog log,
    MigrationOptions options) throws Exception
  {
    // Sequence messages and both directions of communication message are handled by the same
    // routine, one type at a time.
    resetCaptionsFor(transaction, log, "Message");
    resetCaptionsFor(transaction, log, "CommunicationMessage");
    resetCaptionsFor(transaction, log, "CommunicationReverseMessage");
  }

  /**
   * Walks a long chain of lookups in which any missing or wrongly typed value skips the shape, so
   * only fully resolvable call messages are touched.
   */
  private void resetCaptionsFor(Transaction transaction, ConversionLog log,
    String messageType)
    throws Exception
  {
    // Shapes are fetched by type name; a null result means there are none.
    ShapeRecord[] messageCaptions = transaction.getShapes()
        .findByType(messageType);
    if (messageCaptions != null)
    {
      for (int i = 0; i < messageCaptions.length; i++)
      {
        ShapeRecord messageCaption = messageCaptions[i];
        // The shape's model id names the message element whose data holds the action.
        String messageId = messageCaption.getModelId();
        if (messageId != null)
        {
          ElementRecord message = transaction.getElements().findById(messageId);
          if (message != null)
          {
            String messageData = message.getData();
            if (messageData != null)
            {
              JsonObject messageObject = parseJson(messageData);
              if (messageObject != null)
              {
                JsonValue actionTypeValue = messageObject.get("actionType");
                if (actionTypeValue != null)
                {
                  Object actionTypeObject = actionTypeValue.getValue();
                  if (actionTypeObject instanceof JsonObject)
                  {
                    JsonObject actionType = (JsonObject) actionTypeObject;
                    // Messages whose action is anything other than a call are skipped.
                    if ("ActionTypeCall".equals(actionType.getType()))
                    {
                      // What kind of call?
                      int callType = 0;
                      JsonValue callTypeValue = actionType.get("operationType");
                      if (callTypeValue != null)
                      {
                        Object callTypeObject = callTypeValue.getValue();
                        // A missing or non-Integer operationType counts as 0, so an untagged call
                        // is treated as an operation call.
                        callType = callTypeObject instanceof Integer ? ((Integer) callTypeObject)
                            .intValue() : 0;
                      }
                      // Is it an operation or attribute call?
                      String section = null;
                      JsonValue operationValue = null;
                      // Type 0 reads the operation reference, and types 1 and 2 read
                      // accessedAttribute. Any other type leaves operationValue null and the shape
                      // is skipped. For example, operationType 2 sets section to Attribute.
                      if (callType == 0)
                      {
                        operationValue = actionType.get("operation");
                        section = "Operation";
                      }
                      else if (callType == 2 || callType == 1)
                      {
                        operationValue = actionType.get("accessedAttribute");
                        section = "Attribute";
                      }
                      if (operationValue != null)
                      {
                        Object operationObject = operationValue.getValue();
                        if (operationObject instanceof TextValue)
                        {
                          TextValue operation = (TextValue) operationObject;
                          String operationName = operation.getText();
                          if (operationName != null
                            && operationName.length() > 0)
                          {
                            // The reference text is reduced to an element id; that element is the
                            // parent whose data holds the signature picked by the reference's
                            // target id.
                            operationName = TextUtils3.extractId(operationName);
                            ElementRecord signatures = transaction.getElements().findById(
                              operationName);
                            if (signatures != null)
                            {
                              JsonObject signature = findBoundSignature(
                                signatures, operation.getTargetId());
                              if (signature != null)
                              {
                                boolean needReset = hasTemplateBindInfo(signature);
                                // Attributes are judged on the signature alone; operations go on
                                // to scan the signature's child objects when the signature itself
                                // has no binding.
                                if (!needReset && "Operation".equals(section))
                                {
                                  // For operations, also check the child
                                  // objects of the signature
                                  JsonValue operations = signature.getChildren();
                                  if (operations != null)
                                  {
                                    Object operationsObject = operations.getValue();
                                    if (operationsObject instanceof Object[])
                                    {
                                      Object[] tmp = (Object[]) operationsObject;
                                      // The loop stops at the first child with template info.
                                      // Because signature is reused as the loop variable, it no
                                      // longer points at the original signature afterward.
                                      for (int j = 0, numChildren = tmp.length; !needReset
                                        && j < numChildren; j++)
                                      {
                                        operationsObject = tmp[j];
                                        if (operationsObject instanceof JsonObject)
                                        {
                                          signature = (JsonObject) operationsObject;
                                          needReset = hasTemplateBindInfo(signature);
                                        }
                                      }
                                    }
                                  }
                                }
                                if (needReset)
                                {
                                  // This holds the shape's serialised data, which is parsed below.
                                  String captionId = messageCaption.getData();
                                  if (captionId != null && captionId.length() > 0)
                                  {
                                    JsonObject messageCaptionObject = parseJson(
                                      captionId);
                                    if (messageCaptionObject != null)
                                    {
                                      boolean changed = false;
                                      JsonValue reset = messageCaptionObject
                                          .get("requestResetCaptionSize");
                                      // A missing flag is added as true; an existing flag is
                                      // overwritten with true when it is false or not a Boolean at
                                      // all, for example a string.
                                      if (reset == null)
                                      {
                                        reset = messageCaptionObject
                                            .add("requestResetCaptionSize");
                                        reset.setValue(Boolean.TRUE);
                                        changed = true;
                                      }
                                      else
                                      {
                                        Object value = reset.getValue();
                                        if (!(value instanceof Boolean)
                                          || !((Boolean) value).booleanValue())
                                        {
                                          reset.setValue(Boolean.TRUE);
                                          changed = true;
                                        }
                                      }
                                      // Shapes already flagged true are left unsaved, so repeating
                                      // the upgrade writes nothing.
                                      if (changed)
                                      {
                                        messageCaption
                                            .setData(toJson(messageCaptionObject));
                                        saveShape(transaction, messageCaption, log);
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Returns the child of the parent's parsed data that matches the given target id, found through
   * ElementNamer.findChild. Returns null when the parent has no data or the data does not parse.
   */
  private JsonObject findBoundSignature(ElementRecord parent, String name)
    throws Exception
  {
    JsonObject result = null;
    String signatureData = parent.getData();
    if (signatureData != null && signatureData.length() > 0)
    {
      JsonObject parentObject = parseJson(signatureData);
      if (parentObject != null)
      {
        result = ElementNamer.findChild(parentObject, name);
      }
    }
    return result;
  }

  /**
   * Returns true only when templateTypeBindInfo holds an object; a key holding any other kind of
   * value counts as absent.
   */
  private boolean hasTemplateBindInfo(JsonObject signature)
  {
    boolean result = false;
    JsonValue binding = signature.get("templateTypeBindInfo");
    if (binding != null && binding.getValue() instanceof JsonObject)
      result = true;
    return result;
  }
}
