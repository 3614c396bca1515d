/*
 * Shows a window's fragment, either in a container view or without one, reusing the fragment
 * already tagged with the window id unless told to recreate it. Bit flags in per choose the
 * behaviour. A fragment from another window in the container is detached, and every shown window
 * id is appended to backStackTags, all in one transaction committed at the end.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.base.mobilebanking.ui.WindowFragment;
import eu.pelravex.mobilebanking.system.WindowDefinition;

import java.util.LinkedList;
import java.util.List;

public final class FragmentNavigator
{
  FragmentManager fragmentManager;
  /**
   * Window ids in show order; detaching a fragment removes only the first occurrence of its tag.
   */
  List backStackTags =  new LinkedList();

  public FragmentNavigator(FragmentManager fragmentManager)
  {
    this.fragmentManager = fragmentManager;
  }

  private static boolean hasFlag(Integer value, Integer flag) {
    return (value.intValue() & flag.intValue()) == flag.intValue();
  }

  public final synchronized Fragment showFragment(WindowDefinition win, Bundle bundle, int view, Integer per) throws IllegalAccessException, InstantiationException {
    // Flag bits are 1 add to back stack, 2 clear it, 4 keep the current fragment, 8 refresh and 16
    // recreate, so per 5 means add to back stack and keep the current fragment.
    Boolean addToBackStack = hasFlag(per, Integer.valueOf(1));
    Boolean clearBackStack = hasFlag(per, Integer.valueOf(2));
    Boolean dontHide = hasFlag(per, Integer.valueOf(4));
    Boolean forceRecreate = hasFlag(per, Integer.valueOf(16));
    String id = win.getId();
    FragmentTransaction tran = this.fragmentManager.beginTransaction();
    Fragment visibleF = null;

    if (view != -1) {
      visibleF = this.fragmentManager.findFragmentById(view);
    }

    Fragment showF = this.fragmentManager.findFragmentByTag(id);

    // Detaches when the visible fragment belongs to another window and bit 4 is absent, or when
    // bit 16 is set; a recreate therefore discards showF only if a fragment was found in the
    // container.
    if ((visibleF != null) && (((!visibleF.getTag().equals(id)) && (!dontHide.booleanValue())) || (forceRecreate.booleanValue()))) {
      this.backStackTags.remove(visibleF.getTag());
      tran.detach(visibleF);
      if (forceRecreate.booleanValue()) {
        showF = null;
      }
    }

    // One pop is requested per existing entry, which empties the back stack.
    if (clearBackStack.booleanValue())
      for (int i = this.fragmentManager.getBackStackEntryCount(); i > 0; i--)
        this.fragmentManager.popBackStack();
    if (showF == null) {
      showF = (Fragment)win.getFragmentClass().newInstance();

      showF.setArguments(bundle);

      if (view != -1) {
        tran.replace(view, showF, id);
      } else {
        tran.add(showF, id);
      }

      // 4099 is FragmentTransaction's fade transit.
      tran.setTransition(4099);
    } else {
      if (showF.isDetached()) {
        tran.attach(showF);
      }
      Boolean refresh = hasFlag(per, Integer.valueOf(8));
      try
      {
        WindowFragment wF = (WindowFragment)showF;
        if (!wF.hasSameBundle(bundle)) {
          wF.updateBundle(bundle);
        } else if (refresh.booleanValue()) {
          wF.refresh();
        }
      } catch (Exception wF) {
        // not a WindowFragment or the update failed; the fragment is shown as it is
      }
    }
    this.backStackTags.add(win.getId());
    if (addToBackStack.booleanValue()) {
      tran.addToBackStack(win.getId());
    }
    tran.commit();
    return showF;
  }

  public final FragmentManager getFragmentManager() {
    return fragmentManager;
  }

  public final List getBackStackTags() {
    return backStackTags;
  }
}
