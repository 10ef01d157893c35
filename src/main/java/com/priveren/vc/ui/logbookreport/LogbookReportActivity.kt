/*
 * Shows the user's saved logbook reports as a Compose list and lets them create a new report,
 * reacting to view-model results through LiveData observers. onCreate registers the observers
 * before it composes anything, then sets a themed tree in which a Box stacks the navigation host
 * under a progress overlay. The nav host has two routes, the report list and a success screen, and
 * a successful create replaces the list with the success screen. Report rows, the empty-state
 * message and the create button all read their state from baseViewModel. Dialog request codes link
 * showDialog calls to onDismissed, which closes the activity for some of them, and the report list
 * is reloaded on every onStart.
 */
package com.priveren.vc.ui.logbookreport

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import com.priveren.vc.common.ui.compose.theme.DefaultTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.HcpReportStatus
import com.priveren.vc.common.extensions.getScreenWidth
import com.priveren.vc.common.extensions.hasInternetConnection
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.AppTopBar
import com.priveren.vc.common.ui.logbookreport.LogbookReportVM
import com.priveren.vc.ui.common.SimpleDialogFragment
import com.priveren.vc.ui.compose.ComposeComponents
import reportcard.SavedLogbookReportItem
import java.io.File

class LogbookReportActivity : LogbookReportActivityBase<LogbookReportVM>(),
    SimpleDialogFragment.DismissListener {

    /**
     * Built with its own store, factory and extras rather than a default provider; createViewModel
     * hands this same lazy instance to the base class.
     */
    internal val viewModel: LogbookReportVM by ViewModelLazy(
        LogbookReportVM::class,
        LogbookReportActivityVMStore(this),
        LogbookReportActivityVMFactory(this),
        LogbookReportActivityVMExtras(null, this)
    )
    /**
     * Assigned each time LogbookReportNavigation composes; the createSuccess observer reads it to
     * navigate.
     */
    lateinit var navController: NavController

    companion object {}

    override fun createViewModel(): LogbookReportVM = viewModel

    /**
     * Null because the UI is set through setContent in onCreate, not from a layout resource.
     */
    override fun getLayoutId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered before setContent, so LiveData values that arrive once the
        // activity is started are handled no matter which screen is showing.
        initObservers()
        setContent {
            // Routes the system back press through LogbookReportBackHandler, which receives this
            // activity.
            BackHandler(onBack = LogbookReportBackHandler(this))
            DefaultTheme { MaterialTheme { LogbookReportParentContainer() } }
        }
    }

    @Composable
    fun LogbookReportParentContainer() {
        Box(modifier = Modifier.fillMaxSize()) {
            LogbookReportNavigation()
            // Starts as false, so the overlay stays hidden until the view model first emits
            // dialogVisible.
            val progressVisible by baseViewModel.dialogVisible.observeAsState(false)
            // Declared after the nav host inside the Box, so it draws on top of whichever
            // destination is shown.
            composeComponents.progressBar(loading = progressVisible)
        }
    }

    private fun initObservers() {
        baseViewModel.createSuccess.observe(this, ObserverFunctionAdapter { success: Boolean ->
            if (success)
                // Popping "logbookReport" inclusively removes the list from the back stack, so
                // back from the success screen does not return to the list.
                navController.navigate("successScreen") {
                    popUpTo("logbookReport") {
                        inclusive = true
                    }

                }
            else
                showDialog(1003)
        })

        // A non-null file is opened through baseUtilityProvider; a null file shows dialog 1005
        // instead.
        baseViewModel.pdfFile.observe(this, ObserverFunctionAdapter { file: File? ->
            if (file != null)
                baseUtilityProvider.openPdf(file, this)
            else
                showDialog(1005)
        })

        baseViewModel.noReportsFlag.observe(this, ObserverFunctionAdapter { noReports: Boolean ->
            if (noReports)
                // Dialog 1004 is one of the codes onDismissed answers by finishing the activity.
                showDialog(1004)
        })
    }

    /*create new report*/
    @Composable
    fun CreateNewReportCard() {
        MaterialTheme {
            val cornerRadius =
                ComposeSpacing.cornerRadiusSize
            // The card's inner content comes from LogbookReportNewReportCardContent, which
            // receives this activity.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(cornerRadius),
                backgroundColor = composeBinding.toComposeColor(ColorSheet.PRIMARY_LIGHT),
                elevation = ComposeSpacing.elevation,
                content = { LogbookReportNewReportCardContent(this).invoke() }
            )
        }
    }

    /*Navigation graph*/
    @Composable
    @OptIn(ExperimentalAnimationApi::class)
    fun LogbookReportNavigation() {
        val screenWidth =
            getScreenWidth(this)
        // Passed as the animationDuration of the nav host's transitions, together with the current
        // screen width.
        val animationTime = 300
        navController = rememberAnimatedNavController()
        // The cast holds because rememberAnimatedNavController returns a NavHostController.
        composeComponents.customAnimatedNavHost(
            navController = navController as NavHostController,
            startDestination = "logbookReport",
            screenWidth = screenWidth,
            animationDuration = animationTime
        ) {
            // Start destination; its content is drawn by LogbookReportMainDestination, which
            // receives this activity and the back-stack entry.
            composable(
                route = "logbookReport",
                content = { entry -> LogbookReportMainDestination(this@LogbookReportActivity).invoke(this, entry) }
            )

            // Reached only through the createSuccess observer, which also pops the list route.
            composable(
                route = "successScreen",
                content = { entry -> LogbookReportSuccessDestination(this@LogbookReportActivity).invoke(this, entry) }
            )
        }
    }

    @Composable
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    fun LogbookReportScreen() {
        // The Scaffold's content padding is ignored, and the lint warning for it is suppressed;
        // the list applies its own padding.
        Scaffold(
            topBar = {
                AppTopBar(
                    title = baseViewModel.headerTitle,
                    components = composeComponents,
                    navigationIconContentDescription = stringResource(R.string.accessibility_back),
                    navigationIcon = baseViewModel.headerIcon?.toBitmap()?.asImageBitmap(),
                    onClickNavIcon = LogbookReportNavIconClick(this)
                )
            }
        ) {
            SavedLogbookReportList()
        }
    }

    /*Saved report list*/
    @Composable
    fun SavedLogbookReportList() {
        // Holds null until reportItems first emits; SavedLogbookReportListContent receives the
        // value as it stands, together with this activity.
        val reportItems = baseViewModel.reportItems.observeAsState().value
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = ComposeSpacing.contentHorizontal,
                    top = ComposeSpacing.topMargin,
                    bottom = ComposeSpacing.spacingSmall,
                    end = ComposeSpacing.contentHorizontal
                ),
            content = SavedLogbookReportListContent(reportItems, this)
        )
    }

    /*Saved report item list*/
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SavedReportListRow(
        item: SavedLogbookReportItem,
        composeComponents: ComposeComponents,
        composeBinding: ComposeBinding
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = ComposeSpacing.cornerRadiusSize, top = ComposeSpacing.cornerRadiusSize)
        ) {
            // Clicks are handled by SavedReportListRowClick, which receives the row's item and
            // this activity.
            Card(
                onClick = SavedReportListRowClick(item, this@LogbookReportActivity),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(ComposeSpacing.spacingSmall),
                backgroundColor = composeBinding.toComposeColor(ColorSheet.WHITE),
                elevation = ComposeSpacing.elevation,
                content = {
                    // The row of LogbookReportActivitySavedReportListRowClosure1x2 (written there
                    // against Compose internals): text column on the start side, status icon on
                    // the end side.
                    Row(
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = ComposeSpacing.VERTICAL_INSET)
                    ) {
                        // A null isViewed counts as not viewed; only a viewed READY report drops
                        // the status label.
                        val isViewedAndReady = item.isViewed == true && item.status == HcpReportStatus.READY
                        // Only ERROR gets the danger color; every other status, READY included,
                        // uses the primary color. The text label and the icon tint share this
                        // choice.
                        val statusColor =
                            if (item.status == HcpReportStatus.ERROR) ColorSheet.TYPE_ERROR_DANGER else ColorSheet.PRIMARY_DEFAULT
                        // Vertical padding switches with the label's presence: a row without the
                        // status label uses ATTACHMENT_REMOVE_MARGIN, and a row with it uses
                        // VERTICAL_INSET.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(
                                    vertical = if (isViewedAndReady) ComposeSpacing.ATTACHMENT_REMOVE_MARGIN
                                    else ComposeSpacing.VERTICAL_INSET
                                )
                        ) {
                            // For example, an ERROR item with isViewed true still shows its label
                            // in the danger color, because only a viewed READY item hides it.
                            if (!isViewedAndReady) {
                                composeComponents.textViewCompose(
                                    baseViewModel.getStatusText(item.status),
                                    Modifier.wrapContentWidth().padding(bottom = ComposeSpacing.TEXT_SPACING),
                                    weight = Weight.NORMAL,
                                    typography = Typography.CALLOUT,
                                    color = statusColor
                                )
                            }
                            // The date range is shown exactly as the item holds it, while the
                            // created date below is passed through formatDate first.
                            composeComponents.textViewCompose(
                                item.dateRange,
                                Modifier.wrapContentWidth().padding(bottom = ComposeSpacing.TEXT_SPACING),
                                weight = Weight.NORMAL,
                                typography = Typography.BODY,
                                color = ColorSheet.BLACK
                            )
                            composeComponents.textViewCompose(
                                baseViewModel.formatDate(item.createdDateText),
                                Modifier.wrapContentWidth(),
                                weight = Weight.NORMAL,
                                typography = Typography.CALLOUT,
                                color = ColorSheet.BLACK_64
                            )
                        }
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .fillMaxHeight()
                                .align(Alignment.CenterVertically)
                        ) {
                            // The icon drawable depends on the status, and its tint reuses
                            // statusColor, so an ERROR row shows both its icon and its label in
                            // the danger color.
                            Icon(
                                baseViewModel.getStatusIcon(item.status).toBitmap().asImageBitmap(),
                                stringResource(R.string.accessibility_view_report),
                                tint = composeBinding.toComposeColor(statusColor)
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * trackEvent runs first, and also then calls the base back navigation, so the tap is logged
     * before the screen leaves.
     */
    override fun onBackNavigation() = trackEvent(ScreenType.HCP_REPORT, EventType.TAP_BACK)
            .also {
                super.onBackNavigation()
            }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another activity, so the list is reloaded
        // each time the screen becomes visible again.
        baseViewModel.prepareHcpReportList()
    }

    override fun onDismissed(requestCode: Int?) {
        // Dismissing 1004 always finishes the activity; code 10004 finishes it only while
        // isEditable is true. Any other code, or null, leaves the activity open.
        if (requestCode == 1004
            || (requestCode == 10004 && baseViewModel.isEditable)
        )
            finish()
    }


    @Composable
    fun NoLogbookReport() {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .wrapContentSize()

        ) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = ComposeSpacing.leftMargin,
                        vertical = ComposeSpacing.margin2x
                    )
            ) {

                // Title and body come from secondaryFilter; when it is null, both texts receive
                // null.
                composeComponents.StyledText(
                    baseViewModel.secondaryFilter?.title,
                    modifier = Modifier
                        .padding(bottom = ComposeSpacing.contentHorizontal)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    fontWeight = Weight.BOLD,
                    color = ColorSheet.BLACK,
                    textAlign = TextAlign.Center,
                    style = Typography.BODY
                )

                composeComponents.StyledText(
                    baseViewModel.secondaryFilter?.body,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    fontWeight = Weight.LIGHT,
                    color = ColorSheet.BLACK,
                    textAlign = TextAlign.Center,
                    style = Typography.BODY
                )
            }
        }
    }

    internal fun handleCreateReportBtnClick() {
        trackEvent(ScreenType.HCP_REPORT, EventType.TAP_HCP_REPORT_GENERATE_REPORT)
        // A missing reportCount counts as 0. Offline, the create path always runs. Online with
        // reportLimit 5, a count of 4 creates a report, while a count of 5 goes to the limit
        // dialog.
        if (!hasInternetConnection() || (baseViewModel.reportCount.value ?: 0) < baseViewModel.reportLimit)
            // createHcpReport is run through executeAction and not called directly.
            executeAction {
                baseViewModel.createHcpReport()
            }
        else
            baseViewModel.secondaryIcon?.let {
                showEventDialog(it, requestCode = 1002)
            }
    }

}
