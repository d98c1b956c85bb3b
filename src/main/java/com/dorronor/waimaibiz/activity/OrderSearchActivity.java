/*
 * Searches orders by a keyword typed as an order number or phone, showing completed and cancelled
 * results in two tabs. onCreate puts both fragments into a pager with a fixed tab strip. search
 * runs from the search text or the keyboard's search action; it trims the keyword and hands it to
 * every fragment in the list.
 */
package com.dorronor.waimaibiz.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.adapter.OrderListFragmentAdapter;
import com.dorronor.waimaibiz.fragment.SearchCancelFragment;
import com.dorronor.waimaibiz.fragment.SearchCompletedFragment;
import com.dorronor.waimaibiz.fragment.WaiMaiOrderListFragment;
import com.dorronor.waimaibiz.utils.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds orders by order number or phone: the completed and the cancelled ones, in two tabs.
 */
public class OrderSearchActivity extends BaseActivity {
    private EditText etSearch;
    /**
     * Holds the page fragments in tab order. search casts each one to WaiMaiOrderListFragment, so
     * only that type may be added here.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ((TextView) findViewById(R.id.title_name)).setText("订单搜索");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action. Other editor actions return false and get
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        fragments.add(new SearchCompletedFragment());
        fragments.add(new SearchCancelFragment());
        ViewPager viewPage = findViewById(R.id.view_page);
        // Titles and fragments must match in count and order: index 0 is completed, index 1 is
        // cancelled.
        viewPage.setAdapter(new OrderListFragmentAdapter(getSupportFragmentManager(), new CharSequence[]{"已完成", "已取消"}, fragments));
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPage);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private void search() {
        String keyword = etSearch.getText().toString().trim();
        // A keyword that is empty after trimming, such as "  ", shows a prompt and reaches no
        // fragment.
        if (keyword.isEmpty()) {
            ToastUtil.show(this, "请输入订单号或手机号");
            return;
        }
        for (Fragment fragment : fragments) {
            ((WaiMaiOrderListFragment) fragment).search(keyword);
        }
    }
}
