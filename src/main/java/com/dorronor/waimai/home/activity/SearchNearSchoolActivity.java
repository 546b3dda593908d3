/*
 * Lets the user pick a place and returns it to the caller. On create it requests a location fix.
 * The first successful fix starts an asynchronous AMap POI search around that point, and the
 * results fill the list. Each edit of the search field instead posts the keyword to the server's
 * city list endpoint and fills the list with the sorted cities. Both searches write to the same
 * adapter, which shows whichever setter was called last. Only tapping a city row returns a result,
 * as name plus coordinates via setResult; tapping a POI row does nothing.
 */
package com.dorronor.waimai.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.dorronor.common.model.Data_GetCity;
import com.dorronor.common.model.Response_Get_City;
import com.dorronor.common.utils.HttpUtils;
import com.dorronor.common.utils.OnRequestSuccessCallback;
import com.dorronor.common.utils.ToastUtil;
import com.dorronor.common.utils.Utils;
import com.dorronor.waimai.R;
import com.dorronor.waimai.home.adapter.RvNearbyLocationAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchNearSchoolActivity extends AppCompatActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, TextWatcher {
    /**
     * Puts the extra only for a non-empty name, so otherwise getStringExtra in onCreate returns
     * null and the title stays blank until a location fix arrives.
     */
    public static Intent buildIntent(Context context, @Nullable String cityName) {
        Intent intent = new Intent(context, SearchNearSchoolActivity.class);
        if (!TextUtils.isEmpty(cityName)) {
            intent.putExtra("cityName", cityName);
        }
        return intent;
    }

    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search_address)
    RecyclerView rvSearchAddress;
    private Unbinder mUnbinder;
    private String cityName;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationClientOption = null;
    private AMapLocation mMapLocation;
    private PoiSearch mPoiSearch;
    private PoiSearch.Query mQuery;
    /**
     * Starts in POI mode with no list, so the list stays empty until the POI search or a keyword
     * reply fills it.
     */
    RvNearbyLocationAdapter mSearchAddressAdapter;
    /**
     * JSON body of the most recent keyword request; each reply compares its own body against this
     * to decide whether it is still current.
     */
    private String mLastRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_search_address);
        // Must run before any bound view is touched, since it assigns tvCityName, etSearch and the
        // other bound fields through the generated binding.
        mUnbinder = ButterKnife.bind(this);
        // Registers the activity itself, so every edit reaches afterTextChanged.
        etSearch.addTextChangedListener(this);
        rvSearchAddress.setNestedScrollingEnabled(false);
        rvSearchAddress.setLayoutManager(new LinearLayoutManager(this));
        rvSearchAddress.setHasFixedSize(true);
        cityName = getIntent().getStringExtra("cityName");
        tvCityName.setText(cityName);
        mSearchAddressAdapter = new RvNearbyLocationAdapter(this);
        rvSearchAddress.setAdapter(mSearchAddressAdapter);
        // The adapter calls the overload that matches the row's item type; only city rows produce
        // a result here.
        mSearchAddressAdapter.setListener(new RvNearbyLocationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PoiItem poiItem) {

            }

            @Override
            public void onItemClick(int position, Data_GetCity.ItemsEntity item) {
                Intent intent = new Intent();
                // The caller reads the picked place from the extras "address", "lng" and "lat".
                intent.putExtra("address", item.city_name);
                intent.putExtra("lng", item.lng);
                intent.putExtra("lat", item.lat);
                // The result must be set before finish, otherwise the caller receives the default
                // canceled result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Uses the default client options; startLocation works asynchronously and reports back
        // through onLocationChanged on this activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClientOption = new AMapLocationClientOption();
        mLocationClient.setLocationOption(mLocationClientOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client before the views are unbound.
        mLocationClient.onDestroy();
        mUnbinder.unbind();
    }


    @OnClick({R.id.tv_cancel})
    public void onClick(View v) {
        // Only the cancel view is bound to this handler; the default branch ignores any other
        // view.
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_cancel: {
                finish();
                // Replaces the default exit transition with the exit_out_anim slide-out after
                // finish.
                overridePendingTransition(0, R.anim.exit_out_anim);
                break;
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // A fix with an error code is ignored and the client is not stopped. Stopping on the
            // first success means the POI search starts only once.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mLocationClient.stopLocation();
                mMapLocation = aMapLocation;
                // Replaces any city name that was passed in the intent with the city of the fix.
                tvCityName.setText(aMapLocation.getCity());
                // Schools (AMap's POI type 141200) in the fix's city, within 1 km of it.
                mQuery = new PoiSearch.Query("", "141200", aMapLocation.getCity());
                mPoiSearch = new PoiSearch(this, mQuery);
                mPoiSearch.setBound(new PoiSearch.SearchBound(
                        new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 1000));
                mPoiSearch.setOnPoiSearchListener(this);
                // The result comes back in onPoiSearched on this activity.
                mPoiSearch.searchPOIAsyn();
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // On any other result code nothing changes, so the list keeps what it showed before.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            Log.e("size", poiResult.getPois().size() + "");
            // Switches the adapter to POI mode, replacing any keyword results already shown.
            mSearchAddressAdapter.setPoiItems(poiResult.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sends one request for every edit, so typing "ab" posts {"keyword":"a"} and then
     * {"keyword":"ab"}. Clearing the field sends nothing and leaves the current list as it is.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (!TextUtils.isEmpty(keyword)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("keyword", keyword);
            } catch (JSONException e) {
                // If put fails, the object stays empty and "{}" is still sent.
                e.printStackTrace();
            }
            requestCityList(jsonObject.toString());
        }

    }


    private void requestCityList(final String requestJsonMsg) {
        // Recorded before posting, so any reply that arrives later for an earlier keyword no
        // longer matches and is dropped.
        mLastRequest = requestJsonMsg;
        HttpUtils.postUrl(this, "client/data/citylist", requestJsonMsg, true, new OnRequestSuccessCallback() {
            @Override
            public void onBeforeAnimate() {

            }

            @Override
            public void onSuccess(String url, String msg) {
                try {
                    Gson gson = new Gson();
                    Response_Get_City response = gson.fromJson(msg, Response_Get_City.class);
                    // An error of "0" means success. Any other code is passed to Utils.exit, and
                    // the server's message is shown as a toast.
                    if (response.error.equals("0")) {
                        List<Data_GetCity.ItemsEntity> items = response.data.items;
                        // Sorts the list in place by py with String.compareTo, which is ordering
                        // by UTF-16 code units, so "B" sorts before "a". A null py throws and ends
                        // up in the catch below.
                        Collections.sort(items, new Comparator<Data_GetCity.ItemsEntity>() {
                            @Override
                            public int compare(Data_GetCity.ItemsEntity o1, Data_GetCity.ItemsEntity o2) {
                                return o1.py.compareTo(o2.py);
                            }
                        });
                        // Only the reply to the latest request fills the list.
                        if (requestJsonMsg.equals(mLastRequest)) {
                            mSearchAddressAdapter.setData(items);
                        }

                    } else {
                        Utils.exit(SearchNearSchoolActivity.this, response.error);
                        ToastUtil.show(response.message);
                    }
                } catch (Exception e) {
                    ToastUtil.show("\u89e3\u6790\u5f02\u5e38");
                    Utils.saveCrashInfo2File(e);
                }
            }

            @Override
            public void onErrorAnimate() {

            }
        });

    }

}
