/*
 * Shared base for dynamic form items built from a DynamicElement. Subclasses call readFields to
 * pick up the common parameters, expose their widget through getItem (null for pure containers)
 * and implement the FormValue methods. Items form a tree through the children list:
 * applyRestrictions, setVisibility and setReadonly can push state down to children. appendXml and
 * writeXml emit the same nested key/value structure, using getDisplayValue for leaf values and
 * encrypting those values when a cipher is set.
 */
package app.form3;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlSerializer;

import android.view.View;

import app.form.DynamicElement;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;
import app.form.actions.PostButton;
import computation.ComputedField;
import eu.pelravex.base.mobilebanking.ui.base.ActivityContext;
import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.system.exceptions.CodedException;
import expression.Expression;
import model.Record;
import value.BoolValue;

public abstract class BaseFormItem implements FormValue
{
	 /** List of child items (if any). */
	 protected ItemList children = new ItemList();
	 /**
	  * When set, leaf values pass through its encrypt method before appendXml or writeXml writes
	  * them.
	  */
	 private SecureCipher formatter = null;
	 protected String id;
	 /**
	  * Element names shared by both XML writers. They are static and non-final, so changing one
	  * affects every item's output.
	  */
	 public static String dicTag = "dic";
	 public static String dicValTag = "dicVal";
	 public static String keyTag = "key";
	 public static String valTag = "val";
	 public static String itemTag = "o";

	 /**
	  * Holds an Android View visibility constant; isVisible compares it with View.VISIBLE.
	  */
	 protected int visibility;
	 protected boolean readonly;

	 /** Possible field name of field which does the readonly. */
	 protected String readonlyField;

	 /** Possible field name of field which does the visibility. */
	 protected String visibleField;

	 /** Field used for display of current value. */
	 protected String fieldValue;

	 /** Field which tells if this item can be left empty. */
	 protected String allowEmptyField;

	 /**
	  * Read from ENCRYPTION and only reported by isEncrypted; the XML writers decide on encryption
	  * by whether formatter is set.
	  */
	 private boolean encrypted = false;

	 /**
	  * Consulted by the subclass validate methods. Subclasses set it from their parameters, and
	  * the ALLOW_EMPTY restriction can also set it.
	  */
	 protected boolean allowEmpty = false;

	 /**
	  * Receives the visibility computed by applyRestrictions.
	  */
	 private PostButton config;

	 /**
	  * The element id becomes this item's key in the XML output.
	  */
	 public BaseFormItem(final DynamicElement dynamicElement)
	 {
	  this.id = dynamicElement.getElementId();
	 }

	 /**
	  * Each reader returns the fallback when the parameter is absent, so callers pass the field's
	  * current value to keep it.
	  */
	 protected static double readDouble(final DynamicElement dynamicElement,
	   final ParameterName name, double defaultValue)
	 {
	  final ParameterValue value = dynamicElement.getParameter(name);
	  return value != null ? value.getDouble() : defaultValue;
	 }

	 protected static String readString(final DynamicElement dynamicElement,
	   final ParameterName name, String defaultValue)
	 {
	  final ParameterValue value = dynamicElement.getParameter(name);
	  return value != null ? value.getValue() : defaultValue;
	 }

	 protected static boolean readBoolean(final DynamicElement dynamicElement,
	   final ParameterName name, boolean defaultValue)
	 {
	  final ParameterValue value = dynamicElement.getParameter(name);
	  // A boolean is true when the parameter's value is non-zero.
	  return value != null ? value.isNonZero() : defaultValue;
	 }

	 /**
	  * Only parameters present on the element change a field; absent ones leave the earlier
	  * values. Subclasses call this first and then read their own parameters.
	  */
	 protected void readFields(final DynamicElement dynamicElement)
	   throws CodedException
	 {
	  final ParameterValue value = dynamicElement
	    .getParameter(ParameterName.F_VALUE);
	  if (value != null)
	  {
	   this.fieldValue = value.getValue();
	  }
	  final ParameterValue readOnlyField = dynamicElement
	    .getParameter(ParameterName.F_READONLY);
	  if (readOnlyField != null)
	  {
	   this.readonlyField = readOnlyField.getValue();
	  }
	  final ParameterValue visibleField = dynamicElement
	    .getParameter(ParameterName.F_VISIBLE);
	  if (visibleField != null)
	  {
	   this.visibleField = visibleField.getValue();
	  }
	  final ParameterValue allowEmpty = dynamicElement
	    .getParameter(ParameterName.F_ALLOW_EMPTY);
	  if (allowEmpty != null)
	  {
	   this.allowEmptyField = allowEmpty.getValue();
	  }
	  final ParameterValue readOnlyValue = dynamicElement
	    .getParameter(ParameterName.READONLY);
	  if (readOnlyValue != null)
	  {
	   this.readonly = readOnlyValue.isNonZero();
	  }
	  final ParameterValue encryption = dynamicElement
	    .getParameter(ParameterName.ENCRYPTION);
	  if (encryption != null)
	  {
	   this.encrypted = encryption.isNonZero();
	  }
	 }

	 /**
	  * Calls getItem, so the subclass's form item must already exist. With an info action, the
	  * item's instruction text is cleared and a click runs that action; a null action leaves the
	  * item unchanged.
	  */
	 protected final void bindInfo(ActivityContext window,
	   ActionDescriptor infoAction)
	 {
	  if (infoAction != null)
	  {
	   FormItem item = this.getItem();
	   item.setInstruction("");
	   item.setOnClickListener(new InfoClickListener(this, infoAction, window));
	  }
	 }

	 /**
	  * Applies the READONLY, VISIBLE and ALLOW_EMPTY formulas of the record
	  * to this item, or to its children when it has no own form item.
	  */
	 protected void applyRestrictions(Record record, boolean overrideSecurity)
	   throws CodedException
	 {
	  // Each restriction is optional and applies only when its field carries a formula. The
	  // formula result must be a BoolValue, or the cast throws ClassCastException.
	  ComputedField readOnly = record.getField("READONLY");
	  if (readOnly != null)
	  {
	   Expression readonly = readOnly.getFormula();
	   if (readonly != null)
	   {
	    BoolValue exResult = (BoolValue) readonly.result();
	    boolean ro = exResult.getBoolean();
	    final FormItem item = getItem();
	    // Items without their own form item, such as containers, pass the flag to each child
	    // instead.
	    if (item != null)
	    {
	     item.setEnabled(!ro);
	    }
	    else
	    {
	     // Applies to all the fields within
	     final ItemList items = this.children;
	     if (items != null)
	     {
	      final List<BaseFormItem> list = items.getItems();
	      for (final BaseFormItem child : list)
	      {
	       child.setReadonly(ro);
	      }
	     }
	    }
	   }
	  }
	  ComputedField visible = record.getField("VISIBLE");
	  if (visible != null)
	  {
	   Expression vis = visible.getFormula();
	   if (vis != null)
	   {
	    BoolValue exResult = (BoolValue) vis.result();
	    boolean visible2 = exResult.getBoolean();
	    // true maps to View.VISIBLE and false to View.GONE.
	    if (visible2)
	    {
	     this.visibility = View.VISIBLE;
	    }
	    else
	    {
	     this.visibility = View.GONE;
	    }
	    final FormItem item = getItem();
	    if (item != null)
	    {
	     item.setVisibility(this.visibility);
	    }
	    else
	    {
	     // Applies to all the fields within
	     final ItemList items = this.children;
	     if (items != null)
	     {
	      final List<BaseFormItem> list = items.getItems();
	      for (final BaseFormItem child : list)
	      {
	       child.setVisibility(this.visibility);
	      }
	     }
	    }
	    // The config is updated in both branches.
	    if (this.config != null)
	    {
	     this.config.setDisplayMode(this.visibility);
	    }
	   }
	  }

	  ComputedField allowEmpty = record.getField("ALLOW_EMPTY");
	  if (allowEmpty != null)
	  {
	   Expression src = allowEmpty.getFormula();
	   if (src != null)
	   {
	    BoolValue exResult = (BoolValue) src.result();
	    boolean allowEmptyValue = exResult.getBoolean();
	    final FormItem item = getItem();
	    // Only the flag changes here; the effect appears at the next validate call.
	    if (item != null)
	    {
	     this.allowEmpty = allowEmptyValue;
	    }
	    else
	    {
	     // Applies to all the fields within
	     final ItemList items = this.children;
	     if (items != null)
	     {
	      Iterator<BaseFormItem> iterator = items.getItems().iterator();
	      while (iterator.hasNext())
	      {
	       iterator.next().allowEmpty = allowEmptyValue;
	      }
	     }
	    }
	   }
	  }
	 }

	 public final void setFormatter(final SecureCipher formatter)
	 {
	  this.formatter = formatter;
	 }

	 public final void addChild(BaseFormItem child)
	 {
	  this.children.add(child);
	 }

	 public final void setConfig(PostButton config)
	 {
	  this.config = config;
	 }

	 /**
	  * Appends the dcXML representation of this item to the given element
	  * (DOM implementation).
	  */
	 public void appendXml(Document doc, Element amount)
	 {
	  Element item = doc.createElement(BaseFormItem.itemTag);
	  amount.appendChild(item);

	  Element key = doc.createElement(BaseFormItem.keyTag);
	  item.appendChild(key);
	  key.appendChild(doc.createTextNode(this.id));

	  // A leaf writes an o element holding a key element with the id and a val element with the
	  // value. An item with children instead writes a dicVal element wrapping a dic element, into
	  // which each child appends itself recursively, in list order.
	  if (this.children.count() == 0)
	  {
	   Element val = doc.createElement(BaseFormItem.valTag);
	   item.appendChild(val);
	   String value = this.getDisplayValue();
	   if (this.formatter != null)
	   {
	    value = this.formatter.encrypt(value);
	   }
	   // A null display value is written as empty text.
	   value = value == null ? "" : value;
	   val.appendChild(doc.createTextNode(value));
	  }
	  else
	  {
	   List<BaseFormItem> toExplore = this.children.getItems();
	   Element val = doc.createElement(BaseFormItem.dicValTag);
	   item.appendChild(val);
	   Element dic = doc.createElement(BaseFormItem.dicTag);
	   val.appendChild(dic);
	   int count = toExplore.size();
	   for (int i = 0; i < count; i++)
	   {
	    BaseFormItem child = toExplore.get(i);
	    child.appendXml(doc, dic);
	   }
	  }
	 }

	 /** DCXML generation in a BaseFormItem, when serializing by a serializer */
	 public void writeXml(XmlSerializer serial) throws IOException
	 {
	  // Mirrors appendXml with a streaming serializer; each startTag is matched by an endTag in
	  // reverse order so the nesting stays balanced.
	  serial.startTag("", BaseFormItem.itemTag);
	  serial.startTag("", BaseFormItem.keyTag);
	  serial.text(this.id);
	  serial.endTag("", BaseFormItem.keyTag);

	  if (this.children.count() == 0)
	  {
	   serial.startTag("", BaseFormItem.valTag);
	   String value = this.getDisplayValue();
	   // Encryption runs only on a non-null value; a null value is written as empty text.
	   if (value != null)
	   {
	    if (this.formatter != null)
	    {
	     value = this.formatter.encrypt(value);
	    }
	    serial.text(value);
	   }
	   else
	   {
	    serial.text("");
	   }
	   serial.endTag("", BaseFormItem.valTag);
	  }
	  else
	  {
	   serial.startTag("", BaseFormItem.dicValTag);
	   serial.startTag("", BaseFormItem.dicTag);
	   List<BaseFormItem> toExplore = this.children.getItems();
	   int count = toExplore.size();
	   for (int i = 0; i < count; i++)
	   {
	    BaseFormItem child = toExplore.get(i);
	    child.writeXml(serial);
	   }
	   serial.endTag("", BaseFormItem.dicTag);
	   serial.endTag("", BaseFormItem.dicValTag);
	  }
	  serial.endTag("", BaseFormItem.itemTag);
	 }

	 /**
	  * Sets the visibility of this item.
	  */
	 public final void setVisibility(int visibility)
	 {
	  // Each child must return a non-null getItem here, because its widget is updated directly
	  // rather than through the child's own setVisibility.
	  this.visibility = visibility;
	  List<BaseFormItem> children = this.children.getItems();
	  if (children != null)
	  {
	   for (BaseFormItem child : children)
	   {
	    child.getItem().setVisibility(visibility);
	   }
	  }
	  final FormItem item = getItem();
	  if (item != null)
	  {
	   item.setVisibility(visibility);
	  }
	 }

	 /** Sets the visibility to true or false */
	 public final void setVisible(boolean visible)
	 {
	  if (visible)
	   setVisibility(View.VISIBLE);
	  else
	   setVisibility(View.GONE);
	 }

	 /**
	  * The state is stored first, then the children are updated through applyReadonly, and finally
	  * this item's own widget is enabled or disabled.
	  */
	 public final void setReadonly(boolean readonly)
	 {
	  this.readonly = readonly;
	  applyReadonly(readonly);
	  final FormItem item = getItem();
	  if (item != null)
	  {
	   item.setEnabled(!readonly);
	  }
	 }

	 /**
	  * Returns null for items that only group children; applyRestrictions, setVisibility and
	  * setReadonly check this item's result for null.
	  */
	 public abstract FormItem getItem();

	 /**
	  * Enables or disables only the children's widgets; like setVisibility, it requires every
	  * child to have one.
	  */
	 protected void applyReadonly(boolean readonly)
	 {
	  List<BaseFormItem> children = this.children.getItems();
	  if (children != null)
	  {
	   for (BaseFormItem child : children)
	   {
	    child.getItem().setEnabled(!readonly);
	   }
	  }
	 }

	 public final boolean isEncrypted()
	 {
	  return this.encrypted;
	 }

	 /** @return the id */
	 public final String getId()
	 {
	  return id;
	 }

	 /** @return the children */
	 public final ItemList getChildren()
	 {
	  return children;
	 }

	 /**
	  * Returns true if this item is visible. Does not consider whether this
	  * item is actually visible on screen or not. The result is affected
	  * by if it was restricted.
	  */
	 public final boolean isVisible()
	 {
	  return this.visibility == View.VISIBLE;
	 }
	}
