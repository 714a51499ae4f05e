/*
 * Shows statistics for one period: a funnel of four counts, donut charts for clue origins,
 * customer grades and the two commit categories, and a list of orders by brand and series.
 * initData reads the period, type and tag from the arguments, creates a presenter with this
 * fragment as its view, and issues three requests whose results come back through the success and
 * error callbacks. Each success callback turns its response into CharData, giving each slice its
 * share of its group's total, and feeds the same list to a chart and to a table inside an
 * AddAnalysisShrinkLayout. Error callbacks toast the message and hide the sections they affect.
 */
package com.dorrivex.mgccar.statis.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrivex.mgccar.R;
import com.dorrivex.mgccar.base.BaseFragment;
import com.dorrivex.mgccar.model.AnalysisAdapterBean;
import com.dorrivex.mgccar.model.AnalyzeCustomer;
import com.dorrivex.mgccar.model.AnalyzeRateBean;
import com.dorrivex.mgccar.model.AnylazeReserveBean;
import com.dorrivex.mgccar.model.CutLineBean;
import com.dorrivex.mgccar.statis.Iview.IAnalySIsCustomer;
import com.dorrivex.mgccar.statis.adapter.AnalysisAdaper;
import com.dorrivex.mgccar.statis.adapter.CutLineAdapter;
import com.dorrivex.mgccar.statis.presenter.AddNewAnalysisPresenter;
import com.dorrivex.mgccar.util.FlowLayoutManager;
import com.dorrivex.mgccar.util.ToastUtil;
import com.dorrivex.mgccar.util.Util;
import com.dorrivex.mgccar.widget.AddAnalysisShrinkLayout;
import com.dorrivex.mgccar.widget.chart.CharData;
import com.dorrivex.mgccar.widget.chart.ChartLableFormat;
import com.dorrivex.mgccar.widget.chart.DountChartView;
import com.dorrivex.mgccar.widget.chart.FunnelChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AddNewAnalysisFragment extends BaseFragment implements IAnalySIsCustomer {
    @BindView(R.id.funnel)
    FunnelChart funnelChart;
    @BindView(R.id.ans_new_add)
    AddAnalysisShrinkLayout newAddAns;
    @BindView(R.id.dount_clue)
    DountChartView clueDount;
    @BindView(R.id.ans_clue)
    AddAnalysisShrinkLayout ansClue;
    @BindView(R.id.dount_internation)
    DountChartView internationDount;
    @BindView(R.id.ans_internation)
    AddAnalysisShrinkLayout ansInternation;
    /**
     * A value of 1 always selects the non-month requests; any other value hands the choice to tag.
     */
    private int type;
    @BindView(R.id.recycler_reserve)
    RecyclerView reserveRecycler;
    @BindView(R.id.dount_commit)
    DountChartView commitDount;
    @BindView(R.id.ans_commit)
    AddAnalysisShrinkLayout ansCommit;
    @BindView(R.id.ll_reserve_nodata)
    LinearLayout llReserveNoData;
    private AddNewAnalysisPresenter presenter;
    @BindView(R.id.flow_new_data)
    RecyclerView flowNewData;
    @BindView(R.id.flow_clue)
    RecyclerView flowClue;
    @BindView(R.id.flow_internation)
    RecyclerView flowInternation;
    @BindView(R.id.flow_commit)
    RecyclerView flowCommit;

    /**
     * Passed unchanged to every presenter request.
     */
    private String time;
    /**
     * Read only when type is not 1, and compared with "month".
     */
    String tag;


    /**
     * Both formats use "#0": no fraction digits and half-even rounding, so 12.5 prints "12" and
     * 13.5 prints "14". funFormat is used for raw counts and clueLableForm for shares already
     * scaled by 100.
     */
    private DecimalFormat funFormat = new DecimalFormat("#0");
    DecimalFormat clueLableForm=new DecimalFormat("#0");

    @Override
    protected int getBaseLayoutId() {
        return R.layout.fragment_add_new_analysisfragment;
    }

    /**
     * The values go into the arguments Bundle rather than fields, so Android restores them when it
     * recreates the fragment. initData reads them back under the same three keys.
     */
    public static AddNewAnalysisFragment newInstantFragment(String time, int type, String tag) {
        AddNewAnalysisFragment analysisFragment = new AddNewAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        bundle.putInt("type", type);
        bundle.putString("tag", tag);
        analysisFragment.setArguments(bundle);
        return analysisFragment;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            time = bundle.getString("time");
            tag = bundle.getString("tag");

            // The presenter is created, registered with the base class and bound to the context
            // before any request, because every call below goes through it.
            presenter = new AddNewAnalysisPresenter(this);
            addPresenter(presenter);
            presenter.bindContext(getContext());
            // A type of 1 uses the three non-month requests whatever tag holds. Otherwise a tag of
            // "month" switches all three calls to their month variants.
            if (type == 1) {
                presenter.getCustomer(time, type);
                presenter.getAnalyzeRate(time, type);
                presenter.getAnalyzeReserve(time, type);

            } else {
                if (tag.equals("month")) {
                    presenter.getMonthCustomer(time, type);
                    presenter.getMonthAnalyzeRate(time, type);
                    presenter.getAnalyzeMonthReserve(time, type);
                } else {
                    presenter.getCustomer(time, type);
                    presenter.getAnalyzeRate(time, type);
                    presenter.getAnalyzeReserve(time, type);

                }
            }
            //初始化流式布局
            initCutLine();


        } else {
            // Without arguments there is no period to query, so the host activity is closed.
            getActivity().finish();
        }

    }

    /**
     * Builds three fixed legends. Their colors repeat those used in getCustomerList and in the
     * grade and commit switches, so each legend chip matches its slice.
     */
    private void initCutLine() {

        List<CutLineBean> cutLineBeanList = new ArrayList<>();
        cutLineBeanList.add(new CutLineBean(Color.parseColor("#FF96A1FE"), "线索"));
        cutLineBeanList.add(new CutLineBean(Color.parseColor("#FFCB9BFF"), "意向"));
        cutLineBeanList.add(new CutLineBean(Color.parseColor("#FFFD9491"), "订车"));
        cutLineBeanList.add(new CutLineBean(Color.parseColor("#FF70A8F7"), "交车"));

        FlowLayoutManager managerNew = new FlowLayoutManager();
        flowNewData.setLayoutManager(managerNew);
        // Each adapter starts with null and gets its list through setList after it is attached.
        CutLineAdapter mAdapterNew = new CutLineAdapter(null);
        flowNewData.setAdapter(mAdapterNew);
        mAdapterNew.setList(cutLineBeanList);


        List<CutLineBean> cutLineInternationList = new ArrayList<>();
        cutLineInternationList.add(new CutLineBean(Color.parseColor("#FF8692F3"), "H"));
        cutLineInternationList.add(new CutLineBean(Color.parseColor("#FFAF87FE"), "A"));
        cutLineInternationList.add(new CutLineBean(Color.parseColor("#FF6CA8F6"), "B"));
        cutLineInternationList.add(new CutLineBean(Color.parseColor("#FFFEA898"), "C"));

        FlowLayoutManager managerInternation = new FlowLayoutManager();
        flowInternation.setLayoutManager(managerInternation);
        CutLineAdapter mAdapterInternation = new CutLineAdapter(null);
        flowInternation.setAdapter(mAdapterInternation);
        mAdapterInternation.setList(cutLineInternationList);


        List<CutLineBean> cutLineCommitList = new ArrayList<>();
        cutLineCommitList.add(new CutLineBean(Color.parseColor("#FF96A1FE"), "分期"));
        cutLineCommitList.add(new CutLineBean(Color.parseColor("#FFFF9580"), "全款"));

        FlowLayoutManager manager = new FlowLayoutManager();
        flowCommit.setLayoutManager(manager);
        CutLineAdapter mAdapter = new CutLineAdapter(null);
        flowCommit.setAdapter(mAdapter);
        mAdapter.setList(cutLineCommitList);
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void getCustomerSuccess(AnalyzeCustomer response) {


        List<CharData> list = getCustomerList(response);
        // Funnel labels are the stage label, a space and the count, so a value of 12.0 ends in "
        // 12".
        funnelChart.setChartLableFormat(new ChartLableFormat() {
            @Override
            public String formatLable(CharData data) {
                return data.getBottomLable() + " " + funFormat.format(data.getData());
            }
        });
        funnelChart.setDataList(list);


        // Funnel table rows are built with isThread false, so each row holds the label and count,
        // with an empty third column.
        if (list != null && list.size() > 0) {
            newAddAns.setVisibility(View.VISIBLE);
newAddAns.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
newAddAns.getRecyclerView().setAdapter(new AnalysisAdaper(false,getAnalysisListByChart(list,false)));
        } else {
            newAddAns.setVisibility(View.GONE);
        }

    }

    /**
     * Turns chart entries into table rows. With isThread true a row is label, percent and count: a
     * share of 0.25 goes through getLabeByFloat and "#0", then "%" is appended. With false a row
     * is label, count and an empty string. Null or empty input gives an empty list.
     */
    private List<AnalysisAdapterBean> getAnalysisListByChart(List<CharData> list,boolean isThread){

        List<AnalysisAdapterBean> analysisAdapterBeanList=new ArrayList<>();
        if (list!=null&&list.size()>0){
            for (CharData charData:list){
                if (isThread){
                    AnalysisAdapterBean bean=new AnalysisAdapterBean(charData.getBottomLable(),clueLableForm.format(getLabeByFloat(charData.getPercent()))+"%",funFormat.format(charData.getData()));
                    analysisAdapterBeanList.add(bean);
                }else {
                    AnalysisAdapterBean bean=new AnalysisAdapterBean(charData.getBottomLable(),funFormat.format(charData.getData()),"");
                    analysisAdapterBeanList.add(bean);
                }
            }
        }


        return analysisAdapterBeanList;
    }

    /**
     * Turns a 0 to 1 share into a percentage: the share is passed through Util.get2ScaleFloat,
     * then multiplied by 100. Callers format the result with "#0".
     */
    private float getLabeByFloat(float labe) {
        //使用百分比
        return Util.get2ScaleFloat(labe)*100;
    }

    /**
     * Builds the funnel stages in a fixed order and always returns four entries. Each count gets a
     * fixed color, and no percent is set.
     */
    private List<CharData> getCustomerList(AnalyzeCustomer response) {
        List<CharData> list = new ArrayList<>();

        CharData clueData, customerData, reserveData, getData;

        clueData = new CharData(response.getClue_count(), Color.parseColor("#FF96A1FE"));
        clueData.setBottomLable("线索");
        customerData = new CharData(response.getCustomer_count(), Color.parseColor("#FFCB9BFF"));
        customerData.setBottomLable("意向");
        reserveData = new CharData(response.getReserve_count(), Color.parseColor("#FFFD9491"));
        reserveData.setBottomLable("订车");
        getData = new CharData(response.getGet_count(), Color.parseColor("#FF70A8F7"));
        getData.setBottomLable("交车");
        list.add(clueData);
        list.add(customerData);
        list.add(reserveData);
        list.add(getData);
        return list;
    }

    @Override
    public void getCustomerError(int errorCode, String errorMsg) {
        // A failed customer request hides both the funnel table and the grade section.
        ToastUtil.showToast(errorMsg);
        newAddAns.setVisibility(View.GONE);
        ansInternation.setVisibility(View.GONE);
    }

    @Override
    public void getAnalyzeRateSuccess(AnalyzeRateBean respone) {
        //线索
        int clueCount = respone.clue_count;
        // The clue section appears only when the response's clue_count is positive. Slice shares,
        // however, are divided by the sum of the list's own counts, not by clue_count.
        if (clueCount > 0) {
            ansClue.setVisibility(View.VISIBLE);
            List<CharData> clueList = getClueList(respone.clue_list);
            clueDount.setChartLableFormat(new ChartLableFormat() {
                @Override
                public String formatLable(CharData data) {
                    // Clue donut labels use the full origin name and its rounded percentage.
                    return data.getBottomLable()+" "+clueLableForm.format(getLabeByFloat(data.getPercent()))+"%";

                }
            });
            // The donut center shows a fixed top caption, with the total plus a unit below it.
            clueDount.setTopInfo("总计");
            clueDount.setBottomInfo(clueCount + "人");
            clueDount.setDataList(clueList);
            ansClue.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            ansClue.getRecyclerView().setAdapter(new AnalysisAdaper(true, getAnalysisListByChart(clueList, true)));


        // The legend is built from the same clueList, so each chip carries its slice's own color
        // and origin name.
        List<CutLineBean> cutLineCureList=new ArrayList<>();
        for (int i = 0; i < clueList.size(); i++) {
            CharData charData=clueList.get(i);
            CutLineBean bean=new CutLineBean(charData.getColor(),charData.getBottomLable());
            cutLineCureList.add(bean);
        }
            FlowLayoutManager cutLayoutManager = new FlowLayoutManager();
            flowClue.setLayoutManager(cutLayoutManager);
            CutLineAdapter cutLineAdapter = new CutLineAdapter(null);
            flowClue.setAdapter(cutLineAdapter);
            cutLineAdapter.setList(cutLineCureList);


        } else {
            ansClue.setVisibility(View.GONE);
        }


        //意向客户
        int customerCount = respone.customer_count;
        // The grade section follows the same pattern, driven by customer_count.
        if (customerCount > 0) {
            ansInternation.setVisibility(View.VISIBLE);
            List<CharData> customerList = getCustomerList(respone.customer_list);
            internationDount.setChartLableFormat(new ChartLableFormat() {
                @Override
                public String formatLable(CharData data) {
                    // Grade labels use the short letter set in getCustomerList(List) rather than
                    // the full grade name.
                    return data.getLabe() + " " + clueLableForm.format(getLabeByFloat(data.getPercent()))+"%";
                }
            });

            internationDount.setTopInfo("总计");
            internationDount.setBottomInfo(customerCount + "人");
            internationDount.setDataList(customerList);
            ansInternation.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            // The table is filled from the list the donut reports back through getDataList, not
            // from customerList directly.
            ansInternation.getRecyclerView().setAdapter(new AnalysisAdaper(true, getAnalysisListByChart(internationDount.getDataList(), true)));
        } else {
            ansInternation.setVisibility(View.GONE);
        }

    }

    /**
     * Each share is count divided by the sum of all counts, and the 1.0f forces float division:
     * counts 3 and 1 give 0.75 and 0.25. An empty list, or a sum of zero or less, returns an empty
     * result, so the loop never divides by zero.
     */
    private List<CharData> getCustomerList(List<AnalyzeRateBean.CustomerBean> list) {

        List<CharData> customerList = new ArrayList<>();

        if (list != null && list.size() > 0) {
            int customerCount = getCustomerCount(list);
            if (customerCount <= 0) return customerList;

            for (AnalyzeRateBean.CustomerBean customerBean : list) {
                int color = Color.BLACK;
                String lable = "";
                // Switching on a String throws NullPointerException if getName() is null. Names
                // outside the four cases keep black and an empty short label.
                switch (customerBean.getName()) {
                    case "H级":
                        color = Color.parseColor("#FF8692F3");
                        lable = "H";
                        break;
                    case "A级":
                        color = Color.parseColor("#FFAF87FE");
                        lable = "A";
                        break;
                    case "B级":
                        color = Color.parseColor("#FF6CA8F6");
                        lable = "B";
                        break;
                    case "C级":

                        color = Color.parseColor("#FFFEA898");
                        lable = "C";
                        break;
                }
                CharData charData = new CharData(customerBean.getCount(), color);
                // The bottom label keeps the full name for the table, while labe holds the short
                // letter for the donut.
                charData.setBottomLable(customerBean.getName());
                charData.setPercent(customerBean.getCount() / (customerCount * 1.0f));
                charData.setLabe(lable);
                customerList.add(charData);


            }
        }

        return customerList;
    }

    private List<CharData> getClueList(List<AnalyzeRateBean.ClueBean> list) {

        List<CharData> clueList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int count = getClueCount(list);
            // A zero sum returns early; otherwise count / 0.0f would give NaN or infinity.
            if (count == 0) return clueList;
            for (AnalyzeRateBean.ClueBean clueBean : list) {
                // Each origin's color comes from its color string, through
                // Util.stringcolorToIntColor.
                CharData charData = new CharData(clueBean.getCount(), Util.stringcolorToIntColor(clueBean.getOrigin_color()));
                charData.setBottomLable(clueBean.getOrigin_name());
                charData.setPercent(clueBean.getCount() / (count * 1.0f));
                clueList.add(charData);
            }
        }
        return clueList;
    }

    /**
     * This method has no null check; it is called only after getClueList has checked the list.
     */
    private int getClueCount(List<AnalyzeRateBean.ClueBean> list) {
        int count = 0;
        for (AnalyzeRateBean.ClueBean clueBean : list) {
            count += clueBean.getCount();
        }
        return count;

    }

    private int getCustomerCount(List<AnalyzeRateBean.CustomerBean> list) {
        int count = 0;
        if (list != null) {
            for (AnalyzeRateBean.CustomerBean customerBean : list) {
                count += customerBean.getCount();
            }
        }


        return count;
    }

    @Override
    public void getAnalyzeError(int errorCode, String errorMsg) {
        // A failed rate request hides both the clue section and the grade section.
        ToastUtil.showToast(errorMsg);
        ansClue.setVisibility(View.GONE);
        ansInternation.setVisibility(View.GONE);
    }

    @Override
    public void getReserveSuccess(AnylazeReserveBean response) {


        //交车
        int commitCount = getCommitCount(response.get_list);
        // The total is computed before the list is built and doubles as the donut's center count.
        // A null or empty get_list sums to 0, which hides the section.
        if (commitCount > 0) {
            ansCommit.setVisibility(View.VISIBLE);
            List<CharData> commitList = getCommitList(response.get_list);
            commitDount.setChartLableFormat(new ChartLableFormat() {
                @Override
                public String formatLable(CharData data) {
                    return data.getLabe() + " " + clueLableForm.format(getLabeByFloat(data.getPercent()))+"%";
                }
            });
            commitDount.setTopInfo("总计");
            commitDount.setBottomInfo(commitCount + "人");
            commitDount.setDataList(commitList);
            ansCommit.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            ansCommit.getRecyclerView().setAdapter(new AnalysisAdaper(true, getAnalysisListByChart(commitList, true)));
        } else {
            ansCommit.setVisibility(View.GONE);
        }

        //下订单
        if (response.reserve_list != null && response.reserve_list.size() > 0) {
            // Orders are shown as a plain list. A null or empty reserve_list shows the no-data
            // placeholder instead.
            llReserveNoData.setVisibility(View.GONE);
            reserveRecycler.setVisibility(View.VISIBLE);
            List<AnalysisAdapterBean> analysisAdapterBeanList = new ArrayList<>();
            for (AnylazeReserveBean.ReserveBean reserveBean : response.reserve_list) {
                // Each row is the brand and series joined by "·", then the count as text, then an
                // empty third column.
                AnalysisAdapterBean bean = new AnalysisAdapterBean(reserveBean.getBrand_name() + "·" + reserveBean.getSeries_name(), "" + reserveBean.getCount(), "");
                analysisAdapterBeanList.add(bean);

            }
            reserveRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            reserveRecycler.setAdapter(new AnalysisAdaper(false, analysisAdapterBeanList));
        } else {
            llReserveNoData.setVisibility(View.VISIBLE);
            reserveRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the two known names to a fixed color and a short label, and gives each entry its share
     * of the summed count. A zero or negative sum returns an empty list.
     */
    private List<CharData> getCommitList(List<AnylazeReserveBean.GetBean> list) {

        List<CharData> commitList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            int commitCount = getCommitCount(list);
            if (commitCount <= 0) return commitList;

            int color = Color.BLACK;
            String lable = "";
            for (AnylazeReserveBean.GetBean getBean : list) {

                switch (getBean.getName()) {
                    case "分期":
                        color = Color.parseColor("#FF96A1FE");
                        lable = "分期";
                        break;
                    case "全款":
                        color = Color.parseColor("#FFFF9580");
                        lable = "全款";
                        break;
                }

                CharData charData = new CharData(getBean.getCount(), color);
                charData.setLabe(lable);
                charData.setBottomLable(getBean.getName());
                // Shares use float division: 3 and 1 give 0.75 and 0.25.
                charData.setPercent(getBean.getCount() / (commitCount * 1.0f));
                commitList.add(charData);
            }
        }
        return commitList;
    }

    /**
     * Null-safe sum; a null list counts as 0.
     */
    private int getCommitCount(List<AnylazeReserveBean.GetBean> list) {
        int count = 0;
        if (list != null) {
            for (AnylazeReserveBean.GetBean getBean : list) {
                count += getBean.getCount();
            }
        }

        return count;
    }

    @Override
    public void getReserveError(int errorCode, String errorMsg) {
        // A failed reserve request shows the no-data placeholder for orders and hides the commit
        // donut.
        ToastUtil.showToast(errorMsg);
        llReserveNoData.setVisibility(View.VISIBLE);
        reserveRecycler.setVisibility(View.GONE);
        ansCommit.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // initData leaves presenter null when there were no arguments, hence the check. Setting it
        // to null afterwards stops a second destroy.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
