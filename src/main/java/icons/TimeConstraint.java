/*
 * Class figure for interaction diagrams that carries an optional message id string. The id is
 * saved only when set, loaded with the current value as default, exposed as the messageId
 * property, carried into copies, and compared against stored JSON to report additions and updates.
 */
package icons;

import java.io.IOException;
import java.util.Collection;

public class TimeConstraint extends ClassFigure {
   public static final String MESSAGE_ID_KEY = "messageId";
   protected String messageId = null;

   public TimeConstraint() {
      super("TimeConstraint");
   }

   protected TimeConstraint(String type) {
      super(type);
   }

   @Override
   public String getDiagramType() {
      return "InteractionDiagram";
   }

   @Override
   protected JsonObject saveProperties(SaveContext saveContext) throws IOException {
      JsonObject json = super.saveProperties(saveContext);
      // A null id writes no key, so loading that JSON later keeps the current id as the default.
      if(this.messageId != null) {
         r_saveSetProperty(json, "messageId", this.messageId);
      }

      return json;
   }

   @Override
   protected void loadProperties(JsonObject json, LoadContext writer) throws IOException, LoadException {
      super.loadProperties(json, writer);
      // Going through the setter marks the figure modified only when the loaded value differs from
      // the current one.
      this.setMessageId(r_loadGetPropertyAsString(json, "messageId", this.messageId));
   }

   @Override
   protected void describeProperties(Collection properties) {
      super.describeProperties(properties);
      properties.add(new PropertyDef(this, "messageId", 'k'));
   }

   @Override
   public void setProperty(String name, String value) {
      if("messageId".equals(name)) {
         this.setMessageId(value);
      } else {
         super.setProperty(name, value);
      }

   }

   @Override
   public String getProperty(String name) {
      String value;
      if("messageId".equals(name)) {
         value = this.getMessageId();
      } else {
         value = super.getProperty(name);
      }

      return value;
   }

   @Override
   protected ComponentState createCopy(CopyContext context, ModelRepository repository, boolean flag) {
      // The message id is set on the copy after the superclass builds it.
      ComponentState view = super.createCopy(context, repository, flag);
      ((TimeConstraint)view).setMessageId(this.getMessageId());
      return view;
   }

   public void setMessageId(String messageId) {
      // Null-safe comparison: null against null, or equal strings, does nothing; any other change
      // stores the value and marks the figure modified.
      if(messageId == null?this.messageId != null:!messageId.equals(this.messageId)) {
         this.messageId = messageId;
         this.markModified();
      }

   }

   public String getMessageId() {
      return this.messageId;
   }

   @Override
   protected void appendDifferences(JsonObject json, ChangeList changes, CompareOptions mode) {
      super.appendDifferences(json, changes, mode);
      // With no stored JSON, a set id is reported as an addition; a null id reports nothing.
      if(json == null) {
         if(this.messageId != null) {
            ChangeRecord added = new ChangeRecord('a', "messageId");
            added.setValueHandler(new StringValueHandler(added, changes));
            added.setNewValue(this.messageId);
            changes.add(added);
         }
      } else {
         JsonValue stored = json.get("messageId");
         // A stored string that differs from a non-null current id becomes an update carrying both
         // values; a null current id reports nothing here.
         if(stored != null && stored.isString()) {
            String storedId = stored.getString();
            if(this.messageId != null && !this.messageId.equals(storedId)) {
               ChangeRecord updated = new ChangeRecord('u', "messageId");
               updated.setValueHandler(new StringValueHandler(updated, changes));
               updated.setNewValue(this.messageId);
               updated.setOldValue(storedId);
               changes.add(updated);
            }
         } else if(this.messageId != null) {
            ChangeRecord updated = new ChangeRecord('u', "messageId");
            updated.setValueHandler(new StringValueHandler(updated, changes));
            updated.setNewValue(this.messageId);
            changes.add(updated);
         }
      }

   }
}
