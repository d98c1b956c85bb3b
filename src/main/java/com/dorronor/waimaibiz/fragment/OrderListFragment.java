/*
 * Shows three order lists as pager pages under a fixed tab strip. onCreateView binds the views and
 * onActivityCreated then builds the pages, so initData can rely on the bound fields. When the
 * fragment is shown again it posts a RefreshEvent tagged with "l" and the selected tab index. The
 * two title views open the order search screen or a filter screen, and a result from the filter
 * screen reloads every page.
 */
package com.dorronor.waimaibiz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.FilterActivity;
import com.dorronor.waimaibiz.activity.OrderSearchActivity;
import com.dorronor.waimaibiz.adapter.OrderListFragmentAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends BaseFragment {
    int year;
    int month;
    int day;
    private OrderListFragmentAdapter mAdapter;
    TabLayout tableLayout;
    ViewPager viewPager;
    private List<Fragment> mFragmentList = new ArrayList<>();

    private static final int REQUEST_CODE_FILTER = 18;

    /**
     * Tab titles in page order, index for index with the fragments initData adds.
     */
    CharSequence[] titles = new CharSequence[]{"进行中", "已退款", "已取消"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        mFragmentList.add(new ToOrderFragment());
        mFragmentList.add(new CompletedFragment());
        mFragmentList.add(new CancelFragment());
        mAdapter = new OrderListFragmentAdapter(getChildFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // A limit of 2 with three pages keeps every page alive, so switching tabs does not rebuild
        // them.
        viewPager.setOffscreenPageLimit(2);
        // Tabs are filled from the adapter's page titles and follow the pager's selection both
        // ways.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            int tabPosition = tableLayout.getSelectedTabPosition();
            // For example, showing the fragment with the second tab selected posts the tag "l1".
            EventBus.getDefault().post(new RefreshEvent("l" + tabPosition));
        }
    }


    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case com.daochaoren.waimaibiz.R.id.tv_order_num:
                intent.setClass(getActivity(), OrderSearchActivity.class);
                startActivity(intent);
                break;
            case com.daochaoren.waimaibiz.R.id.tv_filter:
                // Unlike the search screen, the filter screen is started for a result, so its date
                // comes back through onActivityResult under request code 18.
                startActivityForResult(new Intent(getContext(), FilterActivity.class), REQUEST_CODE_FILTER);
                break;

        }
    }

    /**
     * The filter's day (0 when reset) is kept and the three pages reload with it; back from the
     * filter changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            year = data.getIntExtra("year", 0);
            month = data.getIntExtra("month", 0);
            day = data.getIntExtra("day", 0);
            // The loop casts every page to WaiMaiOrderListFragment, so each fragment initData puts
            // in mFragmentList must be of that type, or a ClassCastException ends the loop.
            for (Fragment fragment : mFragmentList) {
                ((WaiMaiOrderListFragment) fragment).refreshNewOrder();
            }
        }
    }
}
