/*
 * Holds the HTTP endpoint addresses the app uses as public string constants, grouped by feature.
 * Most entries join one of two base strings from HttpConstant, BASE_URL or NEW_BASE_URL, with a
 * relative path, and a few are absolute addresses with no base. The two short-video parse
 * templates are the only non-final fields. Like the search hint address, they carry a %s slot that
 * must be filled with String.format or similar before the address is requested.
 */
package com.cydadex.okhttp.api;

import static com.cydadex.okhttp.constant.HttpConstant.BASE_URL;
import static com.cydadex.okhttp.constant.HttpConstant.NEW_BASE_URL;

/**
 * Every member is static, so values are read from the class without an instance. Relative paths
 * carry no leading slash, so a joined address is well formed only when the base string ends with
 * one.
 */
public class ApiInterface {

    /**
     * Each value is fixed when the class is initialized from whatever BASE_URL holds then.
     * Changing HttpConstant later at runtime does not rewrite these strings.
     */
    public static final String HOME_RECOMMEND_HOT = BASE_URL + "TravelNotes/indexHotRecommend";//热门推荐
    public static final String HOME_HOT_SHOP = BASE_URL + "Index/indexHots";//热门商家

    /**
     * Absolute address for the WeChat Pay unified-order endpoint, built without either base, so
     * changing BASE_URL or NEW_BASE_URL leaves it unchanged.
     */
    public static final String WEI_XIN_ORDERS = "https://api.mch.weixin.qq.com/pay/unifiedorder";//微信统一下单

    /**
     * 用户账号登录
     */
    public static final String PASSWORD_LOGIN = NEW_BASE_URL + "login";//密码登录
    /**
     * Logout and account deletion use a Controller/action path on BASE_URL. Password login, SMS
     * codes, fast login, registration and password reset sit on NEW_BASE_URL with flat names, so
     * each request must go to the base its own constant uses.
     */
    public static final String LOGOFF = BASE_URL + "Account/logoff";//账号注销
    public static final String LOGOUT = BASE_URL + "Account/logout";//退出登录
    public static final String SEND_SMS = NEW_BASE_URL + "sendSms";//短信验证码
    public static final String VERIFY_CODE_LOGIN = NEW_BASE_URL + "fastLogin";//验证码登录
    public static final String ACCOUNT_REGISTER = NEW_BASE_URL + "register";//注册
    public static final String FORGET_PASSWORD = NEW_BASE_URL + "forgetPassword";//忘记密码
    /**
     * The home popup text comes from NEW_BASE_URL although it is grouped with the login calls.
     */
    public static final String GET_INDEX_ALERT = NEW_BASE_URL + "getHomePopText";//获取APP弹窗

    /**
     * 用户信息
     */
    public static final String GET_USER_INFO = BASE_URL + "user/getUserInfo";//获取用户信息
    /**
     * User info, token info and quest-status queries all share the user/ segment under BASE_URL.
     */
    public static final String GET_MY_TOKEN_INFO = BASE_URL + "user/getMyTokenInfo";//获取用户所拥有的Token信息
    public static final String GET_USER_QUEST_INFO = BASE_URL + "user/getUserQuestInfo";//判断是否有任务

    /**
     * 任务
     */
    public static final String GET_QUEST_LIST = BASE_URL + "quest/getQuestList";//获取任务列表
    /**
     * Both quest lists sit under BASE_URL, while GET_NEW_QUEST further down places gift-pack
     * orders on NEW_BASE_URL.
     */
    public static final String GET_USER_QUEST_LIST = BASE_URL + "quest/getUserQuestList";//获取用户的任务列表

    /**
     * 实名认证
     */
    public static final String GET_USER_VERIFY_INFO = BASE_URL + "FaceVerify/getUserVerifyInfo";
    /**
     * The three FaceVerify/ calls belong to the older verification flow on BASE_URL. The newer
     * flow uses GET_CERTIFY_INFO and GET_VERIFY_RESULT on NEW_BASE_URL.
     */
    public static final String GET_PAY_INFO = BASE_URL + "FaceVerify/getPayInfo";//获取支付宝或微信支付快速购买必要信息
    public static final String CHECK_ORDER_IS_PAY = BASE_URL + "FaceVerify/checkOrderIsPay";

    /**
     * The payment method list is on NEW_BASE_URL even though the nearby payment calls use
     * BASE_URL.
     */
    public static final String GET_PAY_TYPE_LIST = NEW_BASE_URL + "paySelect";//支付方式列表

    /**
     * Uses the quest/ segment under BASE_URL, matching the task endpoints above.
     */
    public static final String GET_AD_ORDER_ID_FOR_USER = BASE_URL + "quest/getAdOrderIdForUser";//获取当前用户登录的广告商家信息

    /**
     * 新版本实名认证接口
     */
    public static final String GET_CERTIFY_INFO = NEW_BASE_URL + "aliToken";//获取实名认证信息
    public static final String GET_VERIFY_RESULT = NEW_BASE_URL + "authResult";//获取实名认证结果
    /**
     * buyGift is a flat path on NEW_BASE_URL with no controller segment, unlike the older quest
     * endpoints.
     */
    public static final String GET_NEW_QUEST = NEW_BASE_URL + "buyGift";//助力礼包下单

    //ShopMall
    public static final String GET_GOODS_LIST = BASE_URL + "Goods/getGoodsList";//商城商品列表
    /**
     * Mall goods and top-level categories use capitalized controller segments, Goods/ and
     * GoodsCategory/, under BASE_URL.
     */
    public static final String GET_LEVEL_ONE_LIST = BASE_URL + "GoodsCategory/getLevelOneList";//商城商品分类

    /**
     * 今日必做
     */
    public static final String RECOMMEND_CLASSIFY = NEW_BASE_URL + "recommendClassify";//今日必做分类

    /**
     * 公告
     */
    public static final String SYSTEM_NOTICE = NEW_BASE_URL + "systemNotice";//公告列表

    /**
     * 今日任务
     */
    public static final String AD_PROGRESS = NEW_BASE_URL + "dailyTask";//今日任务
    /**
     * Daily task progress is on NEW_BASE_URL, while agent promotion info stays on the user/
     * segment of BASE_URL.
     */
    public static final String GET_USER_AGENT_INFO = BASE_URL + "user/getUserAgentInfo";//获取用户推广信息

    /**
     * 版本信息
     */
    public static final String APP_VERSION = NEW_BASE_URL + "appVersion";//版本信息

    /**
     * 用户地址信息
     */
    public static final String GET_USER_LOCATION = BASE_URL + "user/getUserLocation";//查看用户地址

    /**
     * Address lookup, confirm and cancel all share the user/ segment under BASE_URL. The
     * local-life, NFT and live groups below all build on NEW_BASE_URL, and image upload there sits
     * outside the live/ segment.
     */
    public static final String CONFIRM_USER_LOCATION = BASE_URL + "user/confirmUserLocation";//新增或修改收货地址
    public static final String CANCEL_USER_LOCATION = BASE_URL + "user/cancelUserLocation";

    /**
     * 本地生活
     */
    public static final String LOCAL_SER_USER_CODE = NEW_BASE_URL + "v2/setUserCode";
    //商品列表
    public static final String LOCAL_GOODS_LIST = NEW_BASE_URL + "v2/goodsLists";//本地必做商品列表
    //推荐列表
    public static final String LOCALLIFE_RECOMMEND_LIST = NEW_BASE_URL + "v2/indexHot";

    /**
     * NFT
     */
    //NFT列表
    public static final String NFT_LIST = NEW_BASE_URL + "nft/lists";
    //NFT详情
    public static final String NFT_DETAIL = NEW_BASE_URL + "nft/details";
    //NFT参与抽奖记录
    public static final String NFT_GOODS_DRAWLIST = NEW_BASE_URL + "nft/goods/drawLists";
    //NFT下单
    public static final String NFT_MAKE = NEW_BASE_URL + "nft/make";
    //NFT订单列表
    public static final String NFT_ORDER_LIST = NEW_BASE_URL + "nft/order/lists";
    //NFT奖励记录
    public static final String NFT_REWARD_LOG = NEW_BASE_URL + "nft/reward/log";
    //NFT订单详情
    public static final String NFT_ORDER_DETAIL = NEW_BASE_URL + "nft/order/details";
    //收藏品-我的
    public static final String COLLECTION_MINE = NEW_BASE_URL + "nft/my/lists";
    //质押
    public static final String COLLECTION_PLEDGE = NEW_BASE_URL + "nft/my/pledge";
    //NFT-我的-中心数据
    public static final String COLLECTION_DATA_CENTER = NEW_BASE_URL + "nft/data/center";
    //挖矿排行榜
    public static final String COLLECTION_RANK_LIST = NEW_BASE_URL + "nft/mineLog";
    //我的NFT详情
    public static final String NFT_MY_DETAIL = NEW_BASE_URL + "nft/my/details";
    //领取记录
    public static final String NFT_MINE_RECEIVE = NEW_BASE_URL + "nft/mine/fastReceive";
    //检测抽奖状态
    public static final String NFT_DRAW_STATE = NEW_BASE_URL + "nft/draw/state";
    //我的钱包
    public static final String COLLECTION_MY_NTF = NEW_BASE_URL + "nft/mine/wallet";
    //转让
    public static final String COLLECTION_TRANS = NEW_BASE_URL + "nft/mine/trans";
    //奖励开奖
    public static final String NFT_REWARD = NEW_BASE_URL + "nft/reward";


    /**
     * 直播
     */
    //主播申请
    public static final String LIVE_APPLY = NEW_BASE_URL + "live/apply";
    //主播信息修改
    public static final String LIVE_APPLY_EDIT = NEW_BASE_URL + "live/editInfo";
    //个人申请信息
    public static final String LIVE_ANCHOR_INFO = NEW_BASE_URL + "live/anchorInfo";
    //个人直播间信息
    public static final String LIVE_ROOM_INFO = NEW_BASE_URL + "live/roomInfo";
    //上传图片
    public static final String LIVE_UPLOAD_IMG = NEW_BASE_URL + "uploadImage";
    //礼物列表
    public static final String LIVE_GIFT_LIST = NEW_BASE_URL + "live/gift/lists";
    //预约直播
    public static final String LIVE_RESERVATION = NEW_BASE_URL + "live/make";
    //取消预约
    public static final String LIVE_CANCEL_RESERVATION = NEW_BASE_URL + "live/cancelMake";
    //主播列表
    public static final String LIVE_ANCHOR_LIST = NEW_BASE_URL + "live/anchorLists";
    //参与直播商品
    public static final String LIVE_GOODS_RELEASE_LIST = NEW_BASE_URL + "live/goods/releaseLists";
    //下架商品
    public static final String LIVE_GOODS_OFF = NEW_BASE_URL + "live/goods/off";
    //商品列表
    public static final String LIVE_GOODS_LIST = NEW_BASE_URL + "live/goods/lists";
    //商品发布或编辑
    public static final String LIVE_GOODS_RELEASE = NEW_BASE_URL + "live/goods/release";
    //商品分类
    public static final String LIVE_GOODS_CLASS = NEW_BASE_URL + "live/goods/classify";
    //直播间列表
    public static final String LIVE_ROOM_LIST = NEW_BASE_URL + "live/roomLists";
    //开通直播
    public static final String LIVE_OPEN = NEW_BASE_URL + "live/open";
    //开始直播
    public static final String LIVE_START = NEW_BASE_URL + "live/start";
    //加入直播间
    public static final String LIVE_JOIN = NEW_BASE_URL + "live/join";
    //关注/取消关注
    public static final String LIVE_FOLLOW_ANCHOR = NEW_BASE_URL + "live/followAnchor";
    //预约关注主播
    public static final String LIVE_RESERVATION_ANCHOR = NEW_BASE_URL + "live/makeLive";
    //取消预约
    public static final String LIVE_RESERVATION_CANCEL_ANCHOR = NEW_BASE_URL + "live/cancelMakeLive";
    //下播
    public static final String LIVE_LOWER_LIVE = NEW_BASE_URL + "live/lowerLive";
    //举报
    public static final String LIVE_REPORT = NEW_BASE_URL + "live/report";
    //赠送礼物
    public static final String LIVE_REWARD = NEW_BASE_URL + "live/gift/reward";
    //直播统计
    public static final String LIVE_END_LIVE_STATIC = NEW_BASE_URL + "live/endLiveStatic";
    //主播主页详情
    public static final String LIVE_ROOM_DETAILS = NEW_BASE_URL + "live/roomDetails";

    /**
     * 一日游
     */
    public static final String LINE_LIST = NEW_BASE_URL + "v2/getTravelList";//列表
    /**
     * The one-day tour group, like local life, uses v2/ paths on NEW_BASE_URL. List, detail, order
     * creation, order list and order detail are each separate constants.
     */
    public static final String LINE_LIST_DETAIL = NEW_BASE_URL + "v2/getTravelDetail";//详情
    public static final String LINE_ENROLL = NEW_BASE_URL + "v2/createOrder";//下单
    public static final String LINE_ORDER = NEW_BASE_URL + "v2/getOrderList";//订单
    public static final String LINE_ORDER_DETAIL = NEW_BASE_URL + "v2/getOrderDetail";//订单详情

    /**
     * 百度搜索提示
     */
    public static final String BAIDU_SEARCH_HINT = "https://sp0.baidu.com/5a1Fazu8AA54nxGko9WTAnF6hhy/su?wd=%s&cb=search";
    /**
     * Absolute template whose %s slot takes the shared video link, with the appkey query parameter
     * already in the string. Because the field is not final, it and the backup template below can
     * be reassigned at runtime, and any code that formats them reads the current value.
     */
    public static String PARSE_SHORT_VIDEO_URL = "https://api.spapi.cn/get?appkey=YOUR_APP_KEY&url=%s";
    /**
     * 备用短视频解析接口，返回格式同 PARSE_SHORT_VIDEO_URL，%s 为视频链接
     */
    public static String PARSE_SHORT_VIDEO_DEPUTY_URL = "https://api2.spapi.cn/get?appkey=YOUR_APP_KEY&url=%s";
    //客服
    public static final String LINE_CUSTOMER_SERVICE = BASE_URL + "Policy/customerService";
}
