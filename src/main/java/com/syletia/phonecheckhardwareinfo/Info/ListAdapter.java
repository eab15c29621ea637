package com.syletia.phonecheckhardwareinfo.Info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.syletia.phonecheckhardwareinfo.R;

import java.util.List;

/**
 * Shows each row of a page: its label and its value. Header and notice rows show their label
 * only; an app row shows its package and version, which its value joins with "|||".
 */
public class ListAdapter extends ArrayAdapter<InfoPage.ListItem>
{
    private final int resource;

    public ListAdapter(Context context, int resource, List<InfoPage.ListItem> items)
    {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        InfoPage.ListItem item = getItem(position);
        TextView field = (TextView) v.findViewById(R.id.row_field);
        TextView value = (TextView) v.findViewById(R.id.row_value);
        field.setText(item.field);
        String text = item.value;
        switch (item.id)
        {
            case InfoPage.ID_HEADER:
            case InfoPage.ID_FIRST_HEADER:
            case InfoPage.ID_NOTICE:
                text = null;
                break;
            case InfoPage.ID_APP:
                text = text.replace("|||", "\n");
                break;
        }
        value.setText(text);
        value.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return v;
    }
}
