/*
 * Drives SearchNearSchoolActivity directly under Robolectric, with no server: location fixes and
 * place search results are built by hand and passed straight to its listener methods. The tests
 * check the header city from the intent and from fixes, the cancel exit animation, and how place
 * results replace the list.
 */
package com.dorronor.waimai.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorronor.common.model.Data_GetCity;
import com.dorronor.waimai.AppStart;
import com.dorronor.waimai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchNearSchoolActivityTest {

    /**
     * Also used by CitySearchTest; setup runs the activity through to resumed so its views are
     * bound. A null city is allowed.
     */
    static SearchNearSchoolActivity start(String cityName) {
        return Robolectric.buildActivity(SearchNearSchoolActivity.class,
                SearchNearSchoolActivity.buildIntent(RuntimeEnvironment.getApplication(), cityName)).setup().get();
    }

    @Test
    public void headerShowsTheGivenCityOrNothing() {
        assertEquals("Hangzhou", start("Hangzhou").tvCityName.getText().toString());
        assertEquals("", start(null).tvCityName.getText().toString());
    }

    @Test
    public void cancelClosesWithTheExitAnimation() {
        SearchNearSchoolActivity activity = start("Hangzhou");
        activity.tvCancel.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.exit_out_anim, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void onlyAGoodFixSetsTheHeader() {
        SearchNearSchoolActivity activity = start("Beijing");
        // A fix carrying an error code is ignored even with a city set, so the intent's city
        // stays.
        activity.onLocationChanged(fix("Shanghai", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
        assertEquals("Beijing", activity.tvCityName.getText().toString());
        activity.onLocationChanged(fix("Hangzhou", AMapLocation.LOCATION_SUCCESS));
        assertEquals("Hangzhou", activity.tvCityName.getText().toString());
    }

    @Test
    public void placesFoundReplaceTheRowsAndAFailedSearchKeepsThem() {
        SearchNearSchoolActivity activity = start(null);
        // A null city starts with no rows.
        assertEquals(0, activity.mSearchAddressAdapter.getItemCount());
        Data_GetCity.ItemsEntity city = new Data_GetCity.ItemsEntity();
        city.city_name = "Hangzhou";
        // One city row is seeded so the test can see the place rows replace it.
        activity.mSearchAddressAdapter.setData(Collections.singletonList(city));
        PoiSearch.Query query = new PoiSearch.Query("", "141200", "Hangzhou");
        ArrayList<PoiItem> pois = new ArrayList<>(Arrays.asList(
                new PoiItem("1", new LatLonPoint(30.27, 120.15), "School A", "Road 1"),
                new PoiItem("2", new LatLonPoint(30.28, 120.16), "School B", "Road 2")));
        // A one-page result holding the two POIs, passed with the success code.
        activity.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, query.getPageSize(), 1, pois),
                AMapException.CODE_AMAP_SUCCESS);
        // Idling runs pending main-thread work so the list has laid out the new rows before they
        // are read.
        ShadowLooper.idleMainLooper();
        // Place rows show the POI title, then its snippet after " | " since the subtitle is
        // visible.
        List<String> rows = Arrays.asList("School A | Road 1", "School B | Road 2");
        assertEquals(rows, AppStart.rows(activity.rvSearchAddress));
        // A failure code with a null result keeps the earlier rows instead of clearing them.
        activity.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_UNKNOWHOST_EXCEPTION);
        ShadowLooper.idleMainLooper();
        assertEquals(rows, AppStart.rows(activity.rvSearchAddress));
    }

    private static AMapLocation fix(String city, int errorCode) {
        // Only city and error code vary between fixes; the point is the same each time.
        AMapLocation location = new AMapLocation("");
        location.setCity(city);
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        location.setErrorCode(errorCode);
        return location;
    }
}
