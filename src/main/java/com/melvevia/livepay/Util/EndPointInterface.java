/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation from the
 * annotations. Most calls are form-encoded POSTs whose @Field values go in the request body; the
 * rest are GETs whose @Query values go in the URL. Most send the user's mobile number and password
 * along with the request's own data. Each method returns a Call that is run once with execute or
 * enqueue. The body is read into the declared response type, and several response types, such as
 * LoginSenderResponse and RechargeResponse, are shared by unrelated endpoints.
 */
package com.melvevia.livepay.Util;

import com.melvevia.livepay.Activities.BrowsePlan.dto.ResponsePlan;
import com.melvevia.livepay.Api.Response.BalanceCheckResponse;
import com.melvevia.livepay.Api.Response.BankDetailResponse;
import com.melvevia.livepay.Api.Response.BankListResponse;
import com.melvevia.livepay.Api.Response.DMRReportResponse;
import com.melvevia.livepay.Api.Response.Data;
import com.melvevia.livepay.Api.Response.DisputeResponse;
import com.melvevia.livepay.Api.Response.FundRecResponse;
import com.melvevia.livepay.Api.Response.GetOperatorResponse;
import com.melvevia.livepay.Api.Response.HelloWorldResponse;
import com.melvevia.livepay.Api.Response.KeyUpdateResponse;
import com.melvevia.livepay.Api.Response.LedgerReportResponse;
import com.melvevia.livepay.Api.Response.NumberListResponse;
import com.melvevia.livepay.Api.Response.RechargeReportResponse;
import com.melvevia.livepay.Api.Response.RechargeResponse;
import com.melvevia.livepay.Api.Response.ServicesResponse;
import com.melvevia.livepay.Api.Response.VideoGalleryResponse;
import com.melvevia.livepay.CommissionSlab.dto.CommissionSlabResponse;
import com.melvevia.livepay.DMR.dto.LoginSenderResponse;
import com.melvevia.livepay.GetSlab.dto.GetSlabResponse;
import com.melvevia.livepay.Login.dto.LoginResponse;
import com.melvevia.livepay.ROffer.dto.ROfferResponse;
import com.melvevia.livepay.Register.dto.RegisterResponse;
import com.melvevia.livepay.UserDayBook.dto.UserDayBookResponse;
import com.melvevia.livepay.Userlist.dto.UserListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host of the base URL and drops
 * any path the base URL carries. DTHPlans, GetCustomerInfo, RofferPlans and RechargePlans send a
 * token instead of the password. The two GetSender overloads go to different endpoints, picked by
 * whether an outlet id is passed. A null argument leaves its field or query parameter out of the
 * request. CreateSender and OutletRegistration_MRupay send a prebuilt JSON string as one form
 * field.
 */
public interface EndPointInterface
{
    // Login
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword,@Field("_DeviceId") String deviceid);

    // Forgot password
    @GET("/api/B2BSecureService.asmx/ForgotPassword?")
    Call<LoginResponse> forgotPassword(@Query("_UMobile") String umobile);

    // Hello world
    @GET("/api/B2BSecureService.asmx/HelloWorld")
    Call<HelloWorldResponse> helloWorld();

    // Operators
    @GET("/api/B2BSecureService.asmx/GetOperators")
    Call<GetOperatorResponse> GetOperators(@Query("_AppId") String appId);
     // Change Password
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(@Field("_UMobile") String umobile, @Field("_OldPassword") String oldPassword,@Field("_NewPassword") String NewPassword);
     // Change PIN
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(@Field("_UMobile") String umobile, @Field("_OldPass") String oldpin);

    // Get Slab
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(@Field("_UMobile") String umobile, @Field("_Password") String Password);

    // Create User
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(@Field("_Appid") String appid, @Field("_UPassword") String upassword,@Field("_Name") String name,@Field("_Email") String email,@Field("_Mobile") String mobile, @Field("_PIN") String pin,@Field("_SlabId") String slab,@Field("_Role_Id") String roleid,@Field("_BusinessModuleID") String businessmodule);

    // User creation
    @GET("/api/B2BSecureService.asmx/usercreation?")
    Call<RegisterResponse> usercreation(@Query("_Appid") String appid, @Query("_Name") String name,@Query("_Email") String email,@Query("_Mobile") String mobile, @Query("_PIN") String pin,@Query("_SlabId") String slab,@Query("_Role_Id") String roleid,@Query("_BusinessModuleID") String businessmodule);

    // Key Update
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(@Field("_UMobile") String umobile,@Field("_UPassword") String upassword,@Field("_DeviceId") String deviceid);

    // Login sender (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo);

    // Sender limit (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Get_Sender_Limit_MRupay?")
    Call<LoginSenderResponse> GetSender(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo, @Field("_OutletId") String OutletId);



    // Refund OTP (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo, @Field("_VenderID") String vendor_id);

    // Verify Refund _ Confirm (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo,
                                              @Field("_VenderID") String _VenderID, @Field("_OTP") String _OTP,  @Field("_TransactionID") String _TransactionID);

    // GetCharge_MRupay _ Confirm (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetCharge_MRupay?")
    Call<LoginSenderResponse> GetCharge_MRupay(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_Amount") String _Amount, @Field("_TransferType") String _TransferType,
                                              @Field("_RemainingLimit") String _RemainingLimit);

    // CreateSender (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Create_Sender_MRupay?")
    Call<LoginSenderResponse> CreateSender(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_OutletId") String _OutletId, @Field("jsonOfCreateSender") String jsonOfCreateSender);

    // Verify Sender (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Sender_Verify_MRupay?")
    Call<LoginSenderResponse> VerifySender(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo,@Field("_OutletId") String OutletId, @Field("OTP") String otp, @Field("OTP_Ref") String OTP_Ref);


    // Add Beneficiary (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Add_Beneficiary_MRupay?")
    Call<LoginSenderResponse> AddBeneficiary(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo,@Field("_OutletId") String OutletId, @Field("_AccountNo") String _AccountNo,
                                             @Field("_BankName") String _BankName, @Field("_IFSC") String _IFSC, @Field("_BeneficiaryName") String _BeneficiaryName);


    // Verify Beneficiary (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Verify_Beneficiary_Account_MRupay?")
    Call<LoginSenderResponse> VerifyBeneficiary(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo,@Field("_OutletId") String OutletId, @Field("_AccountNo") String _AccountNo,
                                                @Field("_IFSC") String _IFSC);

    // Check Sender (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Check_Sender_MRupay?")
    Call<LoginSenderResponse> Check_Sender_MRupay(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo);

    // Get Beneficiary (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Get_Beneficiary_MRupay?")
    Call<LoginSenderResponse> GetBeneficiary(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo, @Field("_OutletId") String OutletId);

    // Send Money (DMR)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/SendMoney_MRupay?")
    Call<LoginSenderResponse> SendMoney(@Field("_UMobile") String umobile, @Field("_UPassword") String upassword, @Field("_SenderMobileNo") String SenderMobileNo,
                                        @Field("_Amount") String _Amount, @Field("_TransferType") String _TransferType, @Field("_BeneficiaryId") String _BeneficiaryId, @Field("_AccountNo") String _AccountNo);



    // Bank list (AEPS)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(@Field("_UMobile") String _umobile,@Field("_UPassword") String  _upassword);

    // Number list (AEPS)
    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse>  GetNumberList(@Query("_AppInfo") String _AppInfo);

    // BankDetail Id (AEPS)
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(@Field("_UMobile") String _umobile,@Field("_UPassword") String  _upassword,@Field("_BusinessModuleID") String modeleid);



    // Balance check
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(@Field("_UMobile") String _umobile, @Field("_UPassword") String upassword);

    // User day book
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(@Field("_UMobile") String _umobile, @Field("_UPassword") String upassword, @Field("_Child_MobileNo") String _Child_MobileNo,@Field("_FromDate") String _FromDate);

    // Ledger
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(@Field("_UMobile") String _umobile, @Field("_UPassword") String upassword, @Field("_FromDate") String _FromDate,@Field("_ToDate") String _ToDate,@Field("_childMobileNumber") String _childMobileNumber);


    // Utility Report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(@Field("_UMobile") String _umobile, @Field("_UPassword") String upassword, @Field("_RechargeMobile") String _RechargeMobile,@Field("_Child_Mobileno") String _Child_Mobileno,@Field("_FromDate") String _FromDate,@Field("_ToDate") String _ToDate);

    // DMR Report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(@Field("_UMobile") String _umobile, @Field("_UPassword") String upassword, @Field("_FromDate") String _FromDate,@Field("_ToDate") String _ToDate, @Field("_AccontNo") String _AccontNo);

    // Downline balance
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(@Field("_UMobile") String _umobile,@Field("_UPassword") String upassword,@Field("_Child_MobileNo") String _Child_MobileNo);


    // Commission Slab
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(@Field("_UMobile") String _umobile,@Field("_UPassword") String upassword);

    // Fund transfer
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(@Field("_UMobile") String _umobile,@Field("_UPassword") String upassword,
                                        @Field("_Mobile") String _Mobile,@Field("_Amount") String _Amount,
                                        @Field("_FundType") String _FundType,@Field("_Key") String _Key);

    // Outlet details
   @FormUrlEncoded
   @POST("/api/B2BSecureService.asmx/Get_Outlet_MRupay?")
    Call<LoginSenderResponse> OutletRegistartionOTP(@Field("_UMobile") String _umobile, @Field("_UPassword") String upassword);

    // Outlet registration
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/OutletRegistration_MRupay?")
    Call<LoginSenderResponse> OutletRegistration_MRupay(@Field("_UMobile") String _umobile, @Field("_UPassword") String upassword,
                                                 @Field("jsonOfOutletReg") String jsonOfOutletReg);


    // Outlet resend OTP
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Outlet_Send_OTP_MRupay?")
    Call<LoginSenderResponse> Outlet_Send_OTP_MRupay(@Field("_UMobile") String _umobile, @Field("_UPassword") String _UPassword);


    // Payment request
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/PaymentRequestwithMode?")
    Call<RechargeResponse> PaymentRequest(@Field("_UMobile") String _umobile,@Field("_UPassword") String  _upassword,
                                          @Field("_AccountNo") String _AccountNo,@Field("_TransactionID") String _TransactionID,
                                          @Field("_Amount") String _Amount,@Field("_FundType") String _FundType,@Field("_RequestedTo") String _RequestedTo,
                                          @Field("Mode") String _Mode);


    // Fund Received Report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(@Field("_UMobile") String _umobile,@Field("_UPassword") String  _upassword);


    // Dispute Report
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(@Field("_UMobile") String _umobile,@Field("_UPassword") String  _upassword);


    // Mark dispute
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(@Field("_u_mobile") String _umobile,@Field("_Password") String  _upassword, @Field("_RID") String rid);


    // Recharge
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Recharge?")
    Call<RechargeResponse> Recharge(@Field("_UMobile") String _umobile,@Field("_UPassword") String  _upassword,
                                    @Field("_Mobile")String number,@Field("_Amount")String amount,
                                    @Field("_OperatorID")String spinner,@Field("_STDCode")String std,
                                    @Field("_Key")String tokenKey,@Field("option1")String NumberType ,
                                    @Field("option2")String CanNumber,@Field("option3")String AopCityName ,
                                    @Field("option4")String Pincode
                                    );

    // DTH plans
    @FormUrlEncoded
    @POST("/plansservices.asmx/DTHPlans?")
    Call<ResponsePlan> DTHPlans(@Field("UMobile") String _umobile,@Field("Token") String  _token,
                                @Field("OperatorID")String _OperatorID,@Field("ZoneID")String zoneID);

    // DTH customer info
    @FormUrlEncoded
    @POST("/plansservices.asmx/GetCustomerInfo?")
    Call<DthResponsePlan> GetCustomerInfo(@Field("umobile") String _umobile, @Field("token") String  _token,
                                          @Field("VcNumber")String _VcNumber, @Field("Opcdoe")String _Opcdoe);



    // ROffer
    @FormUrlEncoded
    @POST("/plansservices.asmx/BestOffer?")
    Call<ROfferResponse> RofferPlans(@Field("umobile") String _umobile, @Field("token") String _token,
                                     @Field("number") String _number, @Field("opcode") String _opcode);


    // BBPS
    @GET("/webservice/B2BSecureService.asmx/GetBill?")
    Call<HelloWorldResponse> GetBill(@Query("Opid") String _Opid, @Query("AcountNo") String _AcountNo,
                                     @Query("optional1") String _optional1, @Query("optional2") String _optional2,
                                     @Query("optional3") String _optional3, @Query("optional4") String _optional4);



    // Recharge plans
    @FormUrlEncoded
    @POST("/plansservices.asmx/RechargePlansNew?")
    Call<ResponsePlan> RechargePlans(@Field("UMobile") String UMobile,
                                     @Field("Token") String Token,
                                     @Field("OperatorID") String OperatorID,
                                     @Field("ZoneID") String ZoneID);


    // Notifications
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/Getnotification?")
    Call<Data> Getnotification(@Field("_UMobile") String _UMobile,
                               @Field("_UPassword") String _UPassword);


    // Banner
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetBanner?")
    Call<VideoGalleryResponse> Banner(@Field("_UMobile") String _UMobile,
                                      @Field("_UPassword") String _UPassword);

    // GetNews
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/GetNews?")
    Call<VideoGalleryResponse> GetNews(@Field("_UMobile") String _UMobile,
                               @Field("_UPassword") String _UPassword);


    // Money transfer charges
    @FormUrlEncoded
    @POST("/Api/B2BSecureService.asmx/Getmoneycharges?")
    Call<LoginSenderResponse> Getmoneycharges(@Field("_UMobile") String _UMobile,
                                          @Field("_UPassword") String _UPassword,
                                          @Field("amount") String amount);

    // Provided services
    @GET("/api/B2BSecureService.asmx/App_Services_Provided")
    Call<ServicesResponse> App_Services_Provided(@Query("_AppId") String _AppId);

    // User list
    @FormUrlEncoded
    @POST("/api/B2BSecureService.asmx/UserList?")
    Call<UserListResponse> UserListStatus(@Field("_UMobile") String _UMobile,
                                          @Field("UPassword") String _UPassword,
                                          @Field("_Search") String _Search);

}
