package com.dorronor.waimaibiz.fragment;

/**
 * The orders whose customer sent a reminder (the order list with its type fixed).
 */
public class ReminderFragment extends WaiMaiOrderListFragment {

    @Override
    int type() {
        return TYPE_REMINDER;
    }
}
