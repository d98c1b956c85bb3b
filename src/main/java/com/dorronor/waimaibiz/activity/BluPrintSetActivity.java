/*
 * Lets the user set how many copies to print, keeping the count between 1 and 99. Every change is
 * stored in Hawk under "print_num" so it survives restarts.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorronor.waimaibiz.R;
import com.orhanobut.hawk.Hawk;

/**
 * 设置打印参数.
 */
public class BluPrintSetActivity extends BaseActivity {


    TextView titleName;
    TextView printerNum;


    /**
     * Starts at 1 and is replaced in initData by the stored value, which defaults to 1 when
     * nothing was saved.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blu_print_set);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titleName.setText("打印机设置");
        num = Hawk.get("print_num", 1);
        printerNum.setText(num + "");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.printer_add:
                // At 99 the increment is refused with a toast. From 98 one tap gives 99, and the
                // next tap only shows the toast.
                if (num == 99) {
                    Toast.makeText(BluPrintSetActivity.this, getString(R.string.不能再加啦), Toast.LENGTH_SHORT).show();
                    return;
                }
                num += 1;
                Hawk.put("print_num", num);
                printerNum.setText(num + "");
                break;
            case R.id.printer_sub:
                // The lower bound mirrors the upper one. From 2 a tap gives 1, and at 1 the value
                // is left unchanged and not written again.
                if (num == 1) {
                    Toast.makeText(BluPrintSetActivity.this, getString(R.string.不能再减啦), Toast.LENGTH_SHORT).show();
                    return;
                }
                num -= 1;
                Hawk.put("print_num", num);
                printerNum.setText(num + "");
                break;
            case com.daochaoren.waimaibiz.R.id.title_back:
                finish();
                break;

        }
    }
}
