package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.ReplyReminderActivity;
import com.dorronor.waimaibiz.adapter.WaiMaiOrderAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The shop's orders of one type, from the server, ten a page: pull to refresh, scroll to the end
 * for more, a refresh button when there are none. On the order-list tab it sends that tab's
 * filter day ("date", yyyy-MM-dd) when one is set. Each load posts the counts the server sends
 * with the list (the order tab's badges). The named order fragments are this list with their
 * type fixed.
 */
public class WaiMaiOrderListFragment extends BaseFragment {
    /** The order tab's pages, in its order. */
    public static final int TYPE_RECEIVE = 18;
    public static final int TYPE_SEND = 19;
    public static final int TYPE_TAKE = 20;
    public static final int TYPE_REMINDER = 21;
    public static final int TYPE_REFUND = 22;
    /** The order-list tab's pages and the search results. */
    public static final int TYPE_GOING = 1;
    public static final int TYPE_REFUNDED = 2;
    public static final int TYPE_CANCEL = 3;
    public static final int TYPE_DONE = 4;

    ListView listView;
    TwinklingRefreshLayout refreshLayout;
    LinearLayout llNoData;
    private Unbinder bind;
    private WaiMaiOrderAdapter adapter;
    private int page = 1;
    private String keyword;
    /** A reply screen was opened from a row: reload when back. */
    private boolean replying;

    /**
     * @param keyword only orders whose number or phone holds it (null: all)
     * @param yuding  "1": advance orders only (null: all)
     */
    public static WaiMaiOrderListFragment newInstance(int type, String keyword, String yuding) {
        WaiMaiOrderListFragment fragment = new WaiMaiOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("keyword", keyword);
        args.putString("yuding", yuding);
        fragment.setArguments(args);
        return fragment;
    }

    /** The order type this list shows. */
    int type() {
        return getArguments() == null ? 0 : getArguments().getInt("type");
    }

    /**
     * The RefreshEvent text that reloads this list: an order-tab page's index ("0" to "4"), or
     * null for none.
     */
    String refreshTag() {
        int type = type();
        boolean advance = getArguments() != null && getArguments().getString("yuding") != null;
        return type >= TYPE_RECEIVE && type <= TYPE_REFUND && !advance ? String.valueOf(type - TYPE_RECEIVE) : null;
    }

    /** A search list loads nothing until it is given a keyword. */
    boolean needsKeyword() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waimai_order_list, container, false);
        bind = ButterKnife.bind(this, view);
        if (listView == null) {
            // No binder for this class or a superclass (this class, ToOrderFragment,
            // CompletedFragment, CancelFragment): its views are found here.
            listView = view.findViewById(R.id.list_view);
            refreshLayout = view.findViewById(R.id.refresh);
            llNoData = view.findViewById(R.id.ll_no_data);
            view.findViewById(R.id.bt_refresh).setOnClickListener(this::onClick);
        }
        if (keyword == null && getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }
        adapter = new WaiMaiOrderAdapter(getContext(), v -> {
            replying = true;
            Intent intent = new Intent(getContext(), ReplyReminderActivity.class);
            intent.putExtra("order_id", (String) v.getTag());
            startActivity(intent);
        });
        listView.setAdapter(adapter);
        SinaRefreshView headerView = new SinaRefreshView(getContext());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xFF745D5C);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setBottomView(new LoadingView(getContext()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                load(1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                load(page + 1);
            }
        });
        refreshLayout.setAutoLoadMore(true);
        EventBus.getDefault().register(this);
        load(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (replying) {
            replying = false;
            load(1);
        }
    }

    @Subscribe
    public void onRefreshEvent(RefreshEvent event) {
        if (event.getmMsg() != null && event.getmMsg().equals(refreshTag())) {
            load(1);
        }
    }

    /** Reloads the first page, e.g. when a new order has come in. */
    public void refreshNewOrder() {
        if (getView() != null) {
            load(1);
        }
    }

    /** Shows the orders whose number or phone holds the keyword. */
    public void search(String keyword) {
        this.keyword = keyword;
        if (getView() != null) {
            load(1);
        }
    }

    /** The refresh button of the empty view (the binders call onClick or onViewClicked). */
    public void onClick(View view) {
        load(1);
    }

    public void onViewClicked() {
        load(1);
    }

    private void load(final int wanted) {
        if (needsKeyword() && TextUtils.isEmpty(keyword)) {
            adapter.setDatas(null);
            done();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("type", type());
            json.put("page", wanted);
            json.put("keyword", keyword);
            json.put("yuding", getArguments() == null ? null : getArguments().getString("yuding"));
            if (getParentFragment() instanceof OrderListFragment) {
                OrderListFragment tab = (OrderListFragment) getParentFragment();
                if (tab.year > 0) {
                    json.put("date", String.format(Locale.US, "%04d-%02d-%02d", tab.year, tab.month, tab.day));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/waimai/order/order/items", json.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                Data data = response.data;
                HashMap<String, String> counts = new HashMap<>();
                counts.put("wait_jiedan", data.wait_jiedan);
                counts.put("wait_pei", data.wait_pei);
                counts.put("wait_ziti", data.wait_ziti);
                counts.put("cui", data.cui);
                counts.put("refund", data.refund);
                counts.put("yuding", data.yuding);
                EventBus.getDefault().post(counts);
                if (getView() != null) {
                    show(data.items, wanted);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    done();
                }
            }
        });
    }

    /** Page 1 replaces the rows, a later page adds its rows (an empty one changes nothing). */
    private void show(List<Item> items, int loaded) {
        if (loaded == 1) {
            adapter.setDatas(items);
            page = 1;
        } else if (items != null && !items.isEmpty()) {
            adapter.appendDatas(items);
            page = loaded;
        }
        done();
    }

    /** Ends the refresh or load-more under way; with no rows, the empty view shows instead. */
    private void done() {
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
        boolean empty = adapter.getCount() == 0;
        llNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        bind.unbind();
    }
}
