/*
 * Maps each flat list position onto a section and an item index, where every section takes one
 * header row followed by getCountForSection(section) item rows. getCount, getSectionForPosition
 * and getPositionInSectionForPosition each walk the sections from the start with the same running
 * offset, so each lookup costs time linear in the section count. getItem, getItemId,
 * getItemViewType and getView combine the two lookups to send header rows to getSectionHeaderView
 * and item rows to getItemView. Subclasses must report stable counts between calls, or the
 * separate walks can disagree about one position.
 */
package com.dravinia.dabaishangjie.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter made of sections: each section is one header row followed by its items.
 * Subclasses give the sections; the flat list positions are worked out here.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    /**
     * View type ids; BaseAdapter expects them in the range 0 to getViewTypeCount()-1, so they must
     * stay 0 and 1 while that count is 2.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // The extra 1 is the section's header row; sections holding 2 and 0 items give 3 + 1 =
            // 4 rows.
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    /**
     * The section that the flat position belongs to.
     */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // end is exclusive; with sections of 2 and 3 items, section 0 covers positions 0..2
            // and section 1 covers 3..6.
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                return i;
            }
            start = end;
        }
        // A position past the last row falls back to the last section, or to 0 when there are no
        // sections.
        return Math.max(0, getSectionCount() - 1);
    }

    /**
     * The item index inside its section, or -1 for a header row.
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                // The header sits at start, so it yields -1; with start 3, position 4 gives item 0
                // of that section.
                return position - start - 1;
            }
            start = end;
        }
        // Positions past the end are reported as headers, so getItem returns null and getItemId
        // returns -1 for them.
        return -1;
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public Object getItem(int position) {
        int positionInSection = getPositionInSectionForPosition(position);
        return positionInSection == -1 ? null : getItem(getSectionForPosition(position), positionInSection);
    }

    @Override
    public long getItemId(int position) {
        int positionInSection = getPositionInSectionForPosition(position);
        // Header rows all report id -1; items take their ids from the subclass.
        return positionInSection == -1 ? -1 : getItemId(getSectionForPosition(position), positionInSection);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int positionInSection = getPositionInSectionForPosition(position);
        return positionInSection == -1 ? getSectionHeaderView(section, convertView, parent) : getItemView(section, positionInSection, convertView, parent);
    }
}
