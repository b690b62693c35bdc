/*
 * Holds a fixed set of display text values as private String fields, each exposed through a plain
 * getter and setter pair with no other logic. A new instance has every field null. Callers fill it
 * field by field through the setters and later read the values back through the getters, so each
 * getter returns whatever its setter last stored. Nothing is validated, trimmed, defaulted or
 * synchronized, and no method touches any field but its own. The class implements Serializable, so
 * a filled instance can be written out and restored with all its fields, null or not.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. No
 * serialVersionUID is declared either, so Java serialization derives one from the class structure.
 * Adding, removing or renaming any field or accessor changes that value, and streams written
 * before the change then fail to deserialize with InvalidClassException.
 */
public class LanguageContent implements Serializable {
    /**
     * Every text value lives in this one declaration as a private instance String that defaults to
     * null. None is static or transient, so default serialization writes all of them. Names that
     * differ only in letter case are separate fields that never share a value: Ok and OK, LogOut
     * and Logout, DataBalance and DATABALANCE, Shop and SHOP, Payback and PAYBACK, CustomerCare
     * and CUSTOMERCARE, Freetalktime and FREETALKTIME, CreateRequest and CREATEREQUEST, and
     * MyCoupons and MYCOUPONS.
     */
    private String Forgotpin,Failed,ifOTPnotreceivedin20secondspressresendbutton,Offervalidtill,
            OTPhasbeensenttoyourregisteredmobileno,InVoice,YourLastShoppingBill,BigBazarPromotion,
            PleaseEnterYourCardNumber,PleaseEnterName, ComplaintNo,RechargeSucessful,FreeShoppingHistroy,
            UserdoesnotexistPleasesignup,PleaseEnterDescription,TrackRequest, FAQ, Resend,ShoppingHistory,
            currentlytherearenonotifications, TRANSCATIONFAILURE, isUnsuccessful, PleaseSelectaCategory,
            Alternatenont24number, Successful,LogOut, Freetalktime, Noplansfound, MYTRANSACTIONS, MyAccount, SHOP,
            BillAmount, Processing,EnterName,PleaseEnterMobileNumber,Viewyourdetails,AuthenticateOTP,
            Clear,Makeanotherrecharge,T24Recharge,PendingTemporaryFailure,PleaseEnterFirstName,Areyousureyouwanttologout,
            PleaseEnteraValidNumber,SelectCategory,BilledTo,MyShoppingHistory,FTT,DoAnotherRecharge,BBPROFITCLUB,TALK,yourtransactionno,
            TOTALFREETALKTILMEEARNED,NoDataAvailable,pointsdebitedfromyouraccountfor,ThisRechargeisValidonlforT24users,Alert,
            YourAccounthasbeensuccessfullyrecharged,Female,TermsCondition,SelectCity,MYCOUPONS,FREEESHOPPINGCOUPONS,Amount,T24MobileNumber,
            MySummary,CustomerCare,SelectState,MyCoupons,SorryYourRechargeisUnsucessful,PleaseEnteraValidEmail,
            Payback, PleaseEnterValidMobileNumber,OrderID,Store,MyBalance,Continue,waitwearefetchingstoredetails,
            Offers,Welcome, IssueCategory,PleaseEnterPassword,Feedback,KBsFairPrice,PleaseEnterNumber,ToviewthisfeaturepleasesignInwithyourT24number,
            DAYS,Skip,Description,AppLanguages,PaymentFailure,rechargefailure,AddAccountDetails,MonthlyBalance,
            Freeshoppingcoupon, Error, HomeTownEzone,Status,TermsConditions,BigBazaarProfitClub,SelectSubCategory,
            FreeBalance,Save,EmailID,Search,EnterCardNumber,LastName, FreeTalktimeonShoppingBill,PAYBACK,RemindmeLater,
            OtherAccount,Whatsnew,EnterPassword,Date,RechargeAgain,MYPROFILE,TopupExpiryDate,
            Youareloggedoutsucessfully,StoreOffers,THANKSFORRECHARGINGWITHT24APP,
            Male,MB,MYTALKTIMEBALANCE,ContactCustomerCare,StoreLocator,Yourfeedbacksubmittedsucessfully,
            Shop,Notification,PaymentSuccessful, BBProfitClubPromotion,RegistrationDate,INSERTOTP,CentralBrandFactory,
            Benefit,ComplainID,PleaseEnterOTPNumber, T24Shop,SETTINGS,THANKSFORYOURSUCESSFULRECHARGEWITHT24APP,
            Congratulations, ADDNUMBER,PleaseSelectYourCategory, OK,FirstName,Copyright,TOTALSHOPPINGBILLVALUE, Claim,Shoppingcoupons,
            Validity,DataBalance,DATABALANCE,Changelanguage,CardBalance, Ok, process, Hey,PaidBalance,Proceed,DateofBirth,Notifications,Logout,
           Go, Viewalltransactionsmade, UPDATE,RecentRecharge,TransactionID,PROFITCLUB,IssueSubcategory,InvalidTransaction,
            RegisteredMobileNumber, FreeTalkTimeSlab, Hi, ProvideValidemailId,WelcometoPayback, FREETALKTIME,ViewallusedandnewCoupons,
            Explore, Success, PleaseEnterValidOTPNumber, PleaseEnterEmailId,OTPVerification,Select,EnterMobileNumber,
             SelectStore,AlternativeMobileNumber,yourpaymentfort24recharge,Submit,CouponCode,MYACCOUNTS,Login,AboutUs,SignIn,
             CUSTOMERCARE,TALK24,Checkoffers,
             GenerateOTP,SelectImageSource, ViewyourDataUsedandavailabledays,
             CreateRequest,YourvaluableRatings,WelcometoBBprofitclub, SHOPPINGVALUE,YouhaveusedthiscouponalreadyPleaseselectsomeotherCoupons,
    ViewyourBalanceusedandremaining,PleaseSelectYourSubCategory,Shopping,Edit,NoRecordfound,T24Talk,ShoppingCoupon,Name,
    HOME,PleaseEnterLastName, pressbackagaintoexit,CREATEREQUEST,Verify,
            RechargeNow;
    /**
     * Returns whatever setForgotpin last stored, or null if it was never called. Reading has no
     * side effects and cannot throw. Under JavaBeans naming this accessor exposes a property
     * called forgotpin, because only the first letter after get is lowercased.
     */
    public String getForgotpin() {
        return Forgotpin;
    }

    /**
     * The parameter is lower case while the field starts with a capital, so the bare assignment
     * already targets the field. The value is stored as given, null included, and a later call
     * replaces it: setForgotpin("a") then setForgotpin("b") leaves getForgotpin() returning "b".
     */
    public void setForgotpin(String forgotpin) {
        Forgotpin = forgotpin;
    }

    /**
     * Like every getter here, it hands back the stored reference itself. Because String is
     * immutable, a caller cannot alter the text held in this object through the returned value.
     */
    public String getFailed() {
        return Failed;
    }

    /**
     * Stores the caller's reference. Reassigning the caller's own variable afterwards does not
     * affect this field, since Java passes references by value and the String itself cannot be
     * mutated.
     */
    public void setFailed(String failed) {
        Failed = failed;
    }

    /**
     * The field begins with a lowercase letter, but the getter capitalizes it after get. The bean
     * property derived from this accessor is therefore
     * ifOTPnotreceivedin20secondspressresendbutton, matching the field name exactly.
     */
    public String getIfOTPnotreceivedin20secondspressresendbutton() {
        return ifOTPnotreceivedin20secondspressresendbutton;
    }

    /**
     * Parameter and field share one name, so this. is required. Without it the parameter would
     * shadow the field, the statement would assign the parameter to itself, and the field would
     * stay null. The same holds for every later setter that writes through this.
     */
    public void setIfOTPnotreceivedin20secondspressresendbutton(String ifOTPnotreceivedin20secondspressresendbutton) {
        this.ifOTPnotreceivedin20secondspressresendbutton = ifOTPnotreceivedin20secondspressresendbutton;
    }

    public String getOffervalidtill() {
        return Offervalidtill;
    }

    public void setOffervalidtill(String offervalidtill) {
        Offervalidtill = offervalidtill;
    }

    /**
     * The name after get starts with two capitals, so JavaBeans introspection keeps it unchanged:
     * the property is OTPhasbeensenttoyourregisteredmobileno, not a lowercased form. The same rule
     * applies to FAQ, FTT, MB, OK and the other accessors whose names begin with two capitals.
     */
    public String getOTPhasbeensenttoyourregisteredmobileno() {
        return OTPhasbeensenttoyourregisteredmobileno;
    }

    public void setOTPhasbeensenttoyourregisteredmobileno(String OTPhasbeensenttoyourregisteredmobileno) {
        this.OTPhasbeensenttoyourregisteredmobileno = OTPhasbeensenttoyourregisteredmobileno;
    }

    /**
     * The capital V inside the name is kept, so the property derived here is inVoice. Only the
     * leading letter is lowercased.
     */
    public String getInVoice() {
        return InVoice;
    }

    public void setInVoice(String inVoice) {
        InVoice = inVoice;
    }

    public String getYourLastShoppingBill() {
        return YourLastShoppingBill;
    }

    public void setYourLastShoppingBill(String yourLastShoppingBill) {
        YourLastShoppingBill = yourLastShoppingBill;
    }

    /**
     * This field is independent of BigBazaarProfitClub and BBProfitClubPromotion. Each of those
     * has its own field and accessor pair, so setting one leaves the others as they were.
     */
    public String getBigBazarPromotion() {
        return BigBazarPromotion;
    }

    public void setBigBazarPromotion(String bigBazarPromotion) {
        BigBazarPromotion = bigBazarPromotion;
    }

    /**
     * This is independent of EnterCardNumber further down. Setting one of the two does not fill
     * the other.
     */
    public String getPleaseEnterYourCardNumber() {
        return PleaseEnterYourCardNumber;
    }

    public void setPleaseEnterYourCardNumber(String pleaseEnterYourCardNumber) {
        PleaseEnterYourCardNumber = pleaseEnterYourCardNumber;
    }

    public String getPleaseEnterName() {
        return PleaseEnterName;
    }

    public void setPleaseEnterName(String pleaseEnterName) {
        PleaseEnterName = pleaseEnterName;
    }

    public String getComplaintNo() {
        return ComplaintNo;
    }

    public void setComplaintNo(String complaintNo) {
        ComplaintNo = complaintNo;
    }

    /**
     * The getter, the setter and the field all carry the spelling RechargeSucessful. Renaming any
     * one of them without the others breaks the pairing, and any caller using the old accessor
     * name no longer compiles.
     */
    public String getRechargeSucessful() {
        return RechargeSucessful;
    }

    public void setRechargeSucessful(String rechargeSucessful) {
        RechargeSucessful = rechargeSucessful;
    }

    public String getFreeShoppingHistroy() {
        return FreeShoppingHistroy;
    }

    public void setFreeShoppingHistroy(String freeShoppingHistroy) {
        FreeShoppingHistroy = freeShoppingHistroy;
    }

    public String getUserdoesnotexistPleasesignup() {
        return UserdoesnotexistPleasesignup;
    }

    public void setUserdoesnotexistPleasesignup(String userdoesnotexistPleasesignup) {
        UserdoesnotexistPleasesignup = userdoesnotexistPleasesignup;
    }

    public String getPleaseEnterDescription() {
        return PleaseEnterDescription;
    }

    public void setPleaseEnterDescription(String pleaseEnterDescription) {
        PleaseEnterDescription = pleaseEnterDescription;
    }

    public String getTrackRequest() {
        return TrackRequest;
    }

    public void setTrackRequest(String trackRequest) {
        TrackRequest = trackRequest;
    }

    /**
     * An all-capital name keeps its case under introspection, so this getter defines the property
     * FAQ.
     */
    public String getFAQ() {
        return FAQ;
    }

    /**
     * Uses this. because the parameter is also named FAQ, which would otherwise shadow the field.
     */
    public void setFAQ(String FAQ) {
        this.FAQ = FAQ;
    }

    public String getResend() {
        return Resend;
    }

    public void setResend(String resend) {
        Resend = resend;
    }

    public String getShoppingHistory() {
        return ShoppingHistory;
    }

    public void setShoppingHistory(String shoppingHistory) {
        ShoppingHistory = shoppingHistory;
    }

    /**
     * One of the few fields that start in lower case. Its setter therefore needs this., since the
     * parameter carries the same lowercase name.
     */
    public String getCurrentlytherearenonotifications() {
        return currentlytherearenonotifications;
    }

    public void setCurrentlytherearenonotifications(String currentlytherearenonotifications) {
        this.currentlytherearenonotifications = currentlytherearenonotifications;
    }

    /**
     * The name TRANSCATIONFAILURE is part of the accessor contract. Field, getter and setter must
     * change together, along with every call site.
     */
    public String getTRANSCATIONFAILURE() {
        return TRANSCATIONFAILURE;
    }

    public void setTRANSCATIONFAILURE(String TRANSCATIONFAILURE) {
        this.TRANSCATIONFAILURE = TRANSCATIONFAILURE;
    }

    /**
     * The field name already starts with is, but it holds a String, so the accessor uses the get
     * prefix. JavaBeans treats an is prefix as a getter only for boolean values; the property here
     * is named isUnsuccessful.
     */
    public String getIsUnsuccessful() {
        return isUnsuccessful;
    }

    public void setIsUnsuccessful(String isUnsuccessful) {
        this.isUnsuccessful = isUnsuccessful;
    }

    public String getPleaseSelectaCategory() {
        return PleaseSelectaCategory;
    }

    public void setPleaseSelectaCategory(String pleaseSelectaCategory) {
        PleaseSelectaCategory = pleaseSelectaCategory;
    }

    public String getAlternatenont24number() {
        return Alternatenont24number;
    }

    public void setAlternatenont24number(String alternatenont24number) {
        Alternatenont24number = alternatenont24number;
    }

    /**
     * Successful is a different field from Success further down. The two are read and written
     * independently.
     */
    public String getSuccessful() {
        return Successful;
    }

    public void setSuccessful(String successful) {
        Successful = successful;
    }

    /**
     * Reads LogOut, which differs from Logout read by getLogout. After setLogOut("x"), getLogout()
     * still returns its own value, or null if never set.
     */
    public String getLogOut() {
        return LogOut;
    }

    public void setLogOut(String logOut) {
        LogOut = logOut;
    }

    /**
     * Freetalktime and FREETALKTIME are two fields. A value stored here is not returned by
     * getFREETALKTIME.
     */
    public String getFreetalktime() {
        return Freetalktime;
    }

    public void setFreetalktime(String freetalktime) {
        Freetalktime = freetalktime;
    }

    public String getNoplansfound() {
        return Noplansfound;
    }

    public void setNoplansfound(String noplansfound) {
        Noplansfound = noplansfound;
    }

    /**
     * The introspected property keeps its capitals, MYTRANSACTIONS, because the first two letters
     * after get are upper case.
     */
    public String getMYTRANSACTIONS() {
        return MYTRANSACTIONS;
    }

    public void setMYTRANSACTIONS(String MYTRANSACTIONS) {
        this.MYTRANSACTIONS = MYTRANSACTIONS;
    }

    public String getMyAccount() {
        return MyAccount;
    }

    public void setMyAccount(String myAccount) {
        MyAccount = myAccount;
    }

    /**
     * Reads SHOP, not Shop. setShop("a") followed by getSHOP() returns null unless setSHOP was
     * also called.
     */
    public String getSHOP() {
        return SHOP;
    }

    public void setSHOP(String SHOP) {
        this.SHOP = SHOP;
    }

    public String getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(String billAmount) {
        BillAmount = billAmount;
    }

    /**
     * Processing is unrelated to the lowercase process field read by getProcess; they only look
     * alike.
     */
    public String getProcessing() {
        return Processing;
    }

    public void setProcessing(String processing) {
        Processing = processing;
    }

    public String getEnterName() {
        return EnterName;
    }

    public void setEnterName(String enterName) {
        EnterName = enterName;
    }

    public String getPleaseEnterMobileNumber() {
        return PleaseEnterMobileNumber;
    }

    public void setPleaseEnterMobileNumber(String pleaseEnterMobileNumber) {
        PleaseEnterMobileNumber = pleaseEnterMobileNumber;
    }

    public String getViewyourdetails() {
        return Viewyourdetails;
    }

    public void setViewyourdetails(String viewyourdetails) {
        Viewyourdetails = viewyourdetails;
    }

    public String getAuthenticateOTP() {
        return AuthenticateOTP;
    }

    public void setAuthenticateOTP(String authenticateOTP) {
        AuthenticateOTP = authenticateOTP;
    }

    public String getClear() {
        return Clear;
    }

    public void setClear(String clear) {
        Clear = clear;
    }

    public String getMakeanotherrecharge() {
        return Makeanotherrecharge;
    }

    public void setMakeanotherrecharge(String makeanotherrecharge) {
        Makeanotherrecharge = makeanotherrecharge;
    }

    /**
     * The name after get is a capital followed by a digit, so introspection lowercases only the
     * first letter and the property becomes t24Recharge. The same applies to T24MobileNumber,
     * T24Shop and T24Talk.
     */
    public String getT24Recharge() {
        return T24Recharge;
    }

    /**
     * The parameter t24Recharge differs in case from the field T24Recharge, so the assignment
     * reaches the field without this.
     */
    public void setT24Recharge(String t24Recharge) {
        T24Recharge = t24Recharge;
    }

    public String getPendingTemporaryFailure() {
        return PendingTemporaryFailure;
    }

    public void setPendingTemporaryFailure(String pendingTemporaryFailure) {
        PendingTemporaryFailure = pendingTemporaryFailure;
    }

    public String getPleaseEnterFirstName() {
        return PleaseEnterFirstName;
    }

    public void setPleaseEnterFirstName(String pleaseEnterFirstName) {
        PleaseEnterFirstName = pleaseEnterFirstName;
    }

    /**
     * Returns the stored text unchanged. No formatting, punctuation or question mark is added by
     * the class.
     */
    public String getAreyousureyouwanttologout() {
        return Areyousureyouwanttologout;
    }

    public void setAreyousureyouwanttologout(String areyousureyouwanttologout) {
        Areyousureyouwanttologout = areyousureyouwanttologout;
    }

    public String getPleaseEnteraValidNumber() {
        return PleaseEnteraValidNumber;
    }

    public void setPleaseEnteraValidNumber(String pleaseEnteraValidNumber) {
        PleaseEnteraValidNumber = pleaseEnteraValidNumber;
    }

    public String getSelectCategory() {
        return SelectCategory;
    }

    public void setSelectCategory(String selectCategory) {
        SelectCategory = selectCategory;
    }

    public String getBilledTo() {
        return BilledTo;
    }

    public void setBilledTo(String billedTo) {
        BilledTo = billedTo;
    }

    public String getMyShoppingHistory() {
        return MyShoppingHistory;
    }

    public void setMyShoppingHistory(String myShoppingHistory) {
        MyShoppingHistory = myShoppingHistory;
    }

    /**
     * Returns the FTT field as stored. The property name keeps all three capitals.
     */
    public String getFTT() {
        return FTT;
    }

    public void setFTT(String FTT) {
        this.FTT = FTT;
    }

    public String getDoAnotherRecharge() {
        return DoAnotherRecharge;
    }

    public void setDoAnotherRecharge(String doAnotherRecharge) {
        DoAnotherRecharge = doAnotherRecharge;
    }

    /**
     * BBPROFITCLUB, PROFITCLUB, BigBazaarProfitClub and BBProfitClubPromotion are four separate
     * fields, each filled only through its own setter.
     */
    public String getBBPROFITCLUB() {
        return BBPROFITCLUB;
    }

    public void setBBPROFITCLUB(String BBPROFITCLUB) {
        this.BBPROFITCLUB = BBPROFITCLUB;
    }

    /**
     * TALK is separate from TALK24 and T24Talk. Filling one leaves the other two untouched.
     */
    public String getTALK() {
        return TALK;
    }

    public void setTALK(String TALK) {
        this.TALK = TALK;
    }

    /**
     * Lowercase field again, so the matching setter relies on this. to avoid a self-assignment of
     * its parameter.
     */
    public String getYourtransactionno() {
        return yourtransactionno;
    }

    public void setYourtransactionno(String yourtransactionno) {
        this.yourtransactionno = yourtransactionno;
    }

    public String getTOTALFREETALKTILMEEARNED() {
        return TOTALFREETALKTILMEEARNED;
    }

    /**
     * Uses this. because parameter and field share the name TOTALFREETALKTILMEEARNED.
     */
    public void setTOTALFREETALKTILMEEARNED(String TOTALFREETALKTILMEEARNED) {
        this.TOTALFREETALKTILMEEARNED = TOTALFREETALKTILMEEARNED;
    }

    public String getNoDataAvailable() {
        return NoDataAvailable;
    }

    public void setNoDataAvailable(String noDataAvailable) {
        NoDataAvailable = noDataAvailable;
    }

    /**
     * Returns the value exactly as set. The class never joins it with any other field, so any
     * composition of sentences happens in the caller.
     */
    public String getPointsdebitedfromyouraccountfor() {
        return pointsdebitedfromyouraccountfor;
    }

    public void setPointsdebitedfromyouraccountfor(String pointsdebitedfromyouraccountfor) {
        this.pointsdebitedfromyouraccountfor = pointsdebitedfromyouraccountfor;
    }

    public String getThisRechargeisValidonlforT24users() {
        return ThisRechargeisValidonlforT24users;
    }

    public void setThisRechargeisValidonlforT24users(String thisRechargeisValidonlforT24users) {
        ThisRechargeisValidonlforT24users = thisRechargeisValidonlforT24users;
    }

    public String getAlert() {
        return Alert;
    }

    public void setAlert(String alert) {
        Alert = alert;
    }

    public String getYourAccounthasbeensuccessfullyrecharged() {
        return YourAccounthasbeensuccessfullyrecharged;
    }

    public void setYourAccounthasbeensuccessfullyrecharged(String yourAccounthasbeensuccessfullyrecharged) {
        YourAccounthasbeensuccessfullyrecharged = yourAccounthasbeensuccessfullyrecharged;
    }

    public String getFemale() {
        return Female;
    }

    public void setFemale(String female) {
        Female = female;
    }

    /**
     * TermsCondition and TermsConditions further down are distinct properties, termsCondition and
     * termsConditions, each with its own storage.
     */
    public String getTermsCondition() {
        return TermsCondition;
    }

    public void setTermsCondition(String termsCondition) {
        TermsCondition = termsCondition;
    }

    public String getSelectCity() {
        return SelectCity;
    }

    public void setSelectCity(String selectCity) {
        SelectCity = selectCity;
    }

    /**
     * MYCOUPONS is separate from MyCoupons. Their bean properties are MYCOUPONS and myCoupons
     * respectively.
     */
    public String getMYCOUPONS() {
        return MYCOUPONS;
    }

    public void setMYCOUPONS(String MYCOUPONS) {
        this.MYCOUPONS = MYCOUPONS;
    }

    /**
     * FREEESHOPPINGCOUPONS is not linked to Freeshoppingcoupon, Shoppingcoupons or ShoppingCoupon.
     * All four are independent.
     */
    public String getFREEESHOPPINGCOUPONS() {
        return FREEESHOPPINGCOUPONS;
    }

    public void setFREEESHOPPINGCOUPONS(String FREEESHOPPINGCOUPONS) {
        this.FREEESHOPPINGCOUPONS = FREEESHOPPINGCOUPONS;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getT24MobileNumber() {
        return T24MobileNumber;
    }

    public void setT24MobileNumber(String t24MobileNumber) {
        T24MobileNumber = t24MobileNumber;
    }

    public String getMySummary() {
        return MySummary;
    }

    public void setMySummary(String mySummary) {
        MySummary = mySummary;
    }

    public String getCustomerCare() {
        return CustomerCare;
    }

    public void setCustomerCare(String customerCare) {
        CustomerCare = customerCare;
    }

    public String getSelectState() {
        return SelectState;
    }

    public void setSelectState(String selectState) {
        SelectState = selectState;
    }

    /**
     * Reads MyCoupons only. A value set through setMYCOUPONS is not returned here.
     */
    public String getMyCoupons() {
        return MyCoupons;
    }

    public void setMyCoupons(String myCoupons) {
        MyCoupons = myCoupons;
    }

    public String getSorryYourRechargeisUnsucessful() {
        return SorryYourRechargeisUnsucessful;
    }

    public void setSorryYourRechargeisUnsucessful(String sorryYourRechargeisUnsucessful) {
        SorryYourRechargeisUnsucessful = sorryYourRechargeisUnsucessful;
    }

    public String getPleaseEnteraValidEmail() {
        return PleaseEnteraValidEmail;
    }

    public void setPleaseEnteraValidEmail(String pleaseEnteraValidEmail) {
        PleaseEnteraValidEmail = pleaseEnteraValidEmail;
    }

    /**
     * Reads Payback. The all-capital PAYBACK field has its own getter and is not affected by
     * setPayback.
     */
    public String getPayback() {
        return Payback;
    }

    public void setPayback(String payback) {
        Payback = payback;
    }

    public String getPleaseEnterValidMobileNumber() {
        return PleaseEnterValidMobileNumber;
    }

    public void setPleaseEnterValidMobileNumber(String pleaseEnterValidMobileNumber) {
        PleaseEnterValidMobileNumber = pleaseEnterValidMobileNumber;
    }

    public String getOrderID() {
        return OrderID;
    }

    public void setOrderID(String orderID) {
        OrderID = orderID;
    }

    public String getStore() {
        return Store;
    }

    public void setStore(String store) {
        Store = store;
    }

    public String getMyBalance() {
        return MyBalance;
    }

    public void setMyBalance(String myBalance) {
        MyBalance = myBalance;
    }

    /**
     * The field is capitalized, so it does not clash with the reserved word continue. The property
     * derived from this getter is named continue, which introspection handles as a plain string,
     * not a Java identifier.
     */
    public String getContinue() {
        return Continue;
    }

    /**
     * The parameter cannot be named continue because that is a reserved word, hence aContinue.
     * With the names distinct, the plain assignment reaches the field without this.
     */
    public void setContinue(String aContinue) {
        Continue = aContinue;
    }

    public String getWaitwearefetchingstoredetails() {
        return waitwearefetchingstoredetails;
    }

    public void setWaitwearefetchingstoredetails(String waitwearefetchingstoredetails) {
        this.waitwearefetchingstoredetails = waitwearefetchingstoredetails;
    }

    public String getOffers() {
        return Offers;
    }

    public void setOffers(String offers) {
        Offers = offers;
    }

    public String getWelcome() {
        return Welcome;
    }

    public void setWelcome(String welcome) {
        Welcome = welcome;
    }

    public String getIssueCategory() {
        return IssueCategory;
    }

    public void setIssueCategory(String issueCategory) {
        IssueCategory = issueCategory;
    }

    public String getPleaseEnterPassword() {
        return PleaseEnterPassword;
    }

    public void setPleaseEnterPassword(String pleaseEnterPassword) {
        PleaseEnterPassword = pleaseEnterPassword;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    /**
     * The first two letters after get are capitals, so the property stays KBsFairPrice. The setter
     * uses this. because its parameter has that same name.
     */
    public String getKBsFairPrice() {
        return KBsFairPrice;
    }

    public void setKBsFairPrice(String KBsFairPrice) {
        this.KBsFairPrice = KBsFairPrice;
    }

    public String getPleaseEnterNumber() {
        return PleaseEnterNumber;
    }

    public void setPleaseEnterNumber(String pleaseEnterNumber) {
        PleaseEnterNumber = pleaseEnterNumber;
    }

    public String getToviewthisfeaturepleasesignInwithyourT24number() {
        return ToviewthisfeaturepleasesignInwithyourT24number;
    }

    public void setToviewthisfeaturepleasesignInwithyourT24number(String toviewthisfeaturepleasesignInwithyourT24number) {
        ToviewthisfeaturepleasesignInwithyourT24number = toviewthisfeaturepleasesignInwithyourT24number;
    }

    /**
     * Returns DAYS as stored. No number or count is attached to it by this class.
     */
    public String getDAYS() {
        return DAYS;
    }

    public void setDAYS(String DAYS) {
        this.DAYS = DAYS;
    }

    public String getSkip() {
        return Skip;
    }

    public void setSkip(String skip) {
        Skip = skip;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getAppLanguages() {
        return AppLanguages;
    }

    public void setAppLanguages(String appLanguages) {
        AppLanguages = appLanguages;
    }

    public String getPaymentFailure() {
        return PaymentFailure;
    }

    public void setPaymentFailure(String paymentFailure) {
        PaymentFailure = paymentFailure;
    }

    public String getRechargefailure() {
        return rechargefailure;
    }

    public void setRechargefailure(String rechargefailure) {
        this.rechargefailure = rechargefailure;
    }

    public String getAddAccountDetails() {
        return AddAccountDetails;
    }

    public void setAddAccountDetails(String addAccountDetails) {
        AddAccountDetails = addAccountDetails;
    }

    public String getMonthlyBalance() {
        return MonthlyBalance;
    }

    public void setMonthlyBalance(String monthlyBalance) {
        MonthlyBalance = monthlyBalance;
    }

    public String getFreeshoppingcoupon() {
        return Freeshoppingcoupon;
    }

    public void setFreeshoppingcoupon(String freeshoppingcoupon) {
        Freeshoppingcoupon = freeshoppingcoupon;
    }

    /**
     * The field is named Error, the same simple name as java.lang.Error. Java resolves the name by
     * context: as an expression it means this String field, while in a type position inside this
     * class Error still means java.lang.Error.
     */
    public String getError() {
        return Error;
    }

    /**
     * The lowercase parameter error keeps the assignment unambiguous, so this. is not needed.
     */
    public void setError(String error) {
        Error = error;
    }

    public String getHomeTownEzone() {
        return HomeTownEzone;
    }

    public void setHomeTownEzone(String homeTownEzone) {
        HomeTownEzone = homeTownEzone;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * TermsConditions is a separate field from TermsCondition.
     */
    public String getTermsConditions() {
        return TermsConditions;
    }

    public void setTermsConditions(String termsConditions) {
        TermsConditions = termsConditions;
    }

    public String getBigBazaarProfitClub() {
        return BigBazaarProfitClub;
    }

    public void setBigBazaarProfitClub(String bigBazaarProfitClub) {
        BigBazaarProfitClub = bigBazaarProfitClub;
    }

    public String getSelectSubCategory() {
        return SelectSubCategory;
    }

    public void setSelectSubCategory(String selectSubCategory) {
        SelectSubCategory = selectSubCategory;
    }

    public String getFreeBalance() {
        return FreeBalance;
    }

    public void setFreeBalance(String freeBalance) {
        FreeBalance = freeBalance;
    }

    public String getSave() {
        return Save;
    }

    public void setSave(String save) {
        Save = save;
    }

    /**
     * Holds whatever text is stored. No email format check happens here or in the setter.
     */
    public String getEmailID() {
        return EmailID;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getSearch() {
        return Search;
    }

    public void setSearch(String search) {
        Search = search;
    }

    public String getEnterCardNumber() {
        return EnterCardNumber;
    }

    public void setEnterCardNumber(String enterCardNumber) {
        EnterCardNumber = enterCardNumber;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getFreeTalktimeonShoppingBill() {
        return FreeTalktimeonShoppingBill;
    }

    public void setFreeTalktimeonShoppingBill(String freeTalktimeonShoppingBill) {
        FreeTalktimeonShoppingBill = freeTalktimeonShoppingBill;
    }

    /**
     * Reads the all-capital PAYBACK field. Values stored through setPayback are not visible here.
     */
    public String getPAYBACK() {
        return PAYBACK;
    }

    public void setPAYBACK(String PAYBACK) {
        this.PAYBACK = PAYBACK;
    }

    public String getRemindmeLater() {
        return RemindmeLater;
    }

    public void setRemindmeLater(String remindmeLater) {
        RemindmeLater = remindmeLater;
    }

    public String getOtherAccount() {
        return OtherAccount;
    }

    public void setOtherAccount(String otherAccount) {
        OtherAccount = otherAccount;
    }

    public String getWhatsnew() {
        return Whatsnew;
    }

    public void setWhatsnew(String whatsnew) {
        Whatsnew = whatsnew;
    }

    public String getEnterPassword() {
        return EnterPassword;
    }

    public void setEnterPassword(String enterPassword) {
        EnterPassword = enterPassword;
    }

    /**
     * Despite its name, Date is a plain String field. The class imports only Serializable, so no
     * date type is involved and no parsing or formatting takes place.
     */
    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getRechargeAgain() {
        return RechargeAgain;
    }

    public void setRechargeAgain(String rechargeAgain) {
        RechargeAgain = rechargeAgain;
    }

    public String getMYPROFILE() {
        return MYPROFILE;
    }

    public void setMYPROFILE(String MYPROFILE) {
        this.MYPROFILE = MYPROFILE;
    }

    public String getTopupExpiryDate() {
        return TopupExpiryDate;
    }

    public void setTopupExpiryDate(String topupExpiryDate) {
        TopupExpiryDate = topupExpiryDate;
    }

    public String getYouareloggedoutsucessfully() {
        return Youareloggedoutsucessfully;
    }

    public void setYouareloggedoutsucessfully(String youareloggedoutsucessfully) {
        Youareloggedoutsucessfully = youareloggedoutsucessfully;
    }

    public String getStoreOffers() {
        return StoreOffers;
    }

    public void setStoreOffers(String storeOffers) {
        StoreOffers = storeOffers;
    }

    public String getTHANKSFORRECHARGINGWITHT24APP() {
        return THANKSFORRECHARGINGWITHT24APP;
    }

    public void setTHANKSFORRECHARGINGWITHT24APP(String THANKSFORRECHARGINGWITHT24APP) {
        this.THANKSFORRECHARGINGWITHT24APP = THANKSFORRECHARGINGWITHT24APP;
    }

    public String getMale() {
        return Male;
    }

    public void setMale(String male) {
        Male = male;
    }

    /**
     * Returns the MB field. The property name stays MB because both leading letters are capitals.
     */
    public String getMB() {
        return MB;
    }

    /**
     * Uses this. since parameter and field are both named MB.
     */
    public void setMB(String MB) {
        this.MB = MB;
    }

    public String getMYTALKTIMEBALANCE() {
        return MYTALKTIMEBALANCE;
    }

    public void setMYTALKTIMEBALANCE(String MYTALKTIMEBALANCE) {
        this.MYTALKTIMEBALANCE = MYTALKTIMEBALANCE;
    }

    public String getContactCustomerCare() {
        return ContactCustomerCare;
    }

    public void setContactCustomerCare(String contactCustomerCare) {
        ContactCustomerCare = contactCustomerCare;
    }

    public String getStoreLocator() {
        return StoreLocator;
    }

    public void setStoreLocator(String storeLocator) {
        StoreLocator = storeLocator;
    }

    public String getYourfeedbacksubmittedsucessfully() {
        return Yourfeedbacksubmittedsucessfully;
    }

    public void setYourfeedbacksubmittedsucessfully(String yourfeedbacksubmittedsucessfully) {
        Yourfeedbacksubmittedsucessfully = yourfeedbacksubmittedsucessfully;
    }

    /**
     * Reads Shop, distinct from SHOP; the properties are shop and SHOP.
     */
    public String getShop() {
        return Shop;
    }

    public void setShop(String shop) {
        Shop = shop;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String notification) {
        Notification = notification;
    }

    public String getPaymentSuccessful() {
        return PaymentSuccessful;
    }

    public void setPaymentSuccessful(String paymentSuccessful) {
        PaymentSuccessful = paymentSuccessful;
    }

    /**
     * Introspection keeps the two leading capitals, so the property is BBProfitClubPromotion.
     */
    public String getBBProfitClubPromotion() {
        return BBProfitClubPromotion;
    }

    public void setBBProfitClubPromotion(String BBProfitClubPromotion) {
        this.BBProfitClubPromotion = BBProfitClubPromotion;
    }

    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    /**
     * Returns INSERTOTP as stored. The setter needs this. because its parameter has the same name.
     */
    public String getINSERTOTP() {
        return INSERTOTP;
    }

    public void setINSERTOTP(String INSERTOTP) {
        this.INSERTOTP = INSERTOTP;
    }

    public String getCentralBrandFactory() {
        return CentralBrandFactory;
    }

    public void setCentralBrandFactory(String centralBrandFactory) {
        CentralBrandFactory = centralBrandFactory;
    }

    public String getBenefit() {
        return Benefit;
    }

    public void setBenefit(String benefit) {
        Benefit = benefit;
    }

    public String getComplainID() {
        return ComplainID;
    }

    public void setComplainID(String complainID) {
        ComplainID = complainID;
    }

    public String getPleaseEnterOTPNumber() {
        return PleaseEnterOTPNumber;
    }

    public void setPleaseEnterOTPNumber(String pleaseEnterOTPNumber) {
        PleaseEnterOTPNumber = pleaseEnterOTPNumber;
    }

    public String getT24Shop() {
        return T24Shop;
    }

    public void setT24Shop(String t24Shop) {
        T24Shop = t24Shop;
    }

    public String getSETTINGS() {
        return SETTINGS;
    }

    public void setSETTINGS(String SETTINGS) {
        this.SETTINGS = SETTINGS;
    }

    /**
     * Name and spelling must stay aligned across field, getter and setter, since the getter
     * returns exactly the field of the same name.
     */
    public String getTHANKSFORYOURSUCESSFULRECHARGEWITHT24APP() {
        return THANKSFORYOURSUCESSFULRECHARGEWITHT24APP;
    }

    public void setTHANKSFORYOURSUCESSFULRECHARGEWITHT24APP(String THANKSFORYOURSUCESSFULRECHARGEWITHT24APP) {
        this.THANKSFORYOURSUCESSFULRECHARGEWITHT24APP = THANKSFORYOURSUCESSFULRECHARGEWITHT24APP;
    }

    public String getCongratulations() {
        return Congratulations;
    }

    public void setCongratulations(String congratulations) {
        Congratulations = congratulations;
    }

    public String getADDNUMBER() {
        return ADDNUMBER;
    }

    public void setADDNUMBER(String ADDNUMBER) {
        this.ADDNUMBER = ADDNUMBER;
    }

    public String getPleaseSelectYourCategory() {
        return PleaseSelectYourCategory;
    }

    public void setPleaseSelectYourCategory(String pleaseSelectYourCategory) {
        PleaseSelectYourCategory = pleaseSelectYourCategory;
    }

    /**
     * OK and Ok are two fields. After setOK("Fine"), getOK() returns "Fine" while getOk() stays
     * null unless setOk was called.
     */
    public String getOK() {
        return OK;
    }

    /**
     * Uses this. because the parameter is named OK, the same as the field.
     */
    public void setOK(String OK) {
        this.OK = OK;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getCopyright() {
        return Copyright;
    }

    public void setCopyright(String copyright) {
        Copyright = copyright;
    }

    public String getTOTALSHOPPINGBILLVALUE() {
        return TOTALSHOPPINGBILLVALUE;
    }

    public void setTOTALSHOPPINGBILLVALUE(String TOTALSHOPPINGBILLVALUE) {
        this.TOTALSHOPPINGBILLVALUE = TOTALSHOPPINGBILLVALUE;
    }

    public String getClaim() {
        return Claim;
    }

    public void setClaim(String claim) {
        Claim = claim;
    }

    public String getShoppingcoupons() {
        return Shoppingcoupons;
    }

    public void setShoppingcoupons(String shoppingcoupons) {
        Shoppingcoupons = shoppingcoupons;
    }

    public String getValidity() {
        return Validity;
    }

    public void setValidity(String validity) {
        Validity = validity;
    }

    /**
     * Reads DataBalance. The property is dataBalance, distinct from DATABALANCE below.
     */
    public String getDataBalance() {
        return DataBalance;
    }

    public void setDataBalance(String dataBalance) {
        DataBalance = dataBalance;
    }

    /**
     * Reads DATABALANCE only. Its property keeps all capitals, so it does not collide with
     * dataBalance under introspection.
     */
    public String getDATABALANCE() {
        return DATABALANCE;
    }

    public void setDATABALANCE(String DATABALANCE) {
        this.DATABALANCE = DATABALANCE;
    }

    /**
     * No field is volatile and no accessor is synchronized. A value set on one thread is
     * guaranteed visible to another only if the threads synchronize elsewhere, for example by
     * passing the instance through a synchronized block or a concurrent queue.
     */
    public String getChangelanguage() {
        return Changelanguage;
    }

    public void setChangelanguage(String changelanguage) {
        Changelanguage = changelanguage;
    }

    public String getCardBalance() {
        return CardBalance;
    }

    public void setCardBalance(String cardBalance) {
        CardBalance = cardBalance;
    }

    /**
     * Reads Ok, whose property is ok. It is separate from OK, whose property is OK.
     */
    public String getOk() {
        return Ok;
    }

    public void setOk(String ok) {
        Ok = ok;
    }

    /**
     * The field process is lowercase, so the setter below needs this. to reach it.
     */
    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getHey() {
        return Hey;
    }

    public void setHey(String hey) {
        Hey = hey;
    }

    public String getPaidBalance() {
        return PaidBalance;
    }

    public void setPaidBalance(String paidBalance) {
        PaidBalance = paidBalance;
    }

    public String getProceed() {
        return Proceed;
    }

    public void setProceed(String proceed) {
        Proceed = proceed;
    }

    public String getDateofBirth() {
        return DateofBirth;
    }

    public void setDateofBirth(String dateofBirth) {
        DateofBirth = dateofBirth;
    }

    public String getNotifications() {
        return Notifications;
    }

    public void setNotifications(String notifications) {
        Notifications = notifications;
    }

    /**
     * Reads Logout, not LogOut. The property names differ, logout versus logOut.
     */
    public String getLogout() {
        return Logout;
    }

    public void setLogout(String logout) {
        Logout = logout;
    }

    public String getGo() {
        return Go;
    }

    public void setGo(String go) {
        Go = go;
    }

    public String getViewalltransactionsmade() {
        return Viewalltransactionsmade;
    }

    public void setViewalltransactionsmade(String viewalltransactionsmade) {
        Viewalltransactionsmade = viewalltransactionsmade;
    }

    /**
     * Returns UPDATE unchanged. The setter uses this. because its parameter has the same name.
     */
    public String getUPDATE() {
        return UPDATE;
    }

    public void setUPDATE(String UPDATE) {
        this.UPDATE = UPDATE;
    }

    public String getRecentRecharge() {
        return RecentRecharge;
    }

    public void setRecentRecharge(String recentRecharge) {
        RecentRecharge = recentRecharge;
    }

    public String getTransactionID() {
        return TransactionID;
    }

    public void setTransactionID(String transactionID) {
        TransactionID = transactionID;
    }

    public String getPROFITCLUB() {
        return PROFITCLUB;
    }

    public void setPROFITCLUB(String PROFITCLUB) {
        this.PROFITCLUB = PROFITCLUB;
    }

    public String getIssueSubcategory() {
        return IssueSubcategory;
    }

    public void setIssueSubcategory(String issueSubcategory) {
        IssueSubcategory = issueSubcategory;
    }

    public String getInvalidTransaction() {
        return InvalidTransaction;
    }

    public void setInvalidTransaction(String invalidTransaction) {
        InvalidTransaction = invalidTransaction;
    }

    public String getRegisteredMobileNumber() {
        return RegisteredMobileNumber;
    }

    public void setRegisteredMobileNumber(String registeredMobileNumber) {
        RegisteredMobileNumber = registeredMobileNumber;
    }

    public String getFreeTalkTimeSlab() {
        return FreeTalkTimeSlab;
    }

    public void setFreeTalkTimeSlab(String freeTalkTimeSlab) {
        FreeTalkTimeSlab = freeTalkTimeSlab;
    }

    public String getHi() {
        return Hi;
    }

    public void setHi(String hi) {
        Hi = hi;
    }

    public String getProvideValidemailId() {
        return ProvideValidemailId;
    }

    public void setProvideValidemailId(String provideValidemailId) {
        ProvideValidemailId = provideValidemailId;
    }

    public String getWelcometoPayback() {
        return WelcometoPayback;
    }

    public void setWelcometoPayback(String welcometoPayback) {
        WelcometoPayback = welcometoPayback;
    }

    /**
     * Reads FREETALKTIME. Values stored with setFreetalktime do not appear here.
     */
    public String getFREETALKTIME() {
        return FREETALKTIME;
    }

    public void setFREETALKTIME(String FREETALKTIME) {
        this.FREETALKTIME = FREETALKTIME;
    }

    public String getViewallusedandnewCoupons() {
        return ViewallusedandnewCoupons;
    }

    public void setViewallusedandnewCoupons(String viewallusedandnewCoupons) {
        ViewallusedandnewCoupons = viewallusedandnewCoupons;
    }

    public String getExplore() {
        return Explore;
    }

    public void setExplore(String explore) {
        Explore = explore;
    }

    public String getSuccess() {
        return Success;
    }

    public void setSuccess(String success) {
        Success = success;
    }

    public String getPleaseEnterValidOTPNumber() {
        return PleaseEnterValidOTPNumber;
    }

    public void setPleaseEnterValidOTPNumber(String pleaseEnterValidOTPNumber) {
        PleaseEnterValidOTPNumber = pleaseEnterValidOTPNumber;
    }

    public String getPleaseEnterEmailId() {
        return PleaseEnterEmailId;
    }

    public void setPleaseEnterEmailId(String pleaseEnterEmailId) {
        PleaseEnterEmailId = pleaseEnterEmailId;
    }

    /**
     * The property stays OTPVerification because the first two letters are capitals. The setter
     * writes through this. for the same-named parameter.
     */
    public String getOTPVerification() {
        return OTPVerification;
    }

    public void setOTPVerification(String OTPVerification) {
        this.OTPVerification = OTPVerification;
    }

    public String getSelect() {
        return Select;
    }

    public void setSelect(String select) {
        Select = select;
    }

    public String getEnterMobileNumber() {
        return EnterMobileNumber;
    }

    public void setEnterMobileNumber(String enterMobileNumber) {
        EnterMobileNumber = enterMobileNumber;
    }

    public String getSelectStore() {
        return SelectStore;
    }

    public void setSelectStore(String selectStore) {
        SelectStore = selectStore;
    }

    public String getAlternativeMobileNumber() {
        return AlternativeMobileNumber;
    }

    public void setAlternativeMobileNumber(String alternativeMobileNumber) {
        AlternativeMobileNumber = alternativeMobileNumber;
    }

    /**
     * The lowercase field needs this. in its setter.
     */
    public String getYourpaymentfort24recharge() {
        return yourpaymentfort24recharge;
    }

    public void setYourpaymentfort24recharge(String yourpaymentfort24recharge) {
        this.yourpaymentfort24recharge = yourpaymentfort24recharge;
    }

    public String getSubmit() {
        return Submit;
    }

    public void setSubmit(String submit) {
        Submit = submit;
    }

    public String getCouponCode() {
        return CouponCode;
    }

    public void setCouponCode(String couponCode) {
        CouponCode = couponCode;
    }

    public String getMYACCOUNTS() {
        return MYACCOUNTS;
    }

    public void setMYACCOUNTS(String MYACCOUNTS) {
        this.MYACCOUNTS = MYACCOUNTS;
    }

    public String getLogin() {
        return Login;
    }

    public void setLogin(String login) {
        Login = login;
    }

    public String getAboutUs() {
        return AboutUs;
    }

    public void setAboutUs(String aboutUs) {
        AboutUs = aboutUs;
    }

    public String getSignIn() {
        return SignIn;
    }

    public void setSignIn(String signIn) {
        SignIn = signIn;
    }

    /**
     * Reads CUSTOMERCARE, separate from CustomerCare. A value set on one is never mirrored to the
     * other.
     */
    public String getCUSTOMERCARE() {
        return CUSTOMERCARE;
    }

    public void setCUSTOMERCARE(String CUSTOMERCARE) {
        this.CUSTOMERCARE = CUSTOMERCARE;
    }

    /**
     * TALK24 is independent of TALK and T24Talk. Its property keeps the capitals, TALK24.
     */
    public String getTALK24() {
        return TALK24;
    }

    public void setTALK24(String TALK24) {
        this.TALK24 = TALK24;
    }

    public String getCheckoffers() {
        return Checkoffers;
    }

    public void setCheckoffers(String checkoffers) {
        Checkoffers = checkoffers;
    }

    public String getGenerateOTP() {
        return GenerateOTP;
    }

    public void setGenerateOTP(String generateOTP) {
        GenerateOTP = generateOTP;
    }

    public String getSelectImageSource() {
        return SelectImageSource;
    }

    public void setSelectImageSource(String selectImageSource) {
        SelectImageSource = selectImageSource;
    }

    public String getViewyourDataUsedandavailabledays() {
        return ViewyourDataUsedandavailabledays;
    }

    public void setViewyourDataUsedandavailabledays(String viewyourDataUsedandavailabledays) {
        ViewyourDataUsedandavailabledays = viewyourDataUsedandavailabledays;
    }

    /**
     * Reads CreateRequest, whose property is createRequest. It is separate from CREATEREQUEST
     * further down.
     */
    public String getCreateRequest() {
        return CreateRequest;
    }

    public void setCreateRequest(String createRequest) {
        CreateRequest = createRequest;
    }

    public String getYourvaluableRatings() {
        return YourvaluableRatings;
    }

    public void setYourvaluableRatings(String yourvaluableRatings) {
        YourvaluableRatings = yourvaluableRatings;
    }

    public String getWelcometoBBprofitclub() {
        return WelcometoBBprofitclub;
    }

    public void setWelcometoBBprofitclub(String welcometoBBprofitclub) {
        WelcometoBBprofitclub = welcometoBBprofitclub;
    }

    public String getSHOPPINGVALUE() {
        return SHOPPINGVALUE;
    }

    public void setSHOPPINGVALUE(String SHOPPINGVALUE) {
        this.SHOPPINGVALUE = SHOPPINGVALUE;
    }

    /**
     * Even with a long name, the getter returns exactly one field and performs no lookup.
     */
    public String getYouhaveusedthiscouponalreadyPleaseselectsomeotherCoupons() {
        return YouhaveusedthiscouponalreadyPleaseselectsomeotherCoupons;
    }

    public void setYouhaveusedthiscouponalreadyPleaseselectsomeotherCoupons(String youhaveusedthiscouponalreadyPleaseselectsomeotherCoupons) {
        YouhaveusedthiscouponalreadyPleaseselectsomeotherCoupons = youhaveusedthiscouponalreadyPleaseselectsomeotherCoupons;
    }

    public String getViewyourBalanceusedandremaining() {
        return ViewyourBalanceusedandremaining;
    }

    public void setViewyourBalanceusedandremaining(String viewyourBalanceusedandremaining) {
        ViewyourBalanceusedandremaining = viewyourBalanceusedandremaining;
    }

    public String getPleaseSelectYourSubCategory() {
        return PleaseSelectYourSubCategory;
    }

    public void setPleaseSelectYourSubCategory(String pleaseSelectYourSubCategory) {
        PleaseSelectYourSubCategory = pleaseSelectYourSubCategory;
    }

    public String getShopping() {
        return Shopping;
    }

    public void setShopping(String shopping) {
        Shopping = shopping;
    }

    public String getEdit() {
        return Edit;
    }

    public void setEdit(String edit) {
        Edit = edit;
    }

    public String getNoRecordfound() {
        return NoRecordfound;
    }

    public void setNoRecordfound(String noRecordfound) {
        NoRecordfound = noRecordfound;
    }

    /**
     * The property is t24Talk. It has nothing to do with the TALK or TALK24 fields.
     */
    public String getT24Talk() {
        return T24Talk;
    }

    public void setT24Talk(String t24Talk) {
        T24Talk = t24Talk;
    }

    public String getShoppingCoupon() {
        return ShoppingCoupon;
    }

    public void setShoppingCoupon(String shoppingCoupon) {
        ShoppingCoupon = shoppingCoupon;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHOME() {
        return HOME;
    }

    public void setHOME(String HOME) {
        this.HOME = HOME;
    }

    public String getPleaseEnterLastName() {
        return PleaseEnterLastName;
    }

    public void setPleaseEnterLastName(String pleaseEnterLastName) {
        PleaseEnterLastName = pleaseEnterLastName;
    }

    /**
     * The lowercase field pressbackagaintoexit again requires this. in its setter.
     */
    public String getPressbackagaintoexit() {
        return pressbackagaintoexit;
    }

    public void setPressbackagaintoexit(String pressbackagaintoexit) {
        this.pressbackagaintoexit = pressbackagaintoexit;
    }

    /**
     * Reads CREATEREQUEST only. setCreateRequest does not change it.
     */
    public String getCREATEREQUEST() {
        return CREATEREQUEST;
    }

    public void setCREATEREQUEST(String CREATEREQUEST) {
        this.CREATEREQUEST = CREATEREQUEST;
    }

    public String getVerify() {
        return Verify;
    }

    public void setVerify(String verify) {
        Verify = verify;
    }

    /**
     * Returns the RechargeNow field. The class defines no equals, hashCode or toString, so two
     * instances holding identical texts are equal only if they are the same object, and toString
     * prints Object's default form.
     */
    public String getRechargeNow() {
        return RechargeNow;
    }

    /**
     * Last accessor pair. Like the others, it accepts null, and a subsequent getRechargeNow() then
     * returns null.
     */
    public void setRechargeNow(String rechargeNow) {
        RechargeNow = rechargeNow;
    }

}
