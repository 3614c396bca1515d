/*
 * Per-view cache of the circle menu found in a row layout, stored as the view's tag by
 * CircleAdapter.
 */
package eu.pelravex.ui.group;

import ui.circle.CircleMenu;

final class CircleViewHolder {
    final CircleAdapter owner;
    CircleMenu menuView;
    
    CircleViewHolder(CircleAdapter owner) {
        super();
        this.owner = owner;
    }
}
