package com.priveren.lillytogether;

/**
 * Ids of the data-binding variables, as the data-binding compiler generates them beside R (the build
 * here has no such step). `_all` (0) stands for every variable of a binding; each variable name gets
 * its own id. The binding classes and their callers import this one class.
 */
public class BR {
    public static final int _all = 0;
    public static final int title = 1;
    public static final int notification = 2;
    public static final int listener = 3;
    public static final int colorSheet = 4;
    public static final int typography = 5;
    public static final int weight = 6;
    public static final int viewModel = 7;
    // ui8
    public static final int item = 100;
    public static final int clickHandler = 101;
    public static final int text = 102;
    public static final int cardItem = 103;
    public static final int contentDescription = 104;
    public static final int label = 105;
    public static final int loading = 106;
    public static final int onClick = 107;
    public static final int callback = 108;
    public static final int cardAction = 109;
    /** The card row's click listener and item (CardBindingImpl's names for the clickListener and item variables). */
    public static final int cardActionHandler = 1300;
    public static final int cardItemModel = 100;
    public static final int cardModel = 112;
    public static final int confirmationOption = 113;
    public static final int consentViewModel = 114;
    public static final int count = 115;
    public static final int counter = 116;
    public static final int dateFieldEnabled = 117;
    public static final int description = 118;
    public static final int doseItem = 119;
    public static final int hipaaViewModel = 120;
    public static final int injectionViewModel = 121;
    public static final int isVisible = 122;
    public static final int itemModel = 123;
    public static final int itemViewModel = 124;
    public static final int lambda = 125;
    public static final int legalVM = 126;
    public static final int onboardingActivityVM = 127;
    public static final int onboardingViewModel = 128;
    public static final int planState = 129;
    public static final int planViewModel = 130;
    public static final int position = 131;
    public static final int record = 132;
    public static final int summaryModel = 133;
    public static final int supportViewModel = 134;
    public static final int symptomName = 135;
    // f0708
    public static final int dosageRowData = 500;
    // f0304
    public static final int condition = 600;
    // f0102
    public static final int splashViewModel = 200;
    public static final int resetEmailSuccessVM = 201;
    // f0910
    public static final int offlineVM = 800;
    // f0618
    public static final int clickListener = 1300;
    // f142022
    // support2
    public static final int injectionSupportVM = 1850;
    // onboard
    public static final int supportService = 2100;
    public static final int supportServiceListener = 2101;
    public static final int enrollmentDetail = 2102;
    public static final int actionHandler = 2103;
    // sched
    public static final int firstDoseViewModel = 2400;
    // dbm
    public static final int settingsItem = 2700;
    public static final int timezoneViewModel = 2701;
    public static final int failureModel = 2702;
    public static final int summaryViewModel = 2703;
    public static final int detailViewModel = 2704;
    public static final int medicationAvailableVM = 2705;
    public static final int injectionModel = 2706;
    public static final int successModel = 2707;
    public static final int manualViewModel = 2708;
    public static final int profile = 2709;
    // onboard
    /** [_all] under the name some bindings use. */
    public static final int all = _all;
    /** The address suggestion row's item (ItemInfoBinding's name for the item variable that AddressSuggestionAdapter sets). */
    public static final int addressItem = 100;
    public static final int addressViewModel = 3001;
    public static final int background = 3002;
    public static final int birthdayVM = 3003;
    /** The condition row's variables, under the names its adapter sets them. */
    public static final int conditionCallback = listener;
    public static final int conditionState = condition;
    public static final int conditionViewModel = 3006;
    public static final int createEmailPasswordVM = 3007;
    public static final int govtEnrollmentVM = 3008;
    public static final int phoneNumberVM = 3009;
    public static final int safetyViewModel = 3010;
    public static final int savingsViewModel = 3011;
    public static final int sharpsDisposalSummaryVM = 3012;
    public static final int sheet = 3013;
    public static final int successVM = 3014;
    public static final int supportEnrolledViewModel = 3015;
    public static final int supportServicesViewModel = 3016;
    public static final int supportVM = 3017;
    public static final int verificationViewModel = 3018;
    public static final int vm = 3019;
    public static final int planData = 2710;
    // logbook
    public static final int verticalStackViewModel = 2800;
}
