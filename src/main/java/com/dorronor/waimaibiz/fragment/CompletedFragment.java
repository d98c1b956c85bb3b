package com.dorronor.waimaibiz.fragment;

/**
 * The order-list tab's "已退款" page: refunded orders; reloads on "l1".
 */
public class CompletedFragment extends WaiMaiOrderListFragment {

    @Override
    int type() {
        return TYPE_REFUNDED;
    }

    @Override
    String refreshTag() {
        return "l1";
    }
}
