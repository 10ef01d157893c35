/*
 * Maps this module's data-binding layouts to their generated binding classes, so the data binding
 * runtime can build a binding for an inflated root view. A static table turns each layout resource
 * id into an index from 1 to 64. getDataBinder looks up that index, requires the root view to
 * carry a tag, and hands off to one of two switch-based factories. Each factory checks the tag
 * against the layout's expected "layout/<name>_0" string before it calls the binding constructor.
 * Layouts missing from the table yield null, collectDependencies names two more mappers the
 * runtime can consult, and tag and BR name lookups go to static helpers on the common module's
 * mapper.
 */
package com.priveren.vc.nonsamd;

import com.priveren.lillytogether.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import app.databinding.FragmentAgeResidencyAttestationBinding;
import app.databinding.SecurityBindingImpl;
import app.databinding.SymptomStackBindingImpl;
import app.databinding.CardBindingImpl;
import app.databinding.DeleteAccountBindingImpl;
import app.databinding.OnboardingActivityBinding2;
import app.databinding.PhoneNumberBinding2;
import app.databinding.LegalBindingImpl;
import app.databinding.SupportBindingImpl;
import app.databinding.HipaaSigningBindingImpl;
import app.databinding.OnboardingActivityBindingImpl;
import app.databinding.ResearchConsentBindingImpl;
import app.databinding.UpdateUserNameBindingImpl;
import app.databinding.SupportBindingImpl2;
import app.databinding.BirthdayBindingImpl;
import app.databinding.ResetEmailSuccessBindingImpl;
import app.databinding.ComposeViewBindingImpl;
import app.databinding.FadingEdgeBindingImpl;
import app.databinding.MoreInformationBinding2;
import app.databinding.ConditionBindingImpl;
import app.databinding.SavingsProgramBindingImpl;
import app.databinding.ItemCardBinding;
import app.databinding.ItemInfoBinding;
import app.databinding.ContainerBinding;
import app.databinding.ConditionFragmentBinding;
import app.databinding.FragmentSavingsProgramBinding;
import app.databinding.CaptionTextBinding;
import app.databinding.ProgramItemBinding;
import app.databinding.SafetyPurposeFragmentBinding;
import app.databinding.GovtEnrollmentBinding;
import app.databinding.SavingsProgramBinding2;
import app.databinding.SymptomDetailBinding;
import app.databinding.ConditionCardBinding;
import app.databinding.SignInBindingImpl;
import app.databinding.CreateEmailPasswordBinding;
import app.databinding.SharpsDisposalSummaryBinding2;
import app.databinding.ActionCardBinding;
import app.databinding.SupportItemBinding;
import app.databinding.SplashBinding2;
import app.databinding.EmailVerificationBinding2;
import app.databinding.SharpsDisposalBinding2;
import app.databinding.ContactBinding2;
import app.databinding.SupportServiceBinding;
import app.databinding.LegalBinding3;
import app.databinding.GovtEnrollmentBinding2;
import app.databinding.SuccessBinding;
import app.databinding.SupportCardBinding;
import app.databinding.SupportServiceItemBinding;
import app.databinding.OnboardingBinding2;
import app.databinding.HipaaLayoutBinding;
import app.databinding.SupportLayoutBinding;
import app.databinding.HipaaCardLayoutBinding;
import app.databinding.SymptomRecordLayoutBinding;
import app.databinding.AddressFormBinding;
import app.databinding.OnboardingSupportServicesBindingImpl;
import app.databinding.InjectionSupportEnrolledBindingImpl;
import app.databinding.SavingsProgramBindingImpl2;
import app.databinding.ProgramItemBindingImpl;
import app.databinding.AddressVerificationBinding2;
import app.databinding.InjectionSupportNotEnrolledContentBinding;
import app.databinding.SymptomVerticalStackBinding2;
import app.databinding.SavingsProgramBinding5;
import app.databinding.AepcBinding2;
import app.databinding.InjectionSupportBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * The class has no instance fields, so every instance reads the same static table, which is filled
 * once when the class is initialised.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to 1-based internal indexes used by the binding factories.
    private static final SparseIntArray layoutIdMap = new SparseIntArray(64);

    static {
        // The static block runs once, at class initialisation, before any lookup can happen. The
        // values run from 1 to 64 with no gaps and must agree with the case labels in the two
        // factories. The stored value picks the case that checks a layout's tag and builds its
        // binding. Renumbering an entry here without moving its case leads to one of two results:
        // the view lands on another layout's tag check and throws, or it reaches a default branch
        // and gets null.
        layoutIdMap.put(R.layout.activity_delete_account, 1);
        layoutIdMap.put(R.layout.activity_hipaa_signing, 2);
        layoutIdMap.put(R.layout.activity_injection_support, 3);
        layoutIdMap.put(R.layout.activity_more_information, 4);
        layoutIdMap.put(R.layout.activity_mysymptom, 5);
        layoutIdMap.put(R.layout.activity_safety_and_purpose, 6);
        layoutIdMap.put(R.layout.activity_signin, 7);
        layoutIdMap.put(R.layout.activity_splash, 8);
        layoutIdMap.put(R.layout.activity_terms_and_privacy_details, 9);
        layoutIdMap.put(R.layout.fragment_account_verified, 10);
        layoutIdMap.put(R.layout.fragment_address, 11);
        layoutIdMap.put(R.layout.fragment_address_verification, 12);
        layoutIdMap.put(R.layout.fragment_aepc, 13);
        layoutIdMap.put(R.layout.fragment_age_residency_attestation, 14);
        layoutIdMap.put(R.layout.fragment_basic_information, 15);
        layoutIdMap.put(R.layout.fragment_begin_treatment, 16);
        layoutIdMap.put(R.layout.fragment_birthday, 17);
        layoutIdMap.put(R.layout.fragment_condition, 18);
        layoutIdMap.put(R.layout.fragment_condition_list, 19);
        layoutIdMap.put(R.layout.fragment_confirm_govt_funded_prescription, 20);
        layoutIdMap.put(R.layout.fragment_create_email_password, 21);
        layoutIdMap.put(R.layout.fragment_email_verification, 22);
        layoutIdMap.put(R.layout.fragment_gov_enrollment_confirmation, 23);
        layoutIdMap.put(R.layout.fragment_hipaa_auth, 24);
        layoutIdMap.put(R.layout.fragment_injection_support_enrolled, 25);
        layoutIdMap.put(R.layout.fragment_injection_support_not_enrolled, 26);
        layoutIdMap.put(R.layout.fragment_password_reset_success, 27);
        layoutIdMap.put(R.layout.fragment_phone_number, 28);
        layoutIdMap.put(R.layout.fragment_research_consent, 29);
        layoutIdMap.put(R.layout.fragment_reset_email_success, 30);
        layoutIdMap.put(R.layout.fragment_savings_program_enrolled, 31);
        layoutIdMap.put(R.layout.fragment_savings_program_not_enrolled, 32);
        layoutIdMap.put(R.layout.fragment_savings_program_success, 33);
        layoutIdMap.put(R.layout.fragment_sharps_disposal_summary, 34);
        layoutIdMap.put(R.layout.fragment_sharps_dispose_request, 35);
        layoutIdMap.put(R.layout.fragment_success_onboarding, 36);
        layoutIdMap.put(R.layout.fragment_support, 37);
        layoutIdMap.put(R.layout.fragment_support_services, 38);
        layoutIdMap.put(R.layout.fragment_symptom_vertical_stack, 39);
        layoutIdMap.put(R.layout.fragment_symptom_vertical_stack_success, 40);
        layoutIdMap.put(R.layout.fragment_terms_privacy, 41);
        layoutIdMap.put(R.layout.fragment_user_information, 42);
        layoutIdMap.put(R.layout.fragment_view_photo, 43);
        layoutIdMap.put(R.layout.item_progress_symptoms, 44);
        layoutIdMap.put(R.layout.item_savings_program_terms_and_conditions, 45);
        layoutIdMap.put(R.layout.item_symptom_level, 46);
        layoutIdMap.put(R.layout.layout_article_row, 47);
        layoutIdMap.put(R.layout.layout_contact_phone_card, 48);
        layoutIdMap.put(R.layout.layout_contact_support, 49);
        layoutIdMap.put(R.layout.layout_hipaa_card, 50);
        // layout_savings_program_copay_card gets 51, the first index past 50. (51 - 1) / 50 = 1,
        // so getDataBinder routes it to createBindingGroupTwo rather than the first factory.
        layoutIdMap.put(R.layout.layout_savings_program_copay_card, 51);
        layoutIdMap.put(R.layout.layout_savings_program_detail_card, 52);
        layoutIdMap.put(R.layout.layout_summary_banner_bottom, 53);
        layoutIdMap.put(R.layout.layout_support_card, 54);
        layoutIdMap.put(R.layout.layout_support_services_section, 55);
        layoutIdMap.put(R.layout.layout_symptoms, 56);
        layoutIdMap.put(R.layout.list_item_address_suggestion, 57);
        layoutIdMap.put(R.layout.list_item_age_attestation, 58);
        layoutIdMap.put(R.layout.list_item_condition, 59);
        layoutIdMap.put(R.layout.list_item_govt_program, 60);
        layoutIdMap.put(R.layout.list_item_service, 61);
        layoutIdMap.put(R.layout.list_item_support_service_injectable, 62);
        layoutIdMap.put(R.layout.logbook_item_symptom_row, 63);
        // 64 is the highest index and equals the table's initial capacity of 64, so filling the
        // table doesn't grow the array. A new layout would take 65, and (65 - 1) / 50 = 1 still
        // sends it to the second factory, so a case 65 must be added there to build anything.
        layoutIdMap.put(R.layout.slider_item, 64);
    }

    /**
     * Builds the binding for indexes 1 to 50. Each case compares the root view's tag with the
     * exact string for its layout. When they differ, it throws IllegalArgumentException with the
     * received tag in the message. Otherwise it passes the component and view straight to that
     * layout's binding constructor. An index with no case here returns null. The caller has
     * already rejected a null tag.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // Case 1 pairs with activity_delete_account in the table. A view tagged
            // "layout/activity_delete_account_0" yields a DeleteAccountBindingImpl. The same view
            // reached through index 2 fails the activity_hipaa_signing comparison and throws.
            case 1:
                // equals is called on the string literal, not on the tag. A tag of another type,
                // such as an Integer, simply fails the comparison and raises the
                // IllegalArgumentException rather than a ClassCastException.
                if (!"layout/activity_delete_account_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
                }
                // Only the component and the checked view are passed. The mapper keeps no
                // reference to the new binding, which goes straight back to getDataBinder's
                // caller.
                return new DeleteAccountBindingImpl(component, view);
            case 2:
                if (!"layout/activity_hipaa_signing_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_hipaa_signing is invalid. Received: " + tag);
                }
                return new HipaaSigningBindingImpl(component, view);
            case 3:
                if (!"layout/activity_injection_support_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_injection_support is invalid. Received: " + tag);
                }
                return new InjectionSupportBinding2(component, view);
            case 4:
                if (!"layout/activity_more_information_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_more_information is invalid. Received: " + tag);
                }
                return new MoreInformationBinding2(component, view);
            case 5:
                if (!"layout/activity_mysymptom_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_mysymptom is invalid. Received: " + tag);
                }
                return new ContainerBinding(component, view);
            case 6:
                if (!"layout/activity_safety_and_purpose_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_safety_and_purpose is invalid. Received: " + tag);
                }
                return new SafetyPurposeFragmentBinding(component, view);
            case 7:
                if (!"layout/activity_signin_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
                }
                return new SignInBindingImpl(component, view);
            case 8:
                if (!"layout/activity_splash_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                return new SplashBinding2(component, view);
            case 9:
                if (!"layout/activity_terms_and_privacy_details_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_terms_and_privacy_details is invalid. Received: " + tag);
                }
                return new LegalBinding3(component, view);
            case 10:
                if (!"layout/fragment_account_verified_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_account_verified is invalid. Received: " + tag);
                }
                return new OnboardingBinding2(component, view);
            case 11:
                if (!"layout/fragment_address_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
                }
                return new AddressFormBinding(component, view);
            case 12:
                if (!"layout/fragment_address_verification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_address_verification is invalid. Received: " + tag);
                }
                return new AddressVerificationBinding2(component, view);
            case 13:
                if (!"layout/fragment_aepc_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_aepc is invalid. Received: " + tag);
                }
                return new AepcBinding2(component, view);
            case 14:
                if (!"layout/fragment_age_residency_attestation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_age_residency_attestation is invalid. Received: " + tag);
                }
                return new FragmentAgeResidencyAttestationBinding(component, view);
            case 15:
                if (!"layout/fragment_basic_information_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_basic_information is invalid. Received: " + tag);
                }
                return new OnboardingActivityBinding2(component, view);
            case 16:
                if (!"layout/fragment_begin_treatment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_begin_treatment is invalid. Received: " + tag);
                }
                return new OnboardingActivityBindingImpl(component, view);
            case 17:
                if (!"layout/fragment_birthday_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_birthday is invalid. Received: " + tag);
                }
                return new BirthdayBindingImpl(component, view);
            case 18:
                if (!"layout/fragment_condition_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_condition is invalid. Received: " + tag);
                }
                return new ConditionBindingImpl(component, view);
            case 19:
                if (!"layout/fragment_condition_list_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_condition_list is invalid. Received: " + tag);
                }
                return new ConditionFragmentBinding(component, view);
            case 20:
                if (!"layout/fragment_confirm_govt_funded_prescription_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_confirm_govt_funded_prescription is invalid. Received: " + tag);
                }
                return new GovtEnrollmentBinding(component, view);
            case 21:
                if (!"layout/fragment_create_email_password_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_create_email_password is invalid. Received: " + tag);
                }
                return new CreateEmailPasswordBinding(component, view);
            case 22:
                if (!"layout/fragment_email_verification_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
                }
                return new EmailVerificationBinding2(component, view);
            case 23:
                if (!"layout/fragment_gov_enrollment_confirmation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_gov_enrollment_confirmation is invalid. Received: " + tag);
                }
                return new GovtEnrollmentBinding2(component, view);
            case 24:
                if (!"layout/fragment_hipaa_auth_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_hipaa_auth is invalid. Received: " + tag);
                }
                return new HipaaLayoutBinding(component, view);
            case 25:
                if (!"layout/fragment_injection_support_enrolled_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_injection_support_enrolled is invalid. Received: " + tag);
                }
                return new InjectionSupportEnrolledBindingImpl(component, view);
            case 26:
                if (!"layout/fragment_injection_support_not_enrolled_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_injection_support_not_enrolled is invalid. Received: " + tag);
                }
                return new InjectionSupportNotEnrolledContentBinding(component, view);
            case 27:
                if (!"layout/fragment_password_reset_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_password_reset_success is invalid. Received: " + tag);
                }
                return new SecurityBindingImpl(component, view);
            case 28:
                if (!"layout/fragment_phone_number_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_phone_number is invalid. Received: " + tag);
                }
                return new PhoneNumberBinding2(component, view);
            case 29:
                if (!"layout/fragment_research_consent_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_research_consent is invalid. Received: " + tag);
                }
                return new ResearchConsentBindingImpl(component, view);
            case 30:
                if (!"layout/fragment_reset_email_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_reset_email_success is invalid. Received: " + tag);
                }
                return new ResetEmailSuccessBindingImpl(component, view);
            case 31:
                if (!"layout/fragment_savings_program_enrolled_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_savings_program_enrolled is invalid. Received: " + tag);
                }
                return new SavingsProgramBindingImpl(component, view);
            case 32:
                if (!"layout/fragment_savings_program_not_enrolled_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_savings_program_not_enrolled is invalid. Received: " + tag);
                }
                return new FragmentSavingsProgramBinding(component, view);
            case 33:
                if (!"layout/fragment_savings_program_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_savings_program_success is invalid. Received: " + tag);
                }
                return new SavingsProgramBinding2(component, view);
            case 34:
                if (!"layout/fragment_sharps_disposal_summary_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sharps_disposal_summary is invalid. Received: " + tag);
                }
                return new SharpsDisposalSummaryBinding2(component, view);
            case 35:
                if (!"layout/fragment_sharps_dispose_request_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_sharps_dispose_request is invalid. Received: " + tag);
                }
                return new SharpsDisposalBinding2(component, view);
            case 36:
                if (!"layout/fragment_success_onboarding_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_success_onboarding is invalid. Received: " + tag);
                }
                return new SuccessBinding(component, view);
            // Index 37: (37 - 1) / 50 = 0, so getDataBinder sends fragment_support to this
            // factory. A view carrying any tag other than "layout/fragment_support_0" stops here
            // with the exception below.
            case 37:
                if (!"layout/fragment_support_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
                }
                return new SupportLayoutBinding(component, view);
            case 38:
                if (!"layout/fragment_support_services_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_support_services is invalid. Received: " + tag);
                }
                return new OnboardingSupportServicesBindingImpl(component, view);
            case 39:
                if (!"layout/fragment_symptom_vertical_stack_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_symptom_vertical_stack is invalid. Received: " + tag);
                }
                return new SymptomVerticalStackBinding2(component, view);
            case 40:
                if (!"layout/fragment_symptom_vertical_stack_success_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_symptom_vertical_stack_success is invalid. Received: " + tag);
                }
                return new SymptomStackBindingImpl(component, view);
            case 41:
                if (!"layout/fragment_terms_privacy_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_terms_privacy is invalid. Received: " + tag);
                }
                return new LegalBindingImpl(component, view);
            case 42:
                if (!"layout/fragment_user_information_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_user_information is invalid. Received: " + tag);
                }
                return new UpdateUserNameBindingImpl(component, view);
            case 43:
                if (!"layout/fragment_view_photo_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for fragment_view_photo is invalid. Received: " + tag);
                }
                return new ComposeViewBindingImpl(component, view);
            case 44:
                if (!"layout/item_progress_symptoms_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_progress_symptoms is invalid. Received: " + tag);
                }
                return new ItemCardBinding(component, view);
            case 45:
                if (!"layout/item_savings_program_terms_and_conditions_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_savings_program_terms_and_conditions is invalid. Received: " + tag);
                }
                return new CaptionTextBinding(component, view);
            case 46:
                if (!"layout/item_symptom_level_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for item_symptom_level is invalid. Received: " + tag);
                }
                return new SymptomDetailBinding(component, view);
            case 47:
                if (!"layout/layout_article_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_article_row is invalid. Received: " + tag);
                }
                return new ActionCardBinding(component, view);
            case 48:
                if (!"layout/layout_contact_phone_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_contact_phone_card is invalid. Received: " + tag);
                }
                return new ContactBinding2(component, view);
            case 49:
                if (!"layout/layout_contact_support_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_contact_support is invalid. Received: " + tag);
                }
                return new SupportCardBinding(component, view);
            // Case 50 is the last index this factory handles. (50 - 1) / 50 = 0 still selects
            // group one, while 51 crosses into group two, so index 50 must keep its case here and
            // not in createBindingGroupTwo.
            case 50:
                if (!"layout/layout_hipaa_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_hipaa_card is invalid. Received: " + tag);
                }
                return new HipaaCardLayoutBinding(component, view);
            // Reached for any index without a case. getDataBinder never passes 51 or above here,
            // because its group arithmetic sends those indexes to the other factory. Null tells
            // the caller that no binding was made.
            default:
                return null;
        }
    }

    /**
     * Follows the same pattern as createBindingGroupOne, for indexes 51 to 64: exact tag check,
     * IllegalArgumentException on a mismatch, then the binding constructor. Indexes 65 to 100
     * would also route here through getDataBinder's arithmetic, but they have no case and return
     * null.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // A view tagged "layout/layout_savings_program_copay_card_0", whose layout maps to 51,
            // arrives here through (51 - 1) / 50 = 1 and gets a SavingsProgramBindingImpl2.
            case 51:
                if (!"layout/layout_savings_program_copay_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_savings_program_copay_card is invalid. Received: " + tag);
                }
                return new SavingsProgramBindingImpl2(component, view);
            case 52:
                if (!"layout/layout_savings_program_detail_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_savings_program_detail_card is invalid. Received: " + tag);
                }
                return new SavingsProgramBinding5(component, view);
            case 53:
                if (!"layout/layout_summary_banner_bottom_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_summary_banner_bottom is invalid. Received: " + tag);
                }
                return new CardBindingImpl(component, view);
            case 54:
                if (!"layout/layout_support_card_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_support_card is invalid. Received: " + tag);
                }
                return new SupportBindingImpl(component, view);
            case 55:
                if (!"layout/layout_support_services_section_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_support_services_section is invalid. Received: " + tag);
                }
                return new SupportBindingImpl2(component, view);
            case 56:
                if (!"layout/layout_symptoms_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for layout_symptoms is invalid. Received: " + tag);
                }
                return new FadingEdgeBindingImpl(component, view);
            case 57:
                if (!"layout/list_item_address_suggestion_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for list_item_address_suggestion is invalid. Received: " + tag);
                }
                return new ItemInfoBinding(component, view);
            case 58:
                if (!"layout/list_item_age_attestation_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for list_item_age_attestation is invalid. Received: " + tag);
                }
                return new ProgramItemBinding(component, view);
            case 59:
                if (!"layout/list_item_condition_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for list_item_condition is invalid. Received: " + tag);
                }
                return new ConditionCardBinding(component, view);
            case 60:
                if (!"layout/list_item_govt_program_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for list_item_govt_program is invalid. Received: " + tag);
                }
                return new SupportItemBinding(component, view);
            case 61:
                if (!"layout/list_item_service_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for list_item_service is invalid. Received: " + tag);
                }
                return new SupportServiceBinding(component, view);
            case 62:
                if (!"layout/list_item_support_service_injectable_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for list_item_support_service_injectable is invalid. Received: " + tag);
                }
                return new SupportServiceItemBinding(component, view);
            case 63:
                if (!"layout/logbook_item_symptom_row_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for logbook_item_symptom_row is invalid. Received: " + tag);
                }
                return new SymptomRecordLayoutBinding(component, view);
            // Index 64 is the last entry in the table. (64 - 1) / 50 = 1 keeps it in this factory.
            case 64:
                if (!"layout/slider_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for slider_item is invalid. Received: " + tag);
                }
                return new ProgramItemBindingImpl(component, view);
            // Returns null for indexes below 51 or above 64. getDataBinder never sends indexes
            // below 51 here.
            default:
                return null;
        }
    }

    /**
     * Returns a new two-element list on each call: the library's base-adapter mapper first, then
     * the common module's mapper, in the order of the add calls. The runtime can consult these so
     * that layouts and BR ids outside this module can also be resolved.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // The fully qualified name is needed because this class shares the simple name
        // DataBinderMapperImpl, so an import would clash.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Also fully qualified because of the name clash. The same class supplies the static
        // helpers used by getLayoutId and convertBrIdToString.
        result.add(new com.priveren.vc.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Handles a layout with a single root view. It turns the resource id into the table's index,
     * requires a tag on the root view, and picks a factory by group. Unknown layout ids skip all
     * of this and return null without touching the view, so a missing tag only throws for layouts
     * in this table. A tag mismatch inside a factory comes out of here as an
     * IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the table holds only 1 to 64, so 0
        // means the layout isn't one this mapper knows.
        int localizedLayoutId2 = layoutIdMap.get(localizedLayoutId);
        // R.layout.fragment_support maps to 37, so it passes this check. A resource id not in the
        // table maps to 0 and falls through to return null.
        if(localizedLayoutId2 > 0) {
            // The tag is read once and reused for both the null check and the factory call, so the
            // tag compared there is the same one tested here.
            final Object tag = view.getTag();
            // Checked before dispatch so the factories can assume a tag exists. A root view with
            // no tag fails here with a plain RuntimeException, not the IllegalArgumentException a
            // wrong tag produces.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Indexes are split into groups of 50 across two factory methods.
            switch((localizedLayoutId2 - 1) / 50) {
                // Indexes 1 to 50 land here, since (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
                case 0: {
                    return createBindingGroupOne(component, view, localizedLayoutId2, tag);
                }
                // Indexes 51 to 100 give 1 because integer division truncates: (100 - 1) / 50 = 1.
                // Only 51 to 64 have cases in the second factory.
                case 1: {
                    return createBindingGroupTwo(component, view, localizedLayoutId2, tag);
                }
            }
        }
        // Reached for unknown layouts, and for any group value other than 0 or 1, which would need
        // an index above 100. The table holds no such index.
        return null;
    }

    /**
     * Handles layouts whose root is several views. It returns null for null or empty input before
     * any lookup. For a known layout it requires a tag on the first view and throws
     * RuntimeException without one. On every path it returns null, since no factory is called from
     * this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
        // The length check keeps views[0] below from indexing an empty array. Callers must supply
        // a non-null first element, because getTag is called on it directly.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table lookup as the single-view overload, where 0 means the layout is not
        // in this mapper's table.
        int localizedLayoutId2 = layoutIdMap.get(localizedLayoutId);
        if(localizedLayoutId2 > 0) {
            // Only the first view's tag is examined, and the remaining views are never read.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every path that gets past the checks above ends here with null.
        return null;
    }

  /**
   * Resolves a tag string to a layout id by passing this module's table to a static helper on the
   * common module's mapper. The helper receives the same map the factories are keyed by.
   */
  @Override
  public int getLayoutId(String tag) {
    // The static table passed here is filled by the static initialiser before any instance method
    // can run, so the helper never sees it empty.
    return com.priveren.vc.common.DataBinderMapperImpl.layoutIdForTag(tag, layoutIdMap);
  }

  /**
   * Resolves a BR id to its name entirely through the common module's static helper. This class
   * keeps no name table of its own.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The id is passed through unchanged, so whatever the helper returns for it, including for
    // unknown ids, is what callers get.
    return com.priveren.vc.common.DataBinderMapperImpl.brName(localId);
  }
}
