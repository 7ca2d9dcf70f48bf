/*
 * Tests GrabOrderFragment inside the home shell started by startHome, covering its order cards,
 * its markers on the Tencent map, the type tabs, place search, the area picker page, grabbing and
 * paging. The search centre comes from a Location stored under SF_KEY_LOCATION, from a device fix,
 * or from a picked area or place. storeLocation therefore runs before openGrabTab so the fragment
 * finds it on start. Cards are compared by their order-number text, which sn builds from an order
 * id. Each test logs in first so order requests carry a session.
 */
package com.lormevan.repair;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lormevan.repair.mvp.model.entity.Location;
import com.lormevan.repair.mvp.ui.activity.WebviewActivity;
import com.lormevan.repair.mvp.ui.fragment.GrabOrderFragment;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.art.utils.DataHelper;

public class GrabTabTest extends TabTest {
    /** The technician's own place in the start data (思明). */
    private static final double LAT = 24.479833, LNG = 118.089425;

    private View grab;

    private void openGrabTab() {
        startHome(); // the Grab tab is the one the shell opens on
        // The fragment's root view is kept so that later lookups find the tab's own views.
        grab = fragment(GrabOrderFragment.class).getView();
    }

    private void storeLocation(double lat, double lng, String city) {
        Location l = new Location();
        l.setLat(lat);
        l.setLng(lng);
        l.setCity(city);
        // Saves under the same key that the fragment reads on start and where it keeps a device
        // fix, as the later tests read back.
        DataHelper.saveDeviceData(app, "SF_KEY_LOCATION", l);
    }

    private RecyclerView orders() {
        return grab.findViewById(R.id.recyclerView);
    }

    private List<String> cards() {
        return texts(orders(), R.id.tv_order_no);
    }

    private static String sn(String id) {
        // Only the fourth character of the id is used: "5003" yields a label ending in 3. Ids must
        // therefore differ in that character to give distinct labels.
        return "订单号：R2023121700" + id.charAt(3);
    }

    private TencentMap map() {
        return ((MapView) grab.findViewById(R.id.map)).getMap();
    }

    private String status(String orderId) {
        // Reads the status from the server, not from the card, so it reflects a grab even when the
        // list is stale.
        return repository().getOrderBaseDetail(orderId).blockingFirst().getData().getOrder().getOrd_status();
    }

    @Test
    public void aStoredLocationCentresTheListAndTheMap() {
        login();
        storeLocation(24.7232, 118.1527, "同安");
        openGrabTab();
        // Centring on the stored place puts order 5005 first. The map's first marker is the own
        // position at the stored latitude, followed by one marker per card.
        await(() -> !cards().isEmpty() && cards().get(0).equals(sn("5005")));
        assertEquals("同安", text(home, R.id.tv_city));
        List<Marker> markers = map().getMarkers();
        assertEquals("我的位置", markers.get(0).getTitle());
        assertEquals(24.7232, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(1 + cards().size(), markers.size());
    }

    @Test
    public void withoutAStoredLocationTheDeviceFixIsUsedAndKept() {
        login();
        // With nothing stored, the device fix becomes the centre and is saved under
        // SF_KEY_LOCATION with its exact coordinates.
        grantLocation();
        fix(24.72318, 118.15271, "厦门");
        openGrabTab();
        await(() -> "厦门".equals(text(home, R.id.tv_city)) && !cards().isEmpty() && cards().get(0).equals(sn("5005")));
        Location kept = (Location) DataHelper.getDeviceData(app, "SF_KEY_LOCATION");
        assertEquals(24.72318, kept.getLat(), 1e-9);
        assertEquals(118.15271, kept.getLng(), 1e-9);
    }

    @Test
    public void aDeniedLocationPermissionIsShown() {
        login();
        openGrabTab();
        // Waits until the shell has actually requested a permission before denying it; denying
        // earlier would answer nothing.
        await(() -> shadowOf(home).getLastRequestedPermission() != null);
        denyAsked();
        awaitToast("授权失败");
    }

    @Test
    public void typeTabsFilterTheListAndTheMapAndAMarkerOpensItsOrder() {
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> cards().equals(asList(sn("5001"), sn("5002"), sn("5003"), sn("5005"))));
        // The pinxiu tab leaves only the group order 5003, with 2 of 3 joined, so the map holds
        // two markers: the own position and that order.
        click(grab.findViewById(R.id.tv_tab_pinxiu));
        await(() -> cards().equals(asList(sn("5003"))));
        assertEquals(asList("拼单人数2/3"), texts(orders(), R.id.tv_num));
        assertEquals(2, map().getMarkers().size());
        Marker order = map().getMarkers().get(1);
        // Marker 1 is the order's marker, and clicking its info window opens the detail for 5003.
        // The baoxiu tab then shows the other three orders.
        map().performInfoWindowClick(order);
        assertEquals("MyOrderDetailActivity 5003", detail(awaitStarted()));
        click(grab.findViewById(R.id.tv_tab_baoxiu));
        await(() -> cards().equals(asList(sn("5001"), sn("5002"), sn("5005"))));
    }

    /** Opens the area picker from this label and follows the place's link on the server's picker page. */
    private void pickArea(int label, String place) throws Exception {
        click(grab.findViewById(label));
        Intent pick = awaitStarted();
        assertEquals(WebviewActivity.class.getName(), pick.getComponent().getClassName());
        String page;
        // The picker page is fetched straight from base_url so the test can find the place's link.
        // The \A delimiter reads the whole stream as one token.
        try (InputStream in = new URL(app.getString(R.string.base_url) + "api/map/getposition").openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        // Captures the href of the anchor whose text is the place name; find fails if the page
        // does not list it.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">" + place + "<").matcher(page);
        assertTrue(link.find());
        WebviewActivity picker = Robolectric.buildActivity(WebviewActivity.class, pick).setup().get();
        WebView web = picker.findViewById(R.id.web_view);
        // Passing the link to the WebViewClient acts as the user's tap. The picker must finish,
        // and receiveResult then hands its result code and intent to the home shell.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        assertTrue(picker.isFinishing());
        shadowOf(home).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void theAreaPickedOnThePickerPageBecomesTheCentre() throws Exception {
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> !cards().isEmpty() && cards().get(0).equals(sn("5001")));
        // Picking this area puts 5005 first. The city label stays the same, and the stored
        // latitude becomes 24.7232, so the pick is kept for later starts.
        pickArea(R.id.tv_city, "同安城南");
        await(() -> cards().get(0).equals(sn("5005")));
        assertEquals("厦门", text(home, R.id.tv_city));
        assertEquals(24.7232, ((Location) DataHelper.getDeviceData(app, "SF_KEY_LOCATION")).getLat(), 1e-9);
    }

    @Test
    public void typingSuggestsPlacesAndAPickedPlaceBecomesTheCentre() {
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> !cards().isEmpty());
        click(grab.findViewById(R.id.ll_hidden_search));
        ((EditText) grab.findViewById(R.id.et_index)).setText("软件");
        RecyclerView places = grab.findViewById(R.id.list);
        // Typing 软件 shows one suggested place with its order count of 2. Picking it centres the
        // list there, shows the place name, and hides the suggestions.
        await(() -> places.getVisibility() == View.VISIBLE && texts(places, R.id.tv_title).equals(asList("厦门软件园二期")));
        assertEquals("2单", texts(places, R.id.tv_num).get(0));
        click(row(places, 0));
        await(() -> cards().get(0).equals(sn("5003")));
        assertEquals("厦门软件园二期", text(home, R.id.tv_index));
        assertEquals(View.GONE, places.getVisibility());
    }

    @Test
    public void anAreaPickedAfterASuggestedPlaceBecomesTheCentre() throws Exception {
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> !cards().isEmpty());
        click(grab.findViewById(R.id.ll_hidden_search));
        ((EditText) grab.findViewById(R.id.et_index)).setText("软件");
        RecyclerView places = grab.findViewById(R.id.list);
        await(() -> places.getVisibility() == View.VISIBLE && !texts(places, R.id.tv_title).isEmpty());
        click(row(places, 0));
        await(() -> cards().get(0).equals(sn("5003")));
        // Once a place has been chosen, the area picker opens from tv_city2, and the area still
        // replaces the place as the centre.
        pickArea(R.id.tv_city2, "同安城南");
        await(() -> cards().get(0).equals(sn("5005")));
    }

    @Test
    public void typingBeforeAnyLocationAsksForTheArea() {
        login();
        openGrabTab(); // the location permission is still being asked
        click(grab.findViewById(R.id.ll_hidden_search));
        ((EditText) grab.findViewById(R.id.et_index)).setText("软件");
        // With no location yet, typing only brings a toast and opens the picker. The loop skips
        // any started intent without a component until the WebviewActivity one appears.
        awaitToast("请先选择地址");
        Intent next;
        do next = awaitStarted(); while (next.getComponent() == null);
        assertEquals(WebviewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void grabbingAnOrderReloadsTheListAndOpensIt() {
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> !cards().isEmpty() && cards().get(0).equals(sn("5001")));
        // Grabbing the top card shows a success toast, opens its detail, and reloads the list so
        // that 5002 leads. The server status then reads 5.
        click(row(orders(), 0).findViewById(R.id.btn_submit));
        awaitToast("接单成功");
        assertEquals("MyOrderDetailActivity 5001", detail(awaitStarted()));
        await(() -> cards().get(0).equals(sn("5002")));
        assertEquals("5", status("5001"));
    }

    @Test
    public void anAreaPickedOrAnOrderGrabbedAfterLoadMoreShowsTheFirstPageAlone() throws Exception {
        // A page size of 2 makes one load show 2 cards and a load-more show 4. After an area pick
        // or a grab, the list must drop back to the first page alone, not keep the appended cards.
        serveStartDataWith("\"page_size\": 10", "\"page_size\": 2");
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> cards().equals(asList(sn("5001"), sn("5002"))));
        TwinklingRefreshLayout pull = grab.findViewById(R.id.swipeRefreshLayout);
        pull.startLoadMore();
        await(() -> cards().size() == 4);
        pickArea(R.id.tv_city, "同安城南");
        await(() -> cards().size() == 2 && cards().get(0).equals(sn("5005")));
        pull.startLoadMore();
        await(() -> cards().size() == 4);
        click(row(orders(), 0).findViewById(R.id.btn_submit)); // 5005
        awaitToast("接单成功");
        await(() -> cards().size() == 2 && !cards().contains(sn("5005")));
    }

    @Test
    public void aCardShowsOnlyTheImagesAndCategoriesOfItsOrder() throws Exception {
        // String.replace changes every occurrence of the piece, giving each order that matches it
        // two uploaded images in its card.
        serveStartDataWith("\"images\": [], \"address\": {\"name\": \"王先生\"",
                "\"images\": [\"{base}/uploads/a.png\", \"{base}/uploads/b.png\"], \"address\": {\"name\": \"王先生\"");
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> cards().equals(asList(sn("5001"), sn("5002"), sn("5003"), sn("5005"))));
        assertEquals(View.VISIBLE, row(orders(), 1).findViewById(R.id.im_arr_item2).getVisibility());
        // Removing 5001 shifts the rows, so rows 1 and 2 now bind 5003 and 5005, neither of which
        // has images or a second category. Their image and category views must be hidden rather
        // than left as the previous order's row showed them.
        click(row(orders(), 0).findViewById(R.id.btn_submit)); // 5001 goes
        await(() -> cards().equals(asList(sn("5002"), sn("5003"), sn("5005"))));
        for (int i = 1; i < 3; i++) { // one category, no images
            assertEquals(View.GONE, row(orders(), i).findViewById(R.id.ll_im).getVisibility());
            assertEquals(View.GONE, row(orders(), i).findViewById(R.id.im_arr_item2).getVisibility());
            assertEquals(View.GONE, row(orders(), i).findViewById(R.id.ll_item2).getVisibility());
        }
    }

    @Test
    public void aPlaceWithoutACityIsNotKeptForTheNextStart() {
        login();
        openGrabTab();
        // The result carries coordinates and an address but no city, so nothing is stored under
        // SF_KEY_LOCATION.
        fragment(GrabOrderFragment.class).onActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra("latng", "24.7232,118.1527").putExtra("add", "城南路5号"));
        assertNull(DataHelper.getDeviceData(app, "SF_KEY_LOCATION"));
    }

    @Test
    public void aFailedGrabShowsTheServersAnswer() {
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> !cards().isEmpty() && cards().get(0).equals(sn("5001")));
        // Grabbing 5001 through the repository first leaves the card stale, so tapping it brings
        // the server's refusal text.
        repository().getOrder("5001").blockingFirst(); // taken meanwhile, the card is stale
        click(row(orders(), 0).findViewById(R.id.btn_submit));
        awaitToast("您已接过此单");
    }

    @Test
    public void theDetailAreaOpensAnOrderWithoutGrabbingIt() {
        login();
        storeLocation(LAT, LNG, "厦门");
        openGrabTab();
        await(() -> !cards().isEmpty() && cards().get(0).equals(sn("5001")));
        // The detail area opens the order without grabbing it: its status stays "1", unlike the
        // "5" seen after a grab.
        click(row(orders(), 0).findViewById(R.id.rl_detail));
        assertEquals("MyOrderDetailActivity 5001", detail(awaitStarted()));
        assertEquals("1", status("5001"));
    }
}
