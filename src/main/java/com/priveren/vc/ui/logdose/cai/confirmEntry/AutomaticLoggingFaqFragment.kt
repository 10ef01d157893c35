/*
 * Shows an FAQ page inside the confirm-entry flow. After the view is created, it sets the title
 * from the shared view model once and then wires the action button. Pressing that button pops the
 * confirm-entry nav host back to the screen below.
 */
package com.priveren.vc.ui.logdose.cai.confirmEntry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import ui.binding.ImageActionBindingBase
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.samd.ui.logdose.cai.confirmEntry.ConfirmEntryVM
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.handleTagLink

@AndroidEntryPoint
class AutomaticLoggingFaqFragment : HiltAutomaticLoggingFaqFragmentBase<ImageActionBindingBase>() {
    /**
     * This instance is scoped to the host activity, so the fragment reads the same ConfirmEntryVM
     * the activity and sibling screens use.
     */
    private val viewModel: ConfirmEntryVM by activityViewModels()
    override fun getLayoutResId(): Int = R.layout.fragment_automatic_logging_faq

    private fun bindButtonClick(): Unit {
        // If the binding is null, no click listener is attached.
        binding?.actionButton?.let {
            it.setOnClickListener { view ->
                 onFaqButtonClick(this, view)
            }
        }
    }

    private fun initObservers(): Unit {
        // The title is set once, not observed. Tag links inside the rich text are handed to the
        // activity's tag-link handler.
        binding?.titleText?.let {
            it.setRichText(
                viewModel.getHeaderTitle(),
                baseUtilityProvider,
                { tagName, value ->
                    requireActivity().handleTagLink(tagName, value, baseUtilityProvider)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        // This lets LiveData bound in the layout follow this fragment's lifecycle.
        binding?.lifecycleOwner = this
        initObservers()
        bindButtonClick()
    }

        /**
         * The nav controller is looked up through the activity by the nav host's id, not from this
         * fragment.
         */
        private fun onFaqButtonClick(fragment: AutomaticLoggingFaqFragment, view: View): Unit {
            Navigation.findNavController(
                fragment.requireActivity(),
                R.id.confirm_entry_nav_host_fragment
            ).popBackStack()
        }
    }
