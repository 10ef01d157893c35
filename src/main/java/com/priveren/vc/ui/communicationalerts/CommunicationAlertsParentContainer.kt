/*
 * Builds the communication alerts screen in Compose: a white full-size column with a toolbar row
 * above a scrolling lazy list, and a progress indicator layered over them in a centered box.
 * Screen data comes from the view model's LiveData and properties. Back presses, link taps, switch
 * toggles and requests to open notification settings are passed out through the callback
 * parameters. The list always starts with one content entry, then an optional dosing reminder row,
 * then one row per category.
 */
package com.priveren.vc.ui.communicationalerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.communicationalerts.CommunicationAlertsVM
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.ui.compose.ComposeComponents
import notification.CnaNotification
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.ExperimentalComposeUiApi

/**
 * The opt-in is required because testTagsAsResourceId, set on the list below, is an experimental
 * Compose UI API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CommunicationAlertsParentContainer(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    communicationAlertsVM: CommunicationAlertsVM,
    baseUtilityProvider: BaseUtilityProvider,
    customLinkFunction: ((String, String) -> Unit)?,
    openNotificationSettings: () -> Unit,
    switchToggle: (CnaNotification) -> Unit,
    onBackIconClick: () -> Unit
) {
    Box(contentAlignment = Alignment.Center){
        // Kept as a State object rather than delegated, so the list reads categoryList.value;
        // while the LiveData holds no value this is null and no category rows are emitted.
        val categoryList = communicationAlertsVM.categoryItems.observeAsState()
        // Delegated with by, so reading it subscribes this composition to changes; a null value
        // leaves out the reminder row entirely.
        val dosingReminderItem by communicationAlertsVM.dosingReminderItem.observeAsState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(composeBinding.toComposeColor(ColorSheet.WHITE)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ComposeSpacing.toolbarStartPadding(),
                    )
            ) {
                // A null headline is shown through orEmpty instead of failing, and the toolbar
                // icon only forwards to onBackIconClick.
                composeComponents.customAppToolBar(
                    text = communicationAlertsVM.headline.orEmpty(),
                    onIconClick = { onBackIconClick() },
                    typography = Typography.TITLE1,
                    fontWeight = Weight.LIGHT,
                    colorSheet = ColorSheet.BLACK
                )
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = ComposeSpacing.screenHorizontalPadding(), top = ComposeSpacing.contentTopPadding(), end = ComposeSpacing.screenHorizontalPadding())
                    .semantics {
                        // Applies a semantics property to the scrolling list; its meaning is
                        // defined by testTagsAsResourceId and is not visible here.
                        testTagsAsResourceId = true
                    },
                userScrollEnabled = true
            ) {
                item {
                    // A null customLinkFunction is replaced by a no-op lambda so ItemContent
                    // always receives a callable link handler; with makes that object the receiver
                    // for renderItemContent inside this item.
                    with(ItemContent(communicationAlertsVM, composeComponents, composeBinding, baseUtilityProvider, customLinkFunction ?: { _, _ -> }, switchToggle, openNotificationSettings)) { renderItemContent() }
                }
                dosingReminderItem?.let{
                    item {
                        // The row object is invoked directly with the current LazyItemScope as its
                        // argument.
                        CommunicationAlertsDosingReminderRow(composeBinding, it, composeComponents, communicationAlertsVM)(this)
                    }
                }

                categoryList.value?.let {
                    // One item is emitted per category index with a null key, so rows are
                    // identified by position; the content type for each index comes from
                    // CommunicationAlertsItemContentType built on the same list, letting Compose
                    // reuse compositions between rows of the same type. Example: three categories
                    // yield indices 0, 1 and 2, each passed to the row's invoke.
                    items(it.size, null, CommunicationAlertsItemContentType(CommunicationAlertsNullContentType, it)) { index -> CommunicationAlertsCategoryRow(it, communicationAlertsVM, composeBinding, composeComponents).invoke(this, index) }
                }
            }
        }

        // Placed after the Column inside the Box, so the progress bar draws over the content and
        // is centered by the Box alignment; loading is read during composition.
        composeComponents.progressBar(communicationAlertsVM.loading.get())
    }
}
