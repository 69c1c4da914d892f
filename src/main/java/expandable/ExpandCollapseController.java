package expandable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import listeners.ExpandCollapseListener;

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
        expandableList.b[listPos.a] = false;
        if (listener != null) {
            listener.onChildrenRemoved(
                    expandableList.b(listPos) + 1,
                    expandableList.a.get(listPos.a).a());
        }
    }

    private void expandGroup(ExpandableListPosition listPos) {
        expandableList.b[listPos.a] = true;
        if (listener != null) {
            listener.onChildrenInserted(
                    expandableList.b(listPos) + 1,
                    expandableList.a.get(listPos.a).a());
        }
    }

    /**
     * Called to determine if a group is presently expanded.
     *
     * @param group The group to check
     * @return {@code boolean} indicating if the group is expanded
     */
    public boolean isGroupExpanded(ExpandableGroup group) {
        int index = expandableList.a.indexOf(group);
        return expandableList.b[index];
    }

    /**
     * Used to signify to the {@link ExpandCollapseController} that the expansion property
     * of a group has changed and to attempt to expand/collapse appropriately.
     *
     * @param flatPos the flat pos of the group
     * @return true if the group was expanded before the toggle
     */
    public boolean toggleGroup(int flatPos) {
        ExpandableListPosition listPos = expandableList.c(flatPos);
        boolean expanded = expandableList.b[listPos.a];
        if (expanded) {
            collapseGroup(listPos);
        } else {
            expandGroup(listPos);
        }
        return expanded;
    }
}
