// Stand-in for the unserved QBadgeView library: a red count bubble drawn in the overlay of the target's parent.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public class QBadgeView extends View implements Badge, View.OnLayoutChangeListener {
    /** One badge per target: binding a new one replaces the old. */
    private static final Map<View, QBadgeView> BOUND = new WeakHashMap<>();
    private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG), fg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private int number, gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;

    public QBadgeView(Context context) {
        super(context);
        bg.setColor(0xffe84e40);
        fg.setColor(Color.WHITE);
        fg.setTextAlign(Paint.Align.CENTER);
        fg.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        setVisibility(GONE);
    }

    public Badge bindTarget(View view) {
        QBadgeView old = BOUND.put(view, this);
        if (old != null && old != this) old.unbind();
        target = view;
        // The library wraps the target in its own container view in the parent; this stub only
        // adds itself to the parent's overlay, so a target with no ViewGroup parent when bound
        // never shows a badge.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).getOverlay().add(this);
        view.addOnLayoutChangeListener(this);
        place();
        return this;
    }

    private void unbind() {
        target.removeOnLayoutChangeListener(this);
        if (getParent() != null && target.getParent() instanceof ViewGroup) ((ViewGroup) target.getParent()).getOverlay().remove(this);
    }

    private String text() {
        // A negative number is drawn as its digits here, so -3 shows "-3"; the library draws a
        // plain dot for any number below zero. Zero hides the badge in both.
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private float px(float v, boolean scaled, int unit) {
        return scaled ? TypedValue.applyDimension(unit, v, getResources().getDisplayMetrics()) : v;
    }

    /** Sizes the bubble to its text and puts it at the gravity corner of the target (in the parent's coordinates). */
    private void place() {
        setVisibility(number == 0 || target == null ? GONE : VISIBLE);
        if (target == null) return;
        Paint.FontMetrics fm = fg.getFontMetrics();
        int pad = (int) px(3, true, TypedValue.COMPLEX_UNIT_DIP);
        int h = (int) (fm.descent - fm.ascent) + pad * 2;
        int w = Math.max(h, (int) fg.measureText(text()) + pad * 2);
        int g = Gravity.getAbsoluteGravity(gravity, target.getLayoutDirection());
        int hg = g & Gravity.HORIZONTAL_GRAVITY_MASK, vg = g & Gravity.VERTICAL_GRAVITY_MASK;
        int l = hg == Gravity.LEFT ? target.getLeft() + (int) offsetX
                : hg == Gravity.RIGHT ? target.getRight() - w - (int) offsetX : (target.getLeft() + target.getRight() - w) / 2;
        int t = vg == Gravity.TOP ? target.getTop() + (int) offsetY
                : vg == Gravity.BOTTOM ? target.getBottom() - h - (int) offsetY : (target.getTop() + target.getBottom() - h) / 2;
        layout(l, t, l + w, t + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, bg);
        Paint.FontMetrics fm = fg.getFontMetrics();
        canvas.drawText(text(), getWidth() / 2f, r - (fm.ascent + fm.descent) / 2, fg);
    }

    @Override
    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
        place();
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        place();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        place();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = px(offsetX, isDpValue, TypedValue.COMPLEX_UNIT_DIP);
        this.offsetY = px(offsetY, isDpValue, TypedValue.COMPLEX_UNIT_DIP);
        place();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        fg.setTextSize(px(size, isSpValue, TypedValue.COMPLEX_UNIT_SP));
        place();
        return this;
    }
}
