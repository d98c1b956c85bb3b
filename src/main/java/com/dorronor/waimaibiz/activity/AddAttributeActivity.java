/*
 * Shows a product's attribute list and lets the user add, edit or delete entries. The product id
 * comes from the launching intent. getSpec loads the list from the server into items and the
 * adapter, so adapter positions map back to attribute keys. Adding and editing both open
 * NotifyAttrActivity with the request code NOTIFY_ATTR. When it returns, isAddAttr and
 * notifyPosition decide whether updateAttr sends an empty old key (add) or the chosen item's key
 * (edit). Deleting sends an empty specification with the item's key. Each successful update loads
 * the list again.
 */
package com.dorronor.waimaibiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.Attr;
import com.biz.httputils.mode.BizResponse;
import com.dorronor.waimaibiz.MyApplication;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.adapter.AddAttrAdapter;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.Utils;
import com.dorronor.waimaibiz.widget.DividerListItemDecoration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAttributeActivity extends BaseActivity {


    ImageView titleBack;
    TextView titleName;
    RecyclerView rvAttr;
    TextView tvAddAttr;
    private AddAttrAdapter adapter;
    private DividerListItemDecoration divider;
    /**
     * The list last returned by getSpec. Adapter positions index into it, so it must match what
     * the adapter shows.
     */
    private List<Attr> items;
    /**
     * Request code shared by the add and edit flows. isAddAttr tells them apart when the result
     * comes back.
     */
    private int NOTIFY_ATTR = 0x101;
    private StringBuilder sb;
    private String productId;
    /**
     * Set by the add button and cleared once the add is sent or an edit starts. For example,
     * tapping add and then saving sends updateAttr(specInfo, "").
     */
    private boolean isAddAttr = false;
    /**
     * Position of the row being edited, kept so onActivityResult can look up that item's key after
     * NotifyAttrActivity returns.
     */
    private int notifyPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_attribute);
        // Binding must come after setContentView so the views exist, and before initData, which
        // uses titleName and rvAttr.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * 获取商品属性
     */
    private void getSpec() {
        JSONObject object = new JSONObject();
        try {
            // A JSONException here is only printed, and the request is still sent with whatever
            // the object holds.
            object.put("product_id", productId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ProgressDialogUtil.showProgressDialog(this);
        HttpRequestUtil.httpRequest("biz/waimai/product/product/get_specification", object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // items is replaced before the adapter is updated so later position lookups use
                // the new list. The progress dialog is dismissed on both success and failure.
                items = bizResponse.items;
                adapter.setData(items);
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void onFailure(int code, String msg) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddAttributeActivity.this);
            }
        });
    }

    private void initData() {
        sb = new StringBuilder();
        Intent intent = getIntent();
        productId = intent.getStringExtra("product_id");
        titleName.setText("商品属性");
        getSpec();
        divider = new DividerListItemDecoration.Builder(MyApplication.context)
                .setHeight(R.dimen.dp_10).setColorResource(R.color.background).build();
        rvAttr.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddAttrAdapter(this);
        rvAttr.addItemDecoration(divider);
        rvAttr.setAdapter(adapter);
        adapter.setOnDeleteListener(new AddAttrAdapter.OnDeleteListener() {
            @Override
            public void delete(int position) {
                Attr attr = items.get(position);
                // Deleting is an update with an empty specification and the row's key as the old
                // key.
                updateAttr("", attr.key);
            }
        });

        adapter.setOnNotifyListener(new AddAttrAdapter.OnNotifyListener() {
            @Override
            public void notify(int position) {
                // The edit flow clears isAddAttr and remembers the row. The selected Attr goes to
                // NotifyAttrActivity under "ATTR".
                notifyPosition = position;
                isAddAttr = false;
                Attr attr = items.get(position);

                Intent intent = new Intent(AddAttributeActivity.this, NotifyAttrActivity.class);
                intent.putExtra("ATTR", attr);
                startActivityForResult(intent, NOTIFY_ATTR);
            }
        });
    }

    /**
     * 更新属性
     *
     * @param specification 属性
     * @param oldKey        旧属性（新增为空）
     */
    private void updateAttr(String specification, String oldKey) {
        JSONObject object = new JSONObject();
        try {
            object.put("product_id", productId);
            object.put("specification", specification);
            object.put("old_key", oldKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequestUtil.httpRequest("biz/waimai/product/product/set_specification", object.toString(), new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse bizResponse) {
                // After a successful set_specification, the list is fetched again so the screen
                // shows the server's current attributes. On failure the list stays as it was.
                getSpec();
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddAttributeActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so no update is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == NOTIFY_ATTR) {
            String specInfo = data.getStringExtra("ATTR_INFO");
            if (isAddAttr) {
                updateAttr(specInfo, "");
                isAddAttr = false;
            } else {
                // For an edit, the old key comes from the row saved in notifyPosition when the
                // edit started.
                Attr attr = items.get(notifyPosition);
                updateAttr(specInfo, attr.key);
            }
        }
    }

    /**
     * Clicks on the back view close the screen. Clicks on the add view start the add flow.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.daochaoren.waimaibiz.R.id.title_back) {
            finish();
        } else if (id == R.id.tv_add_attr) {
            // The flag is set before launching, and no "ATTR" extra is passed, so the returned
            // info is sent as a new attribute with an empty old key.
            isAddAttr = true;
            Intent intent = new Intent(AddAttributeActivity.this, NotifyAttrActivity.class);
            startActivityForResult(intent, NOTIFY_ATTR);
        }
    }

}
