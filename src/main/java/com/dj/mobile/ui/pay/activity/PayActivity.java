/*
 * Runs a checkout screen for one order taken from the launching intent, with a single-choice list
 * of payment methods that leads into WeChat Pay or Alipay. initView reads the intent extras,
 * builds the list adapter, asks the presenter for payment types and fills in the order details;
 * returnPayTpey then fills the list. Tapping a row updates isCheck, and the rebind that follows
 * sets payCode. The pay button sends orderId and payCode to the presenter, whose answers reach
 * returnWxOrder or returnAliyunOrder, which hand the server data to each SDK. Without an order
 * bean, orderId stays -1, row taps do nothing and paying is impossible.
 */
package com.dj.mobile.ui.pay.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.SpacesItemDecoration;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.dj.core.alipay.AlipayRequest;
import com.dj.core.alipay.PayCallback;
import com.dj.core.alipay.PayResult;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonutils.TimeUtil;
import com.dj.core.widget.swipebacklayout.SwipeBackActivity;
import com.dj.mobile.R;
import com.dj.mobile.bean.AliPayBean;
import com.dj.mobile.bean.OrdersBean;
import com.dj.mobile.bean.PayTypeBean;
import com.dj.mobile.bean.WxPayBean;
import com.dj.mobile.ui.pay.contract.PayContract;
import com.dj.mobile.ui.pay.model.PayModel;
import com.dj.mobile.ui.pay.presenter.PayPresenter;
import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayActivity extends SwipeBackActivity<PayPresenter, PayModel> implements PayContract.View {

    @Bind(R.id.btn_right_action)
    TextView btnRightAction;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.irc)
    IRecyclerView irc;
    private CommonRecycleViewAdapter<PayTypeBean> adapter;

    /**
     * Appended only to the local sign string in returnWxOrder; the request carries the server's
     * signature instead.
     */
    private String key = "YOUR_WECHAT_PAY_KEY";

    /**
     * Created on the first WeChat order response using that response's app id, then reused for
     * later responses.
     */
    private IWXAPI api;

    //微信支付标志
    private boolean isWechat;


    //-------------------------------阿里支付-------------------------------------------------------
    //阿里APPID
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    public static final String PID = "YOUR_ALIPAY_PID";
    //阿里私钥 提供pkcs8格式的rsa2
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String RSA_PRIVATE = "";

    //支付方式
    private int paytype;

    //订单详情
    private OrdersBean orderBean;

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;


    //-------------------------------阿里支付-------------------------------------------------------
    @Override
    public int getLayoutId() {
        return R.layout.act_pay;
    }

    @Override
    public void initView() {

        StatusBarCompat.setStatusBarColor(this, this.getResources().getColor(R.color.main_color));

        setSupportActionBar(toolbar);
        //显示左侧的返回键
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden so that only the custom title TextView shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        title.setText("享享校收银台");

        if (getIntent() != null) {
            // The PAY_TYPE extra defaults to 0 when it is absent; the order bean stays null if
            // ORDER_BEAN is missing.
            paytype = getIntent().getIntExtra(PAY_TYPE, 0);
            orderBean = (OrdersBean) getIntent().getSerializableExtra(ORDER_BEAN);
        }


        adapter = new CommonRecycleViewAdapter<PayTypeBean>(getContext(), R.layout.item_pay_type) {

            // Left empty; binding is done in the position-aware overload below, which needs the
            // row index to track the selection.
            @Override
            public void convert(ViewHolderHelper helper, PayTypeBean item) {

            }


            @Override
            public void convert(ViewHolderHelper helper, final PayTypeBean item, final int position) {
                super.convert(helper, item, position);

                final ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
                final TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                final ImageView checkbox = (ImageView) helper.getView(R.id.checkbox);

                // payCode is only taken from the checked row while rows are being bound. A tap
                // that checks a row therefore changes payCode only after notifyDataSetChanged
                // rebinds the list.
                if (isCheck.contains(position)) {
                    checkbox.setImageDrawable(getResources().getDrawable(R.drawable.checked));
                    payCode = item.getCode();
                } else {
                    checkbox.setImageDrawable(getResources().getDrawable(R.drawable.uncheck));
                }

                tv_name.setText(item.getName());

                ImageLoaderUtils.display(getContext(), img_icon, item.getIcon());

                // Keeps the selection to one row. Tapping an unchecked row replaces the selection,
                // and tapping the checked row clears it and resets payCode. Example: with rows 0
                // "wechat" and 1 "alipay" and row 0 checked, tapping row 1 makes isCheck [1], and
                // the rebind sets payCode to "alipay".
                helper.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // orderId is still -1 when no order came with the intent, so no method can
                        // be selected.
                        if (orderId == -1) {
                            return;
                        } else {
                            if (!isCheck.contains(position)) {
                                isCheck.clear();
                                isCheck.add(position);
                            } else {
                                // isCheck holds at most one entry, so index 0 is the checked
                                // position.
                                isCheck.remove(0);
                                payCode = NO;
                            }
                            notifyDataSetChanged();
                        }

                    }
                });

            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        irc.setAdapter(adapter);
        irc.setLayoutManager(manager);

        SpacesItemDecoration decoration = new SpacesItemDecoration(6);
        irc.addItemDecoration(decoration);


        // The list stays empty until returnPayTpey delivers the methods.
        mPresenter.requirePayTpey();

        if (orderBean != null) {
            // Setting orderId here is what enables row selection, and it is the id later sent with
            // the payment request.
            orderId = orderBean.getOrder().getId();
            tvAmount.setText(orderBean.getOrder().getAmount());
            tvName.setText(orderBean.getOrder().getMsg());
            tvOrderId.setText(orderBean.getOrder().getOid());
            // updated_at is passed to TimeUtil and shown in the given date pattern.
            tvOrderTime.setText(TimeUtil.timeStamp2Date(orderBean.getOrder().getUpdated_at(), "yyyy-MM-dd HH:mm:ss"));
        }

    }


    @Override
    public void returnPayTpey(List<PayTypeBean> list) {
        // An empty list leaves the adapter unchanged; a null list would throw on size().
        if (list.size() > 0) {
            adapter.addAll(list);
        }
    }


    /**
     * Both loading callbacks do nothing, so no progress indicator appears.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }


    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter that the mPresenter calls below use.
        mPresenter.setVM(this, mModel);
    }

    private Map<String, Object> params;

    //微信支付请求 返回
    @Override
    public void returnWxOrder(WxPayBean bean) {

        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, bean.getAppid(), false);
            api.registerApp(bean.getAppid());
        }
        // Copies the server's prepay fields unchanged into the WeChat SDK request.
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.nonceStr = bean.getNoncestr();
        req.packageValue = bean.getPackageX();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.timeStamp = bean.getTimestamp();

        // The fields are joined in ascending key order with the key appended, which is the layout
        // of WeChat Pay's sign string.
        String stringA = "appid=" + req.appId;
        stringA += "&noncestr=" + req.nonceStr;
        stringA += "&package=" + req.packageValue;
        stringA += "&partnerid=" + req.partnerId;
        stringA += "&prepayid=" + req.prepayId;
        stringA += "&timestamp=" + req.timeStamp;

        String stringSignTemp = stringA + "&key=" + key;
        // 使用服务端返回的签名
        req.sign = bean.getSign();

        // The send is posted to the UI thread, and the activity finishes after it.
        runOnUiThread(new PayWX(req));
    }

    /**
     * Carries one prepared request. run sends it to WeChat, marks the payment as a WeChat one,
     * shows a toast if the hand-off fails, and closes the screen in either case.
     */
    class PayWX implements Runnable {
        private PayReq req;

        public PayWX(PayReq req) {
            this.req = req;
        }

        @Override
        public void run() {

            // sendReq returns false when the SDK cannot hand the request to WeChat.
            boolean ret = api.sendReq(req);
            isWechat = true;
            if (!ret) {
                Toast.makeText(getContext(), "下单失败ret，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not the request was sent, so a failed hand-off also closes the
            // screen after the toast.
            finish();
        }
    }

    //支付宝获取信息
    @Override
    public void returnAliyunOrder(AliPayBean bean) {

        // The server's order string is passed to Alipay unchanged.
        final String orderInfo = bean.getFrom();

        //客户端发起支付
        AlipayRequest.StartAlipay(this, orderInfo, new PayCallback() {
            @Override
            public void payResult(Map<String, String> payResult) {
                // Wraps the raw result map so that the status can be read.
                PayResult alipayResult = new PayResult(payResult);
                alipayResult.getResult();
                final String resultStatus = alipayResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Posting the toasts to the UI thread makes them work on whatever thread
                    // delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Every status other than success, including the pending one described below,
                    // is shown as a failure, and the screen stays open.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                }
            }
        });
    }


    /**
     * Sentinel meaning no method is chosen; onViewClicked treats any code other than "wechat" or
     * "alipay" the same way.
     */
    private String NO = "no";

    /**
     * Starts as NO, takes the checked row's code when the list is bound, and returns to NO when
     * that row is unchecked.
     */
    private String payCode = NO;


    /**
     * Holds the adapter positions of checked rows; the click handler keeps it at zero or one
     * entry.
     */
    private ArrayList<Integer> isCheck = new ArrayList<>();

    /**
     * Stays -1 until an order bean from the intent supplies the id.
     */
    private int orderId = -1;

    /**
     * Intent extra keys read in initView; a caller must put the order under ORDER_BEAN as a
     * Serializable.
     */
    public static final String ORDER_BEAN = "order_bean";

    public static final String PAY_TYPE = "pay_type";

    public static final int PAY_CODE = 2012;

    /**
     * Dispatches on the exact code from the chosen PayTypeBean. For example, payCode "alipay" with
     * orderId 42 calls requireAliyunOrder(42, "alipay"). Codes spelled any other way, or NO, only
     * bring up the prompt to choose a method.
     */
    @OnClick(R.id.btn_pay)
    public void onViewClicked() {

        if ("wechat".equals(payCode)) {
            showShortToast("发起支付中...");
            mPresenter.requireWxOrder(orderId, payCode);

        } else if ("alipay".equals(payCode)) {
            showShortToast("发起支付中...");
            mPresenter.requireAliyunOrder(orderId, payCode);

        } else {
            showShortToast("请选择支付方式");
        }

    }
}
