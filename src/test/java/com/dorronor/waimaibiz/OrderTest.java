/*
 * Exercises the order-management and order-list tabs of MainActivity, plus the screens they open,
 * against the stub server's order table. Tests read row counts from each page's ListView adapter
 * and badge texts from MainActivity. They change orders directly in the stub through setStatus or
 * put, then cause a reload by switching tabs, refreshing, resuming, or returning a result, to show
 * the screens follow the server. manager() builds MainActivity and stores its controller and
 * instance in the fields that text() and started() use, so it must run before those in each test.
 * started() asserts the next started intent's target and builds that activity from the intent.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorronor.waimaibiz.activity.AdvanceOrderActivity;
import com.dorronor.waimaibiz.activity.FilterActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.OrderSearchActivity;
import com.dorronor.waimaibiz.activity.ReplyReminderActivity;
import com.dorronor.waimaibiz.fragment.OrderListFragment;
import com.dorronor.waimaibiz.fragment.OrderMangerFragment;
import com.google.android.material.tabs.TabLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.OrderRoutes;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ServerTest {
    /**
     * Kept so a test can pause and later resume MainActivity around another screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private OrderMangerFragment manager() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        await();
        // After setup, the order-management fragment is the first fragment in MainActivity's
        // fragment manager.
        return (OrderMangerFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static ListView list(Fragment page) {
        return page.getView().findViewById(R.id.list_view);
    }

    private static int rows(Fragment page) {
        return list(page).getAdapter().getCount();
    }

    private List<Map<String, String>> orders() {
        // Returns the stub's live order list. Editing its maps, or adding to it, changes what
        // later requests return.
        return server.module(OrderRoutes.class).orders;
    }

    private void setStatus(String from, String to) {
        // Each order whose status equals `from` gets `to`, and all other orders are left as they
        // are.
        for (Map<String, String> order : orders()) {
            if (from.equals(order.get("status"))) {
                order.put("status", to);
            }
        }
    }

    private <T extends Activity> T started(Activity from, Class<T> type) {
        // The intent is built into the activity unchanged, so its extras reach the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void fivePagesWithTheirBadgesAndTheReserveDot() {
        OrderMangerFragment manager = manager();
        List<Fragment> pages = manager.getmFragmentList();
        // Page 0 shows 10 rows while its badge says 12, because the list holds one page and the
        // badge counts every waiting order. The other pages show 3, 2, 2 and 2, matching their
        // badges.
        int[] expected = {10, 3, 2, 2, 2};
        for (int i = 0; i < 5; i++) {
            assertEquals(expected[i], rows(pages.get(i)));
        }
        assertEquals("12", text(R.id.tv_receive_num));
        assertEquals("3", text(R.id.tv_send_order_num));
        assertEquals("2", text(R.id.tv_take_order_num));
        assertEquals("2", text(R.id.tv_reminder_order_num));
        assertEquals("2", text(R.id.tv_back_order_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_read_point).getVisibility());

        // The reminder entry switches the pager to page 3 and marks itself selected.
        main.findViewById(R.id.ll_reminder_order).performClick();
        assertEquals(3, manager.getViewPage().getCurrentItem());
        assertTrue(main.findViewById(R.id.ll_reminder_order).isSelected());

        // showing the tab again reloads its current page, whose counts follow the server
        setStatus("wait_jiedan", "cancel");
        // Cancelling every waiting order takes the receive badge from 12 to 0. Setting cui to "0"
        // on order 12 takes the reminder count from 2 to 1 and hides iv_read_point.
        orders().get(12).put("cui", "0");
        main.findViewById(R.id.tab_order_list).performClick();
        main.findViewById(R.id.tab_order_manager).performClick();
        await();
        assertEquals(1, rows(pages.get(3)));
        assertEquals("0", text(R.id.tv_receive_num));
        assertEquals("1", text(R.id.tv_reminder_order_num));
        assertEquals(View.GONE, main.findViewById(R.id.iv_read_point).getVisibility());
    }

    @Test
    public void refreshLoadMoreAndTheEmptyView() {
        Fragment page = manager().getmFragmentList().get(0);
        // The first load-more brings page 0 from 10 to all 12 waiting orders. A second load-more
        // finds nothing more, and the count stays 12.
        TwinklingRefreshLayout refresh = page.getView().findViewById(R.id.refresh);
        refresh.startLoadMore();
        await();
        assertEquals(12, rows(page));
        refresh.startLoadMore();
        await();
        assertEquals(12, rows(page));

        // With no order waiting, a refresh empties the list and shows ll_no_data. After one order
        // is set back to waiting, bt_refresh inside that empty view reloads 1 row and hides it
        // again.
        setStatus("wait_jiedan", "done");
        refresh.startRefresh();
        await();
        assertEquals(0, rows(page));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.ll_no_data).getVisibility());

        orders().get(0).put("status", "wait_jiedan");
        page.getView().findViewById(R.id.bt_refresh).performClick();
        await();
        assertEquals(1, rows(page));
        assertEquals(View.GONE, page.getView().findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void replyFromAReminderRowReachesTheServer() {
        Fragment reminders = manager().getmFragmentList().get(3);
        ListView list = list(reminders);
        // getView with a null convertView builds a fresh row from the adapter, so its reply button
        // can be clicked without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        String orderId = orders().get(12).get("order_id");
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_order_reply).getVisibility());
        row.findViewById(R.id.bt_order_reply).performClick();
        // MainActivity is paused as the reply screen covers it, so the later resume runs the
        // reload that drops the answered reminder.
        controller.pause();
        ReplyReminderActivity reply = started(main, ReplyReminderActivity.class);

        EditText content = reply.findViewById(R.id.et_reply_content);
        // Content of only spaces counts as empty, so the save is refused by a toast and the screen
        // stays open.
        content.setText("  ");
        reply.findViewById(R.id.bt_keep).performClick();
        await();
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());

        // The content field still holds only spaces, so the reply saved on order 12 comes from
        // choosing rb_one.
        reply.findViewById(R.id.rb_one).performClick();
        reply.findViewById(R.id.bt_keep).performClick();
        await();
        assertEquals("催单回复成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reply.isFinishing());
        assertEquals("你的外卖已送出请留意电话", server.module(OrderRoutes.class).find(orderId).get("reply"));

        // back on the list, the answered reminder is gone
        controller.resume();
        await();
        assertEquals(1, rows(reminders));
        assertEquals("1", text(R.id.tv_reminder_order_num));
    }

    @Test
    public void replyToAnUnknownOrderIsRefused() {
        // Order 999 is not in the stub, so the server's refusal appears as a toast and the screen
        // stays open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyReminderActivity.class).putExtra("order_id", "999");
        ReplyReminderActivity reply = Robolectric.buildActivity(ReplyReminderActivity.class, intent).setup().get();
        ((EditText) reply.findViewById(R.id.et_reply_content)).setText("马上到");
        reply.findViewById(R.id.bt_keep).performClick();
        await();
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
    }

    @Test
    public void orderListTabsReloadOnTheirOwnTag() {
        // manager() is called only to fill controller and main.
        manager();
        main.findViewById(R.id.tab_order_list).performClick();
        await();
        // Once the order-list tab is shown, its fragment is the second in MainActivity's fragment
        // manager. Its pages are its child fragments, holding 10, 2 and 3 rows.
        OrderListFragment tabs = (OrderListFragment) main.getSupportFragmentManager().getFragments().get(1);
        TabLayout strip = tabs.getView().findViewById(R.id.tableLayout);
        assertEquals("已退款", strip.getTabAt(1).getText().toString());
        List<Fragment> pages = tabs.getChildFragmentManager().getFragments();
        assertEquals(10, rows(pages.get(0)));
        assertEquals(2, rows(pages.get(1)));
        assertEquals(3, rows(pages.get(2)));

        // Statuses behind both pages 1 and 2 change, tab 1 is selected, and the tab is left and
        // reopened. Page 1 grows from 2 to 4 rows, while page 2 keeps its 3 stale rows even though
        // its cancelled orders are now done, so only the selected tab reloaded.
        setStatus("refund", "refunded");
        setStatus("cancel", "done");
        strip.getTabAt(1).select();
        main.findViewById(R.id.tab_order_manager).performClick();
        main.findViewById(R.id.tab_order_list).performClick();
        await();
        assertEquals(4, rows(pages.get(1)));
        assertEquals(3, rows(pages.get(2)));
    }

    /** Opens the filter from the order-list tab, lets it answer and hands its answer back. */
    private void filter(int clicked, int year, int month, int day) {
        // `clicked` is the confirm, reset or back view. DatePicker months are zero-based, so
        // (2021, 3, 22) means 22 April 2021. receiveResult hands the filter's result code and
        // intent to main as if the filter had returned.
        main.findViewById(R.id.tv_filter).performClick();
        FilterActivity filter = started(main, FilterActivity.class);
        ((DatePicker) filter.findViewById(R.id.date_picker)).updateDate(year, month, day);
        filter.findViewById(clicked).performClick();
        assertTrue(filter.isFinishing());
        shadowOf(main).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        await();
    }

    @Test
    public void orderListFilteredByTheChosenDay() {
        // Adds three copies of order 0 dated 2021-04-22, one per page status. Each id is "9" plus
        // the list size at that moment, so the three ids differ from each other.
        for (String status : new String[]{"wait_pei", "refunded", "cancel"}) {
            Map<String, String> order = new LinkedHashMap<>(orders().get(0));
            order.put("order_id", "9" + orders().size());
            order.put("status", status);
            order.put("time", "2021-04-22 09:30");
            orders().add(order);
        }
        manager();
        main.findViewById(R.id.tab_order_list).performClick();
        await();
        OrderListFragment tabs = (OrderListFragment) main.getSupportFragmentManager().getFragments().get(1);
        List<Fragment> pages = tabs.getChildFragmentManager().getFragments();

        // Filtering on the 22nd leaves each page with only its one copy. Filtering on the 21st
        // brings back the originals' 10, 2 and 3 rows.
        filter(R.id.bt_filter_confirm, 2021, 3, 22);
        for (Fragment page : pages) {
            assertEquals(1, rows(page));
        }
        filter(R.id.bt_filter_confirm, 2021, 3, 21);
        assertEquals(10, rows(pages.get(0)));
        assertEquals(2, rows(pages.get(1)));
        assertEquals(3, rows(pages.get(2)));
        // back changes nothing; 重置 shows every day again
        filter(R.id.title_back, 2021, 3, 22);
        assertEquals(2, rows(pages.get(1)));
        filter(R.id.bt_filter_reset, 2021, 3, 22);
        assertEquals(10, rows(pages.get(0)));
        assertEquals(3, rows(pages.get(1)));
        assertEquals(4, rows(pages.get(2)));
    }

    @Test
    public void searchByPhoneOrNumber() {
        manager();
        main.findViewById(R.id.tab_order_list).performClick();
        main.findViewById(R.id.tv_order_num).performClick();
        OrderSearchActivity search = started(main, OrderSearchActivity.class);
        List<Fragment> results = search.getSupportFragmentManager().getFragments();
        // The result pages open empty, and searching with an empty box is refused by a toast.
        assertEquals(0, rows(results.get(0)));

        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入订单号或手机号", ShadowToast.getTextOfLatestToast());

        EditText box = search.findViewById(R.id.et_search);
        // Order 26's mobile number gives one hit on result page 0 only. Order 22's order number
        // gives one hit on page 1 only.
        box.setText(orders().get(26).get("mobile"));
        search.findViewById(R.id.tv_search).performClick();
        await();
        assertEquals(1, rows(results.get(0)));
        assertEquals(0, rows(results.get(1)));

        box.setText(orders().get(22).get("order_no"));
        search.findViewById(R.id.tv_search).performClick();
        await();
        assertEquals(0, rows(results.get(0)));
        assertEquals(1, rows(results.get(1)));
    }

    @Test
    public void advanceOrdersByState() {
        manager();
        // right_second_tv opens AdvanceOrderActivity, whose three state pages show 2, 1 and 1
        // rows.
        main.findViewById(R.id.right_second_tv).performClick();
        FragmentActivity advance = started(main, AdvanceOrderActivity.class);
        await();
        List<Fragment> pages = advance.getSupportFragmentManager().getFragments();
        assertEquals(2, rows(pages.get(0)));
        assertEquals(1, rows(pages.get(1)));
        assertEquals(1, rows(pages.get(2)));
    }
}
