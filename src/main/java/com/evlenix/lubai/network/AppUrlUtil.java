/*
 * Central table of server endpoint paths. Each method takes no arguments and returns a fixed
 * relative path with no leading slash. The paths group by first segment into data, user, order,
 * pay and common areas, with one path under api. Callers pass the result as the url argument to
 * AppNetWork, where it is paired with the base URL chosen by getBaseUrl; MineRemoteDataSource does
 * this with getRecordPersonalList. Changing a returned string changes the endpoint for every
 * caller of that method.
 */
package com.evlenix.lubai.network;

public class AppUrlUtil {
    //新手入门获取录入镜头类
    public static String getCreateCaseData() {
        // Both template paths sit under data/template, the same prefix as the category list
        // further down.
        return "data/template/list";
    }
    //新手入门案例详情
    public static String getTemplateDetailData() {
        return "data/template/detail";
    }

    //获取验证码
    public static String getSendCodeUrl() {
        // The login-related paths share the user/ prefix with the profile, follow, label and
        // producer paths below.
        return "user/send-sms";
    }
    //登录
    public static String getLoginUrl() {
        return "user/login";
    }
    //检查登录的Url
    public static String getCheckLoginData() {
        return "user/check-login";
    }
    //首页厨神列表
    public static String getHomeLuKeList() {
        return "user/producer-list";
    }

    //视频详情接口对应的Url
    public static String getVideoInfo() {
        // Topic info, likes, comments and the topic list all share the data/topic prefix, so a
        // change to that server prefix touches each of these methods.
        return "data/topic/info";
    }
    //点赞
    public static String addLikeData() {
        return "data/topic/like/add";
    }

    //取消点赞
    public static String cancelLikeData() {
        return "data/topic/like/cancel";
    }

    //添加评论接口对应的Url
    public static String addCommentData() {
        return "data/topic/comment/add";
    }

    //一级评论列表
    public static String getCommentList() {
        return "data/topic/comment/list";
    }

    //子评论列表
    public static String getTinyCommentDetails() {
        // This is the only path under the api/ prefix, while the first-level comment paths above
        // use data/topic.
        return "api/demo/comment-detail";
    }

    //计数上报
    public static String getCounterReport() {
        // Counter reporting has its own data/counter prefix, separate from the topic and record
        // paths.
        return "data/counter/report";
    }

    //关注接口
    public static String isFocusOnData() {
        return "user/follow";
    }

    //话题列表
    public static String getHomeDataList() {
        return "data/topic/list";
    }

    //首页列表数据Url
    public static String getHomeListData() {
        // Record listing, creation, comments, sharing and detail all sit under data/record.
        return "data/record/list";
    }

    //标签列表
    public static String getLabelList() {
        return "user/label-list";
    }
    //搜索关键字
    public static String getSearchKeyWordData() {
        return "user/search-name";
    }
    //音乐列表
    public static String getMusicListData() {
        // The only path under the common/ prefix.
        return "common/resource/music-list";
    }
    //保存厨神信息
    public static String getEditProducer() {
        return "user/edit-producer-info";
    }
    //创建视频信息
    public static String getUpdataDes() {
        return "data/video/create";
    }
    //获取Oss配置
    public static String getOssConfig() {
        return "data/oss/configuration";
    }
    //上传视频给后台源数据
    public static String getVideoNotify() {
        return "data/video/notify";
    }
    //消息中心消息列表
    public static String getNoticeListData() {
        return "data/message/list";
    }
    //消息中心标记已读
    public static String getNoticeReadData() {
        return "data/message/read";
    }
    //获取品类
    public static String getCategoryList() {
        return "data/template/category-list";
    }
    //发布记录
    public static String getPublishData() {
        return "data/record/create";
    }
    //发布评论
    public static String getPublishCommentData() {
        return "data/record/comment/create";
    }
    //获取记录评论列表
    public static String getRecordCommentList() {
        return "data/record/comment/list";
    }
    //首页厨神详情
    public static String getLuKeDetailData() {
        return "user/get-producer-info";
    }
    //首页厨神Topic列表
    public static String getLuKeDetailListData() {
        return "data/topic/producer-topic-list";
    }
    //厨神数据评价
    public static String getLuKeRatingData() {
        return "order/comment-dashboard";
    }
    //关注列表
    public static String getFollowList() {
        return "user/follow-list";
    }
    //个人中心我的作品列表
    public static String getRecordPersonalList() {
        // MineRemoteDataSource requests this path with user_id, page and per_page and reads the
        // reply as a result object holding a data array of records.
        return "data/record/personal-list";
    }
    //投诉列表
    public static String getAppealList() {
        return "order/complaint-dropdown-list";
    }
    //提交申诉
    public static String getSubmitAppeal() {
        return "order/complaint";
    }
    //查看申诉
    public static String getShowAppeal() {
        return "order/complaint-info";
    }
    //修改用户昵称
    public static String getEditUserName() {
        return "user/edit-user-nickname";
    }
    //分享链接
    public static String getShareData() {
        return "data/record/share-info";
    }
    //首页dashboard
    public static String getHomeTitle() {
        return "data/home/init";
    }
    //基本信息
    public static String getBasicUserInfo() {
        return "user/info";
    }

    //视频信息
    public static String getVideoDetail() {
        return "data/record/detail";
    }
    //产品列表
    public static String getUserProductList() {
        return "user/product-list";
    }

    //创建订单
    public static String getCreateOrder() {
        // Order creation, lists, detail, rating, scenes, taking and making orders, complaints and
        // the rating dashboard all sit under order/.
        return "order/create";
    }
    //支付方式选择
    public static String getPayDetailData() {
        // This and the app parameter fetch below are the only two paths under pay/.
        return "pay/common/pay-type-select";
    }
    //获取微信支付参数
    public static String getOrderPayData() {
        return "pay/wechatapp/get-app-params";
    }
    //获取订单列表
    public static String getOrderByList() {
        return "order/user-order-list";
    }
    //订单详情
    public static String getUserOrderInfo() {
        return "order/user-order-info";
    }
    //订单评价
    public static String getSubmitOrderEvaluation() {
        return "order/comment-add";
    }
    //订单场景列表
    public static String getWishesScene() {
        return "order/get-all-scene";
    }
    //厨神接单大厅列表
    public static String getProducerListInfo() {
        return "order/producer-order-list";
    }
    //抢单
    public static String getOrderTakeOrder() {
        return "order/take-order";
    }
    //申请成为厨神
    public static String getApplyProducer() {
        return "user/apply-producer";
    }
    //制作订单
    public static String getMakingUploadVideos() {
        return "order/make-order";
    }
    //拉取厨神信息
    public static String getProducerInfo() {
        return "user/producer-info";
    }
}
