/*
 * Lists a product's attributes in a RecyclerView; each row shows the attribute key and its values
 * joined by 、. setData swaps the list and redraws. Each holder wires its edit and delete buttons
 * once, and a tap passes the holder's current position to whichever listener is set. The owner
 * then decides how to edit or remove that entry; the adapter changes nothing itself.
 */
package com.dorronor.waimaibiz.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.mode.Attr;
import com.dorronor.waimaibiz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's attributes, one row each: the name, its values, and edit and delete buttons that
 * report the row's position to the listeners.
 */
public class AddAttrAdapter extends RecyclerView.Adapter<AddAttrAdapter.Holder> {

    /**
     * Receives the position of the row whose delete button was tapped. The adapter removes
     * nothing; the owner must update the list and notify.
     */
    public interface OnDeleteListener {
        void delete(int position);
    }

    /**
     * Same contract as delete, for the edit button.
     */
    public interface OnNotifyListener {
        void notify(int position);
    }

    private final LayoutInflater inflater;
    private List<Attr> data = new ArrayList<>();
    private OnDeleteListener onDeleteListener;
    private OnNotifyListener onNotifyListener;

    public AddAttrAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Attr> data) {
        // A null list becomes an empty one, so the count is zero. A non-null list is kept by
        // reference, so later caller changes appear after a notify.
        this.data = data == null ? new ArrayList<Attr>() : data;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        onDeleteListener = listener;
    }

    public void setOnNotifyListener(OnNotifyListener listener) {
        onNotifyListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_add_attr, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Attr attr = data.get(position);
        holder.name.setText(attr.key);
        // Null values show as blank. A list of 小 and 大 shows as "小、大".
        holder.values.setText(attr.val == null ? "" : TextUtils.join("、", attr.val));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView values;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_attr_name);
            values = itemView.findViewById(R.id.tv_attr_values);
            itemView.findViewById(R.id.tv_attr_notify).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right after rows move. NO_POSITION, seen while a change is pending, is
                    // skipped, as is a tap when no listener is set.
                    int position = getAdapterPosition();
                    if (onNotifyListener != null && position != RecyclerView.NO_POSITION) {
                        onNotifyListener.notify(position);
                    }
                }
            });
            itemView.findViewById(R.id.tv_attr_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (onDeleteListener != null && position != RecyclerView.NO_POSITION) {
                        onDeleteListener.delete(position);
                    }
                }
            });
        }
    }
}
