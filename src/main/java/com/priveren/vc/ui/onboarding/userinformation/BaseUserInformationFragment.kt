/*
 * Base for the user-name form: it binds UpdateUserNameVM to the layout, fills the name fields from
 * the user entity, and leaves initState to subclasses. onViewCreated sets up the binding first,
 * then the observers, then initState. initState runs again after view state is restored.
 */
package com.priveren.vc.ui.onboarding.userinformation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.priveren.lillytogether.R
import com.priveren.vc.base.BaseBindingFragment
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM
import app.databinding.UpdateUserNameBinding

/**
 * Base class to display [BaseUserInformationFragment].
 */
abstract class BaseUserInformationFragment : BaseBindingFragment<UpdateUserNameBinding>() {
    protected val viewModel: UpdateUserNameVM by viewModels()

    override fun getLayoutResId(): Int = R.layout.fragment_user_information

    protected open fun initObservers() {
        viewModel.userEntity.observe(viewLifecycleOwner) {
            val firstName = it?.firstName
            val lastName = it?.lastName
            // A null entity gives null names, which setText shows as empty fields.
            binding?.mFirstNameInput?.etData?.setText(firstName)
            binding?.mLastNameInput?.etData?.setText(lastName)
            // Passes the loaded names, possibly null, to the view model as its initial values.
            viewModel.setInitialValues(true, firstName, lastName)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setViewModel(viewModel)
        // Ties data-binding expressions to the view's lifecycle, so LiveData updates stop when the
        // view is destroyed.
        binding?.lifecycleOwner = viewLifecycleOwner
        initObservers()
        initState()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // initState runs a second time here, after saved view state is restored, so
        // implementations must tolerate being called twice.
        initState()
    }

    protected abstract fun initState()
}
