/*
 * Gathers the outcome of an auth exchange, either through the five-argument constructor or through
 * load. load takes the input prompt and auth data rows from an AT entry of a QueryContext, and the
 * submission items and info rows from an SU entry; the getters expose the results.
 */
package app.authorization;

import app.query.QueryContext;

import java.util.List;

public final class AuthResult {
   private InputField authInput;
   private List items;
   private List submitLists;
   private List authLists;
   /**
    * load never sets labels, so they stay as the constructor left them.
    */
   private String[] labels;

   public AuthResult() {}

   public AuthResult(InputField input, List items, List fields, List dataItems, String[] labels) {
      this.authInput = input;
      this.items = items;
      this.submitLists = fields;
      this.authLists = dataItems;
      this.labels = labels;
   }

   public final InputField getAuthInput() {
      return this.authInput;
   }

   public final void load(QueryContext source) {
      if(source.hasEntry("AT")) {
         AuthSection section = (AuthSection)source.createRequest("AT", null);
         InputField form = section.getAuthInput();
         // A missing prompt keeps any earlier value instead of clearing it; the same holds for the
         // lists when their section is empty.
         if(form != null) {
            this.authInput = form;
         }

         if(section.hasAuthData()) {
            this.authLists = section.getAuthDataSection().copyItems();
         }
      }

      if(source.hasEntry("SU")) {
         SubmitSection submit = (SubmitSection)source.createRequest("SU", null);
         if(submit.hasSubmissions()) {
            this.items = submit.getItems();
            this.submitLists = submit.getInfoSection().copyItems();
         }
      }

   }

   public final List getItems() {
      return this.items;
   }

   public final List getSubmitLists() {
      return this.submitLists;
   }

   public final List getAuthLists() {
      return this.authLists;
   }

   public final String[] getLabels() {
      return this.labels;
   }
}
