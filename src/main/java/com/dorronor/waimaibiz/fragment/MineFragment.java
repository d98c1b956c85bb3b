/*
 * Runs the account page for a shop. onCreateView binds the views, restores the screen-light toggle
 * from the shared MyApplication and copies protocol links from MyProtocolViewModel into static Api
 * fields. Each onResume refreshes the printer label; while the fragment is not hidden, it also
 * runs initData, which reloads the auto-print and auto-receive toggles and fetches shop info to
 * fill name, avatar, message marker and open status. onClick routes the bound rows to other
 * activities, the dialer, the update check, the open/closed sheet, or a logout confirmation.
 * requestWork and requestData post to the server through HttpRequestUtil.
 */
package com.dorronor.waimaibiz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Data;
import com.common.activity.PrintSettingActivity;
import com.common.bleutils.ValueStoreUtil;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.activity.IdentifyWebViewActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.MessageManagerActivity;
import com.dorronor.waimaibiz.activity.MessageSetActivity;
import com.dorronor.waimaibiz.activity.ShopBasicInfoActivity;
import com.dorronor.waimaibiz.activity.ShopLiveActivity;
import com.dorronor.waimaibiz.dialog.ExitTipDialog;
import com.dorronor.waimaibiz.model.Api;
import com.dorronor.waimaibiz.model.MyProtocolViewModel;
import com.dorronor.waimaibiz.model.ProtocolModel;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.Utils;
import com.dorronor.waimaibiz.widget.RoundImageView;
import com.orhanobut.hawk.Hawk;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的页面

/**
 *   请求两个接口：店铺信息和修改营业状态
 */


public class MineFragment extends BaseFragment {
    private static final String TAG = "jyw";


    /**
     * Filled by MineFragment$$ViewBinder when onCreateView calls ButterKnife.bind and null before
     * that, which is why onHiddenChanged checks tvConnect and tbAutoReceive first.
     */
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.tb_set)
    ToggleButton tbSet;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.iv_message_show)
    ImageView ivMessageShow;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tb_auto_receive)
    ToggleButton tbAutoReceive;
    @BindView(R.id.tb_sereen_long_light)
    ToggleButton tbScreenLongLight;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.l_protocol)
    LinearLayout lProtocol;
    @BindView(R.id.l_yinsi)
    LinearLayout lYinsi;
    @BindView(R.id.ll_live)
    LinearLayout llLive;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    /**
     * Starts true because a fragment shown without a hide transaction never receives
     * onHiddenChanged; onResume skips initData while this is false.
     */
    boolean isVisible = true;
    private String mVersion;
    private String mDownUrl;
    private String mBizInfo;
    /**
     * The process-wide MyApplication, so keepScreenLongLight written here is still there when this
     * view is recreated.
     */
    private MyApplication application;
    private boolean bluSelected = false;
    private boolean cloudSelected = false;
    /**
     * Fetched in onCreateView and sent with the logout request; null if no view was ever created.
     */
    private String registrationID;
    /**
     * Set in onAttach; held weakly so the logout callback, which can return after the fragment is
     * detached, reaches a context without keeping it alive.
     */
    private WeakReference<Context> contextWeakReference;

    public MineFragment() {


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the XML root's layout params are not resolved against
        // container.
        View v = inflater.inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, v); //绑定ButterKnife
        registrationID = JPushInterface.getRegistrationID(getContext());   //获取极光推送id

        //从main中拿过来同一个application ,这样取值赋值可以共享
        application = (MyApplication) getContext().getApplicationContext();
        // bind has already attached the listener, so when the stored value differs from the layout
        // default this call runs onCheckChanged. That writes the same value back and calls the
        // activity's keepScreenLongLight; application must already be assigned, as it is on the
        // line above.
        tbScreenLongLight.setChecked(application.keepScreenLongLight);// 第一次默认是开启，然后记录改变，离开该界面后保持

        // ViewModelProviders.of(this) scopes the model to this fragment, and observing with this
        // as owner delivers the current value and later changes while the fragment is active.
        MyProtocolViewModel viewModel = ViewModelProviders.of(this).get(MyProtocolViewModel.class);
        //观察数据是否发生变化
        viewModel.getContent().observe(this, new Observer<ProtocolModel>() {
            @Override
            public void onChanged(ProtocolModel s) {
                Log.d(TAG, "initData: 数据发生变化了... " + s.getPrivacy_protocol());
                // The three URLs land in static Api fields that the protocol and privacy rows in
                // onClick read; until a value arrives those rows open whatever Api already held.
                Api.privacy_policy = s.getPrivacy_policy();
                Api.privacy_protocol = s.getPrivacy_protocol();
                Api.protocol = s.getProtocol();
            }
        });

        return v;
    }

    @OnCheckedChanged(R.id.tb_sereen_long_light)
    public void onCheckChanged(CompoundButton view, boolean isChecked) {
        // Stored before calling the activity, so the value is kept for the next onCreateView.
        application.keepScreenLongLight = isChecked;
        //判断是否是BaseActivity的实例，是才调用keepScreenLongLight
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).keepScreenLongLight();
        }
        // Turning the light off only shows a reminder; the new value is still kept.
        if (!isChecked) {
            Toast.makeText(application, R.string.请开启屏幕常亮, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contextWeakReference = new WeakReference<Context>(context);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    //显示的默认生命周期onResume，隐藏的时候会调用这个方法，更新打印界面
    @Override
    public void onHiddenChanged(boolean hidden) {

        // Only hide/show transactions call this, not resume. The printer label is refreshed on
        // both show and hide once the view exists.
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        // A hide or show can come before onCreateView has bound the views; the null check skips
        // the label then.
        if (tvConnect != null) {
            printerStatus();
        }
        if (!hidden) {    //多个碎片用Hide切换时，这个生命周期会回调
            // Only the auto-receive toggle is refreshed on show, not auto-print or shop info; a
            // missing stored value counts as off.
            if (tbAutoReceive != null) {
                Boolean autoReceive = (Boolean) ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
                tbAutoReceive.setChecked(autoReceive != null && autoReceive);
            }
        }

    }

    /**
     * 判断打印机是否连接
     */
    private void printerStatus() {
        // Any stored value counts as connected; only null shows not connected.
        String connectedBluetooth = (String) ValueStoreUtil.getInstance().getValue("connectedBluetooth");
        tvConnect.setText(connectedBluetooth == null ? "未连接" : "已连接");

    }

    //resume默认是执行的，跳转
    public void onResume() {
        super.onResume();
        printerStatus();  //每次打开需要判断连接打印机是否连接，底下显示的文字
        // A hidden fragment resumed along with its activity therefore sends no shop-info request.
        if (isVisible) {
            initData();
        }

    }


    /**
     * The listeners are attached before the toggles are set, so each setChecked below that
     * actually flips a toggle also writes through to the stores. For example, with the toggle off,
     * autoPrint true and Hawk auto false, the first call turns it on and stores auto true, so the
     * Hawk check then keeps it on.
     */
    private void initData() {
        //保存自动打印设置
        tbSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton
                                                 compoundButton, boolean isChecked) {
                // Auto-print is written to both ValueStoreUtil and the Hawk key auto, which
                // initData compares on the next resume.
                ValueStoreUtil.getInstance().putValue("autoPrint", isChecked);
                if (isChecked) {
                    Hawk.put("auto", true);
                } else {
                    Hawk.put("auto", false);
                }

            }
        });
        tbAutoReceive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  //自动接单调用到的方法
            @Override
            public void onCheckedChanged(CompoundButton
                                                 compoundButton, boolean isChecked) {
                ValueStoreUtil.getInstance().putValue("autoReceiveOrder", isChecked);
            }
        });

        Boolean autoPrint = (Boolean) ValueStoreUtil.getInstance().getValue("autoPrint");
        autoPrint = autoPrint == null ? false : autoPrint;
        tbSet.setChecked(autoPrint);

        try {
            // Hawk.get with a default returns false when auto was never written.
            if (Hawk.get("auto", false)) {
                if (!tbSet.isChecked()) {
                    tbSet.setChecked(true);
                }
            } else {
                if (tbSet.isChecked()) {
                    tbSet.setChecked(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Boolean autoReceive = (Boolean) ValueStoreUtil.getInstance().getValue("autoReceiveOrder");
        tbAutoReceive.setChecked(autoReceive != null && autoReceive);

        // The version text comes from Utils, not from the server response.
        tvVersion.setText(Utils.getVersion());

        // Shop info is fetched again on every visible resume, and the callback in request fills
        // the views.
        request("biz/shop/shop/info");

    }


    @OnClick({R.id.bt_back, R.id.l_protocol, R.id.l_yinsi,
            R.id.ll_base_info, R.id.ll_live, R.id.ll_service, R.id.ll_print_set, R.id.ll_message_set, R.id.ll_my_message, R.id.ll_use_desc, R.id.ll_version, R.id.ll_work_status})
    public void onClick(View v) {
        // One Intent is built up front and used only by the branches that start an activity.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_service:
                //客服电话
                String phone = (String) v.getTag();
                if (!TextUtils.isEmpty(phone)) {
                    Utils.dialPhone(getContext(), phone);
                }
                break;
            case R.id.ll_live:
                intent.setClass(getActivity(), ShopLiveActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.bt_back:
                //退出登录
                ExitTipDialog exitTipDialog = new ExitTipDialog(getContext(), new ExitTipDialog.OnTipClickListener() {
                    @Override
                    public void setPositiveListener() {
                        requestData();
                    }

                    @Override
                    public void setNegativeListener() {

                    }
                });
                exitTipDialog.show();
                break;
            case R.id.ll_work_status:
                //营业状态
                showWorkStatusDialog();
                break;
            case R.id.ll_print_set:
                //打印设置
                intent.setClass(getActivity(), PrintSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_message_set:
                //消息设置
                intent.setClass(getActivity(), MessageSetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_base_info:
                //基本信息
                intent.setClass(getActivity(), ShopBasicInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_use_desc:
                //使用说明
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                // The about page URL is built by putting an http scheme in front of
                // Api.BASE_URL_NOHTTP.
                intent.putExtra("url", "http://" + Api.BASE_URL_NOHTTP + "/page/about.html ");
                startActivity(intent);
                break;
            case R.id.l_yinsi:
                //隐私政策
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                // Whatever the view model observer last copied into Api.
                intent.putExtra("url", Api.privacy_policy);
                startActivity(intent);
                break;
            case R.id.l_protocol:
                //我的协议
                intent.setClass(getActivity(), IdentifyWebViewActivity.class);
                intent.putExtra("url", Api.protocol);
                startActivity(intent);
                break;
            case R.id.ll_my_message:
                //我的消息
                intent.setClass(getActivity(), MessageManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_version:
                //更新
                MainActivity.instance.upData(true);
                break;
            default:
                break;
        }

    }

    /**
     * Sends the JPush id to the logout endpoint; if put throws, the exception is only printed and
     * the body may lack the id.
     */
    private void requestData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("register_id", registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpRequestUtil.httpRequest("biz/account/logout", jsonObject.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                //退出登录停止极光推送
                if (contextWeakReference.get() != null) {
                    JPushInterface.stopPush(contextWeakReference.get().getApplicationContext());
                }
                // A failed logout is ignored; only success or the goLogin callback leave for the
                // login screen.
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int code, String msg) {

            }

            @Override
            public void goLogin() {
                Utils.goLogin(getActivity());
            }


        });

    }


    /**
     * Sends an empty JSON body and shows a progress dialog that each of the three callbacks
     * dismisses.
     */
    public void request(String url) {
        JSONObject jsonObject = new JSONObject();
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                try {
                    // Any exception while filling the views, such as a null data, is caught and
                    // shown as a generic toast.
                    Data data = bizResponse.data;
                    // The service phone is parked on the row as its tag for onClick to read.
                    llService.setTag(data.kefu_phone);
                    tvShopName.setText(data.shop_title);
                    //头像
                    Utils.setImg(getActivity(), ivHead, "" + data.face);
                    // msg of 0 hides the unread-message marker; any other value, null included,
                    // shows it.
                    if ("0".equals(data.msg)) {
                        ivMessageShow.setVisibility(View.GONE);
                    } else {
                        ivMessageShow.setVisibility(View.VISIBLE);
                    }
                    //营业状态
                    if ("1".equals(data.yy_status)) {
                        tvStatus.setText(R.string.营业中);
                    } else {
                        // Reached for any yy_status other than 1, null included.
                        tvStatus.setText(R.string.打烊中);
                    }


                } catch (Exception e) {
                    Toast.makeText(application, "出现异常！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
                Toast.makeText(application, "加载失败，请检查网络！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void goLogin() {
                // The goLogin callback dismisses the dialog and leaves for the login screen
                // without a toast.
                ProgressDialogUtil.dismiss();
                Utils.goLogin(getActivity());
            }
        });
    }

    public void showWorkStatusDialog() {
        List<TieBean> buttons = new ArrayList<>();
        buttons.add(new TieBean(getString(R.string.修改营业状态)));
        buttons.add(new TieBean(getString(R.string.营业中)));
        buttons.add(new TieBean(getString(R.string.已打烊)));
        DialogUIUtils.showSheet(getActivity(), buttons, getString(R.string.取消), Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                // Sheet entries are indexed from 0: the first entry falls to default and sends
                // nothing, 1 sends yy_status 1 and 2 sends 0. Both go to the same close_shop
                // endpoint, which gets the target state in the body.
                switch (position) {
                    case 1:   //营业中
                        requestWork("biz/shop/shop/close_shop", "1");
                        break;
                    case 2:   //已打烊
                        requestWork("biz/shop/shop/close_shop", "0");
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }


    /**
     * yy_status is final so the callback can compare it once the server answers.
     */
    public void requestWork(String url, final String yy_status) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yy_status", yy_status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(getActivity());
        HttpRequestUtil.httpRequest(url, jsonObject.toString(), new HttpRequestCallback() {
            public void onSuccess(BizResponse bizResponse) {
                ProgressDialogUtil.dismiss();
                // The label and the Hawk work flag change only after success; 0 means closed and
                // any other value open. A failure just closes the progress dialog and leaves the
                // old label.
                if ("0".equals(yy_status)) {
                    tvStatus.setText(R.string.打烊中);
                    Hawk.put("work", false);
                } else {
                    tvStatus.setText(R.string.营业中);
                    Hawk.put("work", true);
                }
            }

            @Override
            public void goLogin() {
                ProgressDialogUtil.dismiss();
                Utils.goLogin(getActivity());
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
