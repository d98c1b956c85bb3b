package com.dorronor.waimaibiz.fragment;

/**
 * Completed orders found by the order search (nothing before a keyword is given).
 */
public class SearchCompletedFragment extends WaiMaiOrderListFragment {

    @Override
    int type() {
        return TYPE_DONE;
    }

    @Override
    boolean needsKeyword() {
        return true;
    }
}
