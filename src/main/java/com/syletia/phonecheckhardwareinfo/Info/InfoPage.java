package com.syletia.phonecheckhardwareinfo.Info;

import android.hardware.Sensor;

import java.util.ArrayList;

/**
 * Base of every page: the page fills the list that the activity hands in and shows through its
 * ListAdapter.
 */
public abstract class InfoPage
{
    /** Row id of private data (serial numbers, network addresses), left out of a report on request. */
    public static final int ID_PRIVATE = 2014;
    public static final int ID_NOTICE = 2016;
    public static final int ID_HEADER = 2019;
    public static final int ID_FIRST_HEADER = 2020;
    public static final int ID_APP = 2044;

    public static class ListItem
    {
        public String field;
        public String value;
        public int id;
        public int row;
        public Sensor sensor;
    }

    private final ArrayList<ListItem> itemList;

    protected InfoPage(ArrayList<ListItem> _MyItemList)
    {
        itemList = _MyItemList;
    }

    protected void addListItem(String field, String value, int id, int row)
    {
        addListItem(field, value, id, row, null);
    }

    protected void addListItem(String field, String value, int id, int row, Sensor sensor)
    {
        ListItem item = new ListItem();
        item.field = field;
        item.value = value == null ? "" : value;
        item.id = id;
        item.row = row;
        item.sensor = sensor;
        itemList.add(item);
    }

    protected ListItem pFindItem(int id)
    {
        for (ListItem item : itemList)
        {
            if (item.id == id)
            {
                return item;
            }
        }
        return null;
    }

    protected ListItem pFindItem(Sensor sensor)
    {
        for (ListItem item : itemList)
        {
            if (item.sensor != null && item.sensor == sensor)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * The page's rows as plain text: headers as titles, notices alone, other rows as
     * "field: value". With hidePrivate the rows of private data are left out.
     */
    public String reportPage(boolean hidePrivate)
    {
        StringBuilder sb = new StringBuilder();
        for (ListItem item : itemList)
        {
            if (hidePrivate && item.id == ID_PRIVATE)
            {
                continue;
            }
            if (item.id == ID_HEADER || item.id == ID_FIRST_HEADER)
            {
                sb.append('\n').append(item.field).append('\n');
            }
            else if (item.id == ID_NOTICE)
            {
                sb.append(item.field).append('\n');
            }
            else
            {
                sb.append(item.field).append(": ").append(item.value.replace("|||", " ")).append('\n');
            }
        }
        return sb.toString();
    }
}
