package com.talnerio.mobile;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.talnerio.mobile.adapter.CategoryFragAdapter;
import com.talnerio.mobile.adapter.ShopFragAdapter;
import com.talnerio.mobile.fragment.ShopHomeFragment;
import com.talnerio.mobile.model.ShoppingHistroy;
import com.talnerio.mobile.ui.DashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import static com.talnerio.mobile.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {

    /** Picks a spinner row of the top screen and waits until the map shows the stores expected (none: empty). */
    private static void choose(DashboardActivity d, int spinnerId, int row, String stores) {
        // The wait's result is ignored on purpose. The assertEquals after it reports the text
        // actually shown if the stores never match.
        pick(d, spinnerId, row);
        waitFor(() -> stores.equals(text(view(d, R.id.map_container))));
        assertEquals(stores, text(view(d, R.id.map_container)));
    }

    // Job 1: the T24 Shop hub shows the last bill and the free talktime on it.
    @Test
    public void shopHubShowsLastBill() {
        DashboardActivity d = home(ASHA);
        drawer(d, 3);
        expect(d, "\u20b9 1840.5", "\u20b9 92.0");
    }

    // Issue 13 finds 4 and 5: the home's and the shop's tile grids bind after their adapter was detached (twice) and
    // attached again, as when a screen's view is made anew with the same adapter.
    @Test
    public void tileGridsBindAfterReattach() {
        Application app = RuntimeEnvironment.getApplication();
        // A bare grid outside any screen lets the adapter be detached and attached directly.
        RecyclerView grid = new RecyclerView(app);
        grid.setLayoutManager(new LinearLayoutManager(app));
        // Both adapters are given a null second argument and must still bind their first tile.
        for (RecyclerView.Adapter<RecyclerView.ViewHolder> tiles : Arrays.asList(new CategoryFragAdapter(app, null),
                new ShopFragAdapter(app, null))) {
            grid.setAdapter(tiles);
            grid.setAdapter(null);
            grid.setAdapter(tiles);
            grid.setAdapter(null);
            grid.setAdapter(tiles);
            // The holder is created and bound by hand rather than through a layout pass.
            RecyclerView.ViewHolder tile = tiles.onCreateViewHolder(grid, 0);
            tiles.onBindViewHolder(tile, 0);
            // The tile's image must be set after the detach and reattach cycles.
            assertNotNull(((ImageView) tile.itemView.findViewById(R.id.image)).getDrawable());
        }
    }

    // Job 1, issue 15 find 14: a successful answer without bills (no shopping yet) leaves the hub as it was.
    @Test
    public void shopHubWithoutBills() {
        DashboardActivity d = home("9876543211");
        drawer(d, 3);
        // The answer succeeds but has an empty bill list.
        ShoppingHistroy none = new ShoppingHistroy();
        none.setIsSuccessful(true);
        none.setData(new ArrayList<>());
        ((ShopHomeFragment) top(d)).shopingHistroryResponse(none);
        // The last-bill field stays blank rather than failing or showing a value.
        assertEquals("", shown(d, R.id.tv_last_shopping_bill_value));
    }

    // Job 2: the free talktime slab table, header row and slabs.
    @Test
    public void slabTable() {
        DashboardActivity d = home(ASHA);
        drawer(d, 3);
        press(d, R.id.layout_free_talktime_slabs);
        expect(d, "Free talktime on your shopping bill\nShopping Value\nFree Talktime\n\u20b9 500 \u2013 \u20b9 999\n\u20b9 25\n");
        ((RecyclerView) view(d, R.id.recycler_view)).scrollToPosition(5);
        expect(d, "\u20b9 3,000 \u2013 \u20b9 4,999\n\u20b9 150\n\u20b9 5,000 and above\n\u20b9 250\n");
    }

    // Job 3: the shopping history lists the bills with their totals.
    @Test
    public void shoppingHistory() {
        DashboardActivity d = home(ASHA);
        drawer(d, 3);
        press(d, R.id.layout_shopping_history);
        expect(d, "\u20b9 3090.5", "\u20b9 154.5", "Big Bazaar Lower Parel", "fbb Andheri");
    }

    // Job 4: store offers from the stand-in; a row opens its detail.
    @Test
    public void storeOffers() {
        DashboardActivity d = home(ASHA);
        drawer(d, 3);
        press(d, R.id.layout_store_offers);
        expect(d, "Big Bazaar weekend", "Central end of season sale");
        tapRow(d, R.id.lv, "Central end of season sale");
        expect(d, "Central end of season sale\nUp to 50% off on top brands");
    }

    // Job 5 and issue 8 item 12: What's New from the home tile; the detail loads its image as the first Picasso user.
    @Test
    public void whatsNew() throws Exception {
        DashboardActivity d = home(ASHA);
        press(d, R.id.layout_wats_new);
        expect(d, "New 3G packs", "Hindi in the app");
        // Clearing the singleton makes the detail screen's image load the first use of Picasso.
        Field singleton = Picasso.class.getDeclaredField("singleton"); // as when no screen before used Picasso
        singleton.setAccessible(true);
        singleton.set(null, null);
        tapRow(d, R.id.lv, "New 3G packs");
        expect(d, "New 3G packs\n1.5 GB for Rs 199 in Maharashtra");
    }

    // Job 6 and issue 8 items 3 and 13: the store locator lists the states, then a state's stores on the map.
    @Test
    public void storeLocator() {
        DashboardActivity d = openStoreLocator();
        // The dashboard asks for fine location before the locator opens.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(d).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("Select State\nAll\nMaharashtra\nKarnataka\n", rows(d, R.id.spin_state));
        choose(d, R.id.spin_state, 2, PAREL + ANDHERI + PUNE);
        assertEquals("Select City\nAll\nMumbai\nPune\n", rows(d, R.id.spin_city));
        choose(d, R.id.spin_city, 2, PAREL + ANDHERI);
        choose(d, R.id.spin_format, 5, ANDHERI);
        // Format row 3 has no store in Mumbai, so the map empties and the screen shows the toast.
        choose(d, R.id.spin_format, 3, "");
        assertEquals("No Record found", ShadowToast.getTextOfLatestToast());
        // reopened: the cached states show (before the stand-in answers) with one "Select State"
        ExpandableListView menu = (ExpandableListView) d.findViewById(R.id.drawer_list_left);
        // Drawer row 6 is the store locator again. Reopening it shows the cached states.
        menu.performItemClick(null, 6, menu.getItemIdAtPosition(6));
        // The reopened list must hold a single "Select State", not a repeated one.
        assertEquals("Select State\nAll\nMaharashtra\nKarnataka\n", rows(d, R.id.spin_state));
    }

    private static final String PAREL = "Big Bazaar Lower Parel\nHigh Street Phoenix\n Senapati Bapat Marg\n Lower Parel\n Mumbai\n";
    private static final String ANDHERI = "fbb Andheri\nInfiniti Mall\n Link Road\n Andheri West\n Mumbai\n";
    private static final String PUNE = "Food Bazaar Pune\nPhoenix Marketcity\n Viman Nagar\n Pune\n";

    /** Grants the location the dashboard asks for and opens the store locator with its states. */
    private static DashboardActivity openStoreLocator() {
        DashboardActivity d = home(ASHA);
        // The grant goes back to the dashboard's own request, so the locator starts with location
        // allowed.
        ShadowActivity.PermissionsRequest asked = shadowOf(d).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        drawer(d, 6);
        waitFor(() -> rows(d, R.id.spin_state).contains("Karnataka"));
        return d;
    }

    // Job 6, issue 15 finds 23, 31 and 26: the store format chosen stays a filter when the city changes or is All.
    @Test
    public void storeFormatStaysFilter() {
        DashboardActivity d = openStoreLocator();
        choose(d, R.id.spin_state, 2, PAREL + ANDHERI + PUNE);
        choose(d, R.id.spin_city, 2, PAREL + ANDHERI);
        choose(d, R.id.spin_format, 5, ANDHERI);
        // City row 3 is Pune. The fbb format still filters, so nothing shows.
        choose(d, R.id.spin_city, 3, ""); // no fbb in Pune
        // City row 1 is All. The fbb filter still leaves only Andheri.
        choose(d, R.id.spin_city, 1, ANDHERI);
        choose(d, R.id.spin_format, 8, PUNE); // Food Bazaar, all of Maharashtra
    }

    // Job 6, issue 15 find 32: the screen's location updates end with it (here on rotation).
    @Test
    public void storeLocatorEndsLocationUpdates() {
        DashboardActivity d = openStoreLocator();
        choose(d, R.id.spin_state, 2, PAREL + ANDHERI + PUNE);
        LocationManager location = (LocationManager) d.getSystemService(Context.LOCATION_SERVICE);
        // The locator registered location updates while it was shown.
        assertFalse(shadowOf(location).getLocationUpdateListeners().isEmpty());
        d.recreate();
        idle();
        // Comparing the string form checks that no listener is left after the screen is recreated.
        assertEquals("[]", shadowOf(location).getLocationUpdateListeners().toString());
    }
}
