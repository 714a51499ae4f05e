/*
 * Shows car brands grouped under initial letters, lets the user pick a brand and then one of its
 * series from a right-hand drawer, and hands the choice back to the calling screen. On start and
 * on each swipe-to-refresh it asks the brand presenter for brands changed since a stored timestamp
 * and writes them into Realm. It then chains the series request, and after that it rebuilds the
 * brand and letter lists from Realm. A brand click fills the drawer with that brand's series from
 * Realm. A series click either returns the ids and names at once or first asks the paul-brand
 * presenter, opening PaulBrandActivity when that returns entries; in multi-select mode brand
 * clicks only toggle ids in the brand adapter's selection.
 */
package com.dorrivex.mgccar.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseCompatActivity;
import com.dorrivex.mgccar.customer.adapter.BrandItemAdapter;
import com.dorrivex.mgccar.customer.adapter.SeriesItemAdapter;
import com.dorrivex.mgccar.customer.adapter.StartItemAdapter;
import com.dorrivex.mgccar.customer.adapter.TypeItemAdapter;
import com.dorrivex.mgccar.customer.presenter.PaulBrandPresenter;
import com.dorrivex.mgccar.customer.presenter.SelectBrandPresenter;
import com.dorrivex.mgccar.customer.presenter.SeriesListViewPresenter;
import com.dorrivex.mgccar.customer.view.IPaulBrandView;
import com.dorrivex.mgccar.customer.view.ISelectBrandView;
import com.dorrivex.mgccar.customer.view.ISeriesListView;
import com.dorrivex.mgccar.model.BrandCarItem;
import com.dorrivex.mgccar.model.BrandEntity;
import com.dorrivex.mgccar.model.CarBrandInfo;
import com.dorrivex.mgccar.model.CarSeriesInfo;
import com.dorrivex.mgccar.model.PaulBrandBean;
import com.dorrivex.mgccar.model.SeriesCarItem;
import com.dorrivex.mgccar.model.SeriesEntity;
import com.dorrivex.mgccar.personal.SPUtil;
import com.dorrivex.mgccar.util.ListUtils;
import com.dorrivex.mgccar.util.NetworkUtil;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.widget.LoadingView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the callback target of all three presenters, as well as the click and refresh listener,
 * so every network result lands back in this one instance.
 */
public class SelectBrandActivity extends BaseCompatActivity implements ISelectBrandView, IPaulBrandView, View.OnClickListener, ISeriesListView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code for PaulBrandActivity; onActivityResult matches on it to pass that screen's
     * result on to the caller.
     */
    public static final int FLAG_PAULBRAND = 0x3E9;
    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;
    @BindView(R.id.loading_view)
    LoadingView loading_view;
    @BindView(R.id.swipe_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.start_list)
    protected RecyclerView startRecyclerView;
    @BindView(R.id.brand_list)
    protected RecyclerView brandRecyclerView;
    @BindView(R.id.series_list)
    protected RecyclerView seriesRecyclerView;
    @BindView(R.id.type_list)
    protected RecyclerView typeRecyclerView;
    @BindView(R.id.type_list_layout)
    protected LinearLayout typeListLayout;

    public SelectBrandPresenter selectBrandPresenter;
    public SeriesListViewPresenter seriesListViewPresenter;
    public PaulBrandPresenter paulBrandPresenter;

    private BrandItemAdapter brandItemAdapter;
    private StartItemAdapter startItemAdapter;
    private SeriesItemAdapter seriesItemAdapter;
    private TypeItemAdapter typeItemAdapter;
    private List<String> startList = new ArrayList<>();
    /**
     * Maps each letter header shown in startList to its adapter position in the brand list;
     * getBrandData fills it and the letter index reads it to scroll.
     */
    private HashMap<String, Integer> posMap = new HashMap<>();
    private LinearLayoutManager brandLayoutManager;
    private LinearLayoutManager seriesLayoutManager;
    private LinearLayoutManager typeLayoutManager;
    /**
     * Read from the "isMulti" extra; when true, a brand click toggles selection instead of opening
     * the series drawer.
     */
    private boolean isMulti = false;
    /**
     * The brand and series last picked in single mode; both go into every result intent together
     * with their names.
     */
    private int brandId = 0, seriesId = 0;
    private String brandName, seriesName;
    /**
     * Taken from the "baodan" extra; when it is null or empty a series click goes through the
     * paul-brand lookup, otherwise the choice is returned at once.
     */
    String baodan = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_brand;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        setToolbar("车系品牌");
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundl = getIntent().getExtras();

        if (null != bundl) {
            baodan = bundl.getString("baodan");
        }
        selectBrandPresenter = new SelectBrandPresenter(this);
        seriesListViewPresenter = new SeriesListViewPresenter(this);
        paulBrandPresenter = new PaulBrandPresenter(this);
        addPresenter(selectBrandPresenter, seriesListViewPresenter);
        // Starts the brand-then-series download; the adapters built below are first filled from
        // whatever Realm already holds.
        onRefresh();
        // Must be set before getBrandData at adapter creation and before any series query, since
        // both read through this instance.
        realm = Realm.getDefaultInstance();
        ArrayList<Integer> idList = null;
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                isMulti = bundle.getBoolean("isMulti", false);
                idList = bundle.getIntegerArrayList("idList");
            }
        }
        // Ids preselected in multi mode; an empty list stands in when the extra is absent so the
        // adapter never receives null.
        if (idList == null) {
            idList = new ArrayList<>();
        }
        // Locked closed so the series drawer cannot be swiped open by hand; only a brand click
        // opens it from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        brandItemAdapter = new BrandItemAdapter(this, getBrandData(), isMulti, idList);
        startItemAdapter = new StartItemAdapter(startList);
        seriesItemAdapter = new SeriesItemAdapter(this, null);
        typeItemAdapter = new TypeItemAdapter(this, null);
        startRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        startRecyclerView.setAdapter(startItemAdapter);
        brandLayoutManager = new LinearLayoutManager(this);
        brandRecyclerView.setLayoutManager(brandLayoutManager);
        brandRecyclerView.setAdapter(brandItemAdapter);
        seriesLayoutManager = new LinearLayoutManager(this);
        seriesRecyclerView.setLayoutManager(seriesLayoutManager);
        seriesRecyclerView.setAdapter(seriesItemAdapter);
        typeLayoutManager = new LinearLayoutManager(this);
        typeRecyclerView.setLayoutManager(typeLayoutManager);
        // Shown while the type adapter holds no rows.
        typeItemAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.car_type_empty_view, (ViewGroup) typeRecyclerView.getParent(), false));
        typeRecyclerView.setAdapter(typeItemAdapter);
        startItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String content = startItemAdapter.getItem(position);
                // Scrolls the brand list so the chosen letter's header sits at the top (offset 0);
                // for example, if "A" holds three brands, "B" maps to position 4.
                int pos = posMap.get(content);
                brandLayoutManager.scrollToPositionWithOffset(pos, 0);
            }
        });
        brandItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                BrandEntity brandItem = brandItemAdapter.getItem(position);
                if (brandItem != null) {
                    BrandCarItem item = brandItem.getItem();
                    // isValid skips a Realm object that has been deleted since the list was built.
                    if (item != null && item.isValid()) {
                        if (isMulti) {
                            ArrayList<Integer> selectList = brandItemAdapter.getSelectList();
                            if (selectList.contains(item.getId())) {
                                // Integer.valueOf makes remove drop the id value rather than treat
                                // it as an index.
                                selectList.remove(Integer.valueOf(item.getId()));
                            } else {
                                brandItemAdapter.setSelectList(item.getId());
                            }
                            brandItemAdapter.notifyDataSetChanged();
                        } else {
                            brandId = item.getId();
                            brandName = item.getName();
                            brandItemAdapter.setSelectPos(position);
                            brandItemAdapter.setId(item.getId());
                            brandItemAdapter.notifyDataSetChanged();
                            // A new brand invalidates any earlier series and type choice, so both
                            // selections are reset and the type list is hidden.
                            seriesItemAdapter.setSelectPos(-1);
                            seriesItemAdapter.setId(0);
                            typeItemAdapter.setId(0);
                            typeListLayout.setVisibility(View.GONE);
                            seriesItemAdapter.setList(getSeriesData(item.getName(), item.getId()));
                            // Opens the END drawer only when it is not already open.
                            if (!drawerLayout.isDrawerOpen(Gravity.END)) {
                                drawerLayout.openDrawer(Gravity.END);
                            }
                        }
                    }
                }
            }
        });
        seriesItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                SeriesEntity seriesItem = seriesItemAdapter.getItem(position);
                if (seriesItem != null) {
                    SeriesCarItem item = seriesItem.getItem();
                    if (item != null && item.isValid()) {
                        seriesItemAdapter.setSelectPos(position);
                        seriesItemAdapter.setId(item.getId());
                        seriesId = item.getId();
                        seriesName = item.getName();
                        // The drawer is closed before either branch, so it is shut both when the
                        // screen stays and when it finishes.
                        drawerLayout.closeDrawers();

                        if (TextUtils.isEmpty(baodan)) {
                            // The dialog is closed again in either paul-brand callback.
                            showLoadingDialog();
                            paulBrandPresenter.getBrandPresenter(seriesId);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("brandId", brandId);
                            intent.putExtra("brandName", brandName);
                            intent.putExtra("seriesId", seriesId);
                            intent.putExtra("seriesName", seriesName);
                            // Same result code and extra keys as the empty paul-brand path, so the
                            // caller gets one shape of result from both.
                            setResult(1234, intent);//返回给上一个activity
                            finish();

                        }


                    }
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Walks the letters from ListUtils.getStartData and queries Realm once per letter. Only
     * letters with brands produce a header row (type 1) followed by their brand rows (type 2).
     * Each such letter is appended to startList, and its header position goes into posMap; pos
     * counts every row added, so it always equals the index of the next row. Example: A with 2
     * brands, B with none, C with 1 gives rows [A, a1, a2, C, c1], posMap A→0, C→3, startList [A,
     * C]. Because startList is only appended to, refreshList clears it before calling.
     */
    private List<BrandEntity> getBrandData() {
        List<BrandEntity> data = new ArrayList<>();
        int pos = 0;
        List<String> tempStartList = ListUtils.getStartData();
        for (int i = 0; i < tempStartList.size(); i++) {
            List<BrandEntity> tempList = new ArrayList<>();
            String startStr = tempStartList.get(i);
            // The "#" group takes brands whose start matches none of the 26 uppercase letters
            // excluded below.
            if (startStr.equals("#")) {
                RealmResults<BrandCarItem> results = realm.where(BrandCarItem.class)
                        .notEqualTo("start", "A")
                        .notEqualTo("start", "B")
                        .notEqualTo("start", "C")
                        .notEqualTo("start", "D")
                        .notEqualTo("start", "E")
                        .notEqualTo("start", "F")
                        .notEqualTo("start", "G")
                        .notEqualTo("start", "H")
                        .notEqualTo("start", "I")
                        .notEqualTo("start", "J")
                        .notEqualTo("start", "K")
                        .notEqualTo("start", "L")
                        .notEqualTo("start", "M")
                        .notEqualTo("start", "N")
                        .notEqualTo("start", "O")
                        .notEqualTo("start", "P")
                        .notEqualTo("start", "Q")
                        .notEqualTo("start", "R")
                        .notEqualTo("start", "S")
                        .notEqualTo("start", "T")
                        .notEqualTo("start", "U")
                        .notEqualTo("start", "V")
                        .notEqualTo("start", "W")
                        .notEqualTo("start", "X")
                        .notEqualTo("start", "Y")
                        .notEqualTo("start", "Z")
                        .findAll();
                for (BrandCarItem item : results) {
                    BrandEntity temp = new BrandEntity(2, item);
                    tempList.add(temp);
                }
            } else {
                RealmResults<BrandCarItem> results = realm.where(BrandCarItem.class).equalTo("start", startStr).findAll();
                for (BrandCarItem item : results) {
                    BrandEntity temp = new BrandEntity(2, item);
                    tempList.add(temp);
                }
            }
            if (tempList.size() > 0) {
                startList.add(startStr);
                BrandEntity start = new BrandEntity(1, startStr);
                data.add(start);
                posMap.put(startStr, pos);
                pos++;
                for (BrandEntity item : tempList) {
                    data.add(item);
                    pos++;
                }
            }
        }

        return data;
    }

    /**
     * Builds a title row (type 1) holding the brand name, then one type 2 row per series whose
     * brandId equals id; a brand with no series yields only the title row.
     */
    private List<SeriesEntity> getSeriesData(String title, int id) {
        List<SeriesEntity> data = new ArrayList<>();
        SeriesEntity titleItem = new SeriesEntity(1);
        titleItem.setTitle(title);
        data.add(titleItem);
        RealmResults<SeriesCarItem> results = realm.where(SeriesCarItem.class).equalTo("brandId", id).findAll();
        for (SeriesCarItem item : results) {
            SeriesEntity temp = new SeriesEntity(2);
            temp.setItem(item);
            data.add(temp);
        }
        return data;
    }

    @Override
    protected void onSingleClick(View v) {
        // Only the toolbar back button is handled; it closes the screen without setting a result.
        if (v.getId() == R.id.iv_toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs both from initData and from a swipe. It shows the loading view and sends the stored
     * brand timestamp, or an empty string when none is stored yet.
     */
    @Override
    public void onRefresh() {
        loading_view.setVisibility(View.VISIBLE);
        selectBrandPresenter.BrandList(SPUtil.getString("brand_timestamp", ""));
    }

    @Override
    public void getAllBrandSuc(CarBrandInfo carBrandInfo) {
        loading_view.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        SPUtil.putString("brand_timestamp", carBrandInfo.time_stamp);
        List<CarBrandInfo.CarBrandItem> list = carBrandInfo.data;
        if (list != null && list.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            for (CarBrandInfo.CarBrandItem item : list) {
                BrandCarItem realmObject = realm.where(BrandCarItem.class).equalTo("id", item.id).findFirst();
                // A stored row is reused when present, so only its name, start letter and image
                // url change; otherwise a new object carries the id.
                if (realmObject == null || !realmObject.isValid()) {
                    realmObject = new BrandCarItem();
                    realmObject.setId(item.id);
                }
                realmObject.setName(item.name);
                realmObject.setStart(item.start);
                realmObject.setImgUrl(item.url);
                realm.copyToRealmOrUpdate(realmObject);
            }
            realm.commitTransaction();
            realm.close();
        }
        // Chaining the series fetch here means the lists are rebuilt once, after both brands and
        // series are stored.
        getSeriesList();
    }

    @Override
    public void getAllBrandError(String meg) {
        loading_view.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(meg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    private void getSeriesList() {
        // Sends the stored series timestamp, or an empty string when none is stored.
        seriesListViewPresenter.getSeriesList(SPUtil.getString("series_timestamp", ""));
    }

    @Override
    public void getSeriesListSuc(CarSeriesInfo carSeriesInfo) {
        SPUtil.putString("series_timestamp", carSeriesInfo.time_stamp);
        List<CarSeriesInfo.CarSeriesItem> list = carSeriesInfo.data;
        if (list != null && list.size() > 0) {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            for (CarSeriesInfo.CarSeriesItem item : list) {
                SeriesCarItem realmObject = realm.where(SeriesCarItem.class).equalTo("id", item.id).findFirst();
                if (realmObject == null || !realmObject.isValid()) {
                    realmObject = new SeriesCarItem();
                    realmObject.setId(item.id);
                }
                realmObject.setBrandId(item.brand_id);
                realmObject.setName(item.name);
                realm.copyToRealmOrUpdate(realmObject);
            }
            realm.commitTransaction();
            realm.close();
            refreshList();
        } else {
            refreshList();
        }
    }

    @Override
    public void getSeriesListError(String msg) {
        if (NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.showToast(msg);
        } else {
            ToastUtil.showToast("网络有问题，请稍后再试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FLAG_PAULBRAND && resultCode == RESULT_OK) {
            setResult(1234, data);
            finish();
        }
    }

    /**
     * The null check skips the rebuild when views are not bound. startList is cleared first
     * because getBrandData appends to it, then the brand adapter and the letter adapter get the
     * new data.
     */
    private void refreshList() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            startList.clear();
            brandItemAdapter.setList(getBrandData());
            startItemAdapter.setList(startList);
        }
    }

    @Override
    public void getPaulBrandListSuccess(PaulBrandBean response) {
        closeLoadingDialog();
        if (response.data != null && response.data.size() > 0) {  //如果返回不为空
            Intent intent = new Intent(this, PaulBrandActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("brandId", brandId);
            bundle.putString("brandName", brandName);
            bundle.putInt("seriesId", seriesId);
            bundle.putString("seriesName", seriesName);
            bundle.putSerializable("paulBrand", response);
            intent.putExtras(bundle);
            startActivityForResult(intent, FLAG_PAULBRAND);


        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("brandId", brandId);
            bundle.putString("brandName", brandName);
            bundle.putInt("seriesId", seriesId);
            bundle.putString("seriesName", seriesName);
            intent.putExtras(bundle);

            setResult(1234, intent);//返回给上一个activity
            finish();

        }


    }

    @Override
    public void getPaulBrandListError(int errorCode, String errorMessage) {
        closeLoadingDialog();
        ToastUtil.showToast(errorMessage);


    }
}
