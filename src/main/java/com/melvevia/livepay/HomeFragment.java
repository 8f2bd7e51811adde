/*
 * Runs the home dashboard screen: it inflates the home layout, finds its views, points every tile
 * and report button at one click handler, and starts the banner, balance and bank detail requests
 * through UtilMethods. Results come back as EventBus messages. A "videogallerydeta" message builds
 * the banner pager, its dot row and the auto-scroll. A "balanceUpdate" message reloads the wallet
 * text and notifications from SharedPreferences. Messages arrive only between onResume and
 * onPause, when the fragment is registered. The options menu and onActivityResult add a balance
 * refresh, an operator update, a downline balance dialog and a parser for results returned under
 * request code 1.
 */
package com.melvevia.livepay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.melvevia.livepay.Activities.DMRReport;
import com.melvevia.livepay.Activities.FundRecReport;
import com.melvevia.livepay.Activities.LedgerReport;
import com.melvevia.livepay.Activities.PaymentRequest;
import com.melvevia.livepay.Activities.RechargeActivity;
import com.melvevia.livepay.Activities.RechargeHistory;
import com.melvevia.livepay.Activities.RechargeProviderActivity;
import com.melvevia.livepay.Api.Response.BalanceCheckResponse;
import com.melvevia.livepay.Api.Response.Banner;
import com.melvevia.livepay.Api.Response.ChildBalance;
import com.melvevia.livepay.Api.Response.Data;
import com.melvevia.livepay.Api.Response.MESSAGE;
import com.melvevia.livepay.Api.Response.VideoGalleryResponse;
import com.melvevia.livepay.CommissionSlab.ui.CommissionScreen;
import com.melvevia.livepay.DMR.ui.BeneficiaryListScreen;
import com.melvevia.livepay.Fragments.CustomPagerAdapter;
import com.melvevia.livepay.Fragments.ProfileDashboard;
import com.melvevia.livepay.Fragments.SupportDashboard;
import com.melvevia.livepay.Userlist.ui.DisMemberList;
import com.melvevia.livepay.Util.ActivityActivityMessage;
import com.melvevia.livepay.Util.ApplicationConstant;
import com.melvevia.livepay.Util.FragmentActivityMessage;
import com.melvevia.livepay.Util.UtilMethods;
import com.melvevia.livepay.usefull.CustomLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener{

    /**
     * Dashboard tiles. Each is registered in setListners, and onClick matches it by object
     * identity.
     */
    LinearLayout llPhone,llLandline,llDth,llBroadband,llWater,llGas,llInsurance,llElectricity;
    /**
     * A layout, not a number: GalleryList adds one dot TextView to it for each banner page.
     */
    LinearLayout dotsCount;
    /**
     * One full-screen translucent loader shared by every network action here. It is made
     * non-cancelable and handed to the UtilMethods call it covers.
     */
    CustomLoader loader;
    /**
     * The page count read back from the pager adapter in GalleryList. It bounds both dot loops, so
     * it must match the length of mDotsText.
     */
    Integer mDotsCount;
    LinearLayout llProfile,dmrCategory,balancePrepaidLayout,balanceUtilityLayout;
    private Button btnLadgerReport, btnLastTransaction, btnSpecificReport, btnuserDayBook, btnDisputeReport, btnfundRecReport,
            btndmrReport,btncommisionSlab;

    LinearLayout llDMR,llAddBeneficiary, llRequestMoney,llExchnageMoney,llBeneficiaryList,ll_logout;
    ViewPager mViewPager;
    CustomPagerAdapter mCustomPagerAdapter;
    public ArrayList<Banner> imageList=new ArrayList<>();
    LinearLayout support;
    /**
     * Static, so every instance of this fragment shares one array. Each GalleryList call that
     * finds banners replaces it with one dot per page, indexed by page position.
     */
    public static TextView mDotsText[];
    /**
     * The last parsed banner response. GalleryList overwrites it on each "videogallerydeta"
     * message.
     */
    VideoGalleryResponse GalleryList=new VideoGalleryResponse();
    TextView tvNews,news;
    Button Notification;
    /**
     * Null until SetBalance first runs. onResume shows it again from here.
     */
    String prepaidWallet;
    /**
     * Filled by getNotificationList from the notification JSON cached in preferences.
     */
    ArrayList<MESSAGE> notifications=new ArrayList<>();
    Data notificationData=new Data();
    /**
     * Holds only the Handler of the latest banner auto-scroll tick. It stays null until a banner
     * list with at least one entry arrives, so onDestroy and postDelayedScrollNext check for null.
     */
    Handler handler;
    private String version="";
    String versionName="";
    /**
     * Stays -1, and versionName stays empty, if the package lookup in getVersionInfo fails.
     */
    int versionCode=-1;
    TextView balancePrepaid;
    private HorizontalScrollView HScrollVideos;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View  view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before VideoGalleryApi: getIds creates the loader that VideoGalleryApi shows,
        // so reversing the order would call show() on a null loader.
        getIds(view);
        VideoGalleryApi();
        getVersionInfo();
        return view;
    }

    /**
     * Reads this app's own versionName and versionCode from the PackageManager.
     * NameNotFoundException is only printed, which leaves the defaults "" and -1 in place.
     */
    private void getVersionInfo() {
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
            Log.e("vers", versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view in the inflated layout and creates the shared loader. It calls
     * setListners last, because that method dereferences all of these fields and reads the role to
     * set visibility.
     */
    public void getIds(View view){
        loader = new CustomLoader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        Notification = (Button) view.findViewById(R.id.ll_notification);
        dotsCount = (LinearLayout) view.findViewById(R.id.image_count);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        llPhone = (LinearLayout) view.findViewById(R.id.ll_phone);
        llLandline = (LinearLayout) view.findViewById(R.id.ll_landline);
        llDth = (LinearLayout) view.findViewById(R.id.ll_dth);
        llBroadband = (LinearLayout) view.findViewById(R.id.ll_broadband);
        llWater = (LinearLayout) view.findViewById(R.id.ll_water);
        llProfile = (LinearLayout) view.findViewById(R.id.profile);
        support = (LinearLayout) view.findViewById(R.id.support);
        llInsurance = (LinearLayout) view.findViewById(R.id.ll_insurance);
        llGas = (LinearLayout) view.findViewById(R.id.ll_gas);
        llElectricity = (LinearLayout) view.findViewById(R.id.ll_electricity);
        llDMR = (LinearLayout) view.findViewById(R.id.ll_dmr);
        ll_logout = (LinearLayout) view.findViewById(R.id.ll_logout);
        llAddBeneficiary = (LinearLayout) view.findViewById(R.id.ll_add_beneficiary);
        llBeneficiaryList = (LinearLayout) view.findViewById(R.id.ll_ben_list);
        llRequestMoney = (LinearLayout) view.findViewById(R.id.ll_request_money);
        llExchnageMoney = (LinearLayout) view.findViewById(R.id.ll_exchange_money);

        dmrCategory=(LinearLayout)view.findViewById(R.id.dmrCategory);
        btnLastTransaction = (Button) view.findViewById(R.id.btnLastTransaction);
        btnSpecificReport = (Button) view.findViewById(R.id.specificReport);
        btnLadgerReport = (Button) view.findViewById(R.id.ledgerReport);
        btnDisputeReport = (Button) view.findViewById(R.id.disputeReport);
        btnfundRecReport = (Button) view.findViewById(R.id.fundRecReport);
        btndmrReport = (Button) view.findViewById(R.id.dmrReport);
        btnuserDayBook = (Button) view.findViewById(R.id.userDayBook);
        btncommisionSlab = (Button) view.findViewById(R.id.commisionSlab);
        balancePrepaid = (TextView) view.findViewById(R.id.balancePrepaid);
        news = (TextView) view.findViewById(R.id.news);
        balancePrepaidLayout = (LinearLayout) view.findViewById(R.id.balancePrepaidLayout);
        balanceUtilityLayout = (LinearLayout) view.findViewById(R.id.balanceUtilityLayout);
        setListners();
    }
    /**
     * Parses the balance JSON cached under balancePref, shows its prepaid wallet, and sets the DMR
     * category from its DMRstatus. The category is shown for "1" in any case and hidden for any
     * other string. A null status throws inside the try, so the current visibility is kept.
     */
    public void SetBalance() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String response = sharedPreferences.getString(ApplicationConstant.INSTANCE.balancePref, null);
        Gson gson = new Gson();
        BalanceCheckResponse Response = gson.fromJson(response, BalanceCheckResponse.class);
        // Kept in a field so onResume can show the same text again without reparsing.
        prepaidWallet = Response.getPrepaidWallet();
        balancePrepaid.setText(prepaidWallet);
        try {
            String dmrstatusval= Response.getDMRstatus();
            Log.e("dmrdeta"," Dmrstatusval  "+dmrstatusval);
            // Unlike setListners, this does not check the role, so after a balance update the
            // category follows DMRstatus for every role.
            if(dmrstatusval.equalsIgnoreCase("1")){
                dmrCategory.setVisibility(View.VISIBLE);
            }else{
                dmrCategory.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to a "balanceUpdate" message. It refreshes the cached wallet and the notification
     * list from preferences; it does not call the network.
     */
    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        if (message.getFrom().equalsIgnoreCase("balanceUpdate")) {
            SetBalance();
            getNotificationList();
        }
    }

    /**
     * When no notification data is stored, fromJson yields null and notifications keeps its
     * previous list.
     */
    private void getNotificationList() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String response = sharedPreferences.getString(ApplicationConstant.INSTANCE.prefNotificationPref, null);
        Gson gson = new Gson();
        // notificationData itself is overwritten even when fromJson returns null; only
        // notifications is protected by the check below.
        notificationData = gson.fromJson(response, Data.class);
        if (notificationData != null) {
            notifications = notificationData.getMESSAGE();
        }
    }

    /**
     * Shows a non-cancelable dialog that asks for a downline mobile number and, on OK, starts the
     * downline balance request. The reply is shown by CheckBalanceDownline.
     */
    public void downlineBalance(Context context){
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.downline_balance_check, null);
        EditText downlineMobileNumber = (EditText)view.findViewById(R.id.downlineMobileNumber);
        AppCompatButton okButton = (AppCompatButton) view.findViewById(R.id.okButton);
        AppCompatButton cancelButton = (AppCompatButton) view.findViewById(R.id.cancelButton);

        // setCancelable(false) stops back and outside taps from closing it. Only the cancel button
        // dismisses it here; the OK path hands the dialog to the util call together with the
        // loader.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setContentView(view);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only check is that the field is non-empty. For example, an input of two
                // spaces has length 2 and passes, then trim() sends "" to the request. An empty
                // field sets an error on the field, focuses it, and sends nothing.
                if (downlineMobileNumber.getText() != null && downlineMobileNumber.getText().length() > 0) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.CheckBalanceDownline(getActivity(), downlineMobileNumber.getText().toString().trim(), dialog, "", loader);

                    } else {
                        // Offline, no request is made and the input dialog stays open behind the
                        // error dialog.
                        UtilMethods.INSTANCE.dialogOk(getActivity(), getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network_title), 2);
                    }
                } else {
                    downlineMobileNumber.setError("Please enter a valid mobile number !!");
                    downlineMobileNumber.requestFocus();
                }
            }
        });
        dialog.show();
    }

    /**
     * Menu-driven balance request. With a network it shows the loader and calls BalanceCheck;
     * without one it shows the network error dialog and sends nothing.
     */
    public void BalanceRefresh() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            // Non-cancelable, so neither back nor an outside tap can hide the loader while the
            // request runs.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BalanceCheck(getActivity(), loader);
        } else {
            UtilMethods.INSTANCE.dialogOk(getActivity(), getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network_title), 2);
        }
    }
    /**
     * Same network gate and loader handling as BalanceRefresh, but it starts the operator service
     * request instead.
     */
    public void UpdateOperator(){
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.startingOperatorService(getActivity(), loader);

        } else {
            UtilMethods.INSTANCE.dialogOk(getActivity(), getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network_title), 2);
        }
    }
    /**
     * Shows the reply to a downline check. It reuses the input dialog layout but hides the number
     * field and the cancel button, so OK is the only way out of this non-cancelable dialog.
     */
    public  void CheckBalanceDownline(String response,Context context){
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.downline_balance_check, null);
        EditText downlineMobileNumber = (EditText)view.findViewById(R.id.downlineMobileNumber);
        AppCompatTextView message = (AppCompatTextView) view.findViewById(R.id.message);
        AppCompatButton okButton = (AppCompatButton) view.findViewById(R.id.okButton);
        AppCompatButton cancelButton = (AppCompatButton) view.findViewById(R.id.cancelButton);
        final Dialog dialog = new Dialog(getActivity());
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Gson gson=new Gson();
        BalanceCheckResponse balance = gson.fromJson(response, BalanceCheckResponse.class);
        // Only the first ChildBalance entry is shown. An empty list makes get(0) throw.
        ChildBalance childBalance = balance.getChildBalance().get(0);
        // Joined with newlines; a child with wallets 100 and 50 reads "Prepaid Balance : 100" and
        // "Utility Balance : 50" on separate lines under the name.
        String msg ="Name : "+childBalance.getName()+
                "\nPrepaid Balance : "+childBalance.getPrepaidWallet()+
                "\nUtility Balance : "+childBalance.getUtilityWallet();
        cancelButton.setVisibility(View.GONE);
        downlineMobileNumber.setVisibility(View.GONE);
        message.setText(""+msg);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }
    /**
     * Starts three requests, not only the banners: Banner and BalanceCheck share the loader, and
     * BankDetail gets null in its place. Offline, it shows NetworkError and starts none of them.
     */
    public void VideoGalleryApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.Banner(getActivity(), loader);
            UtilMethods.INSTANCE.BalanceCheck(getActivity(), loader);
            UtilMethods.INSTANCE.BankDetail(getActivity(), null);
        } else {
            UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Sends every tile and report button to this fragment's onClick, then sets visibility by role.
     */
    private void setListners() {
        llPhone.setOnClickListener(this);
        llLandline.setOnClickListener(this);
        llDth.setOnClickListener(this);
        Notification.setOnClickListener(this);
        llBroadband.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        support.setOnClickListener(this);
        llWater.setOnClickListener(this);
        llInsurance.setOnClickListener(this);
        llGas.setOnClickListener(this);
        llElectricity.setOnClickListener(this);
        llDMR.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
        llAddBeneficiary.setOnClickListener(this);
        llBeneficiaryList.setOnClickListener(this);
        llRequestMoney.setOnClickListener(this);
        llExchnageMoney.setOnClickListener(this);
        btnLastTransaction.setOnClickListener(this);
        btnSpecificReport.setOnClickListener(this);
        btnLadgerReport.setOnClickListener(this);
        btnDisputeReport.setOnClickListener(this);
        btnfundRecReport.setOnClickListener(this);
        btndmrReport.setOnClickListener(this);
        btnuserDayBook.setOnClickListener(this);
        btncommisionSlab.setOnClickListener(this);
        // Role "4" or "8" hides exchange money and lets the DMR category follow the cached
        // DMRstatus. Every other role hides the DMR category and shows exchange money.
        if (UtilMethods.INSTANCE.getRoleId(getActivity()).equalsIgnoreCase("4") || UtilMethods.INSTANCE.getRoleId(getActivity()).equalsIgnoreCase("8")) {
            // If no balance JSON is cached yet, Gson returns null for the null string and the
            // getDMRstatus call throws. The catch then leaves dmrCategory at its layout default.
            try {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
                String response = sharedPreferences.getString(ApplicationConstant.INSTANCE.balancePref, null);
                Gson gson = new Gson();
                BalanceCheckResponse Response = gson.fromJson(response, BalanceCheckResponse.class);
                String dmrstatusval = Response.getDMRstatus();
                Log.e("dmrdeta", " Dmrstatusval  " + dmrstatusval);
                if (dmrstatusval.equalsIgnoreCase("1")) {
                    dmrCategory.setVisibility(View.VISIBLE);
                } else {
                    dmrCategory.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            llExchnageMoney.setVisibility(View.GONE);
        } else {
            dmrCategory.setVisibility(View.GONE);
            llExchnageMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares the clicked view by identity with each field. The if blocks have no else, but a
     * view equals at most one field, so at most one branch acts.
     */
    @Override
    public void onClick(View v) {

        // Mobile alone goes to RechargeActivity and also passes type "prepaid". The other bill
        // tiles open RechargeProviderActivity with only a "from" category.
        if (v == llPhone) {
            Intent intent1 = new Intent(getActivity(), RechargeActivity.class);
            intent1.putExtra("from", "mobile");
            intent1.putExtra("type", "prepaid");
            startActivity(intent1);
        }
        if (v == llLandline) {
            Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
            intent.putExtra("from", "landline");
            startActivity(intent);
        }
        if (v == llDth) {
            Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
            intent.putExtra("from", "dth");
            startActivity(intent);
        }
        if (v == llBroadband) {
            Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
            intent.putExtra("from", "broadband");
            startActivity(intent);
        }
        if (v == llProfile) {
            startActivity(new Intent(getActivity(), ProfileDashboard.class));
        }
        if (v == Notification) {

        }
        if(v==support){
            startActivity(new Intent(getActivity(), SupportDashboard.class));

        }
        if (v == llWater) {
            Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
            intent.putExtra("from", "water");
            startActivity(intent);
        }
        if (v == llInsurance) {
            Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
            intent.putExtra("from", "insurance");
            startActivity(intent);
        }
        if (v == llGas) {
            Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
            intent.putExtra("from", "gas");
            startActivity(intent);
        }
        if (v == llElectricity) {
            Intent intent = new Intent(getActivity(), RechargeProviderActivity.class);
            intent.putExtra("from", "electricity");
            startActivity(intent);
        }
        // Starts the outlet registration OTP request under the loader when a network is available.
        if (v == llDMR) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.OutletRegistartionOTP(getActivity(), loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }
        }
        // Logout takes two confirmations. "Yes,logout!" only turns the dialog into a success
        // dialog. The logout call runs when that dialog's OK is pressed. Cancel turns it into an
        // error dialog with both listeners cleared.
        if (v == ll_logout) {
            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setCancelText("No,cancel!")
                    .setConfirmText("Yes,logout!")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog
                                    .setTitleText("Cancelled!")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(null)
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
            })
                 .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                     @Override
                    public void onClick(SweetAlertDialog sDialog) {
                            sDialog
                                    .setTitleText("Logout Successfully!")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            UtilMethods.INSTANCE.logout(getActivity());
                                            sDialog.dismiss();
                                        }
                                    })
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        }
                    })
                    .show();

        }
        // Opens the beneficiary list only when a non-empty sender number is stored. A missing or
        // empty value shows the err_dmr_login message instead.
        if (v == llBeneficiaryList) {
            String senderphone = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                    .getString(ApplicationConstant.INSTANCE.senderNumberPref, null);
            if (senderphone != null && senderphone.length() > 0) {
                Intent intent = new Intent(getActivity(), BeneficiaryListScreen.class);
                getActivity().startActivity(intent);
            } else {
                UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_dmr_login));
            }
        }



        // RechargeHistory gets response "specific" and an empty "from".
        if (v == btnSpecificReport) {
            Intent intent = new Intent(getActivity(), RechargeHistory.class);
            intent.putExtra("response", "specific");
            intent.putExtra("from", "");
            startActivity(intent);

        }
        if (v == btnLadgerReport) {
            startActivity(new Intent(getActivity(), LedgerReport.class));
        }
        // A network request under the loader instead of a screen launch. Offline, it shows a
        // dialog with type 2.
        if (v == btnDisputeReport) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(getActivity())) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.DisputeReport(getActivity(), loader);
            } else {
                UtilMethods.INSTANCE.dialogOk(getActivity(), getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network), 2);
            }

        }
        if (v == btnfundRecReport) {
            startActivity(new Intent(getActivity(), FundRecReport.class));
        }
        if (v == btncommisionSlab) {
            startActivity(new Intent(getActivity(), CommissionScreen.class));
        }
        // Gated on the stored sender number in the same way as the beneficiary list.
        if (v == btndmrReport) {
            String senderphone = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                    .getString(ApplicationConstant.INSTANCE.senderNumberPref, null);
            if (senderphone != null && senderphone.length() > 0) {
                startActivity(new Intent(getActivity(), DMRReport.class));
            } else {
                UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_dmr_login));
            }
        }
        if (v == btnuserDayBook) {
        }

        // Needs the bank detail JSON cached in preferences, which is forwarded raw as the
        // "bank_response" extra. If it is missing or empty, err_bank is shown instead.
        if (v == llRequestMoney) {
            String bankDetail = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                    .getString(ApplicationConstant.INSTANCE.bankDetailListPref, null);
            if (bankDetail != null && bankDetail.length() > 0) {
                Intent intent = new Intent(getActivity(), PaymentRequest.class);
                intent.putExtra("bank_response", bankDetail);
                startActivity(intent);
            } else {
                UtilMethods.INSTANCE.NetworkError(getActivity(), getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_bank));
            }

        }
        // Reachable only for roles other than "4" and "8", because setListners hides this tile for
        // those roles.
        if (v == llExchnageMoney) {
            startActivity(new Intent(getActivity(), DisMemberList.class));
        }

    }

    /**
     * Auto-advances the banner pager one page every 2000 ms and wraps from the last page to 0.
     * With 3 banners the order is 0, 1, 2, 0, ..., and a full cycle takes 6 s. Each tick makes a
     * new Handler and reposts itself, so the field holds only the latest Handler; a new start
     * first removes the tick that Handler still has pending, so only one chain runs.
     */
    private void postDelayedScrollNext() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {

                        // The adapter is non-null here because this chain starts only from
                        // GalleryList after setAdapter.
                        if (mViewPager.getCurrentItem() == mViewPager.getAdapter().getCount() - 1) {
                            mViewPager.setCurrentItem(0);
                            postDelayedScrollNext();
                        } else {
                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                            postDelayedScrollNext();
                        }

                    }
                }, 2000
        );
    }

    @Override
    public void onPause() {
        // Paired with register in onResume. EventBus rejects a second register of the same
        // subscriber, so each resume must follow an unregister.
        EventBus.getDefault().unregister(this);
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // prepaidWallet is set by SetBalance, which runs on a "balanceUpdate" message and shows it
        // at once. Here it is shown again as of the last message received; one posted while the
        // fragment was paused is not seen.
        balancePrepaid.setText(prepaidWallet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner auto-scroll, which would otherwise keep this fragment and its pager.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only "videogallerydeta" is handled; its message text is the banner response JSON.
     */
    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        if (message.getFrom().equalsIgnoreCase("videogallerydeta")) {
            GalleryList(message.getMessage());
        }
    }

    /**
     * Parses the banner JSON and, when it holds at least one banner, sets a new pager adapter,
     * adds one gray dot per page, installs the dot-coloring listener and starts the auto-scroll.
     */
    private void GalleryList(String message) {
        Gson gson = new Gson();
        GalleryList = gson.fromJson(message, VideoGalleryResponse.class);
        imageList = GalleryList.getData();
        // A null or empty data list leaves the pager, the dots and any running auto-scroll
        // untouched.
        if (imageList != null && imageList.size() > 0) {
            mCustomPagerAdapter = new CustomPagerAdapter(imageList, getActivity());
            mViewPager.setAdapter(mCustomPagerAdapter);

            mDotsCount = mViewPager.getAdapter().getCount();
            mDotsText = new TextView[mDotsCount];
            for (int i = 0; i < mDotsCount; i++) {
                mDotsText[i] = new TextView(getActivity());
                mDotsText[i].setText(".");
                mDotsText[i].setTextSize(40);
                mDotsText[i].setTypeface(null, Typeface.BOLD);
                mDotsText[i].setTextColor(Color.GRAY);

                dotsCount.addView(mDotsText[i]);

            }
            // Returning false does not consume the event, so the pager still handles swipes
            // itself.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            // Recolors on every scroll callback: all dots get back_bg, then the dot at position
            // gets black. With 3 pages settled on page 2, dots 0 and 1 are back_bg and dot 2 is
            // black. During a drag, position is the leftmost visible page.
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                    for (int i = 0; i < mDotsCount; i++) {
                        mDotsText[i].setTextColor(getResources().getColor(R.color.back_bg));

                    }

                    mDotsText[position].setTextColor(getResources().getColor(R.color.black));

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            postDelayedScrollNext();
        }
    }

    /**
     * Handles three menu ids and returns true for each. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            BalanceRefresh();
            return true;
        }
        if (id == R.id.action_update_operator) {
            UpdateOperator();
            return true;
        }
        if (id == R.id.action_downline_balance){
            downlineBalance(getActivity());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed with back returns no data, and then there is nothing to show.
        if (data == null) {
            return;
        }
        // May be null if the launched screen set no "Response" extra.
        String totalRes=data.getStringExtra("Response");
        // Shown for every result that carries data, before any request-code check: the codes, the
        // "Message" extra and the raw response.
        Toast.makeText(getActivity(), "Mess "+requestCode+" "+resultCode+" "+data.getStringExtra("Message")+", "+totalRes, Toast.LENGTH_LONG).show();
        Log.e("Mess"," "+requestCode+" "+resultCode+" "+data.getStringExtra("Message")+", "+data.getStringExtra("Response"));
        // Only request code 1 is examined. Result code 0 is only logged, and result code 2 parses
        // the response as a JSON array.
        if (requestCode == 1) {
            if (resultCode == 0) {
                Log.e("Mess"," data "+requestCode+" "+resultCode+" "+data.getStringExtra("Message"));
            }
            if (resultCode == 2) {
                try {
                    Log.e("totalRes"," "+totalRes);

                    try {
                        // Each object must have Message, StatusCode, RRN, CustNo and bankmessage.
                        // A missing key makes getString throw, the catch below ends the loop, and
                        // later items are skipped. Balance_Details is optional and defaults to "".
                        JSONArray jsonArray = new JSONArray(totalRes);
                        for(int i=0;i<jsonArray.length();i++) {
                            JSONObject obj=jsonArray.getJSONObject(i);
                            String msg = obj.getString("Message");
                            String statusCode = obj.getString("StatusCode");
                            String rrn = obj.getString("RRN");
                            String custNo = obj.getString("CustNo");
                            String bankmessage = obj.getString("bankmessage");
                            String Balance_Details = "";
                            if(obj.has("Balance_Details")) {
                                 Balance_Details = obj.getString("Balance_Details");
                            }
                            // "001" shows the full fields including balance details, "009" shows
                            // them without balance details, and "013" shows the whole raw
                            // response. Any other status shows nothing for that item.
                            if (statusCode.equalsIgnoreCase("001")) {
                                Toast.makeText(getActivity(),"Message :" + msg + "\n" +
                                        "RRN :" + rrn + "\n" +
                                        "CustNo :" + custNo + "\n" +
                                        "bankmessage :" + bankmessage + "\n" +
                                        "Balance_Details:" + Balance_Details + "\n",Toast.LENGTH_SHORT).show();
                                Log.e("Res Main","Message" +
                                        "RRN :" + rrn + "" +
                                        "CustNo:" + custNo +" "
                                        +"bankmessage :"+bankmessage+"Balance_Details :"+Balance_Details );

                            } else if (statusCode.equalsIgnoreCase("009")) {
                                Toast.makeText(getActivity(),"Message :" + msg + "\n" +
                                        "RRN :" + rrn + "\n" +
                                        "CustNo :" + custNo + "\n" +
                                        "bankmessage :" + bankmessage + "\n",Toast.LENGTH_SHORT).show();
                                Log.e("Res Main 2 ","Message :" + msg + "\n" +
                                        "RRN :" + rrn + "\n" +
                                        "CustNo :" + custNo + "\n" +
                                        "bankmessage :" + bankmessage + "\n");
                            }else if (statusCode.equalsIgnoreCase("013")){
                                Toast.makeText(getActivity(),"Message :" + totalRes + "\n",Toast.LENGTH_SHORT).show();
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (Exception ex) {

                }

            }
        }
    }
}
