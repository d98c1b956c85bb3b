package com.dorronor.waimaibiz.fragment;

/**
 * The order-list tab's "进行中" page: orders still in progress; reloads on "l0".
 */
public class ToOrderFragment extends WaiMaiOrderListFragment {

    @Override
    int type() {
        return TYPE_GOING;
    }

    @Override
    String refreshTag() {
        return "l0";
    }
}
