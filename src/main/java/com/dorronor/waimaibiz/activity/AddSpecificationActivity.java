/*
 * Screen for creating a new product specification or editing an existing one, chosen by the "type"
 * intent extra. "add" takes a product id; anything else takes a serialized Item and prefills the
 * form from it. The two stock buttons toggle which one is disabled, and that enabled state is the
 * only record of the stock mode, read back by getStoreType when submitting. The photo button opens
 * a camera or gallery sheet, and onActivityResult stores the pick in myPhotopath. The submit
 * button validates the fields, then request posts a JSON "data" part plus an optional photo to a
 * create or update endpoint and closes the screen on success.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Item;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.dorronor.waimaibiz.utils.PhotoUtilsKt;
import com.dorronor.waimaibiz.utils.ProgressDialogUtil;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.dorronor.waimaibiz.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class AddSpecificationActivity extends BaseActivity {


    TextView titleName;
    TextView titleRight;
    ImageView ivAddPhoto;

    EditText etProductName;

    EditText etKuNum;

    EditText etPrice;

    EditText etGroupPrice;

    TextView tvCustomerStore;

    TextView tvInfinityStore;

    /**
     * These values are sent as sale_type and are also compared with the parsed sale_type of an
     * edited item.
     */
    private static final int INFINITY_STORE = 0;
    private static final int CUSTOM_STORE = 1;

    private String productId;

    private String speType;

    private Item items;

    /**
     * Request codes for the gallery and camera flows. onActivityResult accepts a result only for
     * these two.
     */
    static int REQUEST_IMAGE = 273;
    static int CAPTURE_IMAGE = 291;

    /**
     * Holds at most one local file path, the latest picked photo. request uploads it as spec_photo
     * only when the list is non-empty.
     */
    List<String> myPhotopath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_specification);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        titleName.setText(R.string.添加新规格);
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText(R.string.完成);
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.bg_orange));
        Intent intent = getIntent();
        speType = intent.getStringExtra("type");
        // Any type other than "add", including a missing extra, takes the edit path, which reads
        // fields of the Item passed under "item".
        if ("add".equals(speType)) { // 添加
            productId = intent.getStringExtra("product_id");
        } else { //修改
            items = (Item) intent.getSerializableExtra("item");
            Utils.setImg(this, ivAddPhoto, items.spec_photo + "");
            etProductName.setText(items.spec_name);
            int saleType = 0;
            // A missing or non-numeric sale_type leaves saleType at 0, so the item shows as
            // unlimited stock. Any other number, such as 1, selects custom stock and fills in the
            // saved sale_sku.
            try {
                saleType = Integer.parseInt(items.sale_type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A throwaway view carrying the chosen button's id lets the same toggle code used for
            // real clicks set the initial state.
            View v = new View(this);
            if (saleType == INFINITY_STORE) {
                v.setId(R.id.tv_infinity_store);
            } else {
                v.setId(R.id.tv_customer_store);
                etKuNum.setText(items.sale_sku);
            }
            processTextViewState(v);
            etPrice.setText(items.price);
            etGroupPrice.setText(items.package_price);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.daochaoren.waimaibiz.R.id.right_tv:
                String productName = etProductName.getText().toString().trim();
                String kuNum = etKuNum.getText().toString().trim();
                String price = etPrice.getText().toString().trim();
                String groupPrice = etGroupPrice.getText().toString().trim();
                // A stock count is required only in custom mode. In unlimited mode a blank or
                // hidden stock field is accepted.
                if (getStoreType() == CUSTOM_STORE && TextUtils.isEmpty(kuNum)) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                    return;
                }
                // Name, price and group price are required in both modes. Each was trimmed first,
                // so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(productName)
                        || TextUtils.isEmpty(price)
                        || TextUtils.isEmpty(groupPrice)) {
                    ToastUtil.show(this, getString(R.string.请将信息补充完整));
                } else {
                    request(productName, groupPrice, kuNum, price);
                }
                break;
            case com.daochaoren.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.tv_infinity_store:
            case R.id.tv_customer_store:

                processTextViewState(view);
                break;
            case R.id.iv_add_photo:
                // Sheet position 0 opens the camera, and any other position opens the gallery
                // limited to one photo. The value 60 is passed unchanged to both helpers.
                DialogUIUtils.showSheet(this, Arrays.asList(new TieBean(getString(R.string.拍照)), new TieBean(getString(R.string.从相册选择))), "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) PhotoUtilsKt.openCamera(AddSpecificationActivity.this, CAPTURE_IMAGE, 60);
                        else PhotoUtilsKt.selectPhoto(AddSpecificationActivity.this, REQUEST_IMAGE, 1, 60);
                    }

                    @Override
                    public void onBottomBtnClick() {
                    }
                }).show();
                break;
        }
    }

    /**
     * The selected mode is shown by disabling its own button and enabling the other one. The stock
     * field is visible only in custom mode, and ids other than these two change nothing.
     */
    private void processTextViewState(View view) {
        if (view.getId() == R.id.tv_customer_store) {
            tvCustomerStore.setEnabled(false);
            tvInfinityStore.setEnabled(true);
            etKuNum.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.tv_infinity_store) {
            tvCustomerStore.setEnabled(true);
            tvInfinityStore.setEnabled(false);
            etKuNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for one of the two photo request codes is parsed. A cancelled
        // result or any other code yields null and leaves the current photo as it was.
        List<String> photos = (requestCode == REQUEST_IMAGE || requestCode == CAPTURE_IMAGE) && resultCode == RESULT_OK ? PhotoUtilsKt.parseResult(data, resultCode) : null;
        if (photos != null && !photos.isEmpty()) {
            // Clearing before adding keeps a single path, the first one returned, and replaces any
            // earlier pick. Glide then shows it from the local file.
            myPhotopath.clear();
            myPhotopath.add(photos.get(0));
            Glide.with(this).load(new File(photos.get(0))).into(ivAddPhoto);
        }
    }

    /**
     * The selected button is the disabled one, so an enabled customer-stock button means unlimited
     * mode. On the add path nothing here sets the buttons, so the mode follows the enabled state
     * the layout gives them.
     */
    private int getStoreType() {
        //用户提交时 0 是不限1是限制
        return tvCustomerStore.isEnabled() ? INFINITY_STORE : CUSTOM_STORE;
    }

    /**
     * Builds the spec fields as one JSON object sent as the "data" form part. It is keyed by
     * product_id when adding and by spec_id when editing. sale_sku is included only in custom mode
     * and is read directly from the stock field.
     */
    public void request(String productName, String groupPrice, String kuNum, String price) {
        RequestParams params = new RequestParams();
        JSONObject object = new JSONObject();
        try {
            if ("add".equals(speType)) {
                object.put("product_id", productId);
            } else {
                object.put("spec_id", items.spec_id);
            }
            object.put("package_price", groupPrice);

            object.put("spec_name", productName);

            object.put("sale_type", getStoreType());
            if (getStoreType() == CUSTOM_STORE) {
                object.put("sale_sku", etKuNum.getText().toString());
            }
            object.put("price", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String dataJson = object.toString();
        params.addFormDataPart("data", dataJson);
        if (myPhotopath.size() != 0) {
            Log.e("myPhotopath", "request: " + myPhotopath);
            File file = new File(myPhotopath.get(0));
            params.addFormDataPart("spec_photo", file);
        }
        // Relative endpoint paths. The same add/edit check that picks the id key also picks the
        // endpoint.
        String url = "add".equals(speType) ? "biz/waimai/product/product/spec/create" : "biz/waimai/product/product/spec/update";

        ProgressDialogUtil.showProgressDialog(this);
        // The progress dialog shown just before is dismissed on both success and failure. On
        // success a RefreshEvent tagged "spe_ok" is posted so listeners can reload before the
        // screen closes. On failure the screen stays open with the entered data.
        HttpRequestUtil.requestFileData(url, params, dataJson, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse result) {
                ProgressDialogUtil.dismiss();
                EventBus.getDefault().post(new RefreshEvent("spe_ok"));
                if (speType.equals("add")) {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.添加成功));
                } else {
                    ToastUtil.show(AddSpecificationActivity.this, getString(R.string.修改成功));
                }

                finish();
            }

            @Override
            public void onFailure(int errorCode, String failString) {
                ProgressDialogUtil.dismiss();
            }

            @Override
            public void goLogin() {
                Utils.goLogin(AddSpecificationActivity.this);
            }
        });
    }
}
