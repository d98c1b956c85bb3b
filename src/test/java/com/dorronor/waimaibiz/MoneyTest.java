/*
 * Drives the shop's money screens in Robolectric against a stub server. It covers the shop tab's
 * daily figures and pull-to-refresh, its icons, business-hour picking, the paged money log and its
 * detail screen, retry after a failed load, and withdrawals checked both on the screen and by the
 * server. Each test builds real activities, clicks or touches them, and calls await() before
 * reading views. It then checks view text, started intents, toasts or the stub server's stored
 * data. shopTab and moneyScreen open the two starting screens, and click idles the main looper
 * after each click so the next click is accepted.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.biz.httputils.mode.Item;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.MoneyListDetailsActivity;
import com.dorronor.waimaibiz.activity.MoneyManagerActivity;
import com.dorronor.waimaibiz.activity.WithdrawActivity;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.lang.reflect.Method;

import me.xdj.view.SimpleMultiStateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MoneyRoutes;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends ServerTest {

    private MainActivity shopTab() {
        // await() runs once after setup and once after the tab click, so the shop tab is read only
        // after both steps have settled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await();
        main.findViewById(R.id.tab_shop).performClick();
        await();
        return main;
    }

    /**
     * Clicks a view and runs what the click posts: ButterKnife's click listeners take no further
     * click until their posted re-enable has run.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private MoneyManagerActivity moneyScreen() {
        MoneyManagerActivity activity = Robolectric.buildActivity(MoneyManagerActivity.class).setup().get();
        await();
        return activity;
    }

    private static int rows(Activity activity) {
        // Counts the adapter's items, which include every loaded page and not only the rows laid
        // out on screen.
        return ((ListView) activity.findViewById(R.id.lv_message)).getAdapter().getCount();
    }

    @Test
    public void dashboardShowsTodaysFiguresAndReloadsThem() throws Exception {
        MainActivity main = shopTab();
        assertEquals("83.50", text(main, R.id.tv_turnover));
        assertEquals("2", text(main, R.id.tv_order_count));

        ((TextView) main.findViewById(R.id.tv_turnover)).setText("");
        // The turnover was just cleared, so the "83.50" read afterwards shows the pull really
        // reloaded the figure rather than leaving old text.
        pull(main.findViewById(R.id.srl_refresh));
        assertEquals("83.50", text(main, R.id.tv_turnover));
        // Once the reload has come back, the spinner must have stopped.
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.srl_refresh)).isRefreshing());
    }

    /**
     * A finger dragged down the pull-to-refresh layout. The layout tells its listener when its
     * spinner's view animation ends, which Robolectric never reports: the test ends it.
     */
    private static void pull(ViewGroup layout) throws Exception {
        // All events share the down time t, and each move's event time is t plus its y. The 30
        // moves from y=30 to y=900 fall within the first 900 ms, and the UP comes at t+1000 at
        // y=900.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 900; y += 30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 900, 0));
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        // View.onAnimationEnd is not public, so it is fetched by reflection and made accessible.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        // Every child except the ScrollView content gets onAnimationEnd, which ends the animation
        // the layout waits on.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!(layout.getChildAt(i) instanceof ScrollView)) {
                animationEnd.invoke(layout.getChildAt(i));
            }
        }
        await();
    }

    @Test
    public void moneyIconOpensMoneyManagementAndScreenlessIconNothing() {
        MainActivity main = shopTab();
        // iv_waimai must start nothing. getNextStartedActivity pops the intent it returns, so the
        // next check sees only the intent from the iv_duizhang click.
        click(main.findViewById(R.id.iv_waimai));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(R.id.iv_duizhang));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MoneyManagerActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void pickHours(MainActivity main, int from, int to) {
        // Spins the wheels to from:00 and to:30 as if by hand, then confirms. For example, 9 and
        // 21 give 09:00 to 21:30.
        click(main.findViewById(R.id.iv_time));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wv_hour1)).selectByUser(from);
        ((WheelView) dialog.findViewById(R.id.wv_minute1)).selectByUser(0);
        ((WheelView) dialog.findViewById(R.id.wv_hour2)).selectByUser(to);
        ((WheelView) dialog.findViewById(R.id.wv_minute2)).selectByUser(30);
        click(dialog.findViewById(R.id.tv_confirm));
        await();
    }

    @Test
    public void businessHoursSavedAndEndBeforeStartRefused() {
        MainActivity main = shopTab();
        // 20:00 to 08:30 ends before it starts, so a toast refuses it and the server stores no
        // start time.
        pickHours(main, 20, 8);
        assertEquals("时间选择有误", ShadowToast.getTextOfLatestToast());
        assertNull(server.shop.get("yy_stime"));

        pickHours(main, 9, 21);
        assertEquals("09:00", server.shop.get("yy_stime"));
        assertEquals("21:30", server.shop.get("yy_ltime"));
    }

    @Test
    public void moneyLogPagesAndEntryDetails() {
        MoneyManagerActivity activity = moneyScreen();
        assertEquals("1234.50", text(activity, R.id.tv_balance));
        // The first load fills exactly PAGE_SIZE rows. One load-more brings the total to 14, and a
        // refresh drops back to the first page only.
        assertEquals(MoneyRoutes.PAGE_SIZE, rows(activity));

        TwinklingRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
        refresh.startLoadMore();
        await();
        assertEquals(14, rows(activity));
        refresh.startRefresh();
        await();
        assertEquals(MoneyRoutes.PAGE_SIZE, rows(activity));

        ListView list = activity.findViewById(R.id.lv_message);
        Item first = (Item) list.getAdapter().getItem(0);
        // The clicked row's log_id travels in the details intent. The detail screen built from
        // that same intent shows this entry's amount.
        shadowOf(list).performItemClick(0);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(first.log_id, details.getStringExtra("log_id"));
        Activity detail = Robolectric.buildActivity(MoneyListDetailsActivity.class, details).setup().get();
        await();
        assertEquals("+35.00", text(detail, R.id.tv_detail_money));
    }

    @Test
    public void moneyLogRetriesAfterFailure() {
        // With failLog set, the first load fails and the state view reports 10004. After clearing
        // it, the state view's button reloads and reaches 10001 with a full page.
        server.module(MoneyRoutes.class).failLog = true;
        MoneyManagerActivity activity = moneyScreen();
        SimpleMultiStateView states = activity.findViewById(R.id.multi_state_view);
        assertEquals(10004, states.getViewState());

        server.module(MoneyRoutes.class).failLog = false;
        states.findViewById(R.id.button).performClick();
        await();
        assertEquals(10001, states.getViewState());
        assertEquals(MoneyRoutes.PAGE_SIZE, rows(activity));
    }

    @Test
    public void withdrawalLowersBalanceAndReloadsLog() {
        MoneyManagerActivity money = moneyScreen();
        // The withdraw screen is built from the intent the money screen started. Withdrawing 100.5
        // from 1234.50 leaves 1134.00, which the still-open money screen shows along with a
        // reloaded log whose newest entry is -100.50.
        click(money.findViewById(R.id.ll_withdraw_list));
        Intent intent = shadowOf(money).getNextStartedActivity();
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        ((EditText) withdraw.findViewById(R.id.et_withdraw_money)).setText("100.5");
        withdraw.findViewById(R.id.bt_withdraw).performClick();
        await();

        assertTrue(withdraw.isFinishing());
        assertEquals("1134.00", text(money, R.id.tv_balance));
        Item newest = (Item) ((ListView) money.findViewById(R.id.lv_message)).getAdapter().getItem(0);
        assertEquals("-100.50", newest.money);
    }

    private WithdrawActivity withdraw(String balance, String amount) {
        // The balance the screen checks against comes in the "money" extra. The amount is typed,
        // the button pressed and await() called, so the latest toast reflects this attempt.
        Intent intent = new Intent().putExtra("money", balance);
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_withdraw_money)).setText(amount);
        activity.findViewById(R.id.bt_withdraw).performClick();
        await();
        return activity;
    }

    @Test
    public void withdrawalBeyondBalanceRefused() {
        // An empty amount, and 1234.51 against 1234.50, are refused by the screen itself, which
        // stays open.
        withdraw("1234.50", "");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        WithdrawActivity activity = withdraw("1234.50", "1234.51");
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // a stale balance on the screen: the server refuses
        activity = withdraw("9999.00", "5000");
        // The screen believes the balance is 9999.00, so 5000 passes its own check. The server
        // refuses the request and its balance stays 1234.50.
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("1234.50", server.module(MoneyRoutes.class).balance());
    }
}
