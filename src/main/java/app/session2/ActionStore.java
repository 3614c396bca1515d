/*
 * Sorts the ACTION elements of a dynamic form into four lookups keyed by control id: search
 * directives, contact-fill settings, action requests and refresh directives. dispatch is called
 * once per element. Each getter returns what was stored for a control, or null when nothing was. A
 * later element of the same kind with the same control id replaces the earlier one.
 */
package app.session2;

import app.contacts.Action;
import app.contacts.RecipientType;
import app.form.DynamicElement;
import app.form.ElementCode;
import app.form.ElementType;
import app.form.ParameterName;
import app.form.ParameterValue;
import app.form.actions.ActionDescriptor;

public final class ActionStore {
  
  /**
   * Each store maps a control id to the last entry dispatched for it. The contact store holds
   * Action objects, the action-request store holds ActionDescriptor objects, and the other two
   * hold the raw DynamicElement.
   */
  private KeyedStore searchDirectives = new KeyedStore();
  private KeyedStore contactInfos = new KeyedStore();
  private KeyedStore actionRequests = new KeyedStore();
  private KeyedStore refreshDirectives = new KeyedStore();

  public final DynamicElement getSearchDirective(String controlId) {
    return (DynamicElement) searchDirectives.get(controlId);
  }

  public final void dispatch(DynamicElement dynamicElement) {
    String controlId;
    // Elements that are not ACTION, and ACTION codes outside the four cases, are ignored.
    if (dynamicElement.getElementType()==app.form.ElementType.ACTION) {
      ElementCode code = dynamicElement.getElementCode();
      switch (code) {
        case USE_SEARCH:
          // Without a CONTROL_ID the directive is stored under the null key, which only
          // getSearchDirective(null) finds.
          controlId = null;
          ParameterValue searchControl = dynamicElement.getParameter(ParameterName.CONTROL_ID);
          if (searchControl!=null) {
            controlId = searchControl.getValue();
          }
          
          searchDirectives.put(controlId, dynamicElement);
          break;
        case USE_CONTACTS:
          // Each contact parameter defaults to the empty string when absent.
          String label = "";
          ParameterValue p = dynamicElement.getParameter(ParameterName.LABEL);
          if (p!=null)
            label = p.getValue();

          String contactName = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_NAME);
          if (p!=null)
            contactName = p.getValue();

          String contactAddress = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_ADDRESS);
          if (p!=null)
            contactAddress = p.getValue();

          String contactNameAddress = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_NAME_ADDRESS);
          if (p!=null)
            contactNameAddress = p.getValue();

          String contactAccount = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_ACCOUNT);
          if (p!=null)
            contactAccount = p.getValue();

          String contactPhone = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_PHONE);
          if (p!=null)
            contactPhone = p.getValue();

          String contactPhoneRepeat = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_PHONE_REPEAT);
          if (p!=null)
            contactPhoneRepeat = p.getValue();

          String contactFirstName = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_FIRST_NAME);
          if (p!=null)
            contactFirstName = p.getValue();

          String contactSurname = "";
          p = dynamicElement.getParameter(ParameterName.CONTACT_SURNAME);
          if (p!=null)
            contactSurname = p.getValue();

          // An absent CONTROL_ID gives the key "" here, not null as in the other cases.
          controlId = "";
          p = dynamicElement.getParameter(ParameterName.CONTROL_ID);
          if (p!=null)
            controlId = p.getValue();
          
          // Defaults to eAccountNumber when TYPE is absent.
          RecipientType type = RecipientType.eAccountNumber;
          p = dynamicElement.getParameter(ParameterName.TYPE);
          if (p!=null) {
            String accountType = p.getValue();
            // TYPE must be a decimal RecipientType ordinal: "0" gives eOnlyAddress, "1" gives
            // eAccountNumber and "2" gives ePhoneNumber. Any other text throws from parseInt or
            // from the array index.
            type = RecipientType.values()[Integer.parseInt(accountType)];
          }
            
          Action action = new Action(label, contactName, contactAddress, 
              contactNameAddress, contactAccount, contactPhone, 
              contactPhoneRepeat, contactFirstName, contactSurname, 
              controlId, type);
          contactInfos.put(controlId, action);
          break;
        case USE_ACTION:
          controlId = null;
          ParameterValue c = dynamicElement.getParameter(ParameterName.CONTROL_ID);
          if (c!=null) {
            controlId = c.getValue();
          }
          
          // The whole element is handed to ActionDescriptor to read its parameters.
          ActionDescriptor requestAction = new ActionDescriptor(dynamicElement);
          actionRequests.put(controlId, requestAction);
          break;
        case REFRESH:
          controlId = null;
          c = dynamicElement.getParameter(ParameterName.CONTROL_ID);
          if (c!=null) {
            controlId = c.getValue();
          }
          
          refreshDirectives.put(controlId, dynamicElement);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Returns null when no USE_ACTION element was dispatched for controlId.
   */
  public final ActionDescriptor getActionRequest(String controlId) {
    return (ActionDescriptor) actionRequests.get(controlId);
  }

  public final Action getContactInfo(String controlId) {
    return (Action) contactInfos.get(controlId);
  }

  public final DynamicElement getRefreshDirective(String controlId) {
    return (DynamicElement) refreshDirectives.get(controlId);
  }
}
