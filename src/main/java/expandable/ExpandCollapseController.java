/*
 * Flips the expanded flag of one group in a shared ExpandableList and reports the block of child
 * rows that appears or disappears to an ExpandCollapseListener. toggleGroup is the entry point: it
 * maps a flat row to a group, reads that group's flag, then calls expandGroup or collapseGroup.
 * Both of these write the flag before they notify, so the listener already sees the new state. The
 * list is held by reference, so the caller that supplied it sees each flag change at once.
 */
package expandable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import com.thoughtbot.expandablerecyclerview.listeners.ExpandCollapseListener;

/**
 * A controller that helps manage the expansion-collapse sequence of {@link ExpandableGroup}s in
 * the RecyclerView.  It uses the {@link ExpandCollapseListener} to provide a callback
 * into the adapter.
 *
 * @see ExpandableAdapter
 * @see ExpandableMultiTypeAdapter
 * @see ExpandableGroup
 * @see ExpandableList
 */
public class ExpandCollapseController {

    /**
     * The same instance the adapter reads, so flag writes here change what it counts and binds.
     */
    private ExpandableList expandableList;
    private ExpandCollapseListener listener;

    /**
     * Instantiates a new Expand collapse controller.
     *
     * @param expandableList the expandable list
     * @param listener       the listener
     */
    public ExpandCollapseController(ExpandableList expandableList, ExpandCollapseListener listener) {
        this.expandableList = expandableList;
        this.listener = listener;
    }

    private void collapseGroup(ExpandableListPosition listPos) {
        expandableList.expandedGroupIndexes[listPos.groupPos] = false;
        if (listener != null) {
            // Child rows start right under the group's own row. For example, a group at flat row 3
            // with 4 children yields a removal starting at row 4 with count 4.
            listener.onChildrenRemoved(
                    expandableList.getFlattenedGroupIndex(listPos) + 1,
                    expandableList.groups.get(listPos.groupPos).getItemCount());
        }
    }

    private void expandGroup(ExpandableListPosition listPos) {
        expandableList.expandedGroupIndexes[listPos.groupPos] = true;
        if (listener != null) {
            listener.onChildrenInserted(
                    expandableList.getFlattenedGroupIndex(listPos) + 1,
                    expandableList.groups.get(listPos.groupPos).getItemCount());
        }
    }

    /**
     * Called to determine if a group is presently expanded.
     *
     * @param group The group to check
     * @return {@code boolean} indicating if the group is expanded
     */
    public boolean isGroupExpanded(ExpandableGroup group) {
        // indexOf matches by equals and returns the first hit. A group not in the list gives -1,
        // which makes the array read throw.
        int index = expandableList.groups.indexOf(group);
        return expandableList.expandedGroupIndexes[index];
    }

    /**
     * Used to signify to the {@link ExpandCollapseController} that the expansion property
     * of a group has changed and to attempt to expand/collapse appropriately.
     *
     * @param flatPos the flat pos of the group
     * @return true if the group was expanded before the toggle
     */
    public boolean toggleGroup(int flatPos) {
        // A child row resolves to its owning group, so toggling from a child position toggles that
        // group.
        ExpandableListPosition listPos = expandableList.getUnflattenedPosition(flatPos);
        boolean expanded = expandableList.expandedGroupIndexes[listPos.groupPos];
        if (expanded) {
            collapseGroup(listPos);
        } else {
            expandGroup(listPos);
        }
        // True means the group was expanded and is now collapsed; false means it has just been
        // expanded.
        return expanded;
    }
}
