/*
 * Backs a ListView of money-log rows, each showing title, time and amount text. setDatas clears
 * the rows and refills them through appendDatas; appendDatas adds a page at the end. Neither one
 * notifies, so the caller must call notifyDataSetChanged afterwards.
 */
package com.dorronor.waimaibiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the money log: title, time and the signed amount. The caller calls notifyDataSetChanged.
 */
public class MoneyDetailsAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Item> datas = new ArrayList<>();

    public MoneyDetailsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the live list, not a copy. Changes made through it also need a notify.
     */
    public List<Item> getDatas() {
        return datas;
    }

    /** Replaces the rows; null leaves none. */
    public void setDatas(List<Item> items) {
        datas.clear();
        appendDatas(items);
    }

    public void appendDatas(List<Item> items) {
        // A null page adds nothing, so setDatas(null) leaves no rows.
        if (items != null) {
            datas.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Item getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one. All three fields are set below, so nothing from
        // the old row stays.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.item_money_details, parent, false);
        Item item = datas.get(position);
        ((TextView) row.findViewById(R.id.tv_log_title)).setText(item.title);
        ((TextView) row.findViewById(R.id.tv_log_time)).setText(item.time);
        ((TextView) row.findViewById(R.id.tv_log_money)).setText(item.money);
        return row;
    }
}
