/*
 * Bridges an ExpandableList to RecyclerView by resolving every flat row to a group or child
 * position; that position's type picks the holder to create and the bind method to call. The
 * adapter is both its own ExpandCollapseListener and the group click listener. A tap on a group
 * holder runs onGroupClick, toggles through the controller, and comes back as onChildrenInserted
 * or onChildrenRemoved. Those methods notify RecyclerView and an optional GroupExpandListener. Row
 * counts and positions come from the same list the controller changes, so they match the flags
 * whenever RecyclerView asks.
 */
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.util.List;

import com.thoughtbot.expandablerecyclerview.listeners.ExpandCollapseListener;
import com.thoughtbot.expandablerecyclerview.listeners.GroupExpandListener;
import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * An adapter for a RecyclerView that takes {@link ExpandableGroup}s.
 * <p>
 * This class leaves the implementation of the {@link GroupViewHolder} and
 * {@link ChildViewHolder} via the
 * {@link ExpandableAdapter#onCreateGroupViewHolder(ViewGroup, int)} and
 * {@link ExpandableAdapter#onCreateChildViewHolder(ViewGroup, int)} methods. There are
 * separate methods for binding groups and children to the RecyclerView:
 * {@link ExpandableAdapter#onBindGroupViewHolder(GroupViewHolder, int, ExpandableGroup)}
 * and {@link ExpandableAdapter#onBindChildViewHolder(ChildViewHolder, int, ExpandableGroup,
 * int)}.
 * <p>
 * <p>If you have multiple view types for children or groups then you should consider using
 * {@link ExpandableMultiTypeAdapter} which contains an additional set of
 * methods for providing multiple view types.</p>
 *
 * @param <GVH> a {@link GroupViewHolder} that represents the
 *              {@link ExpandableGroup} which will be displayed.
 * @param <CVH> a {@link ChildViewHolder} that represents the
 *              {@link ExpandableGroup}'s children which will be displayed.
 * @see ExpandableMultiTypeAdapter
 * @see GroupViewHolder
 * @see ChildViewHolder
 * @see ExpandableList
 * @see ExpandCollapseController
 * @see ExpandCollapseListener
 * @see ExpandableGroup
 */
public abstract class ExpandableAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter
        implements ExpandCollapseListener, OnGroupClickListener {

    /**
     * A list combining all visible groups and the visible children of expanded groups.
     */
    protected ExpandableList flatItemList;
    /**
     * Built over flatItemList, so the controller and the adapter share one set of expanded flags.
     */
    private ExpandCollapseController expandCollapseController;

    /**
     * Optional; null means no outside notification, and every use checks for it.
     */
    private OnGroupClickListener groupClickListener;
    private GroupExpandListener groupExpandListener;

    /**
     * Instantiates a new Expandable adapter.
     *
     * @param groups the groups
     */
    public ExpandableAdapter(List<? extends ExpandableGroup> groups) {
        flatItemList = new ExpandableList(groups);
        // Passing this makes the adapter the controller's listener, so toggles return through
        // onChildrenInserted and onChildrenRemoved.
        expandCollapseController = new ExpandCollapseController(flatItemList, this);
    }

    /**
     * Gets groups.
     *
     * @return the groups
     */
    public List<? extends ExpandableGroup> getGroups() {
        return flatItemList.groups;
    }

    /**
     * Called to check if {@link ExpandableGroup} is expanded.
     *
     * @param group The group to check
     * @return Whether the group is expanded or not.
     */
    public boolean isGroupExpanded(ExpandableGroup group) {
        return expandCollapseController.isGroupExpanded(group);
    }

    /**
     * Toggle group.
     *
     * @param flatPos the flat pos
     * @return true if the group was expanded before toggling.
     */
    public boolean toggleGroup(int flatPos) {
        return expandCollapseController.toggleGroup(flatPos);
    }

    @Override
    public boolean onGroupClick(int flatPos) {
        // The outside listener is told first, and its return value is ignored; the toggle runs
        // either way.
        if (groupClickListener != null)
            groupClickListener.onGroupClick(flatPos);
        // Returns whether the group was expanded before the click.
        return toggleGroup(flatPos);
    }

    @Override
    public void onChildrenRemoved(int positionStart, int itemCount) {
        // A group with no children produces no RecyclerView notification and no collapse event.
        if (itemCount > 0) {
            notifyItemRangeRemoved(positionStart, itemCount);

            if (groupExpandListener != null) {
                // positionStart is one past the group row, so stepping back one lands on the group
                // itself. For example, a removal from row 4 resolves row 3. The group row keeps
                // its index because only rows after it were removed.
                int groupPosition = flatItemList.getUnflattenedPosition(positionStart - 1).groupPos;
                groupExpandListener.onGroupCollapsed(getGroups().get(groupPosition));
            }
        }
    }

    @Override
    public void onChildrenInserted(int positionStart, int itemCount) {
        if (itemCount > 0) {
            notifyItemRangeInserted(positionStart, itemCount);

            if (groupExpandListener != null) {
                // After expansion, positionStart is the group's first child row, whose resolved
                // position carries the owning group's index. For example, an insert at row 4 under
                // a group at row 3 reads row 4, a child of that group.
                int groupPosition = flatItemList.getUnflattenedPosition(positionStart).groupPos;
                groupExpandListener.onGroupExpanded(getGroups().get(groupPosition));
            }
        }
    }

    /**
     * Method called to create a new {@link GroupViewHolder}.
     *
     * @param parent   The {@link ViewGroup} that these ViewHolders are contained within.
     * @param viewType The type of {@link GroupViewHolder} to create.
     * @return A new {@link GroupViewHolder} that holds a
     * {@link ExpandableGroup}-view.
     */
    public abstract GVH onCreateGroupViewHolder(
            ViewGroup parent, int viewType);

    /**
     * Method called to create a new {@link ChildViewHolder}.
     *
     * @param parent   The {@link ViewGroup} that these ViewHolders are contained within.
     * @param viewType The type of {@link ChildViewHolder} to create.
     * @return A new {@link ChildViewHolder} that holds a
     * {@link ExpandableGroup}-view.
     */
    public abstract CVH onCreateChildViewHolder(
            ViewGroup parent, int viewType);

    /**
     * Method called to bind a {@link GroupViewHolder} to its {@link ExpandableGroup}
     * data.
     *
     * @param holder          The {@link GroupViewHolder} to bind data to.
     * @param flatPosition    The flat position of the group that is being bound.
     * @param expandableGroup The group whose data is pertinent.
     */
    public abstract void onBindGroupViewHolder(
            GVH holder, int flatPosition, ExpandableGroup expandableGroup);

    /**
     * Method called to bind a {@link ChildViewHolder} to its
     * {@link ExpandableGroup} child data.
     *
     * @param holder      The {@link ChildViewHolder} to bind data to.
     * @param flatPosition    The flat position of the child that is being bound.
     * @param group The group that contains the child that is being bound
     * @param childIndex  The index of the data object to bind.
     */
    public abstract void onBindChildViewHolder(
            CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // Changes with the flags. The controller flips a flag before notifying, so this count
        // already includes the inserted rows, or already excludes the removed ones, when
        // RecyclerView asks.
        return flatItemList.getVisibleItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // 2 marks a group row and 1 marks a child row, matching the cases in onCreateViewHolder.
        return flatItemList.getUnflattenedPosition(position).type;
    }

    /**
     * Create view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;

        switch (viewType) {
            case 2: // group
                GVH gvh = onCreateGroupViewHolder(parent, viewType);
                // Only group holders get the click hook, which routes taps into onGroupClick.
                gvh.setOnGroupClickListener(this);
                vh = gvh;
                break;
            case 1: // child
                vh = onCreateChildViewHolder(parent, viewType);
                break;
            default:
                // Any type other than 1 or 2 ends here.
                throw new IllegalArgumentException("viewType is not valid");
        }

        return vh;
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition elp = flatItemList.getUnflattenedPosition(position);
        ExpandableGroup group = flatItemList.getExpandableGroup(elp);
        // The casts rely on onCreateViewHolder having built a GVH for type 2 and a CVH for type 1;
        // any other type is left unbound.
        switch (elp.type) {
            case 2: // group
                onBindGroupViewHolder((GVH) holder, position, group);
                break;
            case 1: // child
                // childPos is the child's index inside its group, not a flat row.
                onBindChildViewHolder((CVH) holder, position, group, elp.childPos);
                break;
        }
    }
}
