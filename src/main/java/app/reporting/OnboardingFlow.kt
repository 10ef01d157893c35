package app.reporting

import com.priveren.vc.nonsamd.enums.OnBoardingSectionsEnum
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage
import com.priveren.vc.nonsamd.ui.entity.OnBoardingStage.*
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingConfigurator
import enrollment.OnBoardingNavigationItem
import enrollment.OnBoardingStages

/**
 * This map is shared at file level, and rebuilding the sections overwrites entries by section id.
 */
private val stagesBySection: HashMap<String?, OnBoardingNavigationItem?> = HashMap()

/**
 * Unknown or null section ids fall back to SECTION_COMMON.
 */
fun toOnboardingSection(sectionId: String?): OnBoardingSectionsEnum =
    when (sectionId) {
        OnBoardingSectionsEnum.SECTION_COMMON.section -> OnBoardingSectionsEnum.SECTION_COMMON
        OnBoardingSectionsEnum.SECTION_YOUR_TREATMENT.section -> OnBoardingSectionsEnum.SECTION_YOUR_TREATMENT
        OnBoardingSectionsEnum.SECTION_YOUR_INFORMATION.section -> OnBoardingSectionsEnum.SECTION_YOUR_INFORMATION
        OnBoardingSectionsEnum.SECTION_CONTACT_INFORMATION.section -> OnBoardingSectionsEnum.SECTION_CONTACT_INFORMATION
        else -> OnBoardingSectionsEnum.SECTION_COMMON
    }

/**
 * Any unknown or null id falls back to TERMS_AND_PRIVACY.
 */
fun toOnboardingStage(stageId: String?): OnBoardingStage =
    when (stageId) {
        APP_GATEWAY.value -> APP_GATEWAY
        // EXIT_APP is not a stage of its own here; it resolves to APP_GATEWAY.
        EXIT_APP.value -> APP_GATEWAY

        TERMS_AND_PRIVACY.value -> TERMS_AND_PRIVACY
        ACKNOWLEDGEMENT.value -> ACKNOWLEDGEMENT
        PROGRAM_SELECTION.value -> PROGRAM_SELECTION
        TREATMENT_INFORMATION.value -> TREATMENT_INFORMATION
        SUPPORT_PROGRAM.value -> SUPPORT_PROGRAM
        AGE_ATTESTATION.value -> AGE_ATTESTATION
        LOADING_SCREEN.value -> LOADING_SCREEN


        YOUR_INFORMATION.value -> YOUR_INFORMATION
        USER_NAME.value -> USER_NAME
        USER_DOB.value -> USER_DOB
        RESEARCH_CONSENT.value -> RESEARCH_CONSENT
        USER_EMAIL.value -> USER_EMAIL
        EMAIL_VERIFICATION.value -> EMAIL_VERIFICATION
        HIPAA_AUTHORIZATION.value -> HIPAA_AUTHORIZATION
        CONTACT_INFORMATION.value -> CONTACT_INFORMATION

        ADDRESS.value -> ADDRESS
        SUGGESTED_ADDRESS.value -> SUGGESTED_ADDRESS

        PHONE.value -> PHONE
        NOTIFICATION_SETUP.value -> NOTIFICATION_SETUP
        REGISTRATION_COMPLETE.value -> REGISTRATION_COMPLETE
        CONDITION_SELECTION.value -> CONDITION_SELECTION
        CONDITION_LIST.value -> CONDITION_LIST
        GOV_FUNDED_PROGRAM.value -> GOV_FUNDED_PROGRAM
        // ENTER_APP maps to ONBOARDING_COMPLETE, which has no id entry of its own in this table.
        ENTER_APP.value -> ONBOARDING_COMPLETE
        else -> TERMS_AND_PRIVACY
    }

// Groups the configured stages by section, together with the section title.
private fun buildSections(onBoardingConfigurator: OnboardingConfigurator) {
    val sections =
        onBoardingConfigurator
            .selectedProgramSections()

    if (sections.isNotEmpty()) {
        sections.forEach { section ->
            val stages = ArrayList<OnBoardingStages>()

            onBoardingConfigurator
                .sections()
                ?.find {

                    it.id == section?.id
                }.also {

                    section?.stages?.forEach { stageId ->
                        stages +=
                            onBoardingConfigurator
                                .stages()
                                .find { stage ->

                                    stage.id == stageId
                                } ?: OnBoardingStages()
                    }

                    // The entry is stored even when no title matches; in that case the title is
                    // null.
                    stagesBySection.put(section?.id, OnBoardingNavigationItem(section?.id, it?.title, stages))
                }
        }
    }
}

fun getNextStageTarget(
    currentNextStageId: String?,
    onBoardingStagesList: List<OnBoardingStages>,
): String? {
    val resolvedNextStageId = resolveNextStage(currentNextStageId, onBoardingStagesList)
    val currentItem = onBoardingStagesList.find { it.id == resolvedNextStageId }
    val nextStage = currentItem?.nextStage

    // This is null when the resolved stage is not in the list or has no nextStage.
    return nextStage?.on
}

// Walks forward from the given stage, skipping stages that are switched off.
fun resolveNextStage(
    nextStageId: String?,
    onBoardingStagesList: List<OnBoardingStages>,
): String? {
    var targetId = nextStageId
    // If the id is not in the list, the index is -1 and getOrNull yields null, so a non-null id
    // comes back unchanged.
    val startIndex = onBoardingStagesList.indexOfFirst { it.id == nextStageId }

    for (index in startIndex until onBoardingStagesList.size) {
        val currentItem = onBoardingStagesList.getOrNull(index)

        // Only the entry whose id matches the current target is inspected. An offLabel pointing to
        // an earlier entry is never reached and is returned as is.
        if (targetId == currentItem?.id) {
            if (currentItem != null && currentItem.isStageOn == false) {
                val nextStage = currentItem.nextStage

                // A switched-off stage that cannot navigate forward jumps to its offLabel.
                // Otherwise the off stage itself is returned.
                if (nextStage != null && nextStage.isNavigateNext == false) {
                    targetId = nextStage.off
                } else if (nextStage != null) {
                    targetId = currentItem.id
                    break
                } else {
                    targetId = currentItem.id
                    break
                }
            } else {
                targetId = currentItem?.id
                break
            }
        }
    }
    return targetId
}

// Walks backward from the given stage, skipping stages that are switched off.
fun resolvePreviousStage(
    stageId: String?,
    onBoardingStagesList: List<OnBoardingStages>,
): String? {
    var currentId: String?

    var startIndex = onBoardingStagesList.indexOfFirst { it.id == stageId }

    currentId = stageId

    // Index 0 is never inspected, and an unknown stage (-1) skips the loop, so the given id comes
    // back unchanged.
    while (startIndex > 0) {
        val currentItem: OnBoardingStages? = onBoardingStagesList.getOrNull(startIndex)

        if (currentId == currentItem?.id) {

            if (currentItem != null && currentItem.isStageOn == false) {

                val prevStage = currentItem.prevStage
                // A switched-off stage that cannot navigate back jumps to its offLabel. Otherwise
                // the off stage itself is returned.
                if (prevStage != null && prevStage.isNavigatePrev == false) {
                    currentId = prevStage.off
                } else {
                    return currentItem.id
                }
            } else {
                currentItem?.id
            }
        }
        --startIndex
    }
    return currentId
}

fun configureSections(onBoardingConfigurator: OnboardingConfigurator) {
    buildSections(onBoardingConfigurator)
}

/**
 * This returns the first section containing the stage; with duplicates the HashMap order decides.
 * It defaults to the common section.
 */
fun findSectionForStage(stageId: String?): String =
    stagesBySection.keys.find { stagesBySection.getValue(it)?.stages?.find { stage -> stage.id == stageId } != null } ?: OnBoardingSectionsEnum.SECTION_COMMON.section

/**
 * getValue throws NoSuchElementException for a section id that was never configured.
 */
fun getSectionName(sectionId: String): String? = stagesBySection.getValue(sectionId)?.sectionTitle

fun getStagesBySection() = stagesBySection
