/*
 * Shows the shop's balance and a paged list of money-log entries, and opens related screens from
 * them. initData wires the list, pull-to-refresh and the error-retry button, then loads page 1.
 * requestData posts the page number to the "biz/shop/money/log" endpoint; on success it updates
 * the balance and either replaces or appends the list, depending on the pageNum field. The
 * activity registers with EventBus in initData, unregisters in onDestroy, and reloads page 1 when
 * a "withdraw_ok" event arrives.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.adapter.MoneyDetailsAdapter;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyManagerActivity extends BaseActivity {

    TextView titleName;
    TextView tvBalance;
    ListView lvMessage;
    TwinklingRefreshLayout refreshLayout;
    SimpleMultiStateView multiStateView;
    MoneyDetailsAdapter adapter;
    /**
     * Current page of the log. When it is 1, the next successful response replaces the list; any
     * higher value means the response is appended.
     */
    int pageNum = 1;
    private List<Item> datas = new ArrayList<>();
    /**
     * Last balance returned by the server, passed on to WithdrawActivity as the "money" extra;
     * null until a request succeeds.
     */
    private String balanceMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_manager);
        // Must run before initData, which uses the bound view fields.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        EventBus.getDefault().register(this);
        titleName.setText(R.string.资金管理);
        adapter = new MoneyDetailsAdapter(this);
        lvMessage.setAdapter(adapter);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter's own list, so the tapped row maps to the item
                // shown there, and its log_id goes to the detail screen.
                Item item = adapter.getDatas().get(position);
                Intent intent = new Intent(MoneyManagerActivity.this, MoneyListDetailsActivity.class);
                intent.putExtra("log_id", item.log_id);
                startActivity(intent);
            }
        });
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xFF745D5C);
        refreshLayout.setHeaderView(headerView);
        LoadingView bottomView = new LoadingView(this);
        refreshLayout.setBottomView(bottomView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before the request so the success handler sees page 1 and replaces the
                // list rather than appending to it.
                pageNum = 1;
                requestData("biz/shop/money/log", pageNum, false);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // For example, after pages 1 and 2 are loaded, pageNum becomes 3 and that response
                // is appended to the list.
                pageNum++;
                requestData("biz/shop/money/log", pageNum, false);
            }
        });
        refreshLayout.setAutoLoadMore(true);//设置自动加载更多
        // The first load passes show=true, so the multi-state view shows its loading state instead
        // of a progress dialog.
        requestData("biz/shop/money/log", pageNum, true);

        multiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflatedView) {
                switch (viewState) {
                    // error state: hook up the retry button
                    case 10004: {
                        inflatedView.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retries with the current pageNum and show=true, so the loading
                                // state replaces the error view while the request runs.
                                requestData("biz/shop/money/log", pageNum, true);
                            }
                        });
                        break;
                    }
                }
            }
        });
    }

    /**
     * The pageNum parameter shadows the field and only goes into the request body; the success
     * handler reads the field to choose replace or append. show picks the indicator: the
     * multi-state view's loading state when true, a progress dialog when false.
     */
    public void requestData(String api, int pageNum, final boolean show) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With a literal key and an int value this put cannot fail; the catch only satisfies
            // the checked exception.
            jsonObject.put("page", pageNum);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (show) {
            // loading state
            multiStateView.setViewState(10002);
        } else {
            ProgressDialogUtil.showProgressDialog(this);
        }
        HttpRequestUtil.httpRequest(api, jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // content state
                multiStateView.setViewState(10001);
                // Dismiss and both finish calls run on every success whatever started the request,
                // so whichever indicator was shown is cleared.
                ProgressDialogUtil.dismiss();
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
                datas = response.data.items;
                balanceMoney = response.data.money;
                // The balance arrives with every page, so each load also refreshes the displayed
                // amount.
                tvBalance.setText(balanceMoney);
                if (MoneyManagerActivity.this.pageNum == 1) {
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.appendDatas(datas);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
                // error state
                multiStateView.setViewState(10004);
                // Both finish calls are made because the request does not record whether a refresh
                // or a load-more started it.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * Shared click handler for the three views wired by the view binder. It branches on the
     * clicked view's id, and an unmatched id does nothing.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        int id = view.getId();
        if (id == R.id.ll_bill_list) {
            intent.setClass(MoneyManagerActivity.this, MoneyDetailActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_withdraw_list) {
            intent.setClass(MoneyManagerActivity.this, WithdrawActivity.class);
            // Passes the last loaded balance, which is null if no request has succeeded yet.
            intent.putExtra("money", balanceMoney);
            startActivity(intent);
        } else if (id == com.daochaoren.waimaibiz.R.id.title_back) {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event) {
        // 接收事件后刷新
        if ("withdraw_ok".equals(event.getmMsg())) {
            // Set before requestData so the success handler replaces the list with page 1.
            pageNum = 1;
            requestData("biz/shop/money/log", 1, false);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
