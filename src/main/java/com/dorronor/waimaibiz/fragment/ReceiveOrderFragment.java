package com.dorronor.waimaibiz.fragment;

import android.widget.LinearLayout;

/**
 * The orders waiting to be accepted (the order list with its type fixed).
 */
public class ReceiveOrderFragment extends WaiMaiOrderListFragment {
    LinearLayout Toplayout;

    @Override
    int type() {
        return TYPE_RECEIVE;
    }
}
