/*
 * Robolectric tests of the three price pickers of the quote steps. Each picker is started with the
 * "cat" and "orderid" extras the order screens pass. category() first takes the order through the
 * repository, because Backend.goodsPrice serves price lists only for an order the logged-in
 * technician holds. The tests fill rows, check the ¥ sum label, submit, and read the result code
 * and the serializable "list", "baojia" and "total" extras. Sums are compared with
 * BigDecimal.compareTo, which ignores scale: "160" and "160.00" compare equal, though equals would
 * tell them apart.
 */
package com.lormevan.repair;

import static com.lormevan.repair.MyOrderDetailTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.ui.activity.ExtraCostActivity;
import com.lormevan.repair.mvp.ui.activity.LastPickBaojiaActivity;
import com.lormevan.repair.mvp.ui.activity.PickBaojiaActivity;
import com.lormevan.repair.mvp.ui.adapter.ExtraBaojiaAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The price pickers of the quote steps: LastPickBaojiaActivity, ExtraCostActivity and PickBaojiaActivity. */
public class PickBaojiaTest extends AppTest {

    /** A taken order's category as the order screens pass it on. */
    CategoryItem category(String orderId, int index) {
        login();
        // Without a held order, the price calls that the pickers make fail in Backend.mine.
        assertTrue(repository().getOrder(orderId).blockingFirst().isSuccess());
        // The category at this index of the order detail, of the same type the screens put under
        // "cat".
        return repository().getOrderDetail(orderId).blockingFirst().getData().getOrder().getCategory().get(index);
    }

    LastPickBaojiaActivity lastPick(String orderId, CategoryItem cat) {
        Intent i = new Intent(app, LastPickBaojiaActivity.class).putExtra("cat", cat).putExtra("orderid", orderId);
        return Robolectric.buildActivity(LastPickBaojiaActivity.class, i).setup().get();
    }

    /** Opens the price list dialog and picks the option at this position. */
    static void pickOption(LastPickBaojiaActivity a, int position) {
        click(a.findViewById(R.id.btn_add));
        // Waits for a showing MaterialDialog, so a leftover dialog of another kind is not mistaken
        // for the price list.
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        click(row((RecyclerView) d.findViewById(R.id.recyclerView_options), position));
        click(d.findViewById(R.id.btn_submit));
    }

    @Test
    public void itemWithoutListPriceTakesTheTypedPrice() {
        // Position 1 is the item without a list price, so the line takes the typed price.
        LastPickBaojiaActivity a = lastPick("5002", category("5002", 1)); // 电路: 更换开关 30, 线路检修 0 (面议)
        pickOption(a, 1);
        RecyclerView lines = list(a, R.id.recyclerView);
        ((EditText) row(lines, 0).findViewById(R.id.et_price)).setText("80");
        ((EditText) row(lines, 0).findViewById(R.id.et_num)).setText("2");
        // Typed price 80 times quantity 2 gives ¥160.
        assertEquals("¥160", label(a, R.id.tv_sum));
        click(a.findViewById(R.id.btn_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(0, new BigDecimal("160").compareTo((BigDecimal) result.getSerializableExtra("total")));
        List<BaojiaItem> picked = (List<BaojiaItem>) result.getSerializableExtra("list");
        assertEquals("线路检修", picked.get(0).getTitle());
        // The returned line keeps the typed price as a string, not the list price of 0.
        assertEquals("80", picked.get(0).getPrice());
    }

    @Test
    public void sameItemIsNotPickedTwiceAndDeletedLineLeavesTheSum() {
        LastPickBaojiaActivity a = lastPick("5001", category("5001", 0));
        pickOption(a, 0);
        // Option 0 alone brings the sum to ¥150.
        assertEquals("¥150", label(a, R.id.tv_sum));
        pickOption(a, 0);
        // Picking the same option again is refused with a toast and adds no line.
        awaitToast("请勿重复选择");
        RecyclerView lines = list(a, R.id.recyclerView);
        assertEquals(1, lines.getAdapter().getItemCount());
        click(row(lines, 0).findViewById(R.id.im_del));
        // Deleting the only line takes the sum back to ¥0.
        assertEquals("¥0", label(a, R.id.tv_sum));
    }

    @Test
    public void extrasKeepEarlierQuantitiesAndReturnOnlyThoseInUse() {
        login();
        assertTrue(repository().getOrder("5001").blockingFirst().isSuccess());
        BaojiaItem door = new BaojiaItem();
        door.setGoods_id("901");
        door.setTitle("上门费");
        door.setPrice("30");
        door.setNum(new BigDecimal(2));
        // Passes an earlier extra, goods 901 with quantity 2, as the "extra" list that the screen
        // starts from.
        Intent i = new Intent(app, ExtraCostActivity.class).putExtra("orderid", "5001")
                .putExtra("extra", new ArrayList<>(Collections.singletonList(door)));
        ExtraCostActivity a = Robolectric.buildActivity(ExtraCostActivity.class, i).setup().get();
        RecyclerView extras = list(a, R.id.recyclerView);
        // The screen loads three extras from the backend.
        await(() -> extras.getAdapter().getItemCount() == 3);
        // Row 0 keeps the earlier quantity 2 instead of starting from zero.
        assertEquals("2", ((EditText) row(extras, 0).findViewById(R.id.et_num)).getText().toString());
        // 30 times 2 gives ¥60.
        assertEquals("¥60", label(a, R.id.tv_sum));
        click(a.findViewById(R.id.tv_submit));
        Intent result = shadowOf(a).getResultIntent();
        List<BaojiaItem> chosen = (List<BaojiaItem>) result.getSerializableExtra("baojia");
        // Only extras with a quantity in use are returned; the other two rows, left at zero, are
        // dropped.
        assertEquals(1, chosen.size());
        assertEquals("901", chosen.get(0).getGoods_id());
        assertEquals(0, new BigDecimal(60).compareTo((BigDecimal) result.getSerializableExtra("total")));
    }

    @Test
    public void aRedrawnExtraRowReportsEachEditOnce() {
        login();
        assertTrue(repository().getOrder("5001").blockingFirst().isSuccess());
        Intent i = new Intent(app, ExtraCostActivity.class).putExtra("orderid", "5001");
        ExtraCostActivity a = Robolectric.buildActivity(ExtraCostActivity.class, i).setup().get();
        RecyclerView extras = list(a, R.id.recyclerView);
        ExtraBaojiaAdapter adapter = (ExtraBaojiaAdapter) extras.getAdapter();
        await(() -> !adapter.getData().isEmpty());
        // Lays out and binds row 0 once before the rebind, so its quantity field has already been
        // bound once.
        row(extras, 0);
        // Rebinds the row. A second bind must not leave two watchers on the same field.
        adapter.notifyDataSetChanged();
        // A one-element array serves as a counter the lambda can change, since captured locals
        // must be effectively final.
        int[] edits = {0};
        adapter.setListener((num, position) -> edits[0]++);
        // Waits for the rebound row to be attached again before typing into it.
        await(() -> row(extras, 0).isAttachedToWindow());
        ((EditText) row(extras, 0).findViewById(R.id.et_num)).setText("3");
        // One edit after two binds must give exactly one callback.
        assertEquals(1, edits[0]);
    }

    @Test
    public void pickRouteReturnsTheChosenPriceItem() {
        CategoryItem cat = category("5001", 0);
        // Goes through the route path, so the test also covers that ARouter carries "cat" and
        // "orderid" to the picker.
        ARouter.getInstance().build("/app/PickBaoJiaActivity").withSerializable("cat", cat).withString("orderid", "5001").navigation();
        Intent started = awaitStarted();
        PickBaojiaActivity a = Robolectric.buildActivity(PickBaojiaActivity.class, started).setup().get();
        // The header shows the category name of order 5001's first category.
        assertEquals("空调", label(a, R.id.tv_item));
        RecyclerView options = list(a, R.id.recyclerView);
        await(() -> options.getAdapter().getItemCount() == 3);
        click(row(options, 1));
        click(a.findViewById(R.id.btn_submit));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Row 1 is the returned BaojiaItem under "baojia".
        assertEquals("空调清洗", ((BaojiaItem) shadowOf(a).getResultIntent().getSerializableExtra("baojia")).getTitle());
    }

    @Test
    public void pickWithoutChoiceIsCancelled() {
        Intent i = new Intent(app, PickBaojiaActivity.class).putExtra("cat", category("5001", 0)).putExtra("orderid", "5001");
        PickBaojiaActivity a = Robolectric.buildActivity(PickBaojiaActivity.class, i).setup().get();
        await(() -> list(a, R.id.recyclerView).getAdapter().getItemCount() == 3);
        // Submitting with no option chosen returns no item.
        click(a.findViewById(R.id.btn_submit));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // The picker closes even though nothing was chosen.
        assertTrue(a.isFinishing());
    }
}
