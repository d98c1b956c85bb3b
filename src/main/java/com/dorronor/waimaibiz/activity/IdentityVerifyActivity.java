/*
 * Shows an identity verification form. The caller passes a Verify record, and the form's inputs
 * and save button are disabled in either branch of initData. Clicks go through onClick: the photo
 * frames open a bottom sheet via showPhotoDialog. A camera or gallery choice comes back in
 * onActivityResult, tagged by request code, and lands as a single path in myPhotopath or
 * myShoppath. The save button checks both text fields and both lists; request then uploads the two
 * images with the text as JSON, and on success broadcasts a RefreshEvent and closes.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.okhttpfinal.RequestParams;

import com.biz.httputils.HttpRequestUtil;
import com.biz.httputils.listener.HttpRequestCallback;
import com.biz.httputils.mode.BizResponse;
import com.biz.httputils.mode.Verify;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IdentityVerifyActivity extends BaseActivity {
    /**
     * Four distinct request codes let onActivityResult tell which photo a result belongs to and
     * whether it came from the camera or the gallery.
     */
    public static int REQUEST_IMAGE = 273;
    public static int REQUEST_SHOP = 274;
    public static int CAPTURE_IMAGE = 291;
    public static int CAPTURE_SHOP = 292;
    TextView titleName;
    EditText etName;
    EditText etIdCardNum;
    ImageView ivMyPhoto;
    ImageView ivShopPhoto;
    Button btKeep;
    FrameLayout fLAddMyPhoto;
    FrameLayout flAddShopPhoto;
    /**
     * Each list holds at most one path, because every result clears the list before adding. An
     * empty list means no photo is chosen for that slot; both onClick and request test for this.
     */
    List<String> myPhotopath = new ArrayList<>();
    List<String> myShoppath = new ArrayList<>();
    /**
     * The launching Intent must carry this under the key "verify", because initData reads its
     * fields straight away.
     */
    private Verify verify;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verify);
        // Binding must come after setContentView so that the views exist, and before initData,
        // which uses the bound fields.
        ButterKnife.bind(this);
        initData();

    }

    private void initData() {
        titleName.setText(R.string.身份验证);
        verify = (Verify) getIntent().getSerializableExtra("verify");
        // "1" marks a passed verification: the stored values and images are shown and the button
        // reads as passed. Any other value, including null, takes the else branch.
        if ("1".equals(verify.verify)) {
            etName.setText(verify.id_name);
            etIdCardNum.setText(verify.id_number);
            // Concatenating "" turns a null photo field into the string "null" rather than passing
            // null on.
            Utils.setImg(this, ivMyPhoto, verify.id_photo + "");
            Utils.setImg(this, ivShopPhoto, verify.shop_photo + "");
            btKeep.setText(R.string.认证通过);
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);
        } else {
            // Here the save button is hidden and the same inputs are disabled, so the form is
            // read-only in both cases.
            btKeep.setVisibility(View.GONE);
            btKeep.setText("");
            btKeep.setBackgroundResource(R.drawable.bg_gray);
            etName.setEnabled(false);
            etIdCardNum.setEnabled(false);
            fLAddMyPhoto.setEnabled(false);
            flAddShopPhoto.setEnabled(false);
            btKeep.setEnabled(false);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case com.daochaoren.waimaibiz.R.id.title_back:
                finish();
                break;
            case R.id.bt_keep:
                // Both text fields are trimmed, so input made only of spaces counts as empty.
                String name = etName.getText().toString().trim();
                String idCardNum = etIdCardNum.getText().toString().trim();
                // Submission needs all four parts. For example, a name and ID number with only the
                // personal photo chosen leaves myShoppath empty, and the toast is shown instead.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCardNum)
                        || myPhotopath.size() == 0 || myShoppath.size() == 0) {
                    ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.请将信息补充完整));
                } else {
                    request("bizshop/info/dianzhu", name, idCardNum);
                }
                break;
            case R.id.fL_add_my_photo:
                // A slot with a photo gets the preview/delete sheet (type 2); an empty slot gets
                // the camera/gallery sheet (type 1). In showPhotoDialog, "logo" selects the
                // personal photo and "banner" the shop photo.
                if (myPhotopath != null && myPhotopath.size() != 0) {
                    showPhotoDialog(2, "logo");
                } else {
                    showPhotoDialog(1, "logo");
                }
                break;
            case R.id.fl_add_shop_photo:
                if (myShoppath != null && myShoppath.size() != 0) {
                    showPhotoDialog(2, "banner");
                } else {
                    showPhotoDialog(1, "banner");
                }
                break;
        }
    }

    /**
     * Builds a two-item bottom sheet with a cancel button. The listener maps the tapped position
     * back through the same type and imageType, so the item order here must match the switch cases
     * below.
     */
    public void showPhotoDialog(final int type, final String imageType) {
        List<TieBean> items = new ArrayList<>();
        if (type == 1) {
            items.add(new TieBean(getString(R.string.拍照)));
            items.add(new TieBean(getString(R.string.从相册选择)));
        } else {
            items.add(new TieBean(getString(R.string.预览)));
            items.add(new TieBean(getString(R.string.删除)));
        }
        DialogUIUtils.showSheet(IdentityVerifyActivity.this, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                if (type == 1) {
                    switch (position) {
                        case 0:
                            if ("logo".equals(imageType)) {
                                // Camera and gallery use a different request code for each slot.
                                // For example, a camera shot for "logo" returns with CAPTURE_IMAGE
                                // (291), and a gallery pick for "banner" returns with REQUEST_SHOP
                                // (274). The gallery asks for one image.
                                PhotoUtilsKt.openCamera(IdentityVerifyActivity.this, CAPTURE_IMAGE, 60);
                            } else {
                                PhotoUtilsKt.openCamera(IdentityVerifyActivity.this, CAPTURE_SHOP, 60);
                            }
                            break;
                        case 1:
                            if ("logo".equals(imageType)) {
                                PhotoUtilsKt.selectPhoto(IdentityVerifyActivity.this, REQUEST_IMAGE, 1, 60);
                            } else {
                                PhotoUtilsKt.selectPhoto(IdentityVerifyActivity.this, REQUEST_SHOP, 1, 60);
                            }
                            break;
                    }
                } else {
                    switch (position) {
                        // Delete restores the placeholder image and empties the list. The next tap
                        // on the frame then offers camera and gallery again, and save stays
                        // blocked until a new photo is chosen.
                        case 1:
                            if ("logo".equals(imageType)) {
                                Utils.setLocalImg(IdentityVerifyActivity.this, ivMyPhoto, R.mipmap.ic_shop_add);
                                myPhotopath.clear();
                            } else {
                                Utils.setLocalImg(IdentityVerifyActivity.this, ivShopPhoto, R.mipmap.ic_shop_add);
                                myShoppath.clear();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onBottomBtnClick() {

            }
        }).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Personal-photo results are handled in this chain and shop-photo results in the next.
        // Because the codes differ, at most one branch runs per call.
        if (requestCode == CAPTURE_IMAGE && resultCode == RESULT_OK) {
            // Clearing before parsing means a new result replaces the old photo. If the parse
            // yields nothing, the slot stays empty and the method returns.
            myPhotopath.clear();
            List<String> photos = PhotoUtilsKt.parseResult(data, resultCode);
            if (photos == null || photos.isEmpty()) {
                return;
            }
            String imagePath = photos.get(0);
            myPhotopath.add(imagePath);
            Glide.with(this).load(new File(imagePath)).into(ivMyPhoto);

        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            myPhotopath.clear();
            List<String> photos = PhotoUtilsKt.parseResult(data, resultCode);
            if (photos == null || photos.isEmpty()) {
                return;
            }
            String imagePath = photos.get(0);
            myPhotopath.add(imagePath);
            // This holds every time, since the list was just cleared and given one path.
            if (myPhotopath.size() == 1) {
                Glide.with(this).load(new File(imagePath)).into(ivMyPhoto);
            }
        }
        if (requestCode == CAPTURE_SHOP && resultCode == RESULT_OK) {
            // The shop slot follows the same steps: clear first, and leave the slot empty if
            // nothing was parsed.
            myShoppath.clear();
            List<String> photos = PhotoUtilsKt.parseResult(data, resultCode);
            if (photos == null || photos.isEmpty()) {
                return;
            }
            String imagePath = photos.get(0);
            myShoppath.add(imagePath);
            Glide.with(this).load(new File(imagePath)).into(ivShopPhoto);

        } else if (requestCode == REQUEST_SHOP && resultCode == RESULT_OK) {
            myShoppath.clear();
            List<String> photos = PhotoUtilsKt.parseResult(data, resultCode);
            if (photos == null || photos.isEmpty()) {
                return;
            }
            String imagePath = photos.get(0);
            myShoppath.add(imagePath);
            if (myShoppath.size() == 1) {
                Glide.with(this).load(new File(myShoppath.get(0))).into(ivShopPhoto);
            }
        }
    }

    /**
     * The ID fields go as a JSON string, and the photos go as multipart file parts named id_photo
     * and shop_photo, each taken from the first path in its list. onClick has already ensured that
     * both lists are non-empty.
     */
    public void request(String url, String name, String idNumber) {
        RequestParams params = new RequestParams();

        JSONObject object = new JSONObject();
        try {
            object.put("id_name", name);
            object.put("id_number", idNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonParams = object.toString();
        if (myPhotopath != null && myPhotopath.size() > 0) {
            String photo = myPhotopath.get(0);
            params.addFormDataPart("id_photo", new File(photo));
        }
        if (myShoppath != null && myShoppath.size() > 0) {
            String photo = myShoppath.get(0);
            params.addFormDataPart("shop_photo", new File(photo));
        }
        // The progress dialog is dismissed in both callbacks, so it does not stay up after a
        // failure.
        ProgressDialogUtil.showProgressDialog(IdentityVerifyActivity.this);
        HttpRequestUtil.requestFileData(url, params, jsonParams, new HttpRequestCallback() {
            @Override
            public void onSuccess(BizResponse response) {
                ProgressDialogUtil.dismiss();
                // Posts "shop_set" on the default EventBus so that subscribed screens can refresh
                // before this one finishes.
                EventBus.getDefault().post(new RefreshEvent("shop_set"));
                ToastUtil.show(IdentityVerifyActivity.this, getString(R.string.提交成功));
                finish();
            }

            @Override
            public void onFailure(int status, String msg) {
                // On failure the screen stays open with its inputs intact; only the dialog is
                // dismissed.
                ProgressDialogUtil.dismiss();
            }
        });
    }
}
