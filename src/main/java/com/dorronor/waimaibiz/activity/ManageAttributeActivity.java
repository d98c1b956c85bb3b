/*
 * Builds a name field and an editable list of value rows, filled from a passed Attr or started
 * with a single blank row; each row has its own delete button. The title bar's right text runs
 * done, which reads the name and the rows in display order into a JSON string and returns it as
 * the result. Back closes without setting a result.
 */
package com.dorronor.waimaibiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.httputils.mode.Attr;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one attribute: its name and its values, one row each. Started with an Attr under "ATTR" it
 * edits that one, without it a new one. Done returns {"key":name,"val":[values]} as "ATTR_INFO",
 * the text set_specification takes. Also started as NotifyAttrActivity.
 */
public class ManageAttributeActivity extends BaseActivity {
    ImageButton ibBack;
    TextView tvTitle;
    TextView tvRightText;
    Button btnCreate;
    LinearLayout llContainer;
    EditText etAttrName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_attribute);
        ButterKnife.bind(this);
        etAttrName = findViewById(R.id.et_attr_name);
        // getSerializableExtra gives null without the extra, and null selects the add title and
        // empty fields.
        Attr attr = (Attr) getIntent().getSerializableExtra("ATTR");
        tvTitle.setText(attr == null ? R.string.添加属性 : R.string.编辑属性);
        tvRightText.setText(R.string.完成);
        // There is always at least one row to type into: a new attribute, or one with no values,
        // gets a blank one.
        if (attr == null || attr.val == null || attr.val.isEmpty()) {
            addValueRow("");
        } else {
            for (String value : attr.val) {
                addValueRow(value);
            }
        }
        if (attr != null) {
            etAttrName.setText(attr.key);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_create) {
            addValueRow("");
        } else if (id == R.id.tv_right_text) {
            done();
        }
    }

    private void addValueRow(String value) {
        final View row = LayoutInflater.from(this).inflate(R.layout.item_attr_value, llContainer, false);
        ((EditText) row.findViewById(R.id.et_attr_value)).setText(value);
        // Each row removes only itself; removing every row makes done return an empty val array.
        row.findViewById(R.id.tv_value_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llContainer.removeView(row);
            }
        });
        llContainer.addView(row);
    }

    /**
     * Refuses an empty name; blank value rows are left out.
     */
    private void done() {
        // Surrounding spaces are trimmed, so a name of only spaces is refused too.
        String name = etAttrName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, getString(R.string.请输入属性名称));
            return;
        }
        JSONArray values = new JSONArray();
        // Reads rows in on-screen order, so the values keep that order.
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            EditText input = llContainer.getChildAt(i).findViewById(R.id.et_attr_value);
            String value = input.getText().toString().trim();
            if (!value.isEmpty()) {
                // For example, rows "微辣", "  " and " 中辣 " give ["微辣","中辣"]; repeated values are
                // kept as they are.
                values.put(value);
            }
        }
        JSONObject info = new JSONObject();
        try {
            info.put("key", name);
            info.put("val", values);
        } catch (JSONException e) {
            // put throws only for a null name or a non-finite number, and neither can occur here,
            // so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        // The result looks like {"key":"辣度","val":["微辣","中辣"]}.
        setResult(RESULT_OK, new Intent().putExtra("ATTR_INFO", info.toString()));
        finish();
    }
}
