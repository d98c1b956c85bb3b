/*
 * Runs the order management screen: five WaiMaiOrderListFragment pages in a NoSlideViewPager, one
 * per order type. The pages are picked by tapping five tab layouts, and checked keeps their
 * selected state in step with the pager. Order counts arrive as a HashMap over EventBus and fill
 * the five count views and the reservation dot; the fragment registers in onCreateView and
 * unregisters in onDestroyView. When the fragment is shown again it posts a RefreshEvent tagged
 * with the current page index. Title-bar views open the scan and advance-order screens, and
 * refreshNewOrder reloads the first page.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AdvanceOrderActivity;
import com.dorronor.waimaibiz.activity.ScanOrderActivity;
import com.dorronor.waimaibiz.adapter.OrderFragmentAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.Utils;
import com.dorronor.waimaibiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderMangerFragment extends BaseFragment {

    /**
     * Changed only by the pager's onPageSelected, so it follows swipes and tab taps alike; it
     * starts at 0 to match the first page.
     */
    int currentPage = 0;
    TextView titleName;
    LinearLayout llReceiveOrder;
    LinearLayout llSendOrder;
    LinearLayout llTakeOrder;
    LinearLayout llReminderOrder;
    LinearLayout llBackOrder;
    NoSlideViewPager viewPage;
    private OrderFragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private Unbinder bind;
    ImageView ivScan;
    TextView rightTv;
    TextView rightSecondTv;
    TextView tvReceiveNum;
    TextView tvSendOrderNum;
    TextView tvTakeOrderNum;
    TextView tvReminderOrderNum;
    TextView tvBackOrderNum;
    ImageView ivReadPoint;

    /**
     * Returns the live list, so callers see and can change the pages the adapter was built from.
     */
    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }


    public NoSlideViewPager getViewPage() {
        return viewPage;
    }

    public void setViewPage(NoSlideViewPager viewPage) {
        this.viewPage = viewPage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order_manager, null);

        bind = ButterKnife.bind(this, view);
        // Registered after binding, because the subscriber writes into bound views; onDestroyView
        // unregisters, so each view cycle registers once.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * With EventBus's default posting thread mode this runs on the thread that posted the map, so
     * posters must use the main thread for these view updates.
     */
    @Subscribe
    public void onOrderCountChange(HashMap<String, String> map) {
        // A missing or empty value shows "0"; for example, a map with only "wait_jiedan" set to
        // "3" shows 3 here and 0 in the other four counts.
        tvReceiveNum.setText(validateOrderCount(map.get("wait_jiedan")));
        tvSendOrderNum.setText(validateOrderCount(map.get("wait_pei")));
        tvTakeOrderNum.setText(validateOrderCount(map.get("wait_ziti")));
        tvReminderOrderNum.setText(validateOrderCount(map.get("cui")));
        tvBackOrderNum.setText(validateOrderCount(map.get("refund")));

        Integer reserveNum = Utils.parseInt(map.get("yuding"));
        // The dot is shown only when the parsed "yuding" value is above zero, and hidden
        // otherwise.
        ivReadPoint.setVisibility(reserveNum > 0 ? View.VISIBLE : View.GONE);
    }

    private String validateOrderCount(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        ivScan.setImageResource(R.mipmap.ic_scan);
        rightTv.setText(R.string.录单);
        titleName.setText(R.string.订单管理);
        rightSecondTv.setText("预订单");
        rightSecondTv.setVisibility(View.VISIBLE);

        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_RECEIVE, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_SEND, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_TAKE, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_REMINDER, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(WaiMaiOrderListFragment.TYPE_REFUND, null, null));
        mFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);
        viewPage.setAdapter(mFragmentAdapter);
        // A limit of 4 with five pages keeps every page alive.
        viewPage.setOffscreenPageLimit(4);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                checked(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not report selecting the page it is already on, so checked(0) sets the
        // tab state directly.
        viewPage.setCurrentItem(0,false);
        checked(0);
    }

    /**
     * Exactly one tab is selected for 0 to 4, e.g. checked(2) selects only llTakeOrder; any other
     * value clears all five.
     */
    public void checked(int i) {
        llReceiveOrder.setSelected(i == 0);
        llSendOrder.setSelected(i == 1);
        llTakeOrder.setSelected(i == 2);
        llReminderOrder.setSelected(i == 3);
        llBackOrder.setSelected(i == 4);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The tag is the bare page index, e.g. "3" for the reminder page, unlike the
            // "l"-prefixed tags of the order list screen.
            EventBus.getDefault().post(new RefreshEvent(currentPage + ""));
        }
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_receive_order:
                // checked runs here as well, because a tap on the page already shown fires no
                // onPageSelected.
                viewPage.setCurrentItem(0, false);
                checked(0);
                break;
            case R.id.ll_send_order:
                viewPage.setCurrentItem(1, false);
                checked(1);
                break;
            case R.id.ll_take_order:
                viewPage.setCurrentItem(2, false);
                checked(2);
                break;
            case R.id.ll_reminder_order:
                viewPage.setCurrentItem(3, false);
                checked(3);
                break;
            case R.id.ll_back_order:
                viewPage.setCurrentItem(4, false);
                checked(4);
                break;
            case com.daochaoren.waimaibiz.R.id.title_back:
                intent.setClass(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.right_second_tv:
                intent.setClass(getActivity(), AdvanceOrderActivity.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops count events from reaching views whose fields unbind
        // sets to null.
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }

    public void refreshNewOrder() {
        // Only page 0, the TYPE_RECEIVE list, is refreshed.
        Fragment fragment = mFragmentList.get(0);
        if (fragment != null && fragment instanceof WaiMaiOrderListFragment) {
            ((WaiMaiOrderListFragment) fragment).refreshNewOrder();
        }
    }
}
