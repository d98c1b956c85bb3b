// Stand-in for PickerView's (com.bigkoo.pickerview) OnItemSelectedListener: told the index a wheel's
// user selected. A small working replacement written from this app's callers (they pass lambdas).
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
