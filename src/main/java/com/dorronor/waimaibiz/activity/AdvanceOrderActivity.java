/*
 * Shows three order-list pages (to accept, to deliver, done) in a fixed tab bar. Each page is a
 * WaiMaiOrderListFragment given "1" as its third argument.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.adapter.OrderListFragmentAdapter;
import com.dorronor.waimaibiz.fragment.WaiMaiOrderListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's advance orders, in tabs by state, each tab the order list limited to advance orders.
 */
public class AdvanceOrderActivity extends BaseActivity {
    TextView titleName;
    TabLayout tabLayout;
    ViewPager viewPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_order);
        ButterKnife.bind(this);
        titleName.setText("预订单");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_RECEIVE, null, "1"));
        fragments.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_SEND, null, "1"));
        fragments.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_DONE, null, "1"));
        // Titles pair with fragments by index, so their order must match the adds above.
        CharSequence[] titles = {"待接单", "待配送", "已完成"};
        viewPage.setAdapter(new OrderListFragmentAdapter(getSupportFragmentManager(), titles, fragments));
        // A limit of 2 keeps the two pages beside the current one alive; with three pages, none is
        // torn down when tabs switch.
        viewPage.setOffscreenPageLimit(2);
        // Builds one tab per page, labelled from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPage);
        // Fixed mode splits the bar's width evenly across the three tabs.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    public void onClick() {
        finish();
    }
}
