/*
 * Shows today's turnover and order count from the biz/shop/shop/index request and routes icon taps
 * to other screens. The figures load when the view is created, on a pull-down, and whenever the
 * fragment is shown again. The clock icon opens a time picker, and its confirmed range is saved
 * with biz/shop/shop/set_time. The view fields are only set once onCreateView has bound them, so
 * code that can run earlier or later checks one of them for null first.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AdvanceOrderActivity;
import com.dorronor.waimaibiz.activity.MoneyManagerActivity;
import com.dorronor.waimaibiz.activity.OrderSearchActivity;
import com.dorronor.waimaibiz.activity.ShopBasicInfoActivity;
import com.dorronor.waimaibiz.activity.ShopLiveActivity;
import com.dorronor.waimaibiz.dialog.TimePickerDialog;
import com.dorronor.waimaibiz.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shop tab: today's turnover and order count (pull down to reload them) over the icons that
 * open the shop's screens. The icons without a screen in this app do nothing.
 */
public class ShopManagerFragment extends BaseFragment {

    /**
     * Receives response.data.turnover as sent, with no formatting applied here.
     */
    TextView tvTurnover;
    TextView tvOrderCount;
    ImageView ivWaimai;
    ImageView ivTangshi;
    ImageView ivTime;
    ImageView ivActivity;
    ImageView ivEvaluation;
    ImageView ivDelivery;
    ImageView ivDuizhang;
    ImageView ivHistory;
    ImageView ivShopSetting;
    /**
     * Its spinner is stopped when a figures request ends.
     */
    SwipeRefreshLayout srlRefresh;
    Group groupTangShi;
    View bg1;
    Guideline guideline1;
    Guideline guideline2;
    Guideline guideline3;
    TextView tag1;
    TextView tag2;
    TextView tag3;
    TextView tag4;
    TextView tag5;
    TextView tag6;
    TextView tag7;
    TextView tag8;
    TextView tag9;
    TextView tag10;
    TextView tag11;
    TextView tag12;
    ImageView ivYOrder;
    TextView tvYOrder;
    ImageView ivYBills;
    TextView tvYBills;
    ImageView ivYGoods;
    TextView tvYGoods;
    ImageView ivLive;
    TextView tvLive;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_shop_manager, container, false);
        // Binding has to come before the listener setup and the first load, because these use
        // srlRefresh and their callbacks write the text views.
        ButterKnife.bind(this, v);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFigures();
            }
        });
        // Loads once at creation; the pull-down listener covers later manual reloads.
        loadFigures();
        return v;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // tvTurnover stays null until onCreateView has bound it, so a hide or show change before
        // then sends no request.
        if (!hidden && tvTurnover != null) {
            loadFigures();
        }
    }

    /** Asks for today's turnover and order count. */
    void loadFigures() {
        // Sends an empty JSON object. The reply's data carries turnover and order_count, which are
        // put on the views as strings.
        HttpRequestUtil.httpRequest("biz/shop/shop/index", "{}", new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                if (tvTurnover == null) {
                    return;
                }
                srlRefresh.setRefreshing(false);
                tvTurnover.setText(response.data.turnover);
                tvOrderCount.setText(response.data.order_count);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure only stops the spinner, and the figures already shown stay.
                if (srlRefresh != null) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Dispatches on the clicked view's id. Any id not listed here falls through with no effect.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_time) {
            // The dialog reports the chosen start and end times, and they are saved right away.
            TimePickerDialog dialog = new TimePickerDialog(getActivity());
            dialog.setOnConfirmListener(new TimePickerDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String startTime, String endTime) {
                    saveBusinessHours(startTime, endTime);
                }
            });
            dialog.show();
        } else if (id == R.id.iv_duizhang) {
            open(MoneyManagerActivity.class);
        } else if (id == R.id.iv_shop_setting) {
            open(ShopBasicInfoActivity.class);
        } else if (id == R.id.iv_yOrder) {
            open(AdvanceOrderActivity.class);
        } else if (id == R.id.iv_live) {
            open(ShopLiveActivity.class);
        } else if (id == R.id.iv_history) {
            open(OrderSearchActivity.class);
        }
    }

    /**
     * Starts the given activity from this fragment's host activity.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    /** Saves the confirmed range ("HH:mm" each) as the shop's business hours. */
    void saveBusinessHours(String startTime, String endTime) {
        // The body is {"yy_stime": start, "yy_ltime": end}. JSONObject.put throws only for a null
        // key or a non-finite number, and neither can occur with these keys and string values.
        JSONObject body = new JSONObject();
        try {
            body.put("yy_stime", startTime);
            body.put("yy_ltime", endTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/shop/shop/set_time", body.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                // The application context keeps the toast independent of this fragment's activity.
                // For example, 09:00 and 22:00 show 营业时间已设置为 09:00-22:00.
                ToastUtil.show(MyApplication.context, "营业时间已设置为 " + startTime + "-" + endTime);
            }

            // A failed save shows nothing to the user.
            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
