/*
 * Drives MainActivity in Robolectric against a ShopServer that the shop.url property points
 * HttpRequest at. The tests tap views the way a user would and check both the screen and the shops
 * the server has stored. Start.find and Start.tap locate views by id name and a row path, such as
 * shop 0 then product 1. Start.settle waits until the server has seen a given number of calls
 * before the UI is checked. Each test gets a fresh server, which is stopped afterwards.
 */
package com.galrivan.GiaoDichVietTrung;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrivan.GiaoDichVietTrung.common.HttpRequest;
import com.galrivan.GiaoDichVietTrung.controller.TempBinding;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import host.ShopServer;
import host.Start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart's jobs, from MainActivity against the stand-in shop service, as a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Recreated for each test, so changes to its shops in one test do not carry into another.
     */
    private ShopServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = new ShopServer();
        // Set before the activity is built, since its onCreate sends GetAllCart at once.
        System.setProperty(HttpRequest.SERVER_SETTING, server.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for that one GetAllCart call, so every test begins with the cart on screen.
        Start.settle(server, 1);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * rows is a path of row indexes: none for views outside the list such as the dialog's edit
     * field, one for a shop row, two for a product inside a shop.
     */
    private View view(String id, int... rows) {
        return Start.find(activity, id, rows);
    }

    private String text(String id, int... rows) {
        return ((TextView) view(id, rows)).getText().toString();
    }

    private boolean checked(String id, int shop) {
        return ((CheckBox) view(id, shop)).isChecked();
    }

    /**
     * Returns the resource id the shown drawable was made from, so icons can be compared with
     * R.drawable values.
     */
    private int image(String id, int... rows) {
        return shadowOf(((ImageView) view(id, rows)).getDrawable()).getCreatedFromResId();
    }

    /**
     * For taps that call no service: the wait asks for no further calls.
     */
    private void click(String id, int... rows) throws InterruptedException {
        Start.tap(activity, id, rows);
        Start.settle(server, 0);
    }

    /** Taps a view whose job calls the service, and waits for the answer. */
    private void send(String id, int... rows) throws InterruptedException {
        // The target is one call more than the server has seen so far, so the wait ends with the
        // answer to this tap.
        int calls = server.calls.size() + 1;
        Start.tap(activity, id, rows);
        Start.settle(server, calls);
    }

    /**
     * Reads the server's own stored data rather than the screen, so tests can check what was
     * saved.
     */
    private JsonArray products(int shop) {
        return server.shops.get(shop).getAsJsonObject().getAsJsonArray("ListProduct");
    }

    private JsonObject product(int shop, int product) {
        return products(shop).get(product).getAsJsonObject();
    }

    /**
     * Counts how often the server was called with a method name such as deleteOrderTemp.
     */
    private int calls(String method) {
        return Collections.frequency(server.calls, method);
    }

    @Test
    public void startShowsTheCart() {
        // Shop 0's second product shows 35.5 ¥ for one and 71 ¥ in total, formatted by
        // ProductItemBinding. The first product's previous arrow is gray, and shop 1's packing
        // option is hidden.
        String screen = Start.screen(activity);
        assertTrue(screen, screen.contains("0: Xưởng may Quảng Châu Kho đi: Quảng Châu Kho đến: Hà Nội Vận chuyển: Đường bộ"
                + " [ ] Kiểm hàng [ ] Đóng gói [ ] Giao hàng nhanh\n  0: Áo khoác gió"));
        assertTrue(screen, screen.contains("Khăn lụa <ic_menu_close_clear_cancel> 35.5 ¥ = 124,250 đ; tổng 71 ¥ = 248,500 đ"
                + " Màu đỏ <ic_arrow_background_green> <ic_arrow_white> 2\n1: Giày Phúc Kiến"));
        assertEquals(R.drawable.ic_arrow_gray, image("ivArrowPre", 0, 0));
        assertEquals(View.GONE, view("checkPackage", 1).getVisibility());
    }

    @Test
    public void failedLoadOffersReload() throws Exception {
        // With the server stopped, the first load fails, so the reload button and a toast appear.
        server.stop();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle(server, 0);
        assertEquals(View.VISIBLE, view("btnReload").getVisibility());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // A new server at a new address; the reload reaches it because HttpRequest reads the
        // property on every request.
        server = new ShopServer();
        System.setProperty(HttpRequest.SERVER_SETTING, server.url());
        send("btnReload");
        assertEquals(View.GONE, view("btnReload").getVisibility());
        assertEquals("Giày Phúc Kiến", text("name", 1));
    }

    @Test
    public void tappingAShopSelectsIt() throws Exception {
        // One tap selects the shop: iv shows and the name turns white on the login colour; a
        // second tap hides iv and turns the name black again.
        click("ivBackground", 0);
        assertEquals(View.VISIBLE, view("iv", 0).getVisibility());
        assertEquals(activity.getColor(R.color.colorWhite), ((TextView) view("name", 0)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.login_background), ((ColorDrawable) view("shopname", 0).getBackground()).getColor());
        click("ivBackground", 0);
        assertEquals(View.GONE, view("iv", 0).getVisibility());
        assertEquals(activity.getColor(R.color.colorBlack), ((TextView) view("name", 0)).getCurrentTextColor());
    }

    @Test
    public void tempBindingInflatesItsLayout() {
        // addFragment puts the fragment's view into the content container; back pops it and the
        // view is destroyed.
        TempBinding fragment = new TempBinding();
        activity.addFragment(fragment);
        shadowOf(activity.getMainLooper()).idle();
        assertSame(activity.findViewById(android.R.id.content), fragment.getView().getParent());
        activity.onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        assertNull(fragment.getView());
    }

    @Test
    public void feeOptionTurnsOnAndOff() throws Exception {
        // Each tap flips the option on the server, the box follows the answer, and the service's
        // message is toasted.
        send("btnCheck", 0);
        assertTrue(checked("cb", 0));
        assertTrue(server.shops.get(0).getAsJsonObject().get("IsCheckProduct").getAsBoolean());
        assertEquals("Đã cập nhật", ShadowToast.getTextOfLatestToast());
        send("btnCheck", 0);
        assertFalse(checked("cb", 0));
        assertFalse(server.shops.get(0).getAsJsonObject().get("IsCheckProduct").getAsBoolean());
    }

    @Test
    public void feeOptionSendsOnceWhilePending() throws Exception {
        // Two taps before any answer: waiting for two calls means the load plus one update, and
        // only one UpdateFeePacked reaches the server.
        Start.tap(activity, "btnPackage", 0);
        Start.tap(activity, "btnPackage", 0);
        Start.settle(server, 2);
        assertEquals(1, calls("UpdateFeePacked"));
        assertTrue(checked("cbPackage", 0));
    }

    @Test
    public void failedFeeOptionStaysAndWorksAgain() throws Exception {
        // With shop 1 removed on the server, its update fails with a not-found message and the box
        // stays unticked; the second tap shows the button still sends.
        server.shops.remove(1);
        send("btnDelivery", 1);
        assertFalse(checked("cbDelivery", 1));
        assertEquals("Không tìm thấy shop", ShadowToast.getTextOfLatestToast());
        send("btnDelivery", 1);
        assertEquals(2, calls("UpdateFastDelivery"));
    }

    @Test
    public void shopNoteIsStoredAndShown() throws Exception {
        // Tapping a shop's notes opens the note dialog; after a successful send it is closed, and
        // both the screen and the server hold the new text.
        click("notes", 0);
        ((TextView) view("edit")).setText("Giao giờ hành chính");
        send("btnSend");
        assertNull(Start.dialog());
        assertEquals("Giao giờ hành chính", text("notes", 0));
        assertEquals("Giao giờ hành chính", server.shops.get(0).getAsJsonObject().get("Note").getAsString());
    }

    @Test
    public void productNoteIsStoredAndShown() throws Exception {
        // The product note dialog starts with the current Brand, and the sent text replaces it on
        // the row and on the server.
        click("notes", 0, 1);
        assertEquals("Màu đỏ", text("edit"));
        ((TextView) view("edit")).setText("Màu xanh");
        send("btnSend");
        assertEquals("Màu xanh", text("notes", 0, 1));
        assertEquals("Màu xanh", product(0, 1).get("Brand").getAsString());
    }

    @Test
    public void failedNoteKeepsTheDialog() throws Exception {
        // With product 0 gone on the server the send fails: the dialog stays open with a toast,
        // and the row's note stays empty.
        products(0).remove(0);
        click("notes", 0, 0);
        ((TextView) view("edit")).setText("Size L");
        send("btnSend");
        assertNotNull(Start.dialog());
        assertEquals("Không tìm thấy sản phẩm", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("notes", 0, 0));
    }

    @Test
    public void quantityGoesUpAndDown() throws Exception {
        // btnNext opens the quantity dialog; 1 plus 1 gives 2, and the answer's totals, 240 ¥ and
        // 840,000 đ, replace the row's price line while the previous arrow turns green.
        click("btnNext", 0, 0);
        click("btnPlus");
        send("btnSend");
        assertEquals("2", text("quantity", 0, 0));
        assertTrue(text("price", 0, 0).endsWith("tổng 240 ¥ = 840,000 đ"));
        assertEquals(R.drawable.ic_arrow_background_green, image("ivBgPre", 0, 0));
        assertEquals(240, product(0, 0).get("TotalPriceCNY").getAsDouble(), 0);

        // Two minus taps from 2 stop at 1, since QtyFragment never goes below 1; the arrow
        // background turns gray again.
        click("btnPre", 0, 0);
        click("btnMinus");
        click("btnMinus");
        assertEquals("1", text("edit"));
        send("btnSend");
        assertEquals(R.drawable.ic_arrow_background_gray, image("ivBgPre", 0, 0));
        assertEquals(1, product(0, 0).get("Quantity").getAsInt());
    }

    @Test
    public void deletingTheLastProductRemovesTheShop() throws Exception {
        // The close button asks first: the negative button2 sends nothing, and the positive
        // button1 deletes. Deleting shop 1's product removes the whole shop on the server and on
        // screen.
        click("btnClose", 1, 0);
        click("button2");
        assertEquals(0, calls("deleteOrderTemp"));
        click("btnClose", 1, 0);
        send("button1");
        assertEquals(1, server.shops.size());
        assertFalse(Start.screen(activity).contains("Giày Phúc Kiến"));
        assertTrue(Start.screen(activity).contains("Áo khoác gió"));
    }

    @Test
    public void failedDeleteKeepsTheRowAndWorksAgain() throws Exception {
        // When the delete fails, the row keeps its name and a toast shows; a second try calls the
        // service again.
        products(0).remove(1);
        click("btnClose", 0, 1);
        send("button1");
        assertEquals("Không tìm thấy sản phẩm", ShadowToast.getTextOfLatestToast());
        assertEquals("Khăn lụa", text("name", 0, 1));
        click("btnClose", 0, 1);
        send("button1");
        assertEquals(2, calls("deleteOrderTemp"));
    }

    @Test
    public void productNameOpensItsPage() throws Exception {
        // Tapping product 1's name adds no fragment; product 0's name opens its page over the
        // cart, and back removes it.
        click("name", 0, 1);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
        click("name", 0, 0);
        assertTrue(Start.screen(activity).contains("[page https://h5.m.taobao.com/item/11]"));
        activity.onBackPressed();
        assertFalse(Start.screen(activity).contains("[page"));
    }
}
