/*
 * An expandable-list group whose title is the dateFormat string and whose items are the given
 * visitors.
 */
package com.syvivia.ui.visitorListing;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.syvivia.data.model.db.VisitorData;

import java.util.List;

class VisitorGroup extends ExpandableGroup<VisitorData> {

    VisitorGroup(final String dateFormat, final List<VisitorData> visitors) {
        super(dateFormat, visitors);
    }
}
