package com.dorronor.waimaibiz.fragment;

/**
 * The orders waiting for delivery (the order list with its type fixed).
 */
public class SendOrderFragment extends WaiMaiOrderListFragment {

    @Override
    int type() {
        return TYPE_SEND;
    }
}
