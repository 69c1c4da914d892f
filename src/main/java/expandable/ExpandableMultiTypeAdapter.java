/*
 * Lets subclasses return their own view type numbers for groups and children. getItemViewType
 * sends each resolved row to getGroupViewType or getChildViewType, both of which default to the
 * base type. Creation and binding no longer switch on fixed numbers; they ask isGroupViewType and
 * isChildViewType instead. A subclass that returns new numbers must widen those two checks as
 * well. Otherwise creating a holder for such a type throws, and binding it does nothing.
 */
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition;

import java.util.List;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * An {@link ExpandableAdapter} that can provide multiple types of
 * {@link GroupViewHolder} and
 * {@link ChildViewHolder}.
 * <p>When implementing an adapter using this class you should make sure you override all
 * "Group" and "Child" methods that support multiple view types. You need to provide multiple
 * view types to <em>all</em> Group and Child view types (e.g. if you only have 3 out of 4
 * group view types as a multiple view type you should still provide your only
 * single view type to the view type methods that don't support multiple view types).</p>
 *
 * @param <GVH> a {@link GroupViewHolder} that represents the
 *              {@link ExpandableGroup} which will be displayed.
 * @param <CVH> a {@link ChildViewHolder} that represents the
 *              {@link ExpandableGroup}'s children which will be displayed.
 * @see ExpandableAdapter
 */
public abstract class ExpandableMultiTypeAdapter<
        GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends ExpandableAdapter<GVH, CVH> {

    /**
     * Instantiates a new Expandable multi type adapter.
     *
     * @param groups the groups
     */
    public ExpandableMultiTypeAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    /**
     * Returns the view type of the item at the given flat position, delegating to
     * {@link #getChildViewType(int, ExpandableGroup, int)} for children and
     * {@link #getGroupViewType(int, ExpandableGroup)} for groups.
     *
     * @param flatPos The flat position of the item in question.
     * @return The int that represents the item's view type.
     * @see ExpandableAdapter#getItemViewType(int)
     */
    @Override
    public int getItemViewType(int flatPos) {
        // Resolved once here; the default getters below resolve the same row again through the
        // base class.
        ExpandableListPosition listPos = flatItemList.getUnflattenedPosition(flatPos);
        ExpandableGroup expandableGroup = flatItemList.getExpandableGroup(listPos);
        switch (listPos.type) {
            case 1: // child
                return getChildViewType(flatPos, expandableGroup, listPos.childPos);
            case 2: // group
                return getGroupViewType(flatPos, expandableGroup);
            default:
                // Any other resolved type is passed through unchanged.
                return listPos.type;
        }
    }

    /**
     * Called when the RecyclerView wants to determine the type of the
     * {@link ChildViewHolder} needed to represent the item at a given flat position.
     * <p>The default implementation returns the child type (1), which
     * {@link #isChildViewType(int)} maps to
     * {@link ExpandableAdapter#onCreateChildViewHolder(ViewGroup, int)}.</p>
     *
     * @param flatPos           The flat position of the child.
     * @param expandableGroup     The {@link ExpandableGroup} which contains the child who's type
     *                            information is sought.
     * @param childIndex          The index, in the group, of the child whose view type is
     *                            sought.
     * @return The int that represents the {@link ChildViewHolder}'s view type.
     */
    public int getChildViewType(int flatPos, ExpandableGroup expandableGroup,
                                      int childIndex) {
        // Returns the base type for this row, which is 1 for a child. An override may return
        // another number as long as isChildViewType accepts it.
        return super.getItemViewType(flatPos);
    }

    /**
     * Called when the RecyclerView wants to determine the type of the
     * {@link GroupViewHolder} needed to represent the item at a given flat position.
     * <p>The default implementation returns the group type (2), which
     * {@link #isGroupViewType(int)} maps to
     * {@link ExpandableAdapter#onCreateGroupViewHolder(ViewGroup, int)}.</p>
     *
     * @param flatPos     The flat position of the group in question.
     * @param expandableGroup The {@link ExpandableGroup} whose view type is sought.
     * @return The int that represents the {@link GroupViewHolder}'s view type.
     * @see ExpandableAdapter#getItemViewType(int)
     */
    public int getGroupViewType(int flatPos, ExpandableGroup expandableGroup) {
        // Returns the base type for this row, which is 2 for a group. An override may return
        // another number as long as isGroupViewType accepts it.
        return super.getItemViewType(flatPos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableListPosition listPos = flatItemList.getUnflattenedPosition(position);
        ExpandableGroup expandableGroup = flatItemList.getExpandableGroup(listPos);
        // getItemViewType is asked again so that subclass types are honoured. The group check runs
        // first, so a type accepted by both checks is bound as a group.
        if (isGroupViewType(getItemViewType(position))) {
            onBindGroupViewHolder((GVH) holder, position, expandableGroup);
        } else if (isChildViewType(getItemViewType(position))) {
            // A type that neither check accepts is not bound at all.
            onBindChildViewHolder((CVH) holder, position, expandableGroup,
                    listPos.childPos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Uses the same check order as binding, so a type is created and bound as the same kind.
        if (isGroupViewType(viewType)) {
            GVH gvh = onCreateGroupViewHolder(parent, viewType);
            // Group holders get the click hook so that taps toggle through onGroupClick.
            gvh.setOnGroupClickListener(this);
            viewHolder = gvh;
        } else if (isChildViewType(viewType)) {
            viewHolder = onCreateChildViewHolder(parent, viewType);
        } else {
            throw new IllegalArgumentException("viewType is not valid");
        }

        return viewHolder;
    }

    /**
     * Determines whether this view type represents a {@link GroupViewHolder}.
     *
     * @param viewType The view type in question.
     * @return Whether the view type represents a {@link GroupViewHolder}.
     */
    public boolean isGroupViewType(int viewType) {
        // The default accepts only the base group type. Overriding it is how extra group types get
        // created and bound as groups.
        return viewType == 2;
    }

    /**
     * Determines whether this view type represents a {@link ChildViewHolder}.
     *
     * @param viewType The view type in question.
     * @return Whether the view type represents a {@link ChildViewHolder}.
     */
    public boolean isChildViewType(int viewType) {
        // The default accepts only the base child type. Overriding it is how extra child types get
        // created and bound as children.
        return viewType == 1;
    }
}
