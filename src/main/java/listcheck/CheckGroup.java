/*
 * Mirrors a tree of three-state checkboxes: each group wraps its owner checkbox and keeps child
 * groups in insertion order, keyed by the child owner's id. setAllChecked pushes one state down
 * the whole subtree with change listeners detached. syncSiblings recomputes the owner's state from
 * its children, setting it checked or unchecked, or resetting it in the mixed case.
 */
package listcheck;

import android.widget.CompoundButton.OnCheckedChangeListener;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ThreeStateCheckboxItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Grupa checkboxów, która umożliwia zaznaczenie/odznaczenie wszystkiego naraz
 * (włącznie z checkboxami znajdującymi się niżej w hierarchii).
 */
public final class CheckGroup
{
   /** Checkbox, do którego należy ta grupa. */
   private ThreeStateCheckboxItem owner;

   /** Mapa subgrup. */
   private Map items = new LinkedHashMap();

   public CheckGroup(ThreeStateCheckboxItem ownerx)
   {
      owner = ownerx;
   }

   /**
    * Dodaje do grupy pod-grupę.
    * Dla poprawnego działania wszystkich metod dodanie grupy <code>CheckGroup</code>
    * musi się odbyć poprzez wywołanie <code>parentGroup.add(childGroup)</code> 
    */
   public final void add(CheckGroup item)
   {
      // Keyed by the child owner's id, so adding a second group with the same id replaces the
      // first but keeps the original position.
      items.put(item.owner.getId(), item);
   }


   public final void setAllChecked(boolean checked)
   {
      for (Iterator iterator = items.entrySet().iterator(); iterator.hasNext();)
      {
         Map.Entry entry = (Map.Entry) iterator.next();
         CheckGroup item = (CheckGroup) entry.getValue();

         ThreeStateCheckboxItem cb = item.owner;
         OnCheckedChangeListener listener = cb.getCheckedChangeListener();
         // The listener is removed around setChecked and then restored, so these programmatic
         // changes do not fire change callbacks.
         cb.setOnCheckedChangeListener((OnCheckedChangeListener) null);
         cb.setChecked(checked);   
         cb.setOnCheckedChangeListener(listener);
         
         // Recursion reaches every descendant group, not only direct children.
         item.setAllChecked(checked);
      }
   }

   /**
    * Uzgodnij status checkboxa wewnątrz tej samej grupy.
    */
   public final void syncSiblings(CheckGroup check)
   {
      // A group with no children leaves its owner untouched.
      if (items.size() > 0)
      {
         boolean allChecked = true;
         boolean allUnchecked = true;
         for (Iterator iterator = items.entrySet().iterator(); iterator.hasNext();)
         {
            Map.Entry entry = (Map.Entry) iterator.next();
            CheckGroup item = (CheckGroup) entry.getValue();
            
            // Child groups other than the one passed in are synced first, so their owner states
            // are updated before being counted.
            if (item.owner.getId() != check.owner.getId())
            {
               item.syncSiblings(check);
            }
            ThreeStateCheckboxItem cb = item.owner;
            // Once either flag turns false it stays false; for example, one checked and one
            // unchecked child leave both flags false, which leads to the reset branch.
            allChecked = allChecked ? cb.isChecked() : false;
            allUnchecked = allUnchecked ? !cb.isChecked() && !cb.isPartiallyChecked() : false;
         }
         
         if (allChecked)
         {
            this.owner.setChecked(true);
         }
         else if (allUnchecked)
         {
            this.owner.setChecked(false);
         }         
         else
         {
            // The mixed case resets the owner with its listener detached, while the all-checked
            // and all-unchecked branches call setChecked with the listener still attached.
            OnCheckedChangeListener listener = owner.getCheckedChangeListener();
            owner.setOnCheckedChangeListener((OnCheckedChangeListener) null);
            owner.reset();   
            owner.setOnCheckedChangeListener(listener);
         }
      
      }
   }
}
