// Stand-in for PickerView's (com.bigkoo.pickerview) ArrayWheelAdapter: a wheel's items over a list.
// A small working replacement written from this app's callers; only the called members.
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public T getItem(int index) {
        return items.get(index);
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }
}
