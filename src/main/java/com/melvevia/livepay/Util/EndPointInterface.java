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
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface EndPointInterface
{
    // Login
    @GET("/api/B2BSecureService.asmx/Login?")
    Call<LoginResponse> secureLogin(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword,@Query("_DeviceId") String deviceid);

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
    @GET("/api/B2BSecureService.asmx/ChangePassword?")
    Call<HelloWorldResponse> changePassword(@Query("_UMobile") String umobile, @Query("_OldPassword") String oldPassword,@Query("_NewPassword") String NewPassword);
     // Change PIN
    @GET("/api/B2BSecureService.asmx/ChangePinPassword?")
    Call<HelloWorldResponse> changePinPassword(@Query("_UMobile") String umobile, @Query("_OldPass") String oldpin);

    // Get Slab
    @GET("/api/B2BSecureService.asmx/GetSlab?")
    Call<GetSlabResponse> GetSlab(@Query("_UMobile") String umobile, @Query("_Password") String Password);

    // Create User
    @GET("/api/B2BSecureService.asmx/CreateUser?")
    Call<RegisterResponse> CreateUser(@Query("_Appid") String appid, @Query("_UPassword") String upassword,@Query("_Name") String name,@Query("_Email") String email,@Query("_Mobile") String mobile, @Query("_PIN") String pin,@Query("_SlabId") String slab,@Query("_Role_Id") String roleid,@Query("_BusinessModuleID") String businessmodule);

    // User creation
    @GET("/api/B2BSecureService.asmx/usercreation?")
    Call<RegisterResponse> usercreation(@Query("_Appid") String appid, @Query("_Name") String name,@Query("_Email") String email,@Query("_Mobile") String mobile, @Query("_PIN") String pin,@Query("_SlabId") String slab,@Query("_Role_Id") String roleid,@Query("_BusinessModuleID") String businessmodule);

    // Key Update
    @GET("/api/B2BSecureService.asmx/KeyUpdate?")
    Call<KeyUpdateResponse> KeyUpdate(@Query("_UMobile") String umobile,@Query("_UPassword") String upassword,@Query("_DeviceId") String deviceid);

    // Login sender (DMR)
    @GET("/api/B2BSecureService.asmx/GetSender?")
    Call<LoginSenderResponse> GetSender(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo);

    // Sender limit (DMR)
    @GET("/api/B2BSecureService.asmx/Get_Sender_Limit_MRupay?")
    Call<LoginSenderResponse> GetSender(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo, @Query("_OutletId") String OutletId);



    // Refund OTP (DMR)
    @GET("/api/B2BSecureService.asmx/Refund?")
    Call<LoginSenderResponse> Refund(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo, @Query("_VenderID") String vendor_id);

    // Verify Refund _ Confirm (DMR)
    @GET("/api/B2BSecureService.asmx/VerifyRefund?")
    Call<LoginSenderResponse> VerifyRefund(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo,
                                              @Query("_VenderID") String _VenderID, @Query("_OTP") String _OTP,  @Query("_TransactionID") String _TransactionID);

    // GetCharge_MRupay _ Confirm (DMR)
    @GET("/api/B2BSecureService.asmx/GetCharge_MRupay?")
    Call<LoginSenderResponse> GetCharge_MRupay(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_Amount") String _Amount, @Query("_TransferType") String _TransferType,
                                              @Query("_RemainingLimit") String _RemainingLimit);

    // CreateSender (DMR)
    @GET("/api/B2BSecureService.asmx/Create_Sender_MRupay?")
    Call<LoginSenderResponse> CreateSender(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_OutletId") String _OutletId, @Query("jsonOfCreateSender") String jsonOfCreateSender);

    // Verify Sender (DMR)
    @GET("/api/B2BSecureService.asmx/Sender_Verify_MRupay?")
    Call<LoginSenderResponse> VerifySender(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo,@Query("_OutletId") String OutletId, @Query("OTP") String otp, @Query("OTP_Ref") String OTP_Ref);


    // Add Beneficiary (DMR)
    @GET("/api/B2BSecureService.asmx/Add_Beneficiary_MRupay?")
    Call<LoginSenderResponse> AddBeneficiary(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo,@Query("_OutletId") String OutletId, @Query("_AccountNo") String _AccountNo,
                                             @Query("_BankName") String _BankName, @Query("_IFSC") String _IFSC, @Query("_BeneficiaryName") String _BeneficiaryName);


    // Verify Beneficiary (DMR)
    @GET("/api/B2BSecureService.asmx/Verify_Beneficiary_Account_MRupay?")
    Call<LoginSenderResponse> VerifyBeneficiary(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo,@Query("_OutletId") String OutletId, @Query("_AccountNo") String _AccountNo,
                                                @Query("_IFSC") String _IFSC);

    // Check Sender (DMR)
    @GET("/api/B2BSecureService.asmx/Check_Sender_MRupay?")
    Call<LoginSenderResponse> Check_Sender_MRupay(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo);

    // Get Beneficiary (DMR)
    @GET("/api/B2BSecureService.asmx/Get_Beneficiary_MRupay?")
    Call<LoginSenderResponse> GetBeneficiary(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo, @Query("_OutletId") String OutletId);

    // Send Money (DMR)
    @GET("/api/B2BSecureService.asmx/SendMoney_MRupay?")
    Call<LoginSenderResponse> SendMoney(@Query("_UMobile") String umobile, @Query("_UPassword") String upassword, @Query("_SenderMobileNo") String SenderMobileNo,
                                        @Query("_Amount") String _Amount, @Query("_TransferType") String _TransferType, @Query("_BeneficiaryId") String _BeneficiaryId, @Query("_AccountNo") String _AccountNo);



    // Bank list (AEPS)
    @GET("/api/B2BSecureService.asmx/BankList?")
    Call<BankListResponse> BankList(@Query("_UMobile") String _umobile,@Query("_UPassword") String  _upassword);

    // Number list (AEPS)
    @GET("/api/B2BSecureService.asmx/GetNumberList?")
    Call<NumberListResponse>  GetNumberList(@Query("_AppInfo") String _AppInfo);

    // BankDetail Id (AEPS)
    @GET("/api/B2BSecureService.asmx/BankDetail?")
    Call<BankDetailResponse> BankDetail(@Query("_UMobile") String _umobile,@Query("_UPassword") String  _upassword,@Query("_BusinessModuleID") String modeleid);



    // Balance check
    @GET("/api/B2BSecureService.asmx/BalanceCheck?")
    Call<BalanceCheckResponse> BalanceCheck(@Query("_UMobile") String _umobile, @Query("_UPassword") String upassword);

    // User day book
    @GET("/api/B2BSecureService.asmx/GetUserDayBook?")
    Call<UserDayBookResponse> GetUserDayBook(@Query("_UMobile") String _umobile, @Query("_UPassword") String upassword, @Query("_Child_MobileNo") String _Child_MobileNo,@Query("_FromDate") String _FromDate);

    // Ledger
    @GET("/api/B2BSecureService.asmx/Ledger?")
    Call<LedgerReportResponse> Ledger(@Query("_UMobile") String _umobile, @Query("_UPassword") String upassword, @Query("_FromDate") String _FromDate,@Query("_ToDate") String _ToDate,@Query("_childMobileNumber") String _childMobileNumber);


    // Utility Report
    @GET("/api/B2BSecureService.asmx/LastRechargeStatus?")
    Call<RechargeReportResponse> LastRechargeStatus(@Query("_UMobile") String _umobile, @Query("_UPassword") String upassword, @Query("_RechargeMobile") String _RechargeMobile,@Query("_Child_Mobileno") String _Child_Mobileno,@Query("_FromDate") String _FromDate,@Query("_ToDate") String _ToDate);

    // DMR Report
    @GET("/api/B2BSecureService.asmx/DMRTransaction?")
    Call<DMRReportResponse> DMRTransaction(@Query("_UMobile") String _umobile, @Query("_UPassword") String upassword, @Query("_FromDate") String _FromDate,@Query("_ToDate") String _ToDate, @Query("_AccontNo") String _AccontNo);

    // Downline balance
    @GET("/api/B2BSecureService.asmx/CheckBalanceDownline?")
    Call<BalanceCheckResponse> CheckBalanceDownline(@Query("_UMobile") String _umobile,@Query("_UPassword") String upassword,@Query("_Child_MobileNo") String _Child_MobileNo);


    // Commission Slab
    @GET("/api/B2BSecureService.asmx/CommissionSlab?")
    Call<CommissionSlabResponse> CommissionSlab(@Query("_UMobile") String _umobile,@Query("_UPassword") String upassword);

    // Fund transfer
    @GET("/api/B2BSecureService.asmx/FundTransfer?")
    Call<RechargeResponse> FundTransfer(@Query("_UMobile") String _umobile,@Query("_UPassword") String upassword,
                                        @Query("_Mobile") String _Mobile,@Query("_Amount") String _Amount,
                                        @Query("_FundType") String _FundType,@Query("_Key") String _Key);

    // Outlet details
   @GET("/api/B2BSecureService.asmx/Get_Outlet_MRupay?")
    Call<LoginSenderResponse> OutletRegistartionOTP(@Query("_UMobile") String _umobile, @Query("_UPassword") String upassword);

    // Outlet registration
    @GET("/api/B2BSecureService.asmx/OutletRegistration_MRupay?")
    Call<LoginSenderResponse> OutletRegistration_MRupay(@Query("_UMobile") String _umobile, @Query("_UPassword") String upassword,
                                                 @Query("jsonOfOutletReg") String jsonOfOutletReg);


    // Outlet resend OTP
    @GET("/api/B2BSecureService.asmx/Outlet_Send_OTP_MRupay?")
    Call<LoginSenderResponse> Outlet_Send_OTP_MRupay(@Query("_UMobile") String _umobile, @Query("_UPassword") String _UPassword);


    // Payment request
    @GET("/api/B2BSecureService.asmx/PaymentRequestwithMode?")
    Call<RechargeResponse> PaymentRequest(@Query("_UMobile") String _umobile,@Query("_UPassword") String  _upassword,
                                          @Query("_AccountNo") String _AccountNo,@Query("_TransactionID") String _TransactionID,
                                          @Query("_Amount") String _Amount,@Query("_FundType") String _FundType,@Query("_RequestedTo") String _RequestedTo,
                                          @Query("Mode") String _Mode);


    // Fund Received Report
    @GET("/api/B2BSecureService.asmx/FundReceiveStatus?")
    Call<FundRecResponse> FundReceiveStatus(@Query("_UMobile") String _umobile,@Query("_UPassword") String  _upassword);


    // Dispute Report
    @GET("/api/B2BSecureService.asmx/DisputeReport?")
    Call<DisputeResponse> DisputeReport(@Query("_UMobile") String _umobile,@Query("_UPassword") String  _upassword);


    // Mark dispute
    @GET("/api/B2BSecureService.asmx/MarkDispute?")
    Call<DisputeResponse> MarkDispute(@Query("_u_mobile") String _umobile,@Query("_Password") String  _upassword, @Query("_RID") String rid);


    // Recharge
    @GET("/api/B2BSecureService.asmx/Recharge?")
    Call<RechargeResponse> Recharge(@Query("_UMobile") String _umobile,@Query("_UPassword") String  _upassword,
                                    @Query("_Mobile")String number,@Query("_Amount")String amount,
                                    @Query("_OperatorID")String spinner,@Query("_STDCode")String std,
                                    @Query("_Key")String tokenKey,@Query("option1")String NumberType ,
                                    @Query("option2")String CanNumber,@Query("option3")String AopCityName ,
                                    @Query("option4")String Pincode
                                    );

    // DTH plans
    @GET("/plansservices.asmx/DTHPlans?")
    Call<ResponsePlan> DTHPlans(@Query("UMobile") String _umobile,@Query("Token") String  _token,
                                @Query("OperatorID")String _OperatorID,@Query("ZoneID")String zoneID);

    // DTH customer info
    @GET("/plansservices.asmx/GetCustomerInfo?")
    Call<DthResponsePlan> GetCustomerInfo(@Query("umobile") String _umobile, @Query("token") String  _token,
                                          @Query("VcNumber")String _VcNumber, @Query("Opcdoe")String _Opcdoe);



    // ROffer
    @GET("/plansservices.asmx/BestOffer?")
    Call<ROfferResponse> RofferPlans(@Query("umobile") String _umobile, @Query("token") String _token,
                                     @Query("number") String _number, @Query("opcode") String _opcode);


    // BBPS
    @GET("/webservice/B2BSecureService.asmx/GetBill?")
    Call<HelloWorldResponse> GetBill(@Query("Opid") String _Opid, @Query("AcountNo") String _AcountNo,
                                     @Query("optional1") String _optional1, @Query("optional2") String _optional2,
                                     @Query("optional3") String _optional3, @Query("optional4") String _optional4);



    // Recharge plans
    @GET("/plansservices.asmx/RechargePlansNew?")
    Call<ResponsePlan> RechargePlans(@Query("UMobile") String UMobile,
                                     @Query("Token") String Token,
                                     @Query("OperatorID") String OperatorID,
                                     @Query("ZoneID") String ZoneID);


    // Notifications
    @GET("/api/B2BSecureService.asmx/Getnotification?")
    Call<Data> Getnotification(@Query("_UMobile") String _UMobile,
                               @Query("_UPassword") String _UPassword);


    // Banner
    @GET("/api/B2BSecureService.asmx/GetBanner?")
    Call<VideoGalleryResponse> Banner(@Query("_UMobile") String _UMobile,
                                      @Query("_UPassword") String _UPassword);

    // GetNews
    @GET("/api/B2BSecureService.asmx/GetNews?")
    Call<VideoGalleryResponse> GetNews(@Query("_UMobile") String _UMobile,
                               @Query("_UPassword") String _UPassword);


    // Money transfer charges
    @GET("/Api/B2BSecureService.asmx/Getmoneycharges?")
    Call<LoginSenderResponse> Getmoneycharges(@Query("_UMobile") String _UMobile,
                                          @Query("_UPassword") String _UPassword,
                                          @Query("amount") String amount);

    // Provided services
    @GET("/api/B2BSecureService.asmx/App_Services_Provided")
    Call<ServicesResponse> App_Services_Provided(@Query("_AppId") String _AppId);

    // User list
    @GET("/api/B2BSecureService.asmx/UserList?")
    Call<UserListResponse> UserListStatus(@Query("_UMobile") String _UMobile,
                                          @Query("UPassword") String _UPassword,
                                          @Query("_Search") String _Search);

}
