/*
 * Lays out the My Profile screen: a LazyColumn of profile items fed by MyProfileVM's LiveData, a
 * button anchored at the bottom, and a progress overlay. The observed State is handed to
 * ProfileScreenListContent, which reads it each time the list content runs. The list rows report
 * taps through onItemSelected with the tapped item's bizType. The button click goes to
 * ProfileScreenDeleteButtonClick, which calls the view model. The progress bar reads the view
 * model's loading value on each composition.
 */
package com.priveren.vc.ui.profile.myprofile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.profile.myprofile.MyProfileVM
import com.priveren.vc.ui.compose.ComposeComponents
import model.ProfileItem

/**
 * The opt-in is needed because testTagsAsResourceId is experimental in Compose UI.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ProfileScreenLayout(
    composeComponents: ComposeComponents,
    composeBinding: ComposeBinding,
    myProfileVM: MyProfileVM,
    onItemSelected: (String) -> Unit
) {
    // Holds null until the LiveData emits, then recomposes the screen on each new list.
    val profileItems = myProfileVM.profileItems.observeAsState()

    Box {

        // The white background and the top and bottom padding sit on the layout itself. Setting
        // testTagsAsResourceId exposes the test tags below, such as deletebutton and the list row
        // tags, as resource ids for UI automation.
        ConstraintLayout(
            Modifier
                .background(composeBinding.getColor(ColorSheet.WHITE))
                .fillMaxSize()
                .padding(
                    top = ComposeSpacing.xs,
                    bottom = ComposeSpacing.xlg
                )
                .semantics { testTagsAsResourceId = true }
        ) {
            // Only two refs are needed; the progress bar lives outside this ConstraintLayout and
            // takes no constraints.
            val (list, deleteButton) = createRefs()
            // Read here in composition so that the list and button content can use it outside
            // composable scope.
            val context: Context = LocalContext.current
            // The list is pinned to the top only and has no bottom link to the button, so a long
            // list can extend under it.
            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .constrainAs(list) {
                        // These are the same top, start and end links that
                        // ProfileScreenListConstraints holds, written inline here.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                userScrollEnabled = true,
                content = ProfileScreenListContent(
                    profileItems,
                    onItemSelected,
                    context,
                    composeBinding,
                    composeComponents
                )
            )

            // Centered horizontally and anchored to the bottom padding, independent of the list
            // height.
            Button(
                onClick = ProfileScreenDeleteButtonClick(myProfileVM),
                modifier = TestTagModifiers.withTestTag(
                    Modifier
                        .constrainAs(deleteButton) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    "deletebutton"
                ),
                // Called through a lambda: the class's composable invoke is not reached through the function type.
                content = { ProfileScreenDeleteButtonContent(
                    composeBinding,
                    context,
                    composeComponents
                ).invoke(this) }
            )
        }

        // Declared after the ConstraintLayout in the same Box, so the progress bar draws over the
        // list and button.
        composeComponents.progressBar(loading = myProfileVM.loading())
    }
}

// Current value of the observed profile items, read by the list content
internal fun profileItemsValue(profileItems: State<List<ProfileItem>?>): List<ProfileItem>? {
    // Null before the first emission, so callers must handle the empty state.
    return profileItems.value
}

/**
 * Thin alias over toComposeColor, so that the background call reads as a colour lookup.
 */
private fun ComposeBinding.getColor(colorSheet: ColorSheet) = toComposeColor(colorSheet)

/**
 * Exposes the view model's loading value, which is passed unchanged to progressBar.
 */
private fun MyProfileVM.loading() = loading
