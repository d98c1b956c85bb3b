/*
 * Backs a ListView of order rows. setDatas and appendDatas change the held list and redraw.
 * getView fills a row from an Item, shows a reply line when the order has reply text, and shows
 * the reply button only when "cui" is "1". All reply buttons share the listener given to the
 * constructor, which learns the order from the button's tag.
 */
package com.dorronor.waimaibiz.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * Order rows: number, time, state, items, customer and total. A reminded order's row offers the
 * reply; its button carries the order id as its tag and calls the reply listener.
 */
public class WaiMaiOrderAdapter extends BaseAdapter {
    private final Context context;
    private final View.OnClickListener onReply;
    private final List<Item> datas = new ArrayList<>();

    public WaiMaiOrderAdapter(Context context, View.OnClickListener onReply) {
        this.context = context;
        this.onReply = onReply;
    }

    public List<Item> getDatas() {
        return datas;
    }

    public void setDatas(List<Item> items) {
        datas.clear();
        appendDatas(items);
    }

    public void appendDatas(List<Item> items) {
        if (items != null) {
            datas.addAll(items);
        }
        // Notifies even when the page is null, so the list redraws after every call.
        notifyDataSetChanged();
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
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_waimai_order, parent, false);
        }
        Item item = datas.get(position);
        text(view, R.id.tv_order_no, "订单号：" + item.order_no);
        // An order whose yuding is "1" gets a prefix: a status label X shows as "预订单 X". Other
        // orders show the label alone.
        text(view, R.id.tv_order_state, "1".equals(item.yuding) ? "预订单 " + item.status_label : item.status_label);
        text(view, R.id.tv_order_time, item.time);
        text(view, R.id.tv_order_products, item.products);
        text(view, R.id.tv_order_contact, item.contact + " " + item.mobile);
        text(view, R.id.tv_order_amount, "合计：¥" + item.amount);
        TextView reply = view.findViewById(R.id.tv_order_reply);
        // Rows are recycled, so visibility is set both ways on every bind. The text is set even
        // when the line is hidden.
        reply.setVisibility(TextUtils.isEmpty(item.reply) ? View.GONE : View.VISIBLE);
        reply.setText("已回复：" + item.reply);
        View replyButton = view.findViewById(R.id.bt_order_reply);
        replyButton.setVisibility("1".equals(item.cui) ? View.VISIBLE : View.GONE);
        // The tag is reset on every bind, so a recycled button carries the current row's order_id
        // for the shared listener.
        replyButton.setTag(item.order_id);
        replyButton.setOnClickListener(onReply);
        return view;
    }

    private static void text(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
