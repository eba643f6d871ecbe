/*
 * Shows the user's personal page: a header with avatar, name, balance and counts, and one of four
 * role menus (student, company, common, merchant) whose entries open native screens or web pages.
 * On each resume while logged in, it asks the presenter for personal information and menu data.
 * The answers arrive through returnPersonalInformation and returMenuMeData, which fill the header
 * and store the menu URLs in menuMeBean. Nearly every tap first checks the stored account type,
 * sending logged-out users to login and wrong roles to a limit toast, and many taps also wait
 * until menuMeBean is loaded. A cached certification marker links the resume, information and quit
 * handling.
 */
package com.dj.mobile.ui.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jzvd.JZVideoPlayerStandard;

import com.dj.core.base.BaseFragment;
import com.dj.core.commonutils.ACache;
import com.dj.core.commonutils.ImageLoaderUtils;
import com.dj.core.commonwidget.WaveView;
import com.dj.mobile.R;
import com.dj.mobile.app.AppApplication;
import com.dj.mobile.app.AppConstant;
import com.dj.mobile.bean.BaseBean;
import com.dj.mobile.bean.MenuMeBean;
import com.dj.mobile.bean.PersonalInfosBean;
import com.dj.mobile.ui.account.activity.LoginActivity;
import com.dj.mobile.ui.coupon.activity.CouponMineListActivity;
import com.dj.mobile.ui.coupon.activity.MyCouponActivity;
import com.dj.mobile.ui.feedback.activity.FeedBackActivity;
import com.dj.mobile.ui.interaction.demand.activity.ManageDemandActivity;
import com.dj.mobile.ui.interaction.job.activity.ManageJobsActivity;
import com.dj.mobile.ui.interaction.job.activity.PublicJobActivity;
import com.dj.mobile.ui.interaction.originality.activity.OriginalityMineActivity;
import com.dj.mobile.ui.main.contract.PersonalContract;
import com.dj.mobile.ui.main.model.PersonalModel;
import com.dj.mobile.ui.main.presenter.PersonalPresenter;
import com.dj.mobile.ui.me.common.activity.BusinessesCertificationlActivity;
import com.dj.mobile.ui.me.common.activity.CertificationlActivity;
import com.dj.mobile.ui.me.common.activity.CertificationlInfoActivity;
import com.dj.mobile.ui.me.common.activity.CompanyCertificationlActivity;
import com.dj.mobile.ui.me.company.activity.UpdateCompanyInfoActivity;
import com.dj.mobile.ui.me.merchant.activity.MerchantActivity;
import com.dj.mobile.ui.me.student.activity.PersonalActivity;
import com.dj.mobile.ui.news.activity.NewsMineListActivity;
import com.dj.mobile.ui.vedio.activity.VideoListActivity;
import com.dj.mobile.ui.webview.WebviewActivity;
import com.dj.mobile.ui.webview.WebviewSearchActivity;
import com.dj.mobile.widget.MeCommonLayout;
import com.dj.mobile.widget.MeCompanyLayout;
import com.dj.mobile.widget.MeMerchantLayout;
import com.dj.mobile.widget.MeStudentLayout;
import com.githang.statusbar.StatusBarCompat;

import jiguang.chat.utils.SharePreferenceManager;

/**
 * Acts as the view side of PersonalContract. The presenter pushes results back into the return...
 * methods, and the base class supplies mPresenter, mModel, startActivity and the toasts used
 * throughout.
 */
public class CareMainFragment extends BaseFragment<PersonalPresenter, PersonalModel>
        implements PersonalContract.View {

    /**
     * These fields are filled by the binder from R.layout.member_head_view. They are null before
     * bind and after unbind, so they may only be used while the view exists.
     */
    @Bind(R.id.img_logo)
    ImageView imgLogo;

    @Bind(R.id.tv_certification)
    TextView tvCertification;

    @Bind(R.id.tv_no_login)
    TextView tvNoLogin;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_certification_status)
    TextView tvCertificationStatus;

    @Bind(R.id.tv_follow)
    TextView tvFollow;

    @Bind(R.id.tv_fans)
    TextView tvFans;

    /**
     * Bound to the btn_tv_monney id, so it is both the balance label and a click target. It shows
     * the bean's balance and is reset to "0" on quit.
     */
    @Bind(R.id.btn_tv_monney)
    TextView tvMonney;

    @Bind(R.id.tv_join_day)
    TextView tvJoinDay;

    @Bind(R.id.ll_info)
    LinearLayout llInfo;

    @Bind(R.id.btn_edit)
    TextView btnEdit;

    @Bind(R.id.ll_header)
    LinearLayout llHeader;

    @Bind(R.id.wave_view)
    WaveView waveView;

    @Bind(R.id.layout_view)
    FrameLayout layoutView;

    /**
     * These are the four role layouts. initTab keeps exactly one of them visible, picked by the
     * stored account type.
     */
    @Bind(R.id.ml_common)
    MeCommonLayout llCommon;

    @Bind(R.id.ml_student)
    MeStudentLayout llStudent;

    @Bind(R.id.ml_company)
    MeCompanyLayout llCompany;

    @Bind(R.id.ml_merchant)
    MeMerchantLayout llMerchant;

    /**
     * Its text also serves as login state. onViewClicked compares it with the label set in
     * returnPersonalInformation to choose between quitting and opening login, and returnQuit
     * switches it back.
     */
    @Bind(R.id.btn_quit)
    TextView btnQuit;


    /**
     * Stays null until returMenuMeData delivers the menu. Every handler that reads it returns
     * silently while it is null, and it is shared by the callbacks of all four role layouts and by
     * onViewClicked.
     */
    private MenuMeBean menuMeBean;

    /**
     * Used only as the request sequence passed to JPushInterface.deleteAlias in returnQuit.
     */
    private static final int DELALIAS = 1;//删除别名


    /**
     * Gives the presenter this view and the model. The requests in onResume and on quit go through
     * the pair set here.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Sets a translucent status bar and shows either the logged-in or the logged-out header. It
     * then picks the role layout and installs callbacks on all four role layouts. Each callback
     * starts by sending NO_LOGIN users to LoginActivity, so that guard runs before any menu data
     * or role check.
     */
    @Override
    protected void initView() {

        StatusBarCompat.setTranslucent(getActivity().getWindow(), true);
        // The wave listener updates these margins on every animation frame. For example, y = 15.7
        // gives a left margin of 10 and a bottom margin of (int) 15.7 + 2 = 17.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        waveView.setOnWaveAnimationListener(new WaveView.OnWaveAnimationListener() {
            @Override
            public void OnWaveAnimation(float y) {
                lp.setMargins(10, 0, 0, (int) y + 2);
            }
        });
        // Sets the header from login state alone. llInfo becomes INVISIBLE rather than GONE, so
        // its space stays reserved. returnPersonalInformation refines this once the presenter
        // answers.
        if (AppConstant.isLogin()) {
            tvNoLogin.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
        } else {
            tvNoLogin.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.INVISIBLE);
            btnEdit.setVisibility(View.GONE);
        }
        initTab();

        // The common layout's three certification entries check only login, not the account type,
        // and open the matching certification screen. Its remaining entries open web pages from
        // menuMeBean.
        llCommon.setOnIVedioCallBack(new MeCommonLayout.ICallBack() {
            @Override
            public void onStudentAuthentication() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(CertificationlActivity.class);
                }
            }

            @Override
            public void onShopAuthentication() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(BusinessesCertificationlActivity.class);
                }
            }

            @Override
            public void onCompanyAuthentication() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(CompanyCertificationlActivity.class);
                }
            }

            @Override
            public void onDemand() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(ManageDemandActivity.class);
                }
            }

            // Checking NO_LOGIN before menuMeBean means a logged-out user still reaches login even
            // when no menu data has arrived. A logged-in user with no menu data gets no feedback.
            // The URL and title come from the general order_design payment entry, and the
            // "titel_ext" key spelled this way carries the page title beside URL_EXT in every web
            // call here.
            @Override
            public void onDemandList() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getOrder_design().getPayment().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getOrder_design().getPayment().getName());
                startActivity(WebviewActivity.class, bundle);
            }

            @Override
            public void onEvaluate() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getComment().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getComment().getName());
                startActivity(WebviewActivity.class, bundle);
            }
        });
        // The merchant layout mirrors the common one but gates several entries on IS_MERCHANT,
        // showing the R.string.limit toast to other logged-in types.
        llMerchant.setOnIVedioCallBack(new MeMerchantLayout.ICallBack() {
            @Override
            public void onDemand() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(ManageDemandActivity.class);
                }
            }

            @Override
            public void onEvaluate() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getComment().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getComment().getName());
                startActivity(WebviewActivity.class, bundle);
            }

            // Only a merchant opens the enterprise design page here. For example, a logged-in
            // IS_COMMON user with menu data loaded gets neither a screen nor a toast, whereas
            // onSendInvitation below shows the limit toast in that case.
            @Override
            public void onInterviewInvitation() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_MERCHANT) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getEnterprise().getDesign().getUrl());
                    bundle.putString("titel_ext", menuMeBean.getEnterprise().getDesign().getName());
                    startActivity(WebviewActivity.class, bundle);
                }
            }

            @Override
            public void onSendInvitation() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_MERCHANT) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getEnterprise().getDemand().getUrl());
                    bundle.putString("titel_ext", menuMeBean.getEnterprise().getDemand().getName());
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onDemandBill() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getOrder_design().getPayment().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getOrder_design().getPayment().getName());
                startActivity(WebviewActivity.class, bundle);
            }

            // Needs no menu data: the screen is native, so only the login and merchant checks
            // apply.
            @Override
            public void onWorkManage() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_MERCHANT) {
                    startActivity(ManageJobsActivity.class);
                } else {
                    showShortToast(R.string.limit);
                }
            }
        });
        // Most student entries gate on IS_STUDENT and check menuMeBean inside that branch. So a
        // logged-in company user gets the limit toast even before menu data arrives, while a
        // student in that state gets nothing until the data loads.
        llStudent.setOnIVedioCallBack(new MeStudentLayout.ICallBack() {
            @Override
            public void onEvaluateConsumer() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getStudent().getCustomer_comment());
                    bundle.putString("titel_ext", getString(R.string.evaluate_consumer));
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onOrigin() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getStudent().getService_origin().getUrl());
                    // The title here is a fixed literal rather than a name taken from the menu
                    // data.
                    bundle.putString("titel_ext", "订单管理");
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onDemand() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                // Open to both student and common accounts, and both read the student section of
                // the menu data.
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT || AppConstant.getAccountType() == AppConstant.IS_COMMON) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getStudent().getService_demand().getUrl());
                    bundle.putString("titel_ext", menuMeBean.getStudent().getService_demand().getName());
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            // Checks only login, so every logged-in account type reaches the native demand screen.
            @Override
            public void onDemandManager() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(ManageDemandActivity.class);
                }
            }

            @Override
            public void onOriginality() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    startActivity(OriginalityMineActivity.class);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onOriginalityBill() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Reuses the general payment URL, the same one used for demand lists, but
                    // pairs it with a fixed title.
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getOrder_design().getPayment().getUrl());
                    bundle.putString("titel_ext", "创意订单");
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onResumeManage() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The general job entries are plain URL strings rather than name and URL
                    // pairs, so the title comes from a string resource instead.
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getJob().getResume());
                    bundle.putString("titel_ext", getString(R.string.resume_manage));
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onInterviewInvitation() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getJob().getInviter());
                    bundle.putString("titel_ext", getString(R.string.interview_invitation));
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onSendInvitation() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getJob().getSlivrer());
                    bundle.putString("titel_ext", getString(R.string.send_invitation_stu));
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onLook() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getJob().getWhoseei());
                    bundle.putString("titel_ext", getString(R.string.look));
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onEvaluate() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getComment().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getComment().getName());
                startActivity(WebviewActivity.class, bundle);
            }

        });
        // The company layout follows the merchant pattern with IS_COMPANY as the gate, reading the
        // enterprise section of the menu data.
        llCompany.setOnIVedioCallBack(new MeCompanyLayout.ICallBack() {
            @Override
            public void onInterviewInvitation() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_COMPANY) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getEnterprise().getDesign().getUrl());
                    bundle.putString("titel_ext", menuMeBean.getEnterprise().getDesign().getName());
                    startActivity(WebviewActivity.class, bundle);
                }
            }

            @Override
            public void onSendInvitation() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_COMPANY) {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getEnterprise().getDemand().getUrl());
                    bundle.putString("titel_ext", menuMeBean.getEnterprise().getDemand().getName());
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onDemandBill() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getOrder_design().getPayment().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getOrder_design().getPayment().getName());
                startActivity(WebviewActivity.class, bundle);
            }

            // Written as one if/else chain: logged out goes to login, company goes to search, and
            // any other type gets the toast. The search screen receives only a URL, with no title
            // extra.
            @Override
            public void onSearch() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                } else if (AppConstant.getAccountType() == AppConstant.IS_COMPANY) {
                    if (menuMeBean == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getEnterprise().getResume().getUrl());
                    startActivity(WebviewSearchActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            @Override
            public void onWorkManage() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_COMPANY) {
                    startActivity(ManageJobsActivity.class);
                } else {
                    showShortToast(R.string.limit);
                }
            }

            // Any logged-in account type reaches the native demand screen, and no menu data is
            // needed.
            @Override
            public void onDemand() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(ManageDemandActivity.class);
            }

            @Override
            public void onEvaluate() {
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getComment().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getComment().getName());
                startActivity(WebviewActivity.class, bundle);
            }
        });
    }

    /**
     * Maps the stored account type to the one visible role layout. NO_LOGIN is not one of the
     * cases, since onViewClicked lists it beside all four as a separate label, so it falls to
     * default and shows the common layout just as an unknown type does.
     */
    private void initTab() {
        switch (AppConstant.getAccountType()) {
            case AppConstant.IS_STUDENT://学生
                llCompany.setVisibility(View.GONE);
                llStudent.setVisibility(View.VISIBLE);
                llCommon.setVisibility(View.GONE);
                llMerchant.setVisibility(View.GONE);
                break;
            case AppConstant.IS_COMPANY://企业
                llCompany.setVisibility(View.VISIBLE);
                llStudent.setVisibility(View.GONE);
                llCommon.setVisibility(View.GONE);
                llMerchant.setVisibility(View.GONE);
                break;

            case AppConstant.IS_COMMON://普通用户
                llCompany.setVisibility(View.GONE);
                llStudent.setVisibility(View.GONE);
                llCommon.setVisibility(View.VISIBLE);
                llMerchant.setVisibility(View.GONE);
                break;
            case AppConstant.IS_MERCHANT://商家
                llCompany.setVisibility(View.GONE);
                llStudent.setVisibility(View.GONE);
                llCommon.setVisibility(View.GONE);
                llMerchant.setVisibility(View.VISIBLE);
                break;
            default:
                llCompany.setVisibility(View.GONE);
                llStudent.setVisibility(View.GONE);
                llCommon.setVisibility(View.VISIBLE);
                llMerchant.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs on every return to the fragment, so the personal information and menu data are
     * re-requested each time while logged in. The results arrive later through
     * returnPersonalInformation and returMenuMeData. Logged-out resumes skip both requests and
     * leave the certification marker unread.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConstant.isLogin()) {
            mPresenter.requirePersonalInformation();
            mPresenter.requireMenuMeData();
            // Reads the cached certification marker. For "send", llCommon gets common-user mode
            // and the status line is shown. For "ok", it gets common-user mode with the line
            // hidden. Any other value, including a missing entry read as null, turns common-user
            // mode off. The comparisons are written as literal.equals(s) so a null s takes the
            // last branch without failing.
            String s = ACache.get(getContext()).getAsString("send_certification");
            if ("send".equals(s)) {
                llCommon.setCommonUser(true);
                tvCertificationStatus.setVisibility(View.VISIBLE);
                tvCertificationStatus.setText("审核中...");
            } else if ("ok".equals(s)) {
                llCommon.setCommonUser(true);
                tvCertificationStatus.setVisibility(View.GONE);
            } else {
                llCommon.setCommonUser(false);
                tvCertificationStatus.setVisibility(View.GONE);
            }
        }

        // Releases all video players on resume as well as on pause, so no player left from another
        // screen keeps running while this page shows.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * Ignores a null bean and otherwise fills the header from it. The role flags are tested in
     * order student, enterprise, merchant. For example, a bean with both the student and
     * enterprise flags set takes the student branch only. Each verified branch writes "ok" into
     * the certification marker, and the unverified branch writes "", which onResume reads next
     * time.
     */
    @Override
    public void returnPersonalInformation(PersonalInfosBean bean) {
        if (bean == null) {
            return;
        }
        llInfo.setVisibility(View.VISIBLE);
        tvNoLogin.setVisibility(View.GONE);
        // The avatar value is appended to a fixed server prefix. By Java string concatenation, a
        // null avatar becomes the text "null" in the path.
        ImageLoaderUtils.displayRound(getContext(), imgLogo,
                "https://www.app-host.example/file/" + bean.getAvatar());
        tvName.setText(bean.getNickname());
        tvMonney.setText(bean.getBalance());
        // The counts are formatted into string resources, so each resource must hold one format
        // placeholder matching the value's type.
        tvFollow.setText(String.format(getString(R.string.follow_num), bean.getSubscrib_count()));
        tvFans.setText(String.format(getString(R.string.fans_num), bean.getFans_count()));
        tvJoinDay.setText(String.format(getString(R.string.join_day), bean.getJoin_day()));
        if (bean.isIs_student()) {
            llStudent.setVisibility(View.VISIBLE);
            llCommon.setCommonUser(false);
            llCompany.setVisibility(View.GONE);
            llMerchant.setVisibility(View.GONE);
            tvCertification.setText("");
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size and not appear. Each branch repeats this with its own
            // icon.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_student);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCertification.setCompoundDrawables(drawable, null, null, null);
            btnEdit.setVisibility(View.VISIBLE);
            layoutView.setEnabled(true);
            llHeader.setOrientation(LinearLayout.HORIZONTAL);
            // This label is the exact text that the btn_quit case compares against to decide that
            // a logout request should be sent.
            btnQuit.setText("退出");
            ACache.get(getContext()).put("send_certification", "ok");
        } else if (bean.isIs_enterprise()) {
            llCompany.setVisibility(View.VISIBLE);
            llCommon.setCommonUser(false);
            llStudent.setVisibility(View.GONE);
            llMerchant.setVisibility(View.GONE);
            tvCertification.setText("");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_comp);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCertification.setCompoundDrawables(drawable, null, null, null);
            btnEdit.setVisibility(View.VISIBLE);
            layoutView.setEnabled(true);
            llHeader.setOrientation(LinearLayout.HORIZONTAL);
            btnQuit.setText("退出");
            ACache.get(getContext()).put("send_certification", "ok");
        } else if (bean.isIs_merchant()) {
            llMerchant.setVisibility(View.VISIBLE);
            llCommon.setCommonUser(false);
            llStudent.setVisibility(View.GONE);
            llCompany.setVisibility(View.GONE);
            tvCertification.setText("");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_shop);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCertification.setCompoundDrawables(drawable, null, null, null);
            btnEdit.setVisibility(View.VISIBLE);
            layoutView.setEnabled(true);
            llHeader.setOrientation(LinearLayout.HORIZONTAL);
            btnQuit.setText("退出");
            ACache.get(getContext()).put("send_certification", "ok");
        } else {
            llCommon.setCommonUser(false);
            llStudent.setVisibility(View.GONE);
            llCompany.setVisibility(View.GONE);
            llMerchant.setVisibility(View.GONE);
            tvCertification.setText("");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_unverified);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCertification.setCompoundDrawables(drawable, null, null, null);
            btnEdit.setVisibility(View.GONE);
            // Only the unverified branch disables layoutView and hides the edit button. All three
            // verified branches enable the layout and show the button.
            layoutView.setEnabled(false);
            llHeader.setOrientation(LinearLayout.HORIZONTAL);
            btnQuit.setText("退出");
            ACache.get(getContext()).put("send_certification", "");
        }
        // initTab then sets the four role layouts' visibility again from the stored account type,
        // so that type, not the bean flags, decides the final menu shown.
        initTab();
    }

    /**
     * Resets the page to the logged-out state. The bean is never read, which lets the btn_quit
     * case call this with null. It clears the certification marker and the cached user_info and
     * user_token, and changes the button label so the next tap opens login instead. It then logs
     * out of the IM client and deletes the push alias.
     */
    @Override
    public void returnQuit(BaseBean bean) {
        showShortToast("退出成功！");
        tvNoLogin.setVisibility(View.VISIBLE);
        llInfo.setVisibility(View.INVISIBLE);
        btnEdit.setVisibility(View.GONE);
        llCommon.setCommonUser(false);
        llStudent.setVisibility(View.GONE);
        llCompany.setVisibility(View.GONE);
        llMerchant.setVisibility(View.GONE);
        layoutView.setEnabled(true);
        // The logged-out header uses vertical orientation, and every branch of
        // returnPersonalInformation switches it back to horizontal.
        llHeader.setOrientation(LinearLayout.VERTICAL);
        ACache.get(getContext()).put("send_certification", "");
        ACache.get(AppApplication.context).remove("user_info");
        ACache.get(AppApplication.context).remove("user_token");
        btnQuit.setText("登录/注册");
        tvMonney.setText("0");
        // 缓存 IM 用户名和头像后退出 IM
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null) {
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            // Without an avatar file, only the username is cached.
            if (myInfo.getAvatarFile() != null) {
                SharePreferenceManager.setCachedAvatarPath(myInfo.getAvatarFile().getAbsolutePath());
            }
            JMessageClient.logout();
        }
        JPushInterface.deleteAlias(getContext(), DELALIAS);
    }


    /**
     * Stores the reference as given. A null result clears it, so the menu handlers go back to
     * returning early.
     */
    @Override
    public void returMenuMeData(MenuMeBean menuMeBean) {
        this.menuMeBean = menuMeBean;
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    /**
     * Handles every clickable id through one switch. A fresh Bundle is made per tap and filled
     * only by the cases that open a web page. Most cases check NO_LOGIN first and then whether
     * menuMeBean has loaded.
     */
    @OnClick({R.id.btn_edit, R.id.ll_header, R.id.layout_view, R.id.btn_authentication,
            R.id.btn_favorite, R.id.btn_follow, R.id.btn_fans, R.id.btn_wallet, R.id.btn_feedback,
            R.id.btn_tv_monney, R.id.btn_quit, R.id.btn_public_job, R.id.btn_new_resume, R.id.btn_my_vedio,
            R.id.btn_news_get, R.id.btn_coupon})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_edit:
                // IS_COMMON deliberately does nothing here, while the other types open their own
                // profile editor and NO_LOGIN opens login.
                switch (AppConstant.getAccountType()) {
                    case AppConstant.IS_STUDENT:
                        startActivity(PersonalActivity.class);
                        break;
                    case AppConstant.IS_COMPANY:
                        startActivity(UpdateCompanyInfoActivity.class);
                        break;

                    case AppConstant.IS_COMMON:

                        break;
                    case AppConstant.IS_MERCHANT:
                        startActivity(MerchantActivity.class);
                        break;
                    case AppConstant.NO_LOGIN:
                        startActivity(LoginActivity.class);
                        break;
                }
                break;
            case R.id.btn_follow:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getSubscribe().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getSubscribe().getName());
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.btn_fans:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getFans().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getFans().getName());
                startActivity(WebviewActivity.class, bundle);
                break;
            // Unlike the other cases, this one checks menuMeBean before login. So a logged-out
            // user with no menu data gets nothing, and one with data is sent to login. Student and
            // common read the general collect entry, company reads the enterprise one, and
            // merchant returns without opening a page.
            case R.id.btn_favorite:
                if (menuMeBean == null) {
                    return;
                }
                switch (AppConstant.getAccountType()) {
                    case AppConstant.IS_STUDENT:
                        bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getCollect().getUrl());
                        bundle.putString("titel_ext", menuMeBean.getGeneral().getCollect().getName());
                        break;
                    case AppConstant.IS_COMPANY:
                        bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getEnterprise().getCollect().getUrl());
                        bundle.putString("titel_ext", menuMeBean.getEnterprise().getCollect().getName());
                        break;

                    case AppConstant.IS_COMMON:
                        bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getCollect().getUrl());
                        bundle.putString("titel_ext", menuMeBean.getGeneral().getCollect().getName());
                        break;
                    case AppConstant.IS_MERCHANT:

                        return;
                    case AppConstant.NO_LOGIN:
                        startActivity(LoginActivity.class);
                        return;
                }
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.btn_wallet:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getGeneral().getWallet().getUrl());
                bundle.putString("titel_ext", menuMeBean.getGeneral().getWallet().getName());
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.btn_feedback:
                startActivity(FeedBackActivity.class);
                break;
            // Chooses by the label text. While it shows the logged-in label, the logout request is
            // sent and returnQuit(null) resets the page immediately, without waiting for the
            // presenter's reply.
            case R.id.btn_quit:
                if (btnQuit.getText().equals("退出")) {
                    mPresenter.requireQuit();
                    returnQuit(null);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Opens the user's home page from the cached user_info object rather than from
            // menuMeBean. Common accounts get nothing, and so does any account whose cache entry
            // is missing.
            case R.id.ll_header:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_COMMON) {
                    return;
                }
                PersonalInfosBean infoBean = (PersonalInfosBean) ACache.get(AppApplication.getAppContext()).getAsObject("user_info");
                if (infoBean == null) {
                    return;
                }
                bundle.putString(WebviewActivity.URL_EXT, infoBean.getHome_url());
                bundle.putString("titel_ext", infoBean.getNickname());
                startActivity(WebviewActivity.class, bundle);
                break;
            case R.id.btn_tv_monney:

                break;
            // Passes an int "authentication" extra to CertificationlInfoActivity: 1 for student, 2
            // for company and 4 for merchant. Common accounts open nothing, and NO_LOGIN goes to
            // login.
            case R.id.btn_authentication:
                switch (AppConstant.getAccountType()) {
                    case AppConstant.IS_STUDENT:
                        bundle.putInt("authentication", 1);
                        startActivity(CertificationlInfoActivity.class, bundle);
                        break;
                    case AppConstant.IS_COMPANY:
                        bundle.putInt("authentication", 2);
                        startActivity(CertificationlInfoActivity.class, bundle);
                        break;
                    case AppConstant.IS_COMMON:
                        break;
                    case AppConstant.IS_MERCHANT:
                        bundle.putInt("authentication", 4);
                        startActivity(CertificationlInfoActivity.class, bundle);
                        break;
                    case AppConstant.NO_LOGIN:
                        startActivity(LoginActivity.class);
                }
                break;
            // Posting a job is limited to company accounts. Other logged-in types get the limit
            // toast.
            case R.id.btn_public_job:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_COMPANY) {
                    startActivity(PublicJobActivity.class);
                } else {
                    showShortToast(R.string.limit);
                }
                break;
            // Only students open the resume page, and only once menu data has loaded. Its URL and
            // title come from the student resume create entry.
            case R.id.btn_new_resume:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_STUDENT) {
                    if (menuMeBean == null) {
                        return;
                    }
                    bundle.putString(WebviewActivity.URL_EXT, menuMeBean.getStudent().getResume().getCreate().getUrl());
                    bundle.putString("titel_ext", menuMeBean.getStudent().getResume().getCreate().getName());
                    startActivity(WebviewActivity.class, bundle);
                } else {
                    showShortToast(R.string.limit);
                }
                break;
            // The video and news screens check only login, so any logged-in account type reaches
            // them.
            case R.id.btn_my_vedio:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(VideoListActivity.class);
                break;
            case R.id.btn_news_get:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                startActivity(NewsMineListActivity.class);
                break;
            // Waits for menu data before opening either screen. Merchants then get the coupon list
            // screen, and every other logged-in type gets the my-coupon screen.
            case R.id.btn_coupon:
                if (AppConstant.getAccountType() == AppConstant.NO_LOGIN) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (menuMeBean == null) {
                    return;
                }
                if (AppConstant.getAccountType() == AppConstant.IS_MERCHANT) {
                    startActivity(CouponMineListActivity.class);
                } else {
                    startActivity(MyCouponActivity.class);
                }
                break;
        }
    }

    /**
     * Names the layout the fragment inflates, whose ids the binder looks up in bind.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.member_head_view;
    }

}
