/*
 * Tests the product attribute, specification, identity and album screens against the stub's
 * ProductRoutes. Attribute tests open AddAttributeActivity and drive the NotifyAttrActivity editor
 * it starts for a result. They hand the editor's result back through receiveResult, then compare
 * the shown rows and the stub's stored attrs as JSON. Specification tests fill
 * AddSpecificationActivity in its add and edit modes and read the stub's specs and uploaded
 * photos. Every screen is built through open(), which calls await() before returning.
 */
package com.dorronor.waimaibiz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.httputils.mode.Item;
import com.biz.httputils.mode.Verify;
import com.dorronor.waimaibiz.activity.AddAttributeActivity;
import com.dorronor.waimaibiz.activity.AddSpecificationActivity;
import com.dorronor.waimaibiz.activity.AlbumManagerActivity;
import com.dorronor.waimaibiz.activity.EviAlbumActivity;
import com.dorronor.waimaibiz.activity.IdentityVerifyActivity;
import com.dorronor.waimaibiz.activity.NotifyAttrActivity;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ProductRoutes;

@RunWith(RobolectricTestRunner.class)
public class ProductTest extends ServerTest {
    /**
     * Serialises the stub's stored maps for comparison and turns them into app model objects that
     * are put into intents.
     */
    private static final Gson GSON = new Gson();

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        await();
        return activity;
    }

    private AddAttributeActivity attributes(String productId) {
        return open(AddAttributeActivity.class, new Intent().putExtra("product_id", productId));
    }

    /** The rows shown, as "name:values" joined by "|". */
    private static String rows(Activity a) {
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 720x2000 px before its children are read. Rows falling outside that area are not
        // counted.
        RecyclerView list = a.findViewById(R.id.rv_attr);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tv_attr_name) + ":" + text(row, R.id.tv_attr_values));
        }
        return String.join("|", rows);
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click before it has run). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView tv(Object root, int id) {
        // Finds the view on either an activity or a view and casts it to TextView, so root must be
        // one of those two.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static String text(Object root, int id) {
        return tv(root, id).getText().toString();
    }

    private static void type(Object root, int id, String text) {
        tv(root, id).setText(text);
    }

    /** Fills the editor AddAttributeActivity started (rows added or deleted to fit), presses done, hands the result back. */
    private static void edit(AddAttributeActivity a, String name, String... values) {
        // Row count is matched first: btn_create adds rows, and the row at index values.length is
        // deleted until the counts are equal. Only then is each value typed.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(NotifyAttrActivity.class.getName(), started.getComponent().getClassName());
        NotifyAttrActivity editor = open(NotifyAttrActivity.class, started);
        type(editor, R.id.et_attr_name, name);
        LinearLayout rows = editor.findViewById(R.id.ll_container);
        while (rows.getChildCount() < values.length) {
            click(editor.findViewById(R.id.btn_create));
        }
        while (rows.getChildCount() > values.length) {
            click(rows.getChildAt(values.length).findViewById(R.id.tv_value_delete));
        }
        for (int i = 0; i < values.length; i++) {
            type(rows.getChildAt(i), R.id.et_attr_value, values[i]);
        }
        // tv_right_text saves, after which the editor must finish. Its result goes back to
        // AddAttributeActivity paired with the intent that started it.
        click(editor.findViewById(R.id.tv_right_text));
        assertTrue(editor.isFinishing());
        shadowOf(a).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        await();
    }

    private String attrsOnServer(String productId) {
        return GSON.toJson(server.module(ProductRoutes.class).attrs.get(productId));
    }

    @Test
    public void attributesListedAndAddedThroughTheEditor() {
        // For product 9, which does not exist, a toast reports it and the latest dialog is no
        // longer showing.
        attributes("9");
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        AddAttributeActivity a = attributes("2");
        assertEquals("份量:小份、大份", rows(a));
        click(a.findViewById(R.id.tv_add_attr));
        // Three values are typed, but the blank middle one is dropped, so the server stores 微辣 and
        // 中辣 and the new row appears after the existing one.
        edit(a, "辣度", "微辣", "", "中辣");
        assertEquals("[{\"key\":\"份量\",\"val\":[\"小份\",\"大份\"]},{\"key\":\"辣度\",\"val\":[\"微辣\",\"中辣\"]}]",
                attrsOnServer("2"));
        assertEquals("份量:小份、大份|辣度:微辣、中辣", rows(a));
    }

    @Test
    public void attributeEditedThenDeleted() {
        AddAttributeActivity a = attributes("1");
        assertEquals("辣度:微辣、中辣、特辣|温度:常温、加冰", rows(a));
        // backing out of the add screen leaves the next edit an edit
        click(a.findViewById(R.id.tv_add_attr));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Editing row 0 renames 辣度 to 辣味 with a single value, and the row keeps its place ahead of
        // 温度.
        click(((RecyclerView) a.findViewById(R.id.rv_attr)).getChildAt(0).findViewById(R.id.tv_attr_notify));
        edit(a, "辣味", "微辣");
        assertEquals("辣味:微辣|温度:常温、加冰", rows(a));
        // Deleting row 1 removes 温度 both from the list and from the server.
        click(((RecyclerView) a.findViewById(R.id.rv_attr)).getChildAt(1).findViewById(R.id.tv_attr_delete));
        await();
        assertEquals("辣味:微辣", rows(a));
        assertEquals("[{\"key\":\"辣味\",\"val\":[\"微辣\"]}]", attrsOnServer("1"));
    }

    @Test
    public void editorRefusesAnEmptyNameAndServerADuplicateKey() {
        // The editor is opened with an empty intent. A name of only spaces is refused and the
        // editor stays open.
        NotifyAttrActivity editor = open(NotifyAttrActivity.class, new Intent());
        type(editor, R.id.et_attr_name, "  ");
        click(editor.findViewById(R.id.tv_right_text));
        assertEquals("请输入属性名称", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        AddAttributeActivity a = attributes("1");
        click(a.findViewById(R.id.tv_add_attr));
        // Product 1 already has 温度, so the server refuses the key and the list is unchanged.
        edit(a, "温度", "热");
        assertEquals("属性已存在", ShadowToast.getTextOfLatestToast());
        assertEquals("辣度:微辣、中辣、特辣|温度:常温、加冰", rows(a));
    }

    private static void clickRow(android.app.Dialog sheet, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains `text`, ignoring case, and the
        // first match is clicked.
        sheet.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    private static void fillSpec(Activity a, String name, String stock, String price, String box) {
        type(a, R.id.ed_product_name, name);
        // An empty stock selects tv_infinity_store. Any other stock selects tv_customer_store and
        // types the count, then right_tv saves.
        click(a.findViewById(stock.isEmpty() ? R.id.tv_infinity_store : R.id.tv_customer_store));
        type(a, R.id.et_ku_num, stock);
        type(a, R.id.et_price, price);
        type(a, R.id.et_group_price, box);
        click(a.findViewById(com.daochaoren.waimaibiz.R.id.right_tv));
        await();
    }

    @Test
    public void specificationAddedWithAPhotoThenEdited() throws Exception {
        AddSpecificationActivity a = open(AddSpecificationActivity.class,
                new Intent().putExtra("type", "add").putExtra("product_id", "1"));
        // Choosing 从相册选择 from the photo sheet starts ACTION_GET_CONTENT, which is answered with
        // the URI of a 4-byte temp file.
        click(a.findViewById(R.id.iv_add_photo));
        clickRow(ShadowDialog.getLatestDialog(), "从相册选择");
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("spec", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        fillSpec(a, "小份", "20", "12", "1");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        ProductRoutes routes = server.module(ProductRoutes.class);
        // The new spec is stored under "2". Its joined fields read product 1, name 小份, price 12,
        // box 1, sale_type 1 for counted stock, and stock 20, and the uploaded bytes sit under its
        // spec_photo key.
        Map<String, Object> spec = routes.specs.get("2");
        assertEquals("1|小份|12|1|1|20", spec.get("product_id") + "|" + spec.get("spec_name") + "|" + spec.get("price")
                + "|" + spec.get("package_price") + "|" + spec.get("sale_type") + "|" + spec.get("sale_sku"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, routes.photos.get(spec.get("spec_photo")));

        // The stored spec is round-tripped through JSON into an Item and passed as "item", and the
        // edit screen fills its fields from it.
        Item item = GSON.fromJson(GSON.toJson(spec), Item.class);
        AddSpecificationActivity e = open(AddSpecificationActivity.class,
                new Intent().putExtra("type", "edit").putExtra("item", item));
        assertEquals("小份", text(e, R.id.ed_product_name));
        assertEquals("20", text(e, R.id.et_ku_num));
        // An empty stock switches to unlimited stock, giving sale_type 0 and an empty sale_sku,
        // with price 15 and box 2. The photo is not touched, so spec_photo keeps its key.
        fillSpec(e, "小份", "", "15", "2");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        spec = routes.specs.get("2");
        assertEquals("15|2|0|", spec.get("price") + "|" + spec.get("package_price") + "|" + spec.get("sale_type") + "|" + spec.get("sale_sku"));
        assertEquals(item.spec_photo, spec.get("spec_photo"));
    }

    @Test
    public void specificationWithMissingFieldsIsRefused() {
        AddSpecificationActivity a = open(AddSpecificationActivity.class,
                new Intent().putExtra("type", "add").putExtra("product_id", "1"));
        // Missing stock and price are refused. ShadowToast.reset clears the old toast, so the next
        // assert must see a new one.
        fillSpec(a, "小份", "", "", "1");
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_customer_store));
        // Counted stock and price 12 are set, but et_ku_num is still empty, so the save is refused
        // again and the stub keeps its single spec.
        type(a, R.id.et_price, "12");
        click(a.findViewById(com.daochaoren.waimaibiz.R.id.right_tv));
        await();
        assertEquals("请将信息补充完整", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(1, server.module(ProductRoutes.class).specs.size());
    }

    @Test
    public void identityOfAVerifiedShopIsShownLocked() {
        // The shop's verify data is turned into a Verify through JSON and passed as "verify". The
        // screen shows the stored values, and each input and the button are disabled.
        Verify verify = GSON.fromJson(GSON.toJson(server.shop.get("verify")), Verify.class);
        IdentityVerifyActivity a = open(IdentityVerifyActivity.class, new Intent().putExtra("verify", verify));
        assertEquals("王小明", text(a, R.id.et_name));
        assertEquals("110101199001011234", text(a, R.id.et_id_card_num));
        assertEquals("认证通过", text(a, R.id.bt_keep));
        for (int id : new int[]{R.id.et_name, R.id.et_id_card_num, R.id.fL_add_my_photo, R.id.fl_add_shop_photo, R.id.bt_keep}) {
            assertFalse(a.findViewById(id).isEnabled());
        }
    }

    @Test
    public void albumsOpenWithTheirTitles() {
        AlbumManagerActivity a = open(AlbumManagerActivity.class, new Intent());
        // Both rows open EviAlbumActivity, and the title it shows depends on which row was
        // clicked.
        for (int row : new int[]{R.id.ll_evi_album, R.id.ll_product_album}) {
            click(a.findViewById(row));
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(EviAlbumActivity.class.getName(), next.getComponent().getClassName());
            EviAlbumActivity album = open(EviAlbumActivity.class, next);
            assertEquals(row == R.id.ll_evi_album ? "环境相册" : "商品相册", text(album, R.id.title_name));
        }
    }
}
