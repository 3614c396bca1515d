/*
 * Contract for the circular menu widget. It takes an ItemList and an ItemAction click listener and
 * tracks the selected index and current group. It exposes its centre, radius, rotation angle, size
 * and config, and it accepts Runnables through post.
 */
package ui.circle;

import eu.pelravex.ui.eCircleConfigXml;
import eu.pelravex.ui.group.CircleState;

public interface CircleMenu {
	
	public void setItems(ItemList list);
  public void setEnabled(boolean val);
	public void setItemListener(ItemAction action);
	
	public void setGroupAngle(float angle);
	public void selectItem(int pos);
	public int indexOf(CircleState group, int randomPallete);
	
	public int getSelectedIndex();
	/**
	 * Aktualna grupa
	 */
	public CircleState getGroup();
	
	public ItemList getItems();

    float getCurrentAngle();

    int getCenterX();

    int getCenterY();

    void setCenterPressed(boolean pressed);

    void setCenter(float x, float y);

    void setRadius(float i);

    void layout();

  eCircleConfigXml getConfig();

  int getWidth();
  int getHeight();

  boolean post(Runnable runnable);
}
