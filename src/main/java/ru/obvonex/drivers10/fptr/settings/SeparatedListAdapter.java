/*
 * Concatenates several adapters into one list, putting a header row before each section's rows.
 * Each section takes its adapter's count plus one positions. getItem, getItemViewType and getView
 * all walk the sections in insertion order, subtracting each section's size until the position
 * falls inside one. Headers get view type 0, and section rows get their adapter's types shifted
 * past those of all earlier sections.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

import ru.obvonex.drivers10.fptr.R;

public class SeparatedListAdapter extends BaseAdapter {

    public final Map<String, Adapter> sections = new LinkedHashMap<>();
    public final ArrayAdapter<String> headers;
    public final static int TYPE_SECTION_HEADER = 0;

    public SeparatedListAdapter(Context context) {
        headers = new ArrayAdapter<>(context, R.layout.fptr_list_header);
    }

    /**
     * headers and sections are filled together, so the header at index n names the nth section;
     * adding an existing name appends another header but keeps the map entry at its first place.
     */
    public void addSection(String section, Adapter adapter) {
        headers.add(section);
        sections.put(section, adapter);
    }

    public Object getItem(int position) {
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) return section;
            // Example: sections of 2 and 3 items take positions 0–2 and 3–6; position 4 is past
            // the first section (size 3), drops to 1, and returns the second section's item 0.
            if (position < size) return adapter.getItem(position - 1);


            position -= size;
        }
        return null;
    }

    public int getCount() {
        int total = 0;
        for (Adapter adapter : this.sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    @Override
    public int getViewTypeCount() {
        // Starts at 1 to reserve type 0 for headers; sections with 2 types and 1 type give 4 in
        // all, with section types numbered 1–2 and 3.
        int total = 1;
        for (Adapter adapter : this.sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) return TYPE_SECTION_HEADER;
            if (position < size) return type + adapter.getItemViewType(position - 1);


            position -= size;
            type += adapter.getViewTypeCount();
        }
        // A position beyond the last section gives -1 here and null from getItem and getView.
        return -1;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    /**
     * Header rows report disabled so the list does not treat them as selectable or clickable.
     */
    public boolean isEnabled(int position) {
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int sectionnum = 0;
        for (Object section : this.sections.keySet()) {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0) return headers.getView(sectionnum, convertView, parent);
            if (position < size) return adapter.getView(position - 1, convertView, parent);


            position -= size;
            sectionnum++;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
