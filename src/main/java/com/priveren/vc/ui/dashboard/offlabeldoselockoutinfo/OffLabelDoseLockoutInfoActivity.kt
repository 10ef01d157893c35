/*
 * Activity that gives its base class the lockout info layout resource and a view model scoped to
 * this activity.
 */
package com.priveren.vc.ui.dashboard.offlabeldoselockoutinfo

import androidx.activity.viewModels
import ui.binding.AbstractPlanDetailsBinding
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.dashboard.offlabeldoselockoutinfo.OffLabelDoseLockoutInfoVM

class OffLabelDoseLockoutInfoActivity :
    OffLabelDoseLockoutInfoBaseActivity<AbstractPlanDetailsBinding, OffLabelDoseLockoutInfoVM>() {

    /**
     * Created on first access and kept in this activity's ViewModelStore, so it survives
     * configuration changes.
     */
    private val viewModel by viewModels<OffLabelDoseLockoutInfoVM>()

    override fun getLayoutId(): Int {
        return R.layout.activity_off_label_dose_lockout_info
    }

    override fun createViewModel(): OffLabelDoseLockoutInfoVM {
        return viewModel
    }
}
