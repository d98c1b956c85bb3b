package com.dorronor.waimaibiz.fragment;

/**
 * The order-list tab's "已取消" page: cancelled orders; reloads on "l2".
 */
public class CancelFragment extends WaiMaiOrderListFragment {

    @Override
    int type() {
        return TYPE_CANCEL;
    }

    @Override
    String refreshTag() {
        return "l2";
    }
}
