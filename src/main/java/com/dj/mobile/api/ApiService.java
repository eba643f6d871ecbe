/*
 * Declares the app's HTTP endpoints as a Retrofit interface; each method returns an RxJava 1
 * Observable of the bean that the response body is converted into. Most paths sit under api/v1,
 * with shared lookups under basic and the signed-in user's own records under center. Origin,
 * demand and job records there follow one cycle: GET create for initial data, POST to store, GET
 * {id}/edit to load, PUT {id} to save and DELETE {id} to remove. A few paths outside api/v1, such
 * as login and the nc and data routes, reply in other shapes, such as a BaseRespose wrapper or a
 * String-keyed map. The interface keeps no state, and every header, including Authorization,
 * arrives as an argument on each call.
 */
package com.dj.mobile.api;

import com.dj.core.basebean.BaseRespose;
import com.dj.mobile.bean.AdsBean;
import com.dj.mobile.bean.AliPayBean;
import com.dj.mobile.bean.AvatarBean;
import com.dj.mobile.bean.BaiDuCityBean;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.ClauseBean;
import com.dj.mobile.bean.CodeBean;
import com.dj.mobile.bean.CommentsBean;
import com.dj.mobile.bean.CompanyInfoBean;
import com.dj.mobile.bean.ConfigBean;
import com.dj.mobile.bean.CouponBean;
import com.dj.mobile.bean.CouponCheckBean;
import com.dj.mobile.bean.CouponMerchantBean;
import com.dj.mobile.bean.CouponMineMerchantBean;
import com.dj.mobile.bean.DemandBean;
import com.dj.mobile.bean.DemandEditBean;
import com.dj.mobile.bean.DemandInitBean;
import com.dj.mobile.bean.DemandMineBean;
import com.dj.mobile.bean.GirlData;
import com.dj.mobile.bean.HomeChannelTable;
import com.dj.mobile.bean.HostBean;
import com.dj.mobile.bean.IndustryBean;
import com.dj.mobile.bean.JobBean;
import com.dj.mobile.bean.JobEditBean;
import com.dj.mobile.bean.JobHomeBean;
import com.dj.mobile.bean.JobPublicBean;
import com.dj.mobile.bean.JobsMineBean;
import com.dj.mobile.bean.MajorBean;
import com.dj.mobile.bean.MenuMeBean;
import com.dj.mobile.bean.MerchantBean;
import com.dj.mobile.bean.MerchantInfoBean;
import com.dj.mobile.bean.MerchantListBean;
import com.dj.mobile.bean.MerchantRequest;
import com.dj.mobile.bean.NewEditBean;
import com.dj.mobile.bean.NewTypeBean;
import com.dj.mobile.bean.NewsBean;
import com.dj.mobile.bean.NewsDetail;
import com.dj.mobile.bean.NewsMineBean;
import com.dj.mobile.bean.OriginBean;
import com.dj.mobile.bean.OriginEditBean;
import com.dj.mobile.bean.OriginInitBean;
import com.dj.mobile.bean.OriginMineBean;
import com.dj.mobile.bean.PayTypeBean;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.bean.RegionBean;
import com.dj.mobile.bean.RequestAds;
import com.dj.mobile.bean.RequireCertification;
import com.dj.mobile.bean.RequireDemand;
import com.dj.mobile.bean.RequireFeedBack;
import com.dj.mobile.bean.RequireNews;
import com.dj.mobile.bean.RequireOrigin;
import com.dj.mobile.bean.RequireVideo;
import com.dj.mobile.bean.RequireWork;
import com.dj.mobile.bean.RequiredUpdateCompanyInfo;
import com.dj.mobile.bean.RequiredUpdateStudentInfo;
import com.dj.mobile.bean.SchoolBean;
import com.dj.mobile.bean.SearchBean;
import com.dj.mobile.bean.SearchResumeBean;
import com.dj.mobile.bean.ServiceInfoBean;
import com.dj.mobile.bean.ShowCityBean;
import com.dj.mobile.bean.ShowVideoBean;
import com.dj.mobile.bean.StudentFilterBean;
import com.dj.mobile.bean.StudentInfosBean;
import com.dj.mobile.bean.StudentsBean;
import com.dj.mobile.bean.TokenBean;
import com.dj.mobile.bean.UpdataBean;
import com.dj.mobile.bean.User;
import com.dj.mobile.bean.VideoData;
import com.dj.mobile.bean.VideoUploadBean;
import com.dj.mobile.bean.VideosBean;
import com.dj.mobile.bean.WxPayBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit resolves each relative path against the base URL it is configured with. The bean type
 * inside each Observable decides what the body is parsed into, so changing a return type changes
 * the parse without touching the path. Accept, Authorization and Cache-Control are plain
 * parameters, so whatever string a caller passes is sent as that header unchanged.
 */
public interface ApiService {
    //获取首页频道
    @GET("api/v1/basic/home")
    Observable<HomeChannelTable> getHomeChannel(@Header("Cache-Control") String cacheControl);

    //获取系统配置信息
    @GET("api/v1/basic/config")
    Observable<ConfigBean> getSystemConfig(@Header("Cache-Control") String cacheControl);

    //获取行业
    @POST("api/v1/basic/industry")
    Observable<IndustryBean> getIndustry();

    //获取项目信息
    @POST("api/v1/basic/merchant")
    Observable<MerchantBean> getBusinessList(@Body MerchantRequest merchantRequest);

    //获取广告
    @POST("api/v1/basic/adv")
    Observable<AdsBean> getAds(@Body RequestAds requestAds);


    //登录获取token
    @FormUrlEncoded
    @POST("api/v1/oauth/login")
    Observable<TokenBean> getToken(@Field("grant_type") String grantType,
                                   @Field("client_id") int clientId,
                                   @Field("client_secret") String clientSecret,
                                   @Field("phone") String phone,
                                   @Field("password") String password);

    //发送验证码
    @FormUrlEncoded
    @POST("api/v1/basic/sms/send")
    Observable<CodeBean> getCode(@Field("mobile") String phone, @Field("action_id") String action_id);

    //注册
    @FormUrlEncoded
    @POST("api/v1/oauth/register")
    Observable<BaseBean> register(@Field("phone") String phone,
                                  @Field("password") String password,
                                  @Field("code") String code);

    //修改密码
    @FormUrlEncoded
    @POST("api/v1/oauth/reset")
    Observable<BaseBean> findpwd(@Field("phone") String phone,
                                  @Field("password") String password,
                                  @Field("code") String code);

    /**
     * Unlike the api/v1 calls, this response comes wrapped in BaseRespose. Username and password
     * travel in the form body, kept out of the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseRespose<User>> login(@Field("username") String username,
                                        @Field("password") String password);

    //刷新token
    @FormUrlEncoded
    @POST("api/v1/oauth/refresh_token")
    Observable<TokenBean> refreshToken(@Field("refresh_token") String refreshToken);

    //获取地区
    @POST("api/v1/basic/area")
    Observable<RegionBean> getRegion();

    //获取地区
    @FormUrlEncoded
    @POST("api/v1/basic/area")
    Observable<RegionBean> getRegion(@Field("type") String type);

    //获取学校
    @POST("api/v1/basic/school")
    Observable<List<SchoolBean>> getSchoolList();

    //获取首页兼职
    @GET("api/v1/job")
    Observable<JobHomeBean> getJobHomeList(@Header("Cache-Control") String cacheControl);

    //获取列表兼职详情
    @POST("api/v1/job/list")
    Observable<JobBean> getJobList( @Query("page") int page,
                                    @Query("keyword") String keyword,
                                    @Query("industry_catalog_id") int filterId,
                                    @Query("job_nature") String nature,
                                    @Query("salary") String salary,
                                    @Query("area_id") String area_id);

    //获取列表招聘详情
    @GET("api/v1/wenews")
    Observable<NewsBean> getNewsList(@Query("page") int page,
                                     @Query("type") String type,
                                     @Query("city_code") String city_code,
                                     @Query("user_id") int user_id);


    //获取i秀详情
    @GET("api/v1/ishow")
    Observable<ShowVideoBean> getIshowData(@Header("Cache-Control") String cacheControl,
                                           @Header("Accept") String accept,
                                           @Header("Authorization") String authorization,
                                           @Query("page") int page);

    //根据ID获取视频详情
    @GET("api/v1/ishow/{ID}")
    Observable<ShowVideoBean.DataBean> getVedioDetail(@Path("ID") int ID,@Query("user_id") String userId);

    //获取评论列表
    @FormUrlEncoded
    @POST("api/v1/ishow/{ID}/comment")
    Observable<CommentsBean> getComments(@Path("ID") int ID, @Field("page") int page);

    //点赞
    @POST("api/v1/ishow/{ID}/votes")
    Observable<BaseBean> addVotes(@Header("Accept") String accept,
                                           @Header("Authorization") String authorization,
                                           @Path("ID") int ID);


    //获取商家
    @POST("api/v1/basic/merchant")
    Observable<MerchantListBean> getMerchant();


    //获取城市
    @POST("api/v1/basic/map_city")
    Observable<BaiDuCityBean> getCity();

    //获取城市列表
    @FormUrlEncoded
    @POST("api/v1/ishow/local")
    Observable<ShowCityBean> getCityList(@Header("Cache-Control") String cacheControl,
                                         @Field("baidu_city_code") String baidu_city_code,
                                         @Field("page") int page);


    //热搜
    @GET("api/v1/hotword")
    Observable<List<HostBean>> getHostData();

    //学校专业
    @POST("api/v1/basic/major")
    Observable<List<MajorBean>> getMajorData();

    //搜索
    @GET("api/v1/student")
    Observable<StudentsBean> getStudents(@Query("page") int page,
                                         @Query("text") String text,
                                         @Query("school_id") int school_id,
                                         @Query("major") int major);

    //搜索项目
    @FormUrlEncoded
    @POST("api/v1/basic/search")
    Observable<List<SearchBean>> searchAll(@Field("keyword") String keyword);

    //获取菜单
    @POST("api/v1/student/data")
    Observable<StudentFilterBean> getStudentFilter();

    @GET
    Observable<ResponseBody> getNewsBodyHtmlPhoto(@Header("Cache-Control") String cacheControl,
                                                  @Url String url);

    /**
     * The page file name is built from startPage: startPage 20 with type T requests
     * nc/video/list/T/n/20-10.html, where the 10 is fixed text in the name. The reply is a JSON
     * object whose keys map to lists of VideoData, so the caller takes its list out by key.
     */
    @GET("nc/video/list/{type}/n/{startPage}-10.html")
    Observable<Map<String, List<VideoData>>> getVideoList(@Header("Cache-Control") String cacheControl,
                                                          @Path("type") String type,
                                                          @Path("startPage") int startPage);


    //获取新闻详情
    @GET("nc/article/{postId}/full.html")
    Observable<Map<String, NewsDetail>> getNewDetail(@Header("Cache-Control") String cacheControl, @Path("postId") String postId);

    /**
     * The int parameter named type fills the {size} segment and page fills {page}. A call with 20
     * and 1 therefore requests data, then the fixed second segment, then /20/1.
     */
    @GET("data/福利/{size}/{page}")
    Observable<GirlData> getPhotoList(@Header("Cache-Control") String cacheControl,
                                        @Path("size") int type, @Path("page") int page);

    //获取预约视频
    @FormUrlEncoded
    @POST("api/v1/ishow/subscribe")
    Observable<ShowVideoBean> getSubscribeVideos(@Header("Cache-Control") String cacheControl,
                                                 @Header("Accept") String accept,
                                                 @Header("Authorization") String authorization,
                                                 @Field("page") int page);

    //添加预约
    @FormUrlEncoded
    @POST("api/v1/ishow/add_subscribe")
    Observable<BaseBean> addSubscribe(@Header("Accept") String accept,
                                      @Header("Authorization") String authorization,
                                      @Field("phone") String phone);

    //发表评论
    @FormUrlEncoded
    @POST("api/v1/ishow/{ID}/add_comment")
    Observable<BaseBean> publicComment(@Header("Accept") String accept,
                                       @Header("Authorization") String authorization,
                                       @Path("ID") int target_id,
                                       @Field("content") String content);

    //分享
    @POST("api/v1/ishow/{ID}/add_sharenum")
    Observable<BaseBean> postShareNum(@Path("ID") int target_id);

    //播放
    @POST("api/v1/ishow/{ID}/add_palynum")
    Observable<BaseBean> postPlayNum(@Path("ID") int target_id);

    @POST("api/v1/video/upload")
    Observable<VideoUploadBean> uploadVideoFile(@Header("Accept") String accept,
                                                @Header("Authorization") String authorization,
                                                @Body RequireVideo user);

    //获取数据
    @GET("api/v1/origin")
    Observable<OriginBean> getOriginLists(@Query("school_id") int schoolId,
                                          @Query("industry_id") int industryNature,
                                          @Query("page") int page,
                                          @Query("area_id") String areaId,
                                          @Query("keyword") String keyword);

    //app版本更新
    @FormUrlEncoded
    @POST("api/v1/basic/app/release_version")
    Observable<UpdataBean> update(@Field("platform") String platform);

    //获取上传路径
    @Multipart
    @POST("api/v1/user/file/upload")
    Observable<AvatarBean> uploadFile(@Header("Accept") String accept,
                                      @Header("Authorization") String authorization,
                                      @PartMap() Map<String, RequestBody> files);


    /**
     * Loads the signed-in user's profile using only Accept and Authorization. The overload below
     * hits the same POST path and adds a Cache-Control header, and Java picks between the two by
     * argument count, two strings versus three.
     */
    @POST("api/v1/user/profile")
    Observable<PersonalInfosBean> getPersonalInformation(@Header("Accept") String accept,
                                                          @Header("Authorization") String authorization);

    /**
     * Sends the same request as the two-argument overload, with Cache-Control first. The arguments
     * are positional strings, so swapping them would send the cache directive as the Accept
     * header.
     */
    @POST("api/v1/user/profile")
    Observable<PersonalInfosBean> getPersonalInformation(@Header("Cache-Control") String cacheControl,
                                                          @Header("Accept") String accept,
                                                          @Header("Authorization") String authorization);

    /**
     * Sends RequiredUpdateStudentInfo as the converted request body using POST, not PUT. The reply
     * is only a BaseBean, so the updated profile is not part of it.
     */
    @POST("api/v1/user/profile/update")
    Observable<BaseBean> updateStudentInformation(@Header("Accept") String accept,
                                                   @Header("Authorization") String authorization,
                                                   @Body RequiredUpdateStudentInfo user);

    //退出登录
    @POST("api/v1/oauth/logout")
    Observable<BaseBean> quit(@Header("Accept") String accept,
                                @Header("Authorization") String authorization);

    //获取我的菜单
    @POST("api/v1/user/menu")
    Observable<MenuMeBean> getMenuMeData(@Header("Accept") String accept,
                                     @Header("Authorization") String authorization);

    /**
     * Takes Cache-Control ahead of the auth headers, like the three-argument profile overload. It
     * returns StudentInfosBean from a POST that carries no body.
     */
    @POST("api/v1/user/student_info")
    Observable<StudentInfosBean> getStudentInformation(@Header("Cache-Control") String cacheControl,
                                                    @Header("Accept") String accept,
                                                       @Header("Authorization") String authorization);

    /**
     * Posts the same phone form field, with the same headers, to the same path as addSubscribe, so
     * the two produce identical requests.
     */
    @FormUrlEncoded
    @POST("api/v1/ishow/add_subscribe")
    Observable<BaseBean> Subs(@Header("Accept") String accept,
                              @Header("Authorization") String authorization,
                              @Field("phone") String phone);

    /**
     * Unlike the other deletes, the ID path segment is a String, so Retrofit URL-encodes whatever
     * text is passed. An ID of 7 has to be passed as the text 7.
     */
    @DELETE("api/v1/center/subscribe/{ID}")
    Observable<BaseBean> UnSubs(@Header("Accept") String accept,
                                @Header("Authorization") String authorization,
                                @Path("ID") String ID);


    /**
     * Pages through the current user's origin records. page is a primitive int, so it can never be
     * null and is always sent, even as 0.
     */
    @GET("api/v1/center/student/origin")
    Observable<OriginMineBean> getMineOrigin(@Header("Accept") String accept,
                                             @Header("Authorization") String authorization,
                                             @Query("page") int page);

    //删除单个招聘信息
    @DELETE("api/v1/center/student/origin/{ORGID}")
    Observable<BaseBean> delOrigin(@Header("Accept") String accept,
                                   @Header("Authorization") String authorization,
                                   @Path("ORGID") int ORGID);

    //招聘信息编辑页
    @GET("api/v1/center/student/origin/{ORGID}/edit")
    Observable<OriginEditBean> editOrigin(@Header("Accept") String accept,
                                          @Header("Authorization") String authorization,
                                          @Path("ORGID") int ORGID);

    /**
     * GETs OriginInitBean from the create path, before any record exists. Together with
     * publicOrigin, editOrigin, updatesOrigin and delOrigin it covers the full cycle on
     * center/student/origin.
     */
    @GET("api/v1/center/student/origin/create")
    Observable<OriginInitBean> getInitPages(@Header("Accept") String accept,
                                            @Header("Authorization") String authorization);

    /**
     * Creates a record by POSTing RequireOrigin to the collection path. updatesOrigin sends the
     * same body type by PUT to the ORGID path, so any change to RequireOrigin affects both
     * requests.
     */
    @POST("api/v1/center/student/origin")
    Observable<BaseBean> publicOrigin(@Header("Accept") String accept,
                                      @Header("Authorization") String authorization,
                                      @Body RequireOrigin user);

    //保存招聘信息
    @PUT("api/v1/center/student/origin/{ORGID}")
    Observable<BaseBean> updatesOrigin(@Header("Accept") String accept,
                                       @Header("Authorization") String authorization,
                                       @Path("ORGID") int ORGID,
                                       @Body RequireOrigin user);

    //收藏招聘信息
    @POST("api/v1/center/origin/collect/{ORGID}")
    Observable<BaseBean> collectOrigin(@Header("Accept") String accept,
                                       @Header("Authorization") String authorization,
                                       @Path("ORGID") int ORGID);

    /**
     * Public list with no auth headers. The String filters areaId and keyword are dropped from the
     * query when null, while industryNature and page are ints and always sent. For example, null,
     * 0, 1, null requests api/v1/demand?industry_id=0&page=1.
     */
    @GET("api/v1/demand")
    Observable<DemandBean> getDemandList(@Query("area_id") String areaId,
                                         @Query("industry_id") int industryNature,
                                         @Query("page") int page,
                                         @Query("keyword") String keyword);

    /**
     * Signed-in counterpart of getDemandList under center/demand, paged by page only, with no
     * filters.
     */
    @GET("api/v1/center/demand")
    Observable<DemandMineBean> getDemandMineList(@Header("Accept") String accept,
                                                 @Header("Authorization") String authorization,
                                                 @Query("page") int page);

    //删除需求
    @DELETE("api/v1/center/demand/{DEMAND}")
    Observable<BaseBean> delDemand(@Header("Accept") String accept,
                                   @Header("Authorization") String authorization,
                                   @Path("DEMAND") int DEMAND);

    //需求编辑页
    @GET("api/v1/center/demand/{DEMAND}/edit")
    Observable<DemandEditBean> editDemandData(@Header("Accept") String accept,
                                              @Header("Authorization") String authorization,
                                              @Path("DEMAND") int demandId);

    /**
     * Loads DemandInitBean from the demand create path. getInitPages and getJobFilterList use the
     * same create-path pattern for origin and job records.
     */
    @GET("api/v1/center/demand/create")
    Observable<DemandInitBean> getInitDemand(@Header("Accept") String accept,
                                             @Header("Authorization") String authorization);

    //收藏需求
    @POST("api/v1/center/demand/collect/{DEMAND}")
    Observable<BaseBean> collectDemand(@Header("Accept") String accept,
                                       @Header("Authorization") String authorization,
                                       @Path("DEMAND") int DEMAND);

    /**
     * Stores a new demand by POSTing RequireDemand. updatesDemand reuses that type with a PUT to
     * the DEMAND id, and editDemandData loads by that same id.
     */
    @POST("api/v1/center/demand")
    Observable<BaseBean> publicDemand(@Header("Accept") String accept,
                                      @Header("Authorization") String authorization,
                                      @Body RequireDemand user);

    //保存需求
    @PUT("api/v1/center/demand/{DEMAND}")
    Observable<BaseBean> updatesDemand(@Header("Accept") String accept,
                                       @Header("Authorization") String authorization,
                                       @Path("DEMAND") int demandId,
                                       @Body RequireDemand user);

    /**
     * Shares its path with getNewsList, which uses GET, so Retrofit tells the two apart only by
     * HTTP method. This POST sends RequireNews as the body along with the auth headers and returns
     * NewTypeBean.
     */
    @POST("api/v1/wenews")
    Observable<NewTypeBean> getNewType(@Header("Accept") String accept,
                                       @Header("Authorization") String authorization,
                                       @Body RequireNews user);

    /**
     * Posts the RequireNews body type to center/wenews to store an item. editAndSaveNews sends the
     * same type again by PUT.
     */
    @POST("api/v1/center/wenews")
    Observable<BaseBean> publicNews(@Header("Accept") String accept,
                                    @Header("Authorization") String authorization,
                                    @Body RequireNews user);

    /**
     * POSTs RequireCertification to center/auth/store. updateMerchantInformation sends the same
     * body type by PUT, so fields added to it go out on both requests.
     */
    @POST("api/v1/center/auth/store")
    Observable<BaseBean> requestCertification(@Header("Accept") String accept,
                                              @Header("Authorization") String authorization,
                                              @Body RequireCertification user);

    //获取企业信息
    @POST("api/v1/center/company/profile")
    Observable<CompanyInfoBean> getCompanyInfo(@Header("Accept") String accept,
                                               @Header("Authorization") String authorization);

    /**
     * Like getStudentInformation, Cache-Control comes first and the POST carries no body. The
     * nested merchant/merchant segments are fixed text in the path.
     */
    @POST("api/v1/center/merchant/merchant/merchant_info")
    Observable<MerchantInfoBean> getMerchantInformation(@Header("Cache-Control") String cacheControl,
                                                        @Header("Accept") String accept,
                                                        @Header("Authorization") String authorization);

    /**
     * Pages through the user's own items under center/wenews. delNews removes an item by ID on the
     * same base path.
     */
    @GET("api/v1/center/wenews")
    Observable<NewsMineBean> getMineNewsList(@Header("Accept") String accept,
                                             @Header("Authorization") String authorization,
                                             @Query("page") int page);

    /**
     * Deletes by int ID at center/wenews/{ID}; the reply is only a BaseBean.
     */
    @DELETE("api/v1/center/wenews/{ID}")
    Observable<BaseBean> delNews(@Header("Accept") String accept,
                                 @Header("Authorization") String authorization,
                                 @Path("ID") int ID);

    /**
     * Loads NewEditBean for the given ID from the news edit path. editAndSaveNews saves back to
     * the news path for that same ID.
     */
    @GET("api/v1/center/news/{ID}/edit")
    Observable<NewEditBean> getEditNews(@Header("Accept") String accept,
                                        @Header("Authorization") String authorization,
                                        @Path("ID") int ID);

    /**
     * Saves by PUT. The ID comes before the RequireNews body in the argument list.
     */
    @PUT("api/v1/center/news/{ID}")
    Observable<BaseBean> editAndSaveNews(@Header("Accept") String accept,
                                         @Header("Authorization") String authorization,
                                         @Path("ID") int ID,
                                         @Body RequireNews user);

    /**
     * Pages through the company's own job posts. getEditList, editJob and delJob address the same
     * collection by int ID.
     */
    @GET("api/v1/center/company/job")
    Observable<JobsMineBean> getMineJobList(@Header("Accept") String accept,
                                            @Header("Authorization") String authorization,
                                            @Query("page") int page);

    /**
     * Deletes one job post by ID; the reply is only a BaseBean.
     */
    @DELETE("api/v1/center/company/job/{ID}")
    Observable<BaseBean> delJob(@Header("Accept") String accept,
                                @Header("Authorization") String authorization,
                                @Path("ID") int ID);

    /**
     * Loads JobEditBean from the edit path for the given ID. This is the GET that pairs with
     * editJob's PUT.
     */
    @GET("api/v1/center/company/job/{ID}/edit")
    Observable<JobEditBean> getEditList(@Header("Accept") String accept,
                                        @Header("Authorization") String authorization,
                                        @Path("ID") int ID);

    /**
     * Takes the RequireWork body before the ID, the reverse of updatesDemand and updatesOrigin, so
     * callers must pass arguments in this order. Retrofit places each value by its annotation, so
     * the URL is unaffected by argument order.
     */
    @PUT("api/v1/center/company/job/{ID}")
    Observable<BaseBean> editJob(@Header("Accept") String accept,
                                 @Header("Authorization") String authorization,
                                 @Body RequireWork user, @Path("ID") int ID);

    /**
     * GETs the job create path and returns JobPublicBean. It sends no page or filter parameters.
     */
    @GET("api/v1/center/company/job/create")
    Observable<JobPublicBean> getJobFilterList(@Header("Accept") String accept,
                                               @Header("Authorization") String authorization);

    /**
     * Stores a new job by POSTing RequireWork to the collection path, the same body type that
     * editJob sends by PUT.
     */
    @POST("api/v1/center/company/job")
    Observable<BaseBean> publicJob(@Header("Accept") String accept,
                                   @Header("Authorization") String authorization,
                                   @Body RequireWork user);

    /**
     * Changes only the status of one job, through the form fields id and status. Both are ints and
     * so always present: id 12 and status 0 send id=12&status=0 in the form body.
     */
    @FormUrlEncoded
    @POST("api/v1/center/company/job/status")
    Observable<BaseBean> editJobstatus(@Header("Accept") String accept,
                                       @Header("Authorization") String authorization,
                                       @Field("id") int id,
                                       @Field("status") int status);

    /**
     * Pages through the user's videos at api/v1/video. uploadVideoFile POSTs under /upload on the
     * same base path, and delVideo and editVidos address single videos there by ID.
     */
    @GET("api/v1/video")
    Observable<VideosBean> getMineVideosList(@Header("Accept") String accept,
                                             @Header("Authorization") String authorization,
                                             @Query("page") int page);

    /**
     * Deletes by ID and, unlike the other deletes, returns VideoUploadBean rather than BaseBean.
     */
    @DELETE("api/v1/video/{ID}")
    Observable<VideoUploadBean> delVideo(@Header("Accept") String accept,
                                         @Header("Authorization") String authorization,
                                         @Path("ID") int ID);

    /**
     * Like editJob, takes the body before the ID. RequireVideo is the same type that
     * uploadVideoFile posts.
     */
    @PUT("api/v1/video/{ID}")
    Observable<VideoUploadBean> editVidos(@Header("Accept") String accept,
                                          @Header("Authorization") String authorization,
                                          @Body RequireVideo user, @Path("ID") int ID);

    /**
     * Sends RequiredUpdateCompanyInfo by POST to profile/update, mirroring
     * updateStudentInformation. getCompanyInfo reads from the same profile path without /update.
     */
    @POST("api/v1/center/company/profile/update")
    Observable<BaseBean> updatesCompanyInfo(@Header("Accept") String accept,
                                            @Header("Authorization") String authorization,
                                            @Body RequiredUpdateCompanyInfo user);

    /**
     * Lists the user's coupons, filtered by the type String and paged by page. type is left out of
     * the query when null, while page is always sent.
     */
    @GET("api/v1/center/coupon")
    Observable<CouponBean> requireMyCouponList(@Header("Accept") String accept,
                                               @Header("Authorization") String authorization,
                                               @Query("type") String type,
                                               @Query("page") int page);

    //获取支付方式
    @POST("api/v1/pay/payment")
    Observable<List<PayTypeBean >> getPayTpey(@Header("Cache-Control") String cacheControl);

    /**
     * Shares the pay/{ID} path and form fields with requireAliyunOrder, so the two send identical
     * requests. They differ only in the bean the reply is parsed into, so the caller must pick the
     * method that matches the type it sends.
     */
    @FormUrlEncoded
    @POST("api/v1/pay/{ID}")
    Observable<WxPayBean> requireWxOrder(@Header("Accept") String accept,
                                         @Header("Authorization") String authorization,
                                         @Path("ID") int order_id,
                                         @Field("type") String type,
                                         @Field("mode") String mode);

    /**
     * Sends the same request as requireWxOrder, but the reply is converted to AliPayBean. order_id
     * fills {ID}: order 305 posts to api/v1/pay/305, with type and mode as form fields.
     */
    @FormUrlEncoded
    @POST("api/v1/pay/{ID}")
    Observable<AliPayBean> requireAliyunOrder(@Header("Accept") String accept,
                                              @Header("Authorization") String authorization,
                                              @Path("ID") int order_id,
                                              @Field("type") String type,
                                              @Field("mode") String mode);

    /**
     * The seven query names differ in places from the Java names; for example, merchant_type_id is
     * sent as merchanttype. The ints merchanttype and page are always sent, and any null String
     * among keyword, sorttype, latitude, longitude and city is left out. Latitude and longitude go
     * as text, so the caller controls their formatting.
     */
    @GET("api/v1/merchant")
    Observable<CouponMerchantBean> requireCouponList(@Header("Accept") String accept,
                                             @Header("Authorization") String authorization,
                                             @Query("merchanttype") int merchant_type_id,
                                             @Query("keyword") String keyword,
                                             @Query("sorttype") String sorttype,
                                             @Query("latitude") String latitude,
                                             @Query("longitude") String longitude,
                                             @Query("page") int page, @Query("city") String city);

    //领取优惠券
    @POST("api/v1/center/coupon/{ID}/receive")
    Observable<BaseBean> getCoupon(@Header("Accept") String accept,
                                   @Header("Authorization") String authorization,
                                   @Path("ID") int ID);

    /**
     * Takes a type filter and, unlike requireMyCouponList, no page parameter.
     */
    @GET("api/v1/center/merchant/coupon/situation")
    Observable<CouponMineMerchantBean> requireMineCouponList(@Header("Accept") String accept,
                                                     @Header("Authorization") String authorization,
                                                     @Query("type") String type);

    /**
     * Posts a coupon code as the form field code and returns CouponCheckBean. useCoupon posts the
     * same code field and returns only a BaseBean.
     */
    @FormUrlEncoded
    @POST("api/v1/center/merchant/coupon/examine")
    Observable<CouponCheckBean> checkCoupon(@Header("Accept") String accept,
                                                  @Header("Authorization") String authorization,
                                                  @Field("code") String code);

    /**
     * The form body is identical to checkCoupon's, so only the confirm path tells the server which
     * step is meant.
     */
    @FormUrlEncoded
    @POST("api/v1/center/merchant/coupon/confirm")
    Observable<BaseBean> useCoupon(@Header("Accept") String accept,
                                                    @Header("Authorization") String authorization,
                                                    @Field("code") String code);

    /**
     * Needs no auth headers. It GETs the suggestion create path for ServiceInfoBean, while
     * feedback posts to a different path under center/app.
     */
    @GET("api/v1/suggestion/create")
    Observable<ServiceInfoBean> getServiceInfo();

    /**
     * Sends RequireFeedBack as the converted body, together with the auth headers.
     */
    @POST("api/v1/center/app/suggestion")
    Observable<BaseBean> feedback(@Header("Accept") String accept,
                               @Header("Authorization") String authorization,
                               @Body RequireFeedBack user);

    /**
     * Saves merchant details by PUT to the ID path, reusing RequireCertification as the body. Here
     * the ID comes before the body, unlike in editJob.
     */
    @PUT("api/v1/center/merchant/merchant/update_info/{ID}")
    Observable<BaseBean> updateMerchantInformation(@Header("Accept") String accept,
                                                   @Header("Authorization") String authorization,
                                               @Path("ID") int ID, @Body RequireCertification user);

    /**
     * The query names are not marked encoded, so Retrofit percent-encodes the brackets in names
     * such as search[area_id]. The four int filters and page are always sent, and only q drops out
     * when null. For example, null q with zeros and page 1 sends search%5Bjob_nature%5D=0 and the
     * other filters as 0, then page=1.
     */
    @GET("api/v1/center/company/resume")
    Observable<SearchResumeBean> searchResume(@Header("Accept") String accept,
                                             @Header("Authorization") String authorization,
                                             @Query("q") String q,
                                             @Query("search[job_nature]") int job_nature,
                                             @Query("search[area_id]") int area_id,
                                             @Query("search[industry-catalog]") int industry_catalog,
                                             @Query("search[salary]") int salary,
                                             @Query("page") int page);


    //条款
    @POST("api/v1/basic/clause")
    Observable<ClauseBean> clause();
}
