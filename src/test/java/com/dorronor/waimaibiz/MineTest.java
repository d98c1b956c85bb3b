/*
 * Exercises the mine tab of MainActivity and the screens it leads to: shop info, work status,
 * logout, stored switches, printer choice, print copies and the basic-info screen. openMine keeps
 * the ActivityController in controller, so a test can later pause, resume or destroy that same
 * activity. Dialog options are reached through find and clickText, which search a dialog's view
 * tree for an exact text, and every click made through click idles the main looper before
 * returning.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.App;
import com.common.activity.PrintSettingActivity;
import com.common.bleutils.ValueStoreUtil;
import com.biz.httputils.mode.Verify;
import com.dorronor.waimaibiz.activity.BluPrintSetActivity;
import com.dorronor.waimaibiz.activity.IdentityVerifyActivity;
import com.dorronor.waimaibiz.activity.MainActivity;
import com.dorronor.waimaibiz.activity.NewLoginActivity;
import com.dorronor.waimaibiz.activity.ShopBasicInfoActivity;
import com.dorronor.waimaibiz.fragment.MineFragment;
import com.dorronor.waimaibiz.model.RefreshEvent;
import com.orhanobut.hawk.Hawk;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest extends ServerTest {
    /**
     * Set on each openMine call; a test that opens a second MainActivity overwrites it.
     */
    private ActivityController<MainActivity> controller;

    /** MainActivity after login, on the mine tab, with the shop info loaded. */
    private Activity openMine() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        // The tab is clicked first, so the await below covers whatever requests showing the mine
        // tab starts.
        click(main.findViewById(R.id.tab_mine));
        await();
        return main;
    }

    /** Clicks, then lets ButterKnife's click debouncing re-enable. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void clickText(Dialog dialog, String text) {
        // The decor view is searched, so rows anywhere in the dialog's window are found.
        View row = find(dialog.getWindow().getDecorView(), text);
        // The searched text doubles as the failure message and names the row that was missing.
        assertNotNull(text, row);
        click(row);
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the given one; hidden
     * views are searched too, and null means there was no match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheShopInfoAndDialsService() {
        Activity mine = openMine();
        assertEquals("好味道外卖", text(mine, R.id.tv_shop_name));
        assertEquals("营业中", text(mine, R.id.tv_status));
        // The message indicator is expected to be visible with the seeded shop data.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_message_show).getVisibility());

        click(mine.findViewById(R.id.ll_service));
        Intent dial = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with the service number only opens the dialer; no call is placed.
        assertEquals("tel:400-800-1234", dial.getData().toString());
    }

    @Test
    public void closesAndOpensThroughTheSheet() {
        Activity mine = openMine();
        click(mine.findViewById(R.id.ll_work_status));
        // The status row opens a sheet, and its options are chosen by their visible text.
        clickText(ShadowDialog.getLatestDialog(), "已打烊");
        await();
        assertEquals("打烊中", text(mine, R.id.tv_status));
        // Both the server's stored status and the local Hawk flag are checked; passing true as the
        // default makes a missing key fail too.
        assertEquals("0", server.shop.get("yy_status"));
        assertFalse(Hawk.get("work", true));

        click(mine.findViewById(R.id.ll_work_status));
        clickText(ShadowDialog.getLatestDialog(), "营业中");
        await();
        assertEquals("营业中", text(mine, R.id.tv_status));
        assertEquals("1", server.shop.get("yy_status"));
    }

    @Test
    public void logoutAsksThenEndsTheToken() {
        String token = App.getInstance().getTOKEN();
        Activity mine = openMine();
        click(mine.findViewById(R.id.bt_back));
        // Cancel must leave the session alive, so the server still maps the token to a mobile.
        clickText(ShadowDialog.getLatestDialog(), "取消");
        await();
        assertNotNull(server.mobileOf(token));

        click(mine.findViewById(R.id.bt_back));
        Dialog ask = ShadowDialog.getLatestDialog();
        clickText(ask, "确定");
        await();
        // The confirm dialog closes and the server forgets the token, so the logout ends the
        // session on both sides.
        assertFalse(ask.isShowing());
        assertNull(server.mobileOf(token));
        assertNull(App.getInstance().getTOKEN());
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void togglesAreKept() {
        Activity mine = openMine();
        click(mine.findViewById(R.id.tb_set));
        click(mine.findViewById(R.id.tb_auto_receive));
        click(mine.findViewById(R.id.tb_sereen_long_light));
        assertEquals("请开启屏幕常亮", ShadowToast.getTextOfLatestToast());
        // Masking the window flags shows that FLAG_KEEP_SCREEN_ON is still off after this click.
        assertEquals(0, mine.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The stored values are checked in both ValueStoreUtil and Hawk before the activity is
        // rebuilt.
        assertEquals(Boolean.TRUE, ValueStoreUtil.getInstance().getValue("autoPrint"));
        assertEquals(Boolean.TRUE, ValueStoreUtil.getInstance().getValue("autoReceiveOrder"));
        assertTrue(Hawk.get("auto", false));

        // Destroying the first activity and building a new one shows the switches are read back
        // from storage and not kept in memory.
        controller.pause().stop().destroy();
        Activity again = openMine();
        assertTrue(((CompoundButton) again.findViewById(R.id.tb_set)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.tb_auto_receive)).isChecked());
        // The screen-on switch comes back unchecked, matching the window flag that was never set.
        assertFalse(((CompoundButton) again.findViewById(R.id.tb_sereen_long_light)).isChecked());
    }

    @Test
    public void choosingAPrinterChangesTheLabel() {
        // A named bonded device is registered on the default adapter's shadow before the screen
        // opens, so the printer list has one row.
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        ((ShadowBluetoothDevice) Shadow.extract(printer)).setName("小票机");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
        Activity mine = openMine();
        assertEquals("未连接", text(mine, R.id.tv_connect));

        click(mine.findViewById(R.id.ll_print_set));
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(PrintSettingActivity.class.getName(), open.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(PrintSettingActivity.class, open).setup().get();
        await();
        RecyclerView list = settings.findViewById(R.id.rv_ble);
        // Measuring and laying out the list by hand makes RecyclerView create its rows; without
        // this, getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(0);
        assertNotNull(find(row, "小票机"));
        click(row);
        // Choosing a row stores the device address under connectedBluetooth.
        assertEquals("00:11:22:33:44:55", ValueStoreUtil.getInstance().getValue("connectedBluetooth"));
        assertEquals(BluPrintSetActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // After a pause and a resume, the first activity's mine tab shows the stored connection.
        controller.pause().resume();
        await();
        assertEquals("已连接", text(mine, R.id.tv_connect));

        // hidden before its view exists, it shows the label once the view is made
        ActivityController<MainActivity> early = Robolectric.buildActivity(MainActivity.class).create();
        MineFragment hidden = new MineFragment();
        // commitNow applies the add and the hide at once, while the activity has only been
        // created.
        early.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, hidden).hide(hidden).commitNow();
        // Starting and resuming afterwards lets the hidden fragment build its view, whose label is
        // then read through getView.
        early.start().resume();
        await();
        assertEquals("已连接", ((TextView) hidden.getView().findViewById(R.id.tv_connect)).getText().toString());
    }

    @Test
    public void copiesStayBetweenOneAndNinetyNine() {
        Activity set = Robolectric.buildActivity(BluPrintSetActivity.class).setup().get();
        // The count starts at 1, the lowest value, so subtracting is refused and the count stays.
        assertEquals("1", text(set, R.id.printer_num));
        click(set.findViewById(R.id.printer_sub));
        assertEquals("不能再减啦", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(set, R.id.printer_num));

        // Storing 98 in print_num makes the rebuilt screen start one below the top: the first add
        // reaches 99 and the second is refused.
        Hawk.put("print_num", 98);
        set = Robolectric.buildActivity(BluPrintSetActivity.class).setup().get();
        click(set.findViewById(R.id.printer_add));
        assertEquals("99", text(set, R.id.printer_num));
        click(set.findViewById(R.id.printer_add));
        assertEquals("不能再加啦", ShadowToast.getTextOfLatestToast());
        assertEquals("99", text(set, R.id.printer_num));
        // The new count is also written back to Hawk.
        assertEquals(99, (int) Hawk.get("print_num", 0));
    }

    @Test
    public void basicInfoHandsOnTheVerifyAndReloadsWhenSet() {
        ActivityController<ShopBasicInfoActivity> shown = Robolectric.buildActivity(ShopBasicInfoActivity.class).setup();
        Activity info = shown.get();
        await();
        assertEquals("好味道外卖", text(info, R.id.tv_basic_shop_name));
        assertEquals("已认证", text(info, R.id.tv_basic_verify));
        click(info.findViewById(R.id.ll_identity_verify));
        Intent verify = shadowOf(info).getNextStartedActivity();
        assertEquals(IdentityVerifyActivity.class.getName(), verify.getComponent().getClassName());
        // The verify record is passed on as a Serializable extra and checked here by its id_name.
        assertEquals("王小明", ((Verify) verify.getSerializableExtra("verify")).id_name);

        server.shop.put("shop_title", "新店名");
        // Changing the server's shop title and then posting a shop_set RefreshEvent must make the
        // open screen reload from the server.
        EventBus.getDefault().post(new RefreshEvent("shop_set"));
        await();
        assertEquals("新店名", text(info, R.id.tv_basic_shop_name));
        shown.pause().stop().destroy();
    }
}
