package com.lormevan.repair;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imnjh.imagepicker.PhotoPickerActivity;
import com.lormevan.repair.mvp.model.CommonRepository;
import com.lormevan.repair.mvp.model.entity.BaseResponse;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import q.rorbin.badgeview.QBadgeView;

/** Helpers of the Mine-tab, money and chat tests: a paid order, picked images, dialogs and list rows. */
abstract class MineAreaTest extends AppTest {
    static final String PRICES = "[{\"subjoin\":\"0\",\"catid\":\"1\",\"price\":\"200\",\"qty\":\"1\",\"detail\":\"[]\"}]";

    /** Takes order 5001 (李女士), quotes 200 and works it through to the customer's payment (status 40). */
    protected void paidOrder() {
        CommonRepository r = repository();
        String photo = "[{\"url\":\"http://127.0.0.1:8089/uploads/a.png\"}]";
        ok(r.getOrder("5001"));
        ok(r.contact("5001"));
        ok(r.submit(PRICES, "5001", "200"));
        ok(r.arrive("5001"));
        ok(r.submit(PRICES, "5001", "200", "2023-12-20", "1"));
        ok(r.finishOrder("5001", photo, photo, photo));
        server.pay("5001");
    }

    static void ok(Observable<? extends BaseResponse> call) {
        BaseResponse r = call.blockingFirst();
        assertTrue(r.getMessage(), r.isSuccess());
    }

    /** A real PNG in the app's cache dir, as the picker hands back. */
    protected String imageFile(String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** Waits for the picker the screen starts and returns the given paths to it as PhotoPickerActivity does. */
    protected void pick(Activity a, String... paths) {
        Intent picker = awaitStarted();
        assertTrue(picker.getComponent().getClassName().equals(PhotoPickerActivity.class.getName()));
        ArrayList<String> list = new ArrayList<>();
        for (String p : paths) list.add(p);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT_SELECTION, list));
    }

    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Lays the list out and returns its row at the adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Rows of the list's data (the adapter's item count also counts an empty view). */
    protected static int count(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Picks the month (1-based) in the screen's month picker and confirms it. */
    protected static void pickMonth(FragmentActivity a, int year, int month) {
        AlertDialog d = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("timeselect")).getDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(d.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The number on the badge bound to the view (0 when none shows). */
    @SuppressWarnings("unchecked")
    protected static int badge(View target) throws Exception {
        Field f = QBadgeView.class.getDeclaredField("BOUND");
        f.setAccessible(true);
        QBadgeView b = ((Map<View, QBadgeView>) f.get(null)).get(target);
        Field number = QBadgeView.class.getDeclaredField("number");
        number.setAccessible(true);
        return b == null || b.getVisibility() != View.VISIBLE ? 0 : number.getInt(b);
    }
}
