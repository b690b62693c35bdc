package com.talnerio.mobile;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.talnerio.mobile.adapter.CategoryFragAdapter;
import com.talnerio.mobile.adapter.ShopFragAdapter;
import com.talnerio.mobile.ui.DashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import static com.talnerio.mobile.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {

    /** Picks a spinner row of the top screen and waits until the map shows the stores expected (none: empty). */
    private static void choose(DashboardActivity d, int spinnerId, int row, String stores) {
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
        RecyclerView grid = new RecyclerView(app);
        grid.setLayoutManager(new LinearLayoutManager(app));
        for (RecyclerView.Adapter<RecyclerView.ViewHolder> tiles : Arrays.asList(new CategoryFragAdapter(app, null),
                new ShopFragAdapter(app, null))) {
            grid.setAdapter(tiles);
            grid.setAdapter(null);
            grid.setAdapter(tiles);
            grid.setAdapter(null);
            grid.setAdapter(tiles);
            RecyclerView.ViewHolder tile = tiles.onCreateViewHolder(grid, 0);
            tiles.onBindViewHolder(tile, 0);
            assertNotNull(((ImageView) tile.itemView.findViewById(R.id.image)).getDrawable());
        }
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
        Field singleton = Picasso.class.getDeclaredField("singleton"); // as when no screen before used Picasso
        singleton.setAccessible(true);
        singleton.set(null, null);
        tapRow(d, R.id.lv, "New 3G packs");
        expect(d, "New 3G packs\n1.5 GB for Rs 199 in Maharashtra");
    }

    // Job 6 and issue 8 items 3 and 13: the store locator lists the states, then a state's stores on the map.
    @Test
    public void storeLocator() {
        DashboardActivity d = home(ASHA);
        ShadowActivity.PermissionsRequest asked = shadowOf(d).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        drawer(d, 6);
        waitFor(() -> rows(d, R.id.spin_state).contains("Karnataka"));
        assertEquals("Select State\nAll\nMaharashtra\nKarnataka\n", rows(d, R.id.spin_state));
        String parel = "Big Bazaar Lower Parel\nHigh Street Phoenix\n Senapati Bapat Marg\n Lower Parel\n Mumbai\n";
        String andheri = "fbb Andheri\nInfiniti Mall\n Link Road\n Andheri West\n Mumbai\n";
        choose(d, R.id.spin_state, 2, parel + andheri + "Food Bazaar Pune\nPhoenix Marketcity\n Viman Nagar\n Pune\n");
        assertEquals("Select City\nAll\nMumbai\nPune\n", rows(d, R.id.spin_city));
        choose(d, R.id.spin_city, 2, parel + andheri);
        choose(d, R.id.spin_format, 5, andheri);
        choose(d, R.id.spin_format, 3, "");
        assertEquals("No Record found", ShadowToast.getTextOfLatestToast());
        // reopened: the cached states show (before the stand-in answers) with one "Select State"
        ExpandableListView menu = (ExpandableListView) d.findViewById(R.id.drawer_list_left);
        menu.performItemClick(null, 6, menu.getItemIdAtPosition(6));
        assertEquals("Select State\nAll\nMaharashtra\nKarnataka\n", rows(d, R.id.spin_state));
    }
}
