package com.dorronor.waimaibiz.fragment;

/**
 * Cancelled orders found by the order search (nothing before a keyword is given).
 */
public class SearchCancelFragment extends WaiMaiOrderListFragment {

    @Override
    int type() {
        return TYPE_CANCEL;
    }

    @Override
    boolean needsKeyword() {
        return true;
    }
}
