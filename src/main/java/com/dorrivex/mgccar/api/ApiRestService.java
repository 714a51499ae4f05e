/*
 * Declares the HTTP contract the app uses to talk to its back end, as a Retrofit interface whose
 * implementation Retrofit builds at run time, so no method here has a body or keeps any state.
 * Most methods post form-encoded fields to a path that is resolved against the Retrofit base URL,
 * and they return an RxJava Observable of a Retrofit Response. With that return type an HTTP error
 * status arrives as an emitted Response whose body is null, not through onError. A few methods
 * return a Call, which does nothing until the caller runs execute or enqueue. Several paths are
 * shared by two or more methods that send different field sets or parse into different model
 * types. Some flows chain requests: an id read from one response, such as a brand or series id, is
 * the input to the next request.
 */
package com.dorrivex.mgccar.api;

import com.dorrivex.financer.model.CarLibraryBrandResponse;
import com.dorrivex.financer.model.CarLibraryModelResponse;
import com.dorrivex.financer.model.CarLibrarySeriesResponse;
import com.dorrivex.mgccar.model.AddClueResponse;
import com.dorrivex.mgccar.model.AddCurrentGroupResponse;
import com.dorrivex.mgccar.model.AddCurrentResponse;
import com.dorrivex.mgccar.model.AddDefeatResponse;
import com.dorrivex.mgccar.model.AddIntentResponse;
import com.dorrivex.mgccar.model.AddNewReportAnalysisResponse;
import com.dorrivex.mgccar.model.AddOrderSubmintResponse;
import com.dorrivex.mgccar.model.AddReportMemberResponse;
import com.dorrivex.mgccar.model.AnalyzeCustomer;
import com.dorrivex.mgccar.model.AnalyzeRateBean;
import com.dorrivex.mgccar.model.AnylazeReserveBean;
import com.dorrivex.mgccar.model.AppFunctionDetailsResponse;
import com.dorrivex.mgccar.model.ApplyForArchivingDetailsResponse;
import com.dorrivex.mgccar.model.ApplyGpsOrganizationNewResponse;
import com.dorrivex.mgccar.model.ApplyRequestSelectionAccountResponse;
import com.dorrivex.mgccar.model.ArchiveAddHomeInfoResponse;
import com.dorrivex.mgccar.model.ArchiveStatisticsResponse;
import com.dorrivex.mgccar.model.ArchivingAddClientResponse;
import com.dorrivex.mgccar.model.ArriveCountResponse;
import com.dorrivex.mgccar.model.AttachmentInfo;
import com.dorrivex.mgccar.model.BaseDataList;
import com.dorrivex.mgccar.model.CaptchaResponse;
import com.dorrivex.mgccar.model.CarBrandInfo;
import com.dorrivex.mgccar.model.CarSeriesInfo;
import com.dorrivex.mgccar.model.CarType2Info;
import com.dorrivex.mgccar.model.CheckVersionDetailResponse;
import com.dorrivex.mgccar.model.ClueDetailDetail;
import com.dorrivex.mgccar.model.CluePoolInfo;
import com.dorrivex.mgccar.model.ClueSourcerAnalysisResponse;
import com.dorrivex.mgccar.model.ConsummateInfo;
import com.dorrivex.mgccar.model.CreateNewLoadSucceed;
import com.dorrivex.mgccar.model.CurrentMonthResponse;
import com.dorrivex.mgccar.model.CustomerFragmentListEntity;
import com.dorrivex.mgccar.model.CustomerListResponse;
import com.dorrivex.mgccar.model.CustomerMoreEntry;
import com.dorrivex.mgccar.model.CustomerServiceInfo;
import com.dorrivex.mgccar.model.CustomerTaskInfo;
import com.dorrivex.mgccar.model.DailyReportArriveTaskResponse;
import com.dorrivex.mgccar.model.DailyReportPoolResponse;
import com.dorrivex.mgccar.model.DeclarationCreateSuccess;
import com.dorrivex.mgccar.model.DivisionalManagement;
import com.dorrivex.mgccar.model.EditPeople;
import com.dorrivex.mgccar.model.EntryLoadCustomerDetail;
import com.dorrivex.mgccar.model.FastOrderDetailResponse;
import com.dorrivex.mgccar.model.FianceListenerInfo;
import com.dorrivex.mgccar.model.FollowUpRecordInfo;
import com.dorrivex.mgccar.model.GPSApplyDetailResponse;
import com.dorrivex.mgccar.model.GPSListBean;
import com.dorrivex.mgccar.model.GPSModificationRecordResponse;
import com.dorrivex.mgccar.model.GPSModifyResponse;
import com.dorrivex.mgccar.model.GpsApplyRecordBeanResponse;
import com.dorrivex.mgccar.model.GpsManagerDetailInfo;
import com.dorrivex.mgccar.model.GpsManagerInfo;
import com.dorrivex.mgccar.model.GpsPassRecordResponse;
import com.dorrivex.mgccar.model.GpsSubsidiaryOrgResponse;
import com.dorrivex.mgccar.model.GpsWarehouseInfo;
import com.dorrivex.mgccar.model.GroudInformation;
import com.dorrivex.mgccar.model.IMaterialImGResponse;
import com.dorrivex.mgccar.model.IntentPoolResponse;
import com.dorrivex.mgccar.model.InviteMemberAdd;
import com.dorrivex.mgccar.model.LoadCustomerResponse;
import com.dorrivex.mgccar.model.LoanStatusInfo;
import com.dorrivex.mgccar.model.LoginInfo;
import com.dorrivex.mgccar.model.ManagerModel;
import com.dorrivex.mgccar.model.MaterialImgResponse;
import com.dorrivex.mgccar.model.MaterialPostSucceedResponse;
import com.dorrivex.mgccar.model.MaterialTypeResponse;
import com.dorrivex.mgccar.model.MemberDetailInfo;
import com.dorrivex.mgccar.model.MessageListResponse;
import com.dorrivex.mgccar.model.MonthGroupNewAddResponse;
import com.dorrivex.mgccar.model.MonthReportAddMemberResponse;
import com.dorrivex.mgccar.model.MonthReportArriveMemberResponse;
import com.dorrivex.mgccar.model.MonthReportArriveResponse;
import com.dorrivex.mgccar.model.MsgCount;
import com.dorrivex.mgccar.model.OCRResponse;
import com.dorrivex.mgccar.model.OderSubmitDefaultEntity;
import com.dorrivex.mgccar.model.OrderDetailResponse;
import com.dorrivex.mgccar.model.OrderStatisResponse;
import com.dorrivex.mgccar.model.OrganizationLoadDetailResponse;
import com.dorrivex.mgccar.model.PaulBrandBean;
import com.dorrivex.mgccar.model.PersonalHeadingResponse;
import com.dorrivex.mgccar.model.ProductDetailCheckFastResponse;
import com.dorrivex.mgccar.model.ProvinceCityInfo;
import com.dorrivex.mgccar.model.RefusedReasonDetailResponse;
import com.dorrivex.mgccar.model.RefusedStatisResponse;
import com.dorrivex.mgccar.model.ReportDailyCurrentResponse;
import com.dorrivex.mgccar.model.ReportMonthArriveResponse;
import com.dorrivex.mgccar.model.ReportMonthResponse;
import com.dorrivex.mgccar.model.ReportPoolGradeResponse;
import com.dorrivex.mgccar.model.ReportPoolMemberResponse;
import com.dorrivex.mgccar.model.ReportPoolPoolResponse;
import com.dorrivex.mgccar.model.ReportPoolSourceResponse;
import com.dorrivex.mgccar.model.RequestFundsInforsResponse;
import com.dorrivex.mgccar.model.RequestFundsSucceedResponse;
import com.dorrivex.mgccar.model.ResponseInfo;
import com.dorrivex.mgccar.model.ReturnDetailRespond;
import com.dorrivex.mgccar.model.ReturnStatisResponse;
import com.dorrivex.mgccar.model.SaleAddHomeInfo;
import com.dorrivex.mgccar.model.SaleHomeOtherResponse;
import com.dorrivex.mgccar.model.SaleOrderStatisticaListResponse;
import com.dorrivex.mgccar.model.SalePoolInfo;
import com.dorrivex.mgccar.model.ScheDetail;
import com.dorrivex.mgccar.model.SearchCustomerResponse;
import com.dorrivex.mgccar.model.StaticsDailyListBean;
import com.dorrivex.mgccar.model.TaskFinishMemberResponse;
import com.dorrivex.mgccar.model.TaskFinishResponse;
import com.dorrivex.mgccar.model.TeamMemberInfo;
import com.dorrivex.mgccar.model.TimeNumResponse;
import com.dorrivex.mgccar.model.ToApplyCompactBean;
import com.dorrivex.mgccar.model.UserRoleAndTeamBean;
import com.dorrivex.mgccar.model.ViewStateResponse;
import com.qmaiche.networklib.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface ApiRestService {
    /**
     * 统计
     *
     * @param type 1代表运营 2代表领导
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/list")
    Observable<Response<SaleAddHomeInfo>> getAddSaleStatisInfo(@Field("type") int type);

    /**
     * 统计 已归档 已还车...
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1.0/statistics/pigeonhole")
    Observable<Response<ArchiveAddHomeInfoResponse>> getArchiveStatisInfo(@Field("type") int type);

    /**
     * 其他的统计信息
     *
     * @param type 1代表运营 2代表领导
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/task")
    Observable<Response<SaleHomeOtherResponse>> getOtherStatisInfo(@Field("type") int type);

    /**
     * 当前账号客户统计之公海池和线索池
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/count")
    Observable<Response<SalePoolInfo>> getSaleHomePoolNum(@Field("finance_id") int finance_id);

    /**
     * 当前账号客户统计之客户来源详情
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/origin")
    Observable<Response<CluePoolInfo>> getCluePoolDetail(@Field("finance_id") int finance_id);

    /**
     * 当前账号客户统计之意向等级详情
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/level")
    Observable<Response<IntentPoolResponse>> getIntentPoolDetail(@Field("finance_id") int finance_id);

    /**
     * 当前账号客户统计之每日统计
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/daily/count")
    Observable<Response<DailyReportPoolResponse>> getDailyPoolDetail(@Field("finance_id") int finance_id);

    /**
     * 当前账号客户统计之统计每月详情
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/daily/list")
    Observable<Response<AddCurrentResponse>> getDailyAddDetail(@Field("time") String time, @Field("type") int type);

    /**
     * Posts to the same daily/list path as getDailyAddDetail, with the same time and type fields,
     * but it also sends team_id and parses the reply into StaticsDailyListBean instead of
     * AddCurrentResponse. Because team_id is a primitive int it is always present in the body.
     * Passing 0 therefore sends team_id=0, which is not the same request as getDailyAddDetail,
     * since that method leaves the key out entirely.
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/daily/list")
    Observable<Response<StaticsDailyListBean>> getStaticsDailyList(@Field("time") String time, @Field("type") int type, @Field("team_id") int team_id);

    /**
     * 当前账号客户统计之统计本月详情
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/daily/team")
    Observable<Response<AddCurrentGroupResponse>> getDailyDailyTeamDetail(@Field("time") String time, @Field("type") int type);

    /**
     * 当前账号客户统计之统计本月成员详情
     * type 0-全部 1-车贷首付 2-担保贷 3-信用贷 4-车贷按揭
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/monthly/employee")
    Observable<Response<MonthReportAddMemberResponse>> getAddMonthtMemberDetail(@Field("time") String time, @Field("type") int type, @Field("team_id") int team_id);

    /**
     * 当前账号客户统计之统计新增小组详情
     *
     * @param time
     * @param type //type 0-全部 1-车贷首付 2-担保贷 3-信用贷 4-车贷按揭
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/monthly/team")
    Observable<Response<MonthGroupNewAddResponse>> getAddMonthGroupDetail(@Field("time") String time, @Field("type") int type);

    /**
     * 当前账号客户统计之统计每月新增
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/monthly/list")
    Observable<Response<ReportMonthResponse>> getMonthReportAddDetail(@Field("time") String time, @Field("type") int type);


    /**
     * 到店
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/monthly/customer/arrive")
    Observable<Response<MonthReportArriveResponse>> getMonthArriveDetail(@Field("time") String time, @Field("type") int type);

    /**
     * 每月到店成员详情
     */
    @FormUrlEncoded
    @POST("api/monthly/customer/employee")
    Observable<Response<MonthReportArriveMemberResponse>> getArriveMonthtMemberDetail(@Field("time") String time, @Field("type") int type, @Field("team_id") int team_id);

    /**
     * 当前账号客户统计之统计本月到店详情
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/monthly/arrive")
    Observable<Response<ReportMonthArriveResponse>> getMonthArriveGtoupDetail(@Field("time") String time, @Field("type") int type);

    /**
     * 当前账号客户统计之统计本日task
     *
     * @param time 当前时间 为空默认为当前时间
     * @param type //type 0-全部 1-车贷首付 2-担保贷 3-信用贷 4-车贷按揭
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/daily/task")
    Observable<Response<DailyReportArriveTaskResponse>> getDayArriveTask(@Field("time") String time, @Field("type") int type);

    /**
     * 当前账号客户统计之详情拒绝接口
     *
     * @param status 0:未激活，1:未分配，2:未跟进，3:跟进，69:无效，68已到店
     * @param current_page
     * @param query_type
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/defeat/increase")
    Observable<Response<AddDefeatResponse>> getAddCDefeatDetail(@Field("type") int query_type, @Field("status") int status, @Field("current_page") int current_page);

    /**
     * Has the same shape as getAddCDefeatDetail, with type and status form fields, but posts to
     * the clue/increase path and sends no current_page. Any paging therefore has to be decided by
     * the server. The first argument here is sent under the key type directly, whereas
     * getAddCDefeatDetail names its Java parameter query_type and still sends it under the form
     * key type.
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/clue/increase")
    Observable<Response<AddClueResponse>> getAddClueDetail(@Field("type") int type, @Field("status") int status);

    /**
     * A twin of getAddClueDetail that posts to intent/increase and parses into AddIntentResponse.
     * The request body is the same two int fields, type and status, so only the path decides which
     * statistic comes back. Both values are always sent, including 0, because they are primitives.
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/intent/increase")
    Observable<Response<AddIntentResponse>> getAddIntentDetail(@Field("type") int type, @Field("status") int status);

    /**
     * 未激活退回
     */
    @FormUrlEncoded
    @POST("api/customer/defeat/update")
    Observable<Response<BaseResponse>> getDefeatActivitionDetail(@Field("customer_id") int customer_id);

    /**
     * Posts to defeat/create, the create counterpart of getDefeatActivitionDetail's defeat/update.
     * It carries the customer id and status as ints and the brand, series and type names as
     * strings. A null name string is left out of the form rather than sent as empty. The names
     * travel as plain text with no matching ids, so the caller must supply the display names it
     * wants stored.
     */
    @FormUrlEncoded
    @POST("api/customer/defeat/create")
    Observable<Response<BaseResponse>> getCreateDefault(@Field("customer_id") int customer_id, @Field("status") int status, @Field("brand_name") String brand_name,
                                                        @Field("series_name") String series_name, @Field("type_name") String type_name);

    /**
     * 当前账号客户统计之本月到店详情
     */
    @FormUrlEncoded
    @POST("api/daily/customer/arrive")
    Observable<Response<ReportDailyCurrentResponse>> getReportCurrentDetail(@Field("type") int type, @Field("time") String time);

    /**
     * 当前账号客户统计之积分榜
     */
    @FormUrlEncoded
    @POST("api/daily/customer/arrive/employee")
    Observable<Response<CurrentMonthResponse>> getCurrentMonthMemberDetail(@Field("type") int type, @Field("team_id") int team_id, @Field("time") String time);

    /**
     * 到店小组统计
     */
    @FormUrlEncoded
    @POST("api/daily/customer/arrive/team")
    Observable<Response<ArriveCountResponse>> getArriveCountMemberDetail(@Field("time") String time, @Field("team_id") int team_id);

    /**
     * 客户统计之详情
     */
    @FormUrlEncoded
    @POST("api/daily/clue/team")
    Observable<Response<ReportPoolPoolResponse>> getReportPoolDetail(@Field("status") int status);

    /**
     * 客户统计之详情成员公海池内部
     */
    @FormUrlEncoded
    @POST("api/daily/clue/team")
    Observable<Response<ReportPoolMemberResponse>> getReportPoolMemberDetail(@Field("status") int status, @Field("team_id") int team_id);

    /**
     * 客户统计之评级饼状图详情
     */
    @FormUrlEncoded
    @POST("api/daily/customer/rate")
    Observable<Response<ReportPoolGradeResponse>> getPoolGradeDetail(@Field("team_id") int team_id);

    /**
     * 客户统计之评级饼状图详情
     */
    @FormUrlEncoded
    @POST("api/daily/clue/rate")
    Observable<Response<ReportPoolSourceResponse>> getPoolSourceClueDetail(@Field("team_id") int team_id);

    /**
     * 统计新增  本月详情
     *
     * @param type
     */
    @FormUrlEncoded
    @POST("api/daily/customer/task/employee")
    Observable<Response<AddNewReportAnalysisResponse>> getAddReportDetail(@Field("time") String time, @Field("type") int type);

    /**
     * 统计本月-统计tab 积分榜
     *
     * @param time
     * @param team_id
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/daily/employee")
    Observable<Response<AddReportMemberResponse>> getAddReportMemberDetail(@Field("time") String time, @Field("team_id") int team_id);

    /**
     * 当前账号客户统计之累积任务表单
     */
    @FormUrlEncoded
    @POST("api/daily/customer/task")
    Observable<Response<TaskFinishResponse>> getTaskFinshhlDetail(@Field("time") String time);

    /**
     * 当前账号客户统计之累积任务表单积分
     */
    @FormUrlEncoded
    @POST("api/daily/customer/task/employee")
    Observable<Response<TaskFinishMemberResponse>> getTaskMemberDetail(@Field("time") String time, @Field("team_id") int team_id);

    /**
     * 添加线索客户页面1和2
     *
     * @param status          客户状态0-激活，1-未分配，2-未跟进，3-跟进中，4-已到店，5-意向金，6-成交，51-已流失客户，110-订单客户-无效（已驳回），130-订单客户-已交车
     * @param user_name       客户姓名
     * @param phone           手机号码
     * @param buy_time        预计购车时间
     * @param brand_id        品牌ID
     * @param brand_name      品牌名称
     * @param series_id       车系ID
     * @param series_name     车系名称
     * @param remark          备注
     * @param origin          客户来源0-进件，1-直播，2-超聊，3-线下进件，4-老客户复购，5-老客户转介绍，6-原团队客户（已开单），7-原团队客户(未开单),8-合作渠道，9-其他
     *                        10-信息流，11-自利用
     * @param gender<p>
     *                        occupation_id 职业ID
     * @param province_id     省份Id
     * @param province_name   省份名称
     * @param city_id         城市ID
     * @param city_name       城市名称
     * @param county_id       区县ID*/
    @FormUrlEncoded
    @POST("api/customer/clue/create")
    Observable<Response<BaseResponse>> createClue(@Field("status") int status, @Field("user_name") String user_name, @Field("phone") String phone, @Field("origin") int origin,
                                                  @Field("gender") int gender, @Field("occupation_id") int occupation_id, @Field("province_id") int province_id,
                                                  @Field("province_name") String province_name, @Field("city_id") int city_id, @Field("city_name") String city_name, @Field("county_id") int county_id,
                                                  @Field("county_name") String county_name, @Field("brand_id") int brand_id, @Field("brand_name") String brand_name,
                                                  @Field("series_id") int series_id, @Field("series_name") String series_name, @Field("pay_type") int pay_type,
                                                  @Field("buy_time") int buy_time, @Field("remark") String remark, @Field("type_id") int type_id, @Field("type_name") String type_name);

    /**
     * 添加线索客户页面3 之意向客户
     *
     * @param status
     * @param user_name
     * @param phone
     * @param origin
     * @param brand_id
     * @param brand_name
     * @param series_id
     * @param series_name
     * @param intection_level
     */
    @FormUrlEncoded
    @POST("api/customer/clue/create")
    Observable<Response<BaseResponse>> createCustomer(@Field("status") int status, @Field("user_name") String user_name, @Field("phone") String phone, @Field("origin") int origin,
                                                      @Field("brand_id") int brand_id, @Field("brand_name") String brand_name,
                                                      @Field("series_id") int series_id, @Field("series_name") String series_name, @Field("intention_level") String intection_level,
                                                      @Field("gender") int gender, @Field("occupation_id") int occupation_id, @Field("province_id") int province_id,
                                                      @Field("province_name") String province_name, @Field("city_id") int city_id, @Field("city_name") String city_name, @Field("county_id") int county_id,
                                                      @Field("county_name") String county_name, @Field("pay_type") int pay_type, @Field("buy_time") int buy_time,
                                                      @Field("is_replace") int is_replace, @Field("remark") String remark, @Field("type_id") int type_id, @Field("type_name") String type_name);

    /**
     * 添加流失客户之基本资料
     *
     * @param userid
     */
    @FormUrlEncoded
    @POST("api/customer/basic/data")
    Observable<Response<UserRoleAndTeamBean>> CreateClueCustomerBasicInfo(@Field("userid") int userid);

    /**
     * Fetches one clue customer's detail by customer_id and parses it into ClueDetailDetail. The
     * customer id is posted as a form field, not placed in the path, so the same path serves every
     * customer. editClueCustomer and getSureCarEditInfo send the same customer_id key back to
     * clue/update when that record is saved.
     */
    @FormUrlEncoded
    @POST("api/customer/clue/detail")
    Observable<Response<ClueDetailDetail>> getClueDetail(@Field("customer_id") int customer_id);

    /**
     * Saves a clue customer to clue/update with twenty-five form fields. They cover identity,
     * origin, brand, series, intention level, demographics, province, city and county, payment and
     * buy time, is_replace, remark, type and the car type id and name. getSureCarEditInfo posts to
     * the same path with the same fields except that it drops type and adds change_type. Either
     * way the whole record is re-sent, so a field the caller leaves null is omitted and an int
     * field left at 0 is sent as 0.
     */
    @FormUrlEncoded
    @POST("api/customer/clue/update")
    Observable<Response<BaseResponse>> editClueCustomer(@Field("customer_id") int customer_id, @Field("status") int status, @Field("user_name") String user_name, @Field("phone") String phone, @Field("origin") int origin,
                                                         @Field("brand_id") int brand_id, @Field("brand_name") String brand_name,
                                                         @Field("series_id") int series_id, @Field("series_name") String series_name, @Field("intention_level") String intection_level,
                                                         @Field("gender") int gender, @Field("occupation_id") int occupation_id, @Field("province_id") int province_id,
                                                         @Field("province_name") String province_name, @Field("city_id") int city_id, @Field("city_name") String city_name, @Field("county_id") int county_id,
                                                         @Field("county_name") String county_name, @Field("pay_type") int pay_type, @Field("buy_time") int buy_time,
                                                         @Field("is_replace") int is_replace, @Field("remark") String remark, @Field("type") int type, @Field("type_id") int type_id, @Field("type_name") String type_name);

    /**
     * Shares clue/update with editClueCustomer and sends the same clue fields, except that it
     * carries change_type where that method carries type. Both are primitive ints, so each method
     * always sends its own key, and the server tells the two save paths apart by which key is
     * present. The reply is the common BaseResponse, with no record returned.
     */
    @FormUrlEncoded
    @POST("api/customer/clue/update")
    Observable<Response<BaseResponse>> getSureCarEditInfo(@Field("customer_id") int customer_id, @Field("status") int status, @Field("user_name") String user_name, @Field("phone") String phone, @Field("origin") int origin,
                                                           @Field("brand_id") int brand_id, @Field("brand_name") String brand_name,
                                                           @Field("series_id") int series_id, @Field("series_name") String series_name, @Field("intention_level") String intection_level,
                                                           @Field("gender") int gender, @Field("occupation_id") int occupation_id, @Field("province_id") int province_id,
                                                           @Field("province_name") String province_name, @Field("city_id") int city_id, @Field("city_name") String city_name, @Field("county_id") int county_id,
                                                           @Field("county_name") String county_name, @Field("pay_type") int pay_type, @Field("buy_time") int buy_time,
                                                           @Field("is_replace") int is_replace, @Field("remark") String remark, @Field("type_id") int type_id, @Field("type_name") String type_name,
                                                           @Field("change_type") int change_type);


    /**
     * Creates a reserve record at reserve/create. The customer id, status, car time, colour, pay
     * type, brand and series, an int subscription, remark, type and type id/name go in one form
     * post. An int subscription of 2000 is sent as "2000". addTrafficInformation posts to the same
     * path with a double subscription, so the same amount arrives there as "2000.0".
     */
    @FormUrlEncoded
    @POST("api/customer/reserve/create")
    Observable<Response<BaseResponse>> createPetermineCar(@Field("customer_id") int customer_id, @Field("status") int status, @Field("car_time") String car_time,
                                                          @Field("color") String color, @Field("pay_type") int pay_type, @Field("brand_id") int brand_id,
                                                          @Field("brand_name") String brand_name, @Field("series_id") int series_id, @Field("series_name") String series_name,
                                                          @Field("subscription") int subscription,
                                                          @Field("remark") String remark, @Field("type") int type, @Field("type_id") int type_id, @Field("type_name") String type_name);

    /**
     * Posts to reserve/create like createPetermineCar, and adds car_price, reduced_price,
     * is_insure and insure_deadline. Its money fields are doubles, and Java writes a double as its
     * Double.toString form. 2000 becomes "2000.0", and anything from ten million upward switches
     * to exponent form: 12500000 is sent as "1.25E7". The server must accept both shapes. A null
     * insure_deadline string is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/customer/reserve/create")
    Observable<Response<BaseResponse>> addTrafficInformation(@Field("customer_id") int customer_id, @Field("status") int status, @Field("car_time") String car_time,
                                                             @Field("color") String color, @Field("pay_type") int pay_type, @Field("brand_id") int brand_id,
                                                             @Field("brand_name") String brand_name, @Field("series_id") int series_id, @Field("series_name") String series_name,
                                                             @Field("subscription") double subscription, @Field("car_price") double car_price,
                                                             @Field("reduced_price") double reduced_price, @Field("is_insure") int is_insure,
                                                             @Field("insure_deadline") String insure_deadline,
                                                             @Field("remark") String remark, @Field("type") int type, @Field("type_id") int type_id, @Field("type_name") String type_name);

    /**
     * Updates a reserve at reserve/update in a single post that merges the clue fields (name,
     * phone, origin, brand, series, intention level, demographics, region, buy time, is_replace,
     * remark) with the reserve fields (car time, colour, pay type, int subscription). It adds the
     * type id and name and change_type. Every int is always sent, so a screen that only changes
     * the car details still re-sends the stored clue values or overwrites them with defaults such
     * as 0.
     */
    @FormUrlEncoded
    @POST("api/customer/reserve/update")
    Observable<Response<BaseResponse>> editSureCarDetail(@Field("customer_id") int customer_id, @Field("status") int status, @Field("user_name") String user_name, @Field("phone") String phone, @Field("origin") int origin,
                                                          @Field("brand_id") int brand_id, @Field("brand_name") String brand_name,
                                                          @Field("series_id") int series_id, @Field("series_name") String series_name, @Field("intention_level") String intection_level,
                                                          @Field("gender") int gender, @Field("occupation_id") int occupation_id, @Field("province_id") int province_id,
                                                          @Field("province_name") String province_name, @Field("city_id") int city_id, @Field("city_name") String city_name, @Field("county_id") int county_id,
                                                          @Field("county_name") String county_name, @Field("buy_time") int buy_time,
                                                          @Field("is_replace") int is_replace, @Field("remark") String remark,
                                                         @Field("car_time") String car_time, @Field("color") String color, @Field("pay_type") int pay_type, @Field("subscription") int subscription,
                                                         @Field("type_id") int type_id, @Field("type_name") String type_name,
                                                         @Field("change_type") int change_type);

    /**
     * 客户列表
     *
     * @param status
     * @param current_page
     */
    @FormUrlEncoded
    @POST("api/customer/list")
    Observable<Response<CustomerFragmentListEntity>> getCustomerList(@Field("status") int status, @Field("current_page") int current_page);

    /**
     * 搜索客户详情列表
     *
     * @param condition
     */
    @FormUrlEncoded
    @POST("api/customer/list")
    Observable<Response<SearchCustomerResponse>> getFiancelSearchInfo(@Field("condition") String condition);

    /**
     * Searches the finance list with one free-text condition and parses into FianceListenerInfo.
     * getFiancelSearchInfo sends the same condition key to customer/list instead. The path picks
     * which list is searched. A null condition is left out of the form, so the request goes out
     * with an empty body.
     */
    @FormUrlEncoded
    @POST("api/customer/finance/list")
    Observable<Response<FianceListenerInfo>> getFiancelInfo(@Field("condition") String condition);

    /**
     * Loads the progress history of one finance record by finance_id into ScheDetail. The id is an
     * int here, while later order endpoints take finance ids as long; a value above
     * Integer.MAX_VALUE cannot pass through this method.
     */
    @FormUrlEncoded
    @POST("api/finance/history")
    Observable<Response<ScheDetail>> customerSpeed(@Field("finance_id") int finance_id);

    /**
     * Loads one finance record's loan status by finance_id into LoanStatusInfo. It has the same
     * single-field request as customerSpeed and differs only in path and response type, so the two
     * can be issued side by side for the same id.
     */
    @FormUrlEncoded
    @POST("api/finance/detail")
    Observable<Response<LoanStatusInfo>> getCustomerDetail(@Field("finance_id") int finance_id);

    /**
     * 获取省市县级联数据
     *
     * @param time_stamp
     */
    @FormUrlEncoded
    @POST("http://api.carloan.example/api/province/city/county")
    Observable<Response<ProvinceCityInfo>> getProvinceCityList(@Field("time_stamp") String time_stamp);

    /**
     * 跟进里获取车系
     *
     * @param time_stamp
     */
    @FormUrlEncoded
    @POST("http://api.carloan.example/api/listseries")
    Observable<Response<CarSeriesInfo>> getSeries(@Field("time_stamp") String time_stamp);

    /**
     * 获取品牌
     *
     * @param time_stamp
     */
    @FormUrlEncoded
    @POST("http://api.carloan.example/api/listbrand")
    Observable<Response<CarBrandInfo>> selcetCarBand(@Field("time_stamp") String time_stamp);
    /**
     * Uses an absolute URL on the same host as getSeries and selcetCarBand, so Retrofit ignores
     * the base URL for this request. Unlike those two, it takes a series_id rather than a
     * time_stamp. It therefore belongs after a series has been chosen: the chosen series id goes
     * in, and the type list for that series comes back as PaulBrandBean.
     */
    @FormUrlEncoded
    @POST("http://api.carloan.example/api/listtype")
    Observable<Response<PaulBrandBean>> getPaulBrandList(@Field("series_id") int series_id);

    /**
     * Fetches car type data for a ctype string into CarType2Info. ctype is a String here, while
     * loginOut and getApplyAccountList send ctype as an int; the form body carries text either
     * way, so int 1 and "1" look the same on the wire.
     */
    @FormUrlEncoded
    @POST("api/app/finance/get/cartype")
    Observable<Response<CarType2Info>> getCarType2(@Field("ctype") String ctype);

    /**
     * Requests base data lists for a ctype string into BaseDataList. The path is relative, so it
     * goes to the configured base URL. A null ctype is omitted, and the post is then sent with an
     * empty form body.
     */
    @FormUrlEncoded
    @POST("api/base/data/list")
    Observable<Response<BaseDataList>> baseDataList(@Field("ctype") String ctype);
    /**
     * 删除跟进的图片
     *
     * @param file_ids 多个id逗号分隔
     */
    @FormUrlEncoded
    @POST("api/finance/file/delete")
    Call<ResponseInfo> deleteUpload(@Field("file_ids") String file_ids);

    /**
     * 注销登录
     *
     * @param ctype
     */
    @FormUrlEncoded
    @POST("api/logout")
    Observable<Response<BaseResponse>> loginOut(@Field("ctype") int ctype);

    /**
     * 获取所有账户信息
     * 1：所有账户 6：所有客户
     */
    @FormUrlEncoded
    @POST("api/finance/list")
    Observable<Response<CustomerListResponse>> getAllCustomer(@Field("current_page") int current_page, @Field("condition") String condition);

    /**
     * 根据身份证获取历史
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/detail/list")
    Observable<Response<CustomerMoreEntry>> getCustomerMoreEntry(@Field("id_num") String id_num);

    /**
     * Loads the service detail of one order by finance_id into CustomerServiceInfo. It sits beside
     * getCustomerMoreEntry, which looks orders up by ID number instead. The finance id is an int
     * here.
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/service/detail")
    Observable<Response<CustomerServiceInfo>> getCustomerService(@Field("finance_id") int finance_id);

    /**
     * 激活页面
     *
     * @param sn_codes
     * @param finance_id
     * @param user_name
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1.0/gps/activate")
    Observable<Response<BaseResponse>> activateGps(@Field("sn_codes") String sn_codes, @Field("finance_id") long finance_id, @Field("user_name") String user_name, @Field("type") int type);

    /**
     * 快速放款检查
     */
    @FormUrlEncoded
    @POST("api/v1.0/requestpayout/check")
    Observable<Response<ProductDetailCheckFastResponse>> checkProductFast(@Field("organization_id") long organization_id);

    /**
     * 活跃过渡页面
     *
     * @param status
     */
    @FormUrlEncoded
    @POST("api/task/time/list")
    Observable<Response<TimeNumResponse>> getTaskHead(@Field("status") int status);

    /**
     * Fetches a page of task customers for one time value, with current_page posted alongside.
     * getTaskHead returns a TimeNumResponse for a status. The time string is sent exactly as
     * given, with no formatting in this interface, and a null time is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/task/customer/list")
    Observable<Response<CustomerTaskInfo>> getCustomerTaskInfo(@Field("current_page") int current_page, @Field("time") String time);

    /**
     * 确认退库
     *
     * @param emp_id
     */
    @FormUrlEncoded
    @POST("api/gps/rollout")
    Observable<Response<BaseResponse>> getConfirmRollout(@Field("sn_codes") String sn_codes, @Field("emp_id") int emp_id);

    /**
     * 获取角色和小组基础数据
     *
     * @param userid
     */
    @FormUrlEncoded
    @POST("api/department/basic/data")
    Observable<Response<UserRoleAndTeamBean>> getRoleAndTeamList(@Field("userid") int userid);

    /**
     * Posts the same userid field as getRoleAndTeamList and parses into the same
     * UserRoleAndTeamBean, but targets department/basic instead of department/basic/data. The path
     * alone decides which role and team set the server returns.
     */
    @FormUrlEncoded
    @POST("api/department/basic")
    Observable<Response<UserRoleAndTeamBean>> chooseRoleAndTeamList(@Field("userid") int userid);


    /**
     * 月中激活客户详情
     */
    @FormUrlEncoded
    @POST("api/customer/reserve/detail")
    Observable<Response<OderSubmitDefaultEntity>> getDetailInfo(@Field("customer_id") int customer_id);

    /**
     * 获取分公司列表信息
     *
     * @param code
     */
    @FormUrlEncoded
    @POST("api/department/list")
    Observable<Response<DivisionalManagement>> getDivisionalManagementList(@Field("code") String code);

    /**
     * 邀请成员写入
     * <p>
     * name 成员姓名
     * phone 电话
     * department_id 分公司
     * team_id 小组
     * role_id 权限
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/department/employee/invite")
    Observable<Response<InviteMemberAdd>> postInviteNewMember(@Field("phone") String commpany_phone, @Field("name") String name, @Field("department_id") int department_id, @Field("team_id") int team_id, @Field("role_id") int role_id, @Field("gender") int gender, @Field("is_administrator") int is_administrator);


    /**
     * 获取小组成员
     *
     * @param team_id       分组
     */
    @Multipart
    @POST("api/department/team/employee")
    Observable<Response<TeamMemberInfo>> getGroupMemberInfo(@Part("team_id") int team_id);

    /**
     * 筛选公司员工
     */
    @FormUrlEncoded
    @POST("api/department/employee/list")
    Observable<Response<GroudInformation>> getDepartmentMember(@Field("department_id") int department_id, @Field("is_team") int is_team);

    /**
     * Sends the department_id and is_team fields of getDepartmentMember plus team_id to the same
     * employee/list path. Because team_id is an int it is always sent, so narrowing to one team
     * and sending team_id=0 are both explicit requests. The reply type is the same
     * GroudInformation.
     */
    @FormUrlEncoded
    @POST("api/department/employee/list")
    Observable<Response<GroudInformation>> getMember(@Field("department_id") int department_id, @Field("is_team") int is_team, @Field("team_id") int team_id);

    /**
     * Builds a request identical to getDepartmentMember's: same path, same two int fields, same
     * GroudInformation reply. The two names let different screens call it, and changing one
     * signature does not change the other.
     */
    @FormUrlEncoded
    @POST("api/department/employee/list")
    Observable<Response<GroudInformation>> getSaleGroupInfo(@Field("department_id") int department_id, @Field("is_team") int is_team);

    /**
     * 成员详细信息
     */
    @FormUrlEncoded
    @POST("api/department/employee/detail")
    Observable<Response<MemberDetailInfo>> getDetailUserInfo(@Field("employee_id") int employee_id);

    /**
     * 编辑员工
     */
    @FormUrlEncoded
    @POST("api/department/employee/update")
    Observable<Response<EditPeople>> postEditPeople(@Field("id") int id, @Field("name") String name, @Field("department_id") int department_id, @Field("team_id") int team_id, @Field("old_role_id") int old_role_id, @Field("role_id") int role_id, @Field("gender") int gender, @Field("is_administrator") int is_administrator);

    /**
     * 删除
     *
     * @param user_id
     */
    @FormUrlEncoded
    @POST("api/department/employee/delete")
    Observable<Response<BaseResponse>> deleteDetail(@Field("user_id") int user_id);

    /**
     * 权限列表
     *
     * @param department_id 公司权限
     * @param role_id       角色权限
     * @param team_id       分组权限
     */
    @FormUrlEncoded
    @POST("api/department/assignment")
    Observable<Response<LoginInfo>> commentRoleAndTeamList(@Field("department_id") int department_id, @Field("team_id") int team_id, @Field("role_id") int role_id);

    /**
     * 跟进
     *
     * @param customer_id
     * @param page
     */
    @FormUrlEncoded
    @POST("api/customer/follow/list")
    Observable<Response<FollowUpRecordInfo>> getFollowUpDetailInfo(@Field("customer_id") int customer_id, @Field("current_page") int page);

    /**
     * 新跟进
     *
     * @param customer_id<p>
     *              follow_type 跟进类型：1-邀约，2-到店，3-上门，4-电访，5-微信，6-短信，7-致电，8-其他
     * @param status      客户状态0-激活，1-未分配，2-未跟进，3-跟进中，4-已到店，5-意向金，6-成交，51-已流失客户，110-订单客户-无效（已驳回），130-订单客户-已交车
     * @param arriveTime  到店时间
     * @param intendTime
     * @param level
     * @param change_type
     */
    @FormUrlEncoded
    @POST("api/customer/follow/create")
    Observable<Response<ReturnDetailRespond>> getAddFollowUpDetail(@Field("customer_id") int customer_id, @Field("follow_type") int level, @Field("arriveTime") String arriveTime,
                                                                    @Field("leaveTime") String intendTime, @Field("intention_level") String brand_id, @Field("remark") String series_id, @Field("change_type") int change_type, @Field("status") int status);

    /**
     * 归档信息详情
     */
    @FormUrlEncoded
    @POST("api/v1.0/statistics/pigeonhole/list")
    Observable<Response<ArchiveStatisticsResponse>> statisticsPigeonholeList(@Field("query_type") int query_type);

    /**
     * 新归档页面客户列表查询
     *
     * @param condition
     */
    @FormUrlEncoded
    @POST("api/v1.0/pigeonhole/customer/list")
    Observable<Response<ArchivingAddClientResponse>> pigeonholeCustomerListSearch(@Field("user_name") String condition);

    /**
     * 新归档页面客户列表
     */
    @FormUrlEncoded
    @POST("api/v1.0/pigeonhole/customer/list")
    Observable<Response<ArchivingAddClientResponse>> pigeonholeCustomerList(@Field("finance_id") int condition);

    /**
     * 申请归档详情其他不上资料
     */
    @FormUrlEncoded
    @POST("api/v1.0/pigeonhole/file/list")
    Observable<Response<ApplyForArchivingDetailsResponse>> pigeonholeFileList(@Field("finance_id") int finance_id, @Field("organization_id") int organization_id, @Field("order_no") long order_no);

    /**
     * 新归档资料提交
     */
    @FormUrlEncoded
    @POST("api/v1.0/pigeonhole/commit")
    Observable<Response<BaseResponse>> pigeonholeSubmit(@Field("data") String data);

    /**
     * 归档详情
     *
     * @param query_type
     */
    @FormUrlEncoded
    @POST("api/v1.0/statistics/pigeonhole/list")
    Call<ArchiveStatisticsResponse> statisticsPigeonholeCallList(@Field("query_type") int query_type, @Field("current_page") int current_page);

    /**
     * 订单统计
     *
     * @param start_date「开始时间」yyyy-mm-dd
     * @param query_type //限定类型【1.办单时间，2.抵押时间，3.交车时间，4.回款时间】
     * @param end_date   「结束时间」yyyy-mm-dd
     * @return ArchiveStatisticsResponse
     */
    @FormUrlEncoded
    @POST("api/v1.0/statistics/order/list")
    Call<ArchiveStatisticsResponse> statisticsOrderCallList(@Field("start_date") String start_date, @Field("end_date") String end_date, @Field("query_type") int query_type, @Field("current_page") int current_page);

    /**
     * Posts sales order statistics from a caller-built map instead of named fields. Retrofit
     * writes each entry as key=value using the value's string form. A null key or a null value
     * throws IllegalArgumentException when the request is built, so callers must skip absent
     * filters rather than put null. A Double value of 5 goes out as "5.0".
     */
    @FormUrlEncoded
    @POST("api/v1.0/statistics/order")
    Observable<Response<SaleOrderStatisticaListResponse>> getSaleOrderInfo(@FieldMap Map<String, Object> map);

    /**
     * Monthly customer analysis for a time and type, parsed into AnalyzeCustomer. getCustomerList
     * on the next lines sends the same fields to the daily path with the same reply type, so the
     * caller picks the period only by choosing the method.
     */
    @FormUrlEncoded
    @POST("api/monthly/analyze/customer")
    Observable<Response<AnalyzeCustomer>> getMonthCustomerList(@Field("time") String time, @Field("type") int type);

    /**
     * Overloads the earlier getCustomerList(int status, int current_page), and Java picks between
     * them by static argument types. A call with two ints, such as (3, 1), goes to customer/list
     * for a CustomerFragmentListEntity. A call with a String and an int goes to daily analysis for
     * an AnalyzeCustomer. Passing a literal null as the first argument still resolves here,
     * because null cannot bind to an int.
     */
    @FormUrlEncoded
    @POST("api/daily/analyze/customer")
    Observable<Response<AnalyzeCustomer>> getCustomerList(@Field("time") String time, @Field("type") int type);

    /**
     * 当前业务员查看统计图
     */
    @FormUrlEncoded
    @POST("api/daily/analyze/rate")
    Observable<Response<AnalyzeRateBean>> getAnalyzeRteList(@Field("time") String time, @Field("type") int type);

    /**
     * 上个月业务员查看统计图
     */
    @FormUrlEncoded
    @POST("api/monthly/analyze/rate")
    Observable<Response<AnalyzeRateBean>> getAnalyzeMonthRteList(@Field("time") String time, @Field("type") int type);

    /**
     * 当月线索来源统计图
     */
    @FormUrlEncoded
    @POST("api/daily/analyze/rate")
    Observable<Response<ClueSourcerAnalysisResponse>> getSourceGrsdeDetail(@Field("time") String time, @Field("type") int type);


    /**
     * Daily reserve analysis for a time and type into AnylazeReserveBean. getMonthReserveList
     * sends the same fields to the monthly path with the same reply type, mirroring the
     * getCustomerList and getMonthCustomerList pair.
     */
    @FormUrlEncoded
    @POST("api/daily/analyze/reserve")
    Observable<Response<AnylazeReserveBean>> getReserveList(@Field("time") String time, @Field("type") int type);

    /**
     * 上个月业务员看当月线索来源统计图
     */
    @FormUrlEncoded
    @POST("api/monthly/analyze/reserve")
    Observable<Response<AnylazeReserveBean>> getMonthReserveList(@Field("time") String time, @Field("type") int type);


    /**
     * 获取客户信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/getDetail")
    Observable<Response<LoginInfo>> getDetailInfo(@Field("ctype") String ctype);

    /**
     * 修改用户名
     */
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<Response<BaseResponse>> addUserName(@Field("name") String name);

    /**
     * Sends the same single name field to user/update as addUserName does, with the same
     * BaseResponse reply, so the two methods produce identical requests. A null name is omitted,
     * which posts an empty form.
     */
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<Response<BaseResponse>> updateInfo(@Field("name") String name);

    /**
     * 客户添加.
     * */
    @FormUrlEncoded
    @POST("api/finance/create")
    Observable<Response<DeclarationCreateSuccess>> createCustomerDeclaration(@Field("user_name") String user_name, @Field("phone") String phone, @Field("id_type") int id_type,
                                                                             @Field("id_num") String id_num, @Field("address") String address, @Field("loan_type") int loan_type,
                                                                             @Field("business_license") String business_license, @Field("business_name") String business_name,
                                                                             @Field("car_type") int car_type, @Field("brand_id") int brand_id, @Field("brand_name") String brand_name,
                                                                             @Field("series_id") int series_id, @Field("series_name") String series_name, @Field("car_price") double car_price,
                                                                             @Field("loan_amount") double loan_amount, @Field("pay_periods") int pay_periods, @Field("remark") String remark,
                                                                             @Field("type_id") int type_id, @Field("type_name") String type_name);

    /**
     * 上传文件
     *
     *
     * @return
     */
    @Multipart
    @POST("api/finance/file/upload")
    Call<ResponseInfo> uploadFile(@PartMap() Map<String, RequestBody> params);

    /**
     * 上传文件数据
     */
    @FormUrlEncoded
    @POST("api/finance/commit")
    Observable<Response<BaseResponse>> postPhoto(@Field("finance_id") int finance_id);

    /**
     * 上传成功
     */
    @FormUrlEncoded
    @POST("api/finance/annex/commit")
    Observable<Response<BaseResponse>> postPhot1(@Field("finance_id") int finance_id);


    /**
     * 获取系统消息
     *
     * @param current_page
     * @param limit
     * @return
     */
    @FormUrlEncoded
    @POST("api/message/getList")
    Observable<Response<MessageListResponse>> getMessageList(@Field("current_page") int current_page, @Field("limit") int limit);

    /**
     * 获取消息数量
     */
    @FormUrlEncoded
    @POST("api/message/getCount")
    Observable<Response<MsgCount>> getMessage(@Field("ctype") String ctype);

    /**
     * 更新消息状态
     */
    @FormUrlEncoded
    @POST("api/message/update/status")
    Observable<Response<BaseResponse>> MessageState(@Field("message_id") int message_id);

    /**
     * 登陆
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<Response<LoginInfo>> login(@Field("phone") String phone, @Field("password") String password, @Field("channel_id") String channel_id);

    /**
     * 忘记密码
     *
     * @param new_pwd
     * @param sub_pwd
     * @param phone
     * @param verify_code
     * @return
     */
    @FormUrlEncoded
    @POST("api/resetpassword")
    Observable<Response<BaseResponse>> forgetPassword(@Field("new_pwd") String new_pwd, @Field("sub_pwd") String sub_pwd, @Field("phone") String phone, @Field("verify_code") String verify_code);

    /**
     * Resets the password at user/resetpassword without an old password. It sends only new_pwd,
     * sub_pwd and register_type, whereas updatePwd on the same path also sends old_pwd. The server
     * can tell the two cases apart only by whether old_pwd is present. Passing a null old_pwd to
     * updatePwd omits the key, so that request looks the same as this one.
     */
    @FormUrlEncoded
    @POST("api/user/resetpassword")
    Observable<Response<BaseResponse>> ownUpdatePwd(@Field("new_pwd") String new_pwd, @Field("sub_pwd") String sub_pwd, @Field("register_type") int register_type);

    /**
     * 更新密码
     *
     * @param old_pwd
     * @param new_pwd
     * @param sub_pwd
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/resetpassword")
    Observable<Response<BaseResponse>> updatePwd(@Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd, @Field("sub_pwd") String sub_pwd, @Field("register_type") int register_type);

    /**
     * 用户注册
     *
     * @param phone
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<Response<BaseResponse>> register(@Field("phone") String phone, @Field("password") String password, @Field("verify_code") String verify_code);

    /**
     * Fetches the feature description for a version code and an int type into
     * AppFunctionDetailsResponse. postAppVersionDesWindow shares the reply type but posts to
     * desc/window with the version code alone. The version code is a String, so it is sent exactly
     * as the caller formats it.
     */
    @FormUrlEncoded
    @POST("api/version/desc")
    Observable<Response<AppFunctionDetailsResponse>> getAppFunctionDetails(@Field("version_code") String version_code, @Field("type") int type);

    /**
     * 用于打开应用获取
     */
    @FormUrlEncoded
    @POST("api/version/desc/window")
    Observable<Response<AppFunctionDetailsResponse>> postAppVersionDesWindow(@Field("version_code") String version_code);

    /**
     * Asks the server for version details of an int type, parsed into CheckVersionDetailResponse.
     * Nothing is compared on the client in this interface; any decision to update has to be made
     * on the returned data.
     */
    @FormUrlEncoded
    @POST("api/getversion")
    Observable<Response<CheckVersionDetailResponse>> checkVersion(@Field("type") int type);

    /**
     * 发送验证码
     *
     * @param phone
     * @return
     */
    @FormUrlEncoded
    @POST("api/send/verifyCode")
    Observable<Response<BaseResponse>> sendVerifyCode(@Field("phone") String phone, @Field("type") Integer type, @Field("valicode") String valicode);

    /**
     * 获取验证码图块
     *
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/image/verifycode")
    Observable<Response<CaptchaResponse>> getVerifyCode(@Field("typessd") int type);

    /**
     * Validates a supplier code and parses the reply into ConsummateInfo. getCodeOK later in this
     * interface posts supplier_id, supplier_name, is_ka, city_id and company_id to
     * supplier/commit. A null supplier_code is omitted and the form goes out empty.
     */
    @FormUrlEncoded
    @POST("api/user/validate/code")
    Observable<Response<ConsummateInfo>> getCode(@Field("supplier_code") String supplier_code);

    /**
     * 车贷客户收款申请客户页面的进件录入
     * <p>
     * //资金申请，当前提交的订单信息
     * id_num 身份证
     * user_name 姓名
     * phone 手机
     * id_type 身份证类型：1-正常，2-永久
     * brand_id 品牌ID
     * brand_name 品牌名称，如果品牌brand_id为0，brand_name必传
     * series_id
     * series_name 车系名称，如果车系series_id为0，series_id必传
     * type_id 车类型
     * type_name 车名称，如果车型type_id为0，type_name必传
     * car_price 新车指导价
     * loan_type 贷款类型【1-正常办单，车贷按揭，2-急单，车贷首付，3-担保 ,4-金易贷 ,5-非生产,6-客户隐私,7-非车业务,100-蓝海,9-速搜， 10-信远融】
     * loan_amount 合同贷款金额
     * pay_periods 分期期数
     * rate 合同利率
     * remark 备注
     * business_name 企业名称必传
     * business_license 执照号码
     * address 办公地址
     * product_id 产品id
     * product_name 产品名称
     * <p>
     * organization_id 放款机构id
     * organization_name 放款机构名称
     * organization_logo 放款机构logo地址
     * status 状态 1.提交进件 2.放款机构审核 3.签订合同 4.收集资料 5，回款申请 6.回款资料审核 7 提车[车贷客户收款申请页面中不做什么的限制，申请页面的进件录入，默认订单状态为  status 传2 ]
     * is_input 1 进件 2，不进件
     * is_group 是否团贷项目 1 是 2 否
     * 新增参数
     * car_use       是       Int      车辆用途 1运营 2非运营
     * model_id      否       Long     车型id
     * model_name    否       String   车型名称
     * marry         是       Int      婚姻状态 1已婚 2未婚
     * cartype_first_id    否       String   车型类别id
     * cartype_second_id    否       String   车型类别名称
     * cartype_first_name    否     String   车型类别1
     * cartype_second_name    否    String   车型类别2
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/create")
    Observable<Response<CreateNewLoadSucceed>> addEntryLoad(@Field("user_name") String user_name, @Field("phone") String phone, @Field("id_type") int id_type,
                                                             @Field("id_num") String id_num, @Field("brand_id") int brand_id, @Field("brand_name") String brand_name, @Field("series_id") int series_id,
                                                             @Field("series_name") String series_name, @Field("loan_type") int loan_type, @Field("car_price") double car_price,
                                                             @Field("loan_amount") double loan_amount, @Field("pay_periods") int pay_periods, @Field("rate") double rate,
                                                             @Field("product_id") int product_id, @Field("product_name") String product_name, @Field("business_name") String business_name,
                                                             @Field("business_license") String business_license, @Field("address") String address, @Field("remark") String remark,
                                                             @Field("car_type") int card_typr, @Field("product_policy_id") int product_policy_id, @Field("organization_id") int organization_id,
                                                             @Field("organization_name") String organization_name, @Field("organization_logo") String organization_logo,
                                                             @Field("status") int status, @Field("is_input") int is_input, @Field("is_group") int is_group,
                                                             @Field("car_use") int car_use, @Field("model_id") long model_id, @Field("model_name") String model_name,
                                                             @Field("marry") int marry, @Field("cartype_first_id") String cartype_first_id, @Field("cartype_second_id") String cartype_second_id,
                                                             @Field("cartype_first_name") String cartype_first_name, @Field("cartype_second_name") String cartype_second_name);


    /**
     * 车贷客户收款申请之编辑进件录入
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/update")
    Observable<Response<BaseResponse>> updateEntryLoad(@Field("finance_id") int finance_id, @Field("user_name") String user_name, @Field("phone") String phone,
                                                        @Field("id_type") int id_type, @Field("id_num") String id_num, @Field("brand_id") int brand_id,
                                                        @Field("brand_name") String brand_name, @Field("series_id") int series_id, @Field("series_name") String series_name,
                                                        @Field("loan_type") int loan_type, @Field("car_price") double car_price, @Field("loan_amount") double loan_amount,
                                                        @Field("pay_periods") int pay_periods, @Field("rate") double rate, @Field("product_id") int product_id,
                                                        @Field("product_name") String product_name, @Field("business_name") String business_name, @Field("business_license") String business_license,
                                                        @Field("address") String address, @Field("remark") String remark, @Field("car_type") int car_type,
                                                        @Field("product_policy_id") int product_policy_id, @Field("organization_id") int organization_id,
                                                        @Field("organization_name") String organization_name, @Field("organization_logo") String organization_logo,
                                                        @Field("status") int status, @Field("is_input") int is_input, @Field("is_group") int is_group,
                                                        @Field("car_use") int car_use, @Field("marry") int marry, @Field("model_id") long model_id, @Field("model_name") String model_name,
                                                        @Field("cartype_first_id") String cartype_first_id, @Field("cartype_second_id") String cartype_second_id,
                                                        @Field("cartype_first_name") String cartype_first_name, @Field("cartype_second_name") String cartype_second_name);

    /**
     * Posts the receiver name, phone and address as named fields and adds the caller's map entries
     * to the same form. A map key equal to one of the named fields, such as phone, is written as a
     * second pair rather than replacing the first. A null key or value in the map throws when the
     * request is built.
     */
    @FormUrlEncoded
    @POST("api/app/v1.0/gps/apply")
    Observable<Response<BaseResponse>> applyGps(@Field("receive_name") String receive_name, @Field("phone") String phone, @Field("address") String address, @FieldMap Map<String, String> map);

    /**
     * Posts to the same org GPS list path as getOrgGpslist with the same long organization_id, but
     * parses into GpsWarehouseInfo instead of GPSListBean. The two methods read one server reply
     * through different models.
     */
    @FormUrlEncoded
    @POST("api/v1.0/org/gps/list")
    Observable<Response<GpsWarehouseInfo>> getActivateGpsList(@Field("organization_id") long organization_id);

    /**
     * 根据产品获取申请账户类型
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/requestpayout/bank")
    Observable<Response<ApplyRequestSelectionAccountResponse>> getApplyAccountList(@Field("ctype") int Ctype);

    /**
     * Submits a payout request with twenty-two form fields; editCommint sends the same set plus
     * advance_id to the update path. The doubles use Double.toString, so a charge of 1500 is sent
     * as "1500.0" and 20000000 as "2.0E7". A null account, bank or region string is dropped from
     * the form, and the int ids are always present.
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/requestpayout/apply")
    Observable<Response<RequestFundsSucceedResponse>> commintapply_account(@Field("finance_id") int finance_id,
                                                                            @Field("status") int status,
                                                                            @Field("car_type") int car_type,
                                                                            @Field("car_loan_charge") double car_loan_charge,
                                                                            @Field("pledge_province_id") int pledge_province_id,
                                                                            @Field("pledge_city_id") int pledge_city_id,
                                                                            @Field("pledge_county_id") int pledge_county_id,
                                                                            @Field("pledge_province") String pledge_province,
                                                                            @Field("pledge_city") String pledge_city,
                                                                            @Field("pledge_county") String pledge_county,
                                                                            @Field("account_type") int account_type,
                                                                            @Field("account_use") String account_use,
                                                                            @Field("pay_account") String pay_account,
                                                                            @Field("pay_name") String pay_name,
                                                                            @Field("pay_open_bank") String pay_open_bank,
                                                                            @Field("gps_rebate") double gps_rebate,
                                                                            @Field("insurance") double insurance,
                                                                            @Field("purchase_tax") double purchase_tax,
                                                                            @Field("request_payout_remark") String request_payout_remark,
                                                                            @Field("organization_id") int organization_id,
                                                                            @Field("receipt_city") String receipt_city,
                                                                            @Field("bank_type") int bank_type
    );


    /**
     * 修改提交进件提交资料之车辆证件上传
     *
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/edit")
    Observable<Response<BaseResponse>> edittImge(@Field("finance_id") int finance_id,
                                                  @Field("status") int status
    );

    /**
     * 编辑进件录入
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/edit")
    Observable<Response<BaseResponse>> edittLoadDetailImge(@Field("finance_id") int finance_id, @Field("user_name") String user_name, @Field("phone") String phone,
                                                            @Field("id_type") int id_type, @Field("id_num") String id_num, @Field("brand_id") int brand_id,
                                                            @Field("brand_name") String brand_name, @Field("series_id") int series_id, @Field("series_name") String series_name,
                                                            @Field("loan_type") int loan_type, @Field("car_price") double car_price, @Field("loan_amount") double loan_amount,
                                                            @Field("pay_periods") int pay_periods, @Field("rate") double rate, @Field("product_id") int product_id,
                                                            @Field("product_name") String product_name, @Field("business_name") String business_name, @Field("business_license") String business_license,
                                                            @Field("address") String address, @Field("remark") String remark, @Field("car_type") int car_type,
                                                            @Field("product_policy_id") int product_policy_id, @Field("organization_id") int organization_id,
                                                            @Field("organization_name") String organization_name, @Field("organization_logo") String organization_logo,
                                                            @Field("status") int status, @Field("update_status") int update_status, @Field("is_input") int is_input, @Field("is_group") int is_group,
                                                            @Field("car_use") int car_use, @Field("model_id") long model_id, @Field("marry") int marry, @Field("model_name") String model_name,
                                                            @Field("cartype_first_id") String cartype_first_id, @Field("cartype_second_id") String cartype_second_id,
                                                            @Field("cartype_first_name") String cartype_first_name, @Field("cartype_second_name") String cartype_second_name);

    /**
     * 车贷客户进件之合成产品
     */
    @FormUrlEncoded
    @POST("api/v1.0/to/apply/compact")
    Observable<Response<ToApplyCompactBean>> getToApplyCompact(@Field("organization_id") long organization_id, @Field("car_type") int car_type);

    /**
     * 申请合同
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/compact/apply")
    Observable<Response<BaseResponse>> postApplyContract(@Field("finance_id") int finance_id,
                                                         @Field("status") int status,
                                                         @Field("install_type") int install_type,
                                                         @Field("is_update") int is_update,
                                                         @Field("remark") String remark,
                                                         @Field("organization_id") int organization_id,
                                                         @Field("car_type") int car_type,
                                                         @Field("gps_count") int gps_count,
                                                         @Field("gps_install_time") String gps_install_time,
                                                         @Field("gps_install_address") String gps_install_address,
                                                         @Field("gps_install_province") int gps_install_province,
                                                         @Field("gps_install_city") int gps_install_city,
                                                         @Field("gps_install_country") int gps_install_country,
                                                         @Field("gps_install_area") String gps_install_area,
                                                         @Field("theft_insurance") int theft_insurance,
                                                         @Field("theft_insurance_year") int theft_insurance_year,
                                                         @FieldMap Map<String, String> map);


    /**
     * 产品详情
     *
     * @param time_stamp
     * @return
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/product/list")
    Observable<Response<OrganizationLoadDetailResponse>> getProductDetail(@Field("time_stamp") long time_stamp);

    /**
     * 提交进件提交资料之车辆证件  更换
     *
     * @param finance_id
     * @param status
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/commit")
    Observable<Response<BaseResponse>> commintImge(@Field("finance_id") int finance_id,
                                                   @Field("status") int status
    );

    /**
     * 修改提交进件资料之车辆证件上传
     *
     * @param finance_id
     * @param status
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/commit")
    Observable<Response<BaseResponse>> commintImgeAddLoad(@Field("finance_id") int finance_id,
                                                           @Field("status") int status
    );

    /**
     * 订单详情
     *
     * @param finance_id 订单id
     * @param status     无效驳回传125 放款拒绝传2
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/detail")
    Observable<Response<EntryLoadCustomerDetail>> getLoadCustomerDetail(@Field("finance_id") int finance_id, @Field("status") int status, @Field("material_type") int material_type);

    /**
     * 进件客户列表
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/list")
    Observable<Response<LoadCustomerResponse>> getLoadCustomerList(@Field("current_page") int current_page);

    /**
     * 查看当前账号所有客户
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/list")
    Observable<Response<LoadCustomerResponse>> getSearchLoadCustomerList(@Field("current_page") int current_page, @Field("condition") String condition);

    /**
     * 我的可申请资料列表
     *
     * @param finance_id      订单id
     * @param organization_id 放款机构organization_id
     * @param material_type   //类型 1身份证，2行驶证，3征信，4补充
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/material")
    Observable<Response<MaterialImgResponse>> getMaterialImge(@Field("finance_id") long finance_id, @Field("material_type") int material_type, @Field("car_type") int car_type,
                                                              @Field("organization_id") long organization_id, @Field("type") int type, @Field("fast_loan") int fast_loan, @Field("loan_type") int loan_type);

    /**
     * 修改提交进件资料之车辆证件上传 更换
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/material")
    Observable<Response<IMaterialImGResponse>> getMaterialImge(@Field("material_type") int material_type,
                                                                @Field("car_type") int car_type,
                                                                @Field("product_policy_id") int product_policy_id,
                                                                @Field("organization_id") int organization_id,
                                                                @Field("type") int type,
                                                                @Field("finance_id") int finance_id,
                                                               @Field("loan_type") int loan_type);

    /**
     * 进件添加资料之证件类型
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/material")
    Observable<Response<MaterialTypeResponse>> geMaterialType(@Field("material_type") int material_type, @Field("car_type") int car_type,
                                                              @Field("product_policy_id") int product_policy_id,
                                                              @Field("organization_id") int organization_id,
                                                              @Field("loan_type") int loan_type,
                                                              @Field("type") int type);

    /**
     * 进件管理之进件状态之详情图片上传获取所有证件
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/material")
    Observable<Response<MaterialImgResponse>> geMaterialPicture(@Field("material_type") int material_type, @Field("car_type") int car_type,
                                                                @Field("product_policy_id") int product_policy_id,
                                                                @Field("organization_id") int organization_id,
                                                                @Field("type") int type,
                                                                @Field("finance_id") int finance_id,
                                                                @Field("loan_type") int loan_type,
                                                                @Field("fast_loan") int fast_loan
                                                                );



    /**
     * //资金申请，当前提交的订单信息
     *
     * @param finance_id
     * @param status
     * @param
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/detail")
    Observable<Response<RequestFundsInforsResponse>> geRequestFunds(@Field("finance_id") int finance_id, @Field("status") int status, @Field("material_type") int status_type);

    /**
     * 补充资料详情
     *
     * @param finance_id
     */
    @FormUrlEncoded
    @POST("api/v1.0/requestpayout/all/detail")
    Observable<Response<FastOrderDetailResponse>> postFastOrderDetail(@Field("finance_id") long finance_id);

    /***
     * 补充资料录入图片
     *
     * @返回图片url List
     */
    @Multipart
    @POST("api/common/file/upload")
    Observable<Response<MaterialPostSucceedResponse>> postCommonFileUpload(@PartMap Map<String, RequestBody> map);

    /**
     * 补充资料
     *
     * @param map material_files_url 1.文件ID 以逗号拼接
     *            material_video_url 2.视频url 以逗号拼接
     */
    @FormUrlEncoded
    @POST("api/v1.0/requestpayout/supplement/file/submit")
    Observable<Response<BaseResponse>> postRequestSupplementaryMaterials(@FieldMap Map<String, Object> map);

    /**
     * 进件添加资料之证件录入图片上传
     */
    @Multipart
    @POST("api/v1.0/order/file/upload")
    Observable<Response<MaterialPostSucceedResponse>> postMaterialImg(@PartMap Map<String, RequestBody> map);

    /**
     * 删除背景落户图片
     *
     * @param ids
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/file/delete")
    Observable<Response<BaseResponse>> deleteMaterialImg(@Field("file_ids") String ids);

    /**
     * 进件添加资料之视频录入上传
     *
     * @param finance_id    订单id
     * @param file_type
     * @param file_name     file_type为0或1时上传地址 只上传文件名 否则上传 http+文件名
     * @param material_type //类型 1身份证，2行驶证，3征信，4补充 (可以修改)
     * @param ctype         //系统来源auto
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/video/upload")
    Call<ResponseInfo> postMaterialVideo(@Field("finance_id") Long finance_id,
                                          @Field("file_type") int file_type,
                                          @Field("file_name") String file_name,
                                          @Field("url") String url,
                                          @Field("material_type") int material_type,
                                          @Field("ctype") int ctype);

    /**
     * Registers an uploaded video by its URL and an int ctype and returns a Call. The request is
     * sent only when execute or enqueue runs, and a Call object can run once; retrying needs a
     * clone. postMaterialVideo sends the fuller set of order video fields.
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/video/common/upload")
    Call<ResponseInfo> postVideoCommon(@Field("url") String url, @Field("ctype") int ctype);


    /**
     * 驾驶证服务器ocr识别
     *
     * @param map
     * @param type
     */
    @Multipart
    @POST("api/vehicle/certificate/ocr")
    Call<OCRResponse> OCRDetail(@PartMap Map<String, okhttp3.RequestBody> map, @Part("type") int type);

    @POST("http://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json")
    Call<com.alibaba.fastjson.JSONObject> scanIdCard(@Header("Authorization") String auto, @Header("Content-Type") String type, @Body com.alibaba.fastjson.JSONObject params);

    // 银行卡
    @POST("http://yhk.market.alicloudapi.com/rest/160601/ocr/ocr_bank_card.json")
    Call<JSONObject> scanBankCard(@Header("Authorization") String auto, @Header("Content-Type") String type, @Body JSONObject params);


    //流水表
    @POST("http://form.market.alicloudapi.com/api/predict/ocr_table_parse")
    Call<JSONObject> scanTableParse(@Header("Authorization") String auto, @Header("Content-Type") String type, @Body JSONObject params);

    /**
     * 进件管理之进件状态之放款机构状态详情
     *
     * @param finance_id
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/history")
    Observable<Response<ViewStateResponse>> getViewStates(@Field("finance_id") int finance_id);

    /**
     * 下载图片信息
     *
     * @return
     */
    @GET
    Call<ResponseBody> downloadPicFromNet(@Url String feaddress);

    /**
     * 提交车贷客户收款申请中的申请资料
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/requestpayout/update")
    Observable<Response<BaseResponse>> editCommint(@Field("finance_id") int finance_id,
                                                    @Field("advance_id") int advance_id,
                                                    @Field("status") int status,
                                                    @Field("car_type") int car_type,
                                                    @Field("car_loan_charge") double car_loan_charge,
                                                    @Field("pledge_province_id") int pledge_province_id,
                                                    @Field("pledge_city_id") int pledge_city_id,
                                                    @Field("pledge_county_id") int pledge_county_id,
                                                    @Field("pledge_province") String pledge_province,
                                                    @Field("pledge_city") String pledge_city,
                                                    @Field("pledge_county") String pledge_county,
                                                    @Field("account_type") int account_type,
                                                    @Field("account_use") String account_use,
                                                    @Field("pay_account") String pay_account,
                                                    @Field("pay_name") String pay_name,
                                                    @Field("pay_open_bank") String pay_open_bank,
                                                    @Field("gps_rebate") double gps_rebate,
                                                    @Field("insurance") double insurance,
                                                    @Field("purchase_tax") double purchase_tax,
                                                    @Field("request_payout_remark") String request_payout_remark,
                                                    @Field("organization_id") int organization_id,
                                                    @Field("receipt_city") String receipt_city,
                                                    @Field("bank_type") int bank_type);

    /**
     * Creates a fast payout from a caller-built map rather than named fields. Every entry becomes
     * one form pair written with its value's string form. A null key or value throws
     * IllegalArgumentException, so optional values have to be left out of the map.
     * postFastLoadEdit sends a map of the same kind to the matching update path.
     */
    @FormUrlEncoded
    @POST("api/v1.0/requestpayout/fast/create")
    Observable<Response<BaseResponse>> postFastLoadCreate(@FieldMap Map<String, Object> map);

    /**
     * The update counterpart of postFastLoadCreate, with the same map rules: string form for each
     * value, an exception on null, and no fixed keys in this interface. The identifiers needed to
     * address the existing record must therefore be put into the map by the caller.
     */
    @FormUrlEncoded
    @POST("api/v1.0/requestpayout/fast/update")
    Observable<Response<BaseResponse>> postFastLoadEdit(@FieldMap Map<String, Object> map);

    /**
     * Posts the whole schedule payload as one string field named data, like pigeonholeSubmit does
     * for the archive commit. The caller must serialise the payload before the call. Form encoding
     * then percent-escapes it, so braces, quotes and spaces arrive encoded and the server decodes
     * them back.
     */
    @FormUrlEncoded
    @POST("api/v1.0/pigeonhole/schedule/commit")
    Observable<Response<BaseResponse>> pigeonholeScheduleCommit(@Field("data") String data);

    /**
     * 运营创建小组
     */
    @FormUrlEncoded
    @POST("api/department/team/create")
    Observable<Response<BaseResponse>> SaleCreateGroup(@Field("department_id") int department_id, @Field("name") String name);

    /**
     * 运营编辑小组
     */
    @FormUrlEncoded
    @POST("api/department/team/update")
    Observable<Response<BaseResponse>> SaleEditateGroup(@Field("team_id") int team_id, @Field("name") String name);

    /**
     * 运营删除小组
     */
    @FormUrlEncoded
    @POST("api/department/team/delete")
    Observable<Response<BaseResponse>> SaleDeleteGroup(@Field("team_id") int team_id);

    /**
     * 设置公司信息
     */
    @FormUrlEncoded
    @POST("api/user/supplier/commit")
    Observable<Response<LoginInfo>> getCodeOK(@Field("supplier_id") int supplier_id, @Field("supplier_name") String supplier_name, @Field("is_ka") int is_ka, @Field("city_id") long city_id,@Field("company_id") long company_id);

    /***********************************************************gps 模块****************************************************************/

    /**
     * 获取谈单状况中的数据详情
     *
     * @param city_id
     */
    @FormUrlEncoded
    @POST("api/app/v1.0/gps/list")
    Observable<Response<GpsManagerInfo>> getGpsManagerList(@Field("city_id") int city_id);

    /**
     * 获取数据
     */
    @FormUrlEncoded
    @POST("api/app/v1.0/gps/org/list")
    Observable<Response<GpsSubsidiaryOrgResponse>> getGpsOrgList(@Field("id") int city_id);


    /**
     * 获取GPS各个分公司的详细数据
     */
    @FormUrlEncoded
    @POST("api/gps/orgWarehouse/list")
    Observable<Response<GpsManagerDetailInfo>> getGpsOrgWarehouseList(@Field("organization_id") int organization_id, @Field("city_id") int city_id);

    /**
     * GPS申请详情
     */
    @FormUrlEncoded
    @POST("api/gps/detail")
    Observable<Response<GpsManagerDetailInfo>> getGpsSwitchDetail(@Field("gps_switch_id") int gps_switch_id);

    /**
     * gps申领详情
     */
    @FormUrlEncoded
    @POST("api/v1.0/org/gps/list")
    Observable<Response<GPSListBean>> getOrgGpslist(@Field("organization_id") long organization_id);

    /**
     * 申领GPS
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/modify/gps")
    Observable<Response<BaseResponse>> postModifyGPS(@FieldMap Map<String, String> map);

    /**
     * 申请GPS机构列表
     */
    @FormUrlEncoded
    @POST("api/app/v1.0/gps/org/list")
    Observable<Response<ApplyGpsOrganizationNewResponse>> getApplyGpsOrganization(@FieldMap Map<String, String> map);

    /**
     * GPS申请状态
     */
    @FormUrlEncoded
    @POST("api/v1.0/gps/apply/his")
    Observable<Response<GpsApplyRecordBeanResponse>> getGpsApplyHis(@Field("current_page") int current_page);

    /**
     * gps申请详情
     *
     */
    @FormUrlEncoded
    @POST("api/v1.0/gps/apply/detail")
    Observable<Response<GPSApplyDetailResponse>> getGpsApplyDetail(@Field("apply_id") long apply_id);

    /**
     * gps申请通过SN码记录
     */
    @FormUrlEncoded
    @POST("api/v1.0/gps/apply/snlist")
    Observable<Response<GpsPassRecordResponse>> getGpsPassRecordList(@Field("apply_id") long apply_id);

    /**
     * gps申请删除
     *
     */
    @FormUrlEncoded
    @POST("api/v1.0/gps/apply/delete")
    Observable<Response<BaseResponse>> deletGpsApply(@Field("apply_id") long apply_id);

    /**
     * gps激活信息修改记录
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/to/modify/gps")
    Observable<Response<GPSModifyResponse>> postGPSModify(@Field("finance_id") long finance_id);

    /**
     * gps激活信息修改记录
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/modify/gps/list")
    Observable<Response<GPSModificationRecordResponse>> postGPSModifyList(@Field("finance_id") long finance_id);

    /**
     * 上传头像接口
     */
    @Multipart
    @POST("api/user/upload/image")
    Observable<Response<PersonalHeadingResponse>> postHeaderImg(
            @Part MultipartBody.Part part
    );

    /**
     * 新车业务数据统计
     */
    @FormUrlEncoded
    @POST("api/statistics/order")
    Observable<Response<OrderStatisResponse>> postOrderStatisData(@Field("query_type") int query_type,
                                                                  @Field("start_date") String start_date,
                                                                  @Field("end_date") String end_date
    );


    /**
     * 拒单数据统计
     */
    @FormUrlEncoded
    @POST("api/statistics/order/detail")
    Observable<Response<OrderDetailResponse>> getOrderDetail(@Field("status") int status,
                                                             @Field("current_page") int current_page,
                                                             @Field("query_type") int query_type,
                                                             @Field("start_date") String start_date,
                                                             @Field("end_date") String end_date

    );

    /**
     * 新车业务数据统计
     */
    @FormUrlEncoded
    @POST("api/statistics/return")
    Observable<Response<ReturnStatisResponse>> postReturnStatisData(@Field("query_type") int query_type,
                                                                    @Field("start_date") String start_date,
                                                                    @Field("end_date") String end_date
    );


    /**
     * 新车业务拒单原因详情
     */
    @FormUrlEncoded
    @POST("api/statistics/refuse/detail")
    Observable<Response<RefusedReasonDetailResponse>> getRefusedDetail(@Field("question_id") int question_id,
                                                                       @Field("current_page") int current_page,
                                                                       @Field("query_type") int query_type,
                                                                       @Field("start_date") String start_date,
                                                                       @Field("end_date") String end_date
    );

    /**
     * 新车业务数据统计
     */
    @FormUrlEncoded
    @POST("api/statistics/return/detail")
    Observable<Response<ReturnDetailRespond>> getReturnDetail(@Field("status") int status,
                                                              @Field("current_page") int current_page,
                                                              @Field("query_type") int query_type,
                                                              @Field("start_date") String start_date,
                                                              @Field("end_date") String end_date

    );


    /**
     * 新车业务数据统计
     */
    @FormUrlEncoded
    @POST("api/statistics/refuse")
    Observable<Response<RefusedStatisResponse>> postRefuedStatisData(@Field("query_type") int query_type,
                                                                     @Field("start_date") String start_date,
                                                                     @Field("end_date") String end_date,
                                                                     @Field("current_page") int current_page,
                                                                     @Field("limit") int limit
    );

    /**
     * Lists the attachments of one finance record by finance_id. The reply is parsed straight into
     * the nested AttachmentInfo.AttachmentData type rather than the outer AttachmentInfo, so any
     * fields that exist only on the outer type are not read by this call.
     */
    @FormUrlEncoded
    @POST("api/finance/file/list")
    Observable<Response<AttachmentInfo.AttachmentData>> getPictureInfo(@Field("finance_id") int finance_id);

    /**
     *
     * 补充资料录入
     * @param map material_files_url 1.文件ID 以逗号拼接
     *            material_video_url 2.视频url 以逗号拼接
     * description: 描述
     */
    @Multipart
    @POST("api/v2.0/common/file/upload")
    Observable<Response<MaterialPostSucceedResponse>> postSupplementaryMaterials(@PartMap Map<String, RequestBody> map);
    /**
     * Queries the manager email for an int ordertype into ManagerModel. managerEditEmail on the
     * next lines writes the address back. These two methods are the only calls in this interface
     * on the email paths.
     */
    @FormUrlEncoded
    @POST("api/v1.0/email/query")
    Observable<Response<ManagerModel>> getManagerEmail(@Field("ordertype") int ordertype );

    /**
     * Saves a new email address. The string is sent as given, with no format check in this
     * interface, and a null address is omitted, so the server receives an empty form.
     */
    @FormUrlEncoded
    @POST("api/v1.0/email/update")
    Observable<Response<BaseResponse>> managerEditEmail(@Field("email") String email);


    /**
     * Revokes an order by its long finance id and returns a plain Call of BaseResponse. execute or
     * enqueue still wraps the reply in a Response, so the caller has to check the status before
     * reading the body. orderRevokeCheck on the next lines posts the same key to revoke/check;
     * nothing in this interface forces the check to run first.
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/revoke")
    Call<BaseResponse> orderRevoke(@Field("finance_id") long financeId);

    /**
     * Checks whether an order can be revoked, with the same request shape as orderRevoke: a long
     * finance id under the key finance_id. Because both return a Call, the caller controls
     * ordering, for example by enqueueing the revoke only from the check's callback.
     */
    @FormUrlEncoded
    @POST("api/v1.0/order/revoke/check")
    Call<BaseResponse> orderRevokeCheck(@Field("finance_id") long financeId);

    /**
     * First step of the car library lookup: it lists brands filtered by car_use, which
     * addEntryLoad documents as 1 for operating and 2 for non-operating. A brand id taken from
     * this reply is the brand_id that postCarLibaraySeriesList expects.
     */
    @FormUrlEncoded
    @POST("api/v2.0/list/brand")
    Observable<Response<CarLibraryBrandResponse>> postCarLibarayBrandList(@Field("car_use") int car_use);
    /**
     * Second step of the lookup: it lists the series for one brand under the same car_use filter.
     * The brand id is a long, so ids above the int range pass through unchanged. A series id from
     * this reply feeds postCarLibarayModelList.
     */
    @FormUrlEncoded
    @POST("api/v2.0/list/series")
    Observable<Response<CarLibrarySeriesResponse>> postCarLibaraySeriesList(@Field("car_use") int car_use,
                                                                            @Field("brand_id") long brand_id);
    /**
     * Last step of the lookup: it lists the models of one series for the given car_use. A chosen
     * model's id and name fit the long model_id and the model_name fields of addEntryLoad and
     * updateEntryLoad.
     */
    @FormUrlEncoded
    @POST("api/v2.0/list/model")
    Observable<Response<CarLibraryModelResponse>> postCarLibarayModelList(@Field("car_use") int car_use,
                                                                            @Field("series_id") long series_id);

    /**
     * Follows the pattern of getAddCDefeatDetail with type, status and current_page, but posts to
     * reserve/increase and parses into AddOrderSubmintResponse. current_page is a primitive int,
     * so the first page number the caller chooses is always sent explicitly.
     */
    @FormUrlEncoded
    @POST("api/customer/statistics/reserve/increase")
    Observable<Response<AddOrderSubmintResponse>> getAddOrderSubmint(@Field("type") int type,
                                                                      @Field("status") int status,
                                                                      @Field("current_page") int current_page);



}
